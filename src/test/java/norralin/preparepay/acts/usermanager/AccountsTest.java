/*
 * Walks the account screens reached from the 管理 tab as user zhang, checking each result on screen
 * against the stub server's owners, meters and waters tables. Opening an account picks an
 * electricity meter and a water meter from the unopened lists, edits the electricity row in place
 * and submits. The test then checks the balances, the owner link and that both meters have left
 * the unopened lists. Other tests edit and close 李华 from the open records, close 王明 from the 销户
 * list so his meters return to the unopened lists, and read the operation log. fromManage keeps
 * one logged-in main screen in the main field and starts each screen from it.
 */
package norralin.preparepay.acts.usermanager;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import norralin.preparepay.AppTestBase;
import norralin.preparepay.R;
import norralin.preparepay.acts.ChaoBiaoHistoryRecordAct;
import norralin.preparepay.acts.DeleteAccountRecordAct;
import norralin.preparepay.acts.DeleteUserAct;
import norralin.preparepay.acts.MainTabAct;
import norralin.preparepay.acts.OpenAccountRecordAct;
import norralin.preparepay.acts.OperationRecordAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Open an account with meters picked from the unopened lists, the open-account records with detail,
 * edit and close, closing from the 销户 list, the closed-account records, the operation log and the meter-reading
 * history screen. User zhang works on 阳光公寓, whose seeded accounts are 王明, 李华 and 赵丽.
 */
public class AccountsTest extends AppTestBase {
    /**
     * Created by fromManage on first use; JUnit makes a new instance for each test, so each test
     * logs in at most once.
     */
    private MainTabAct main;

    @Test
    public void opensAnAccountWithMetersPickedFromTheUnopenedLists() {
        AddAccountAct add = fromManage(R.id.kh_ll, AddAccountAct.class);
        // The form loads the next user number, expected to be 000004 after the three seeded
        // accounts.
        waitFor("user number", () -> "000004".equals(text(add, R.id.user_code_et)));

        click(add, R.id.add_dianbiao_tv);
        AddDianBiaoAct dian = follow(add, AddDianBiaoAct.class);
        // Waiting for the default price 1.2 makes sure the electricity form has loaded before the
        // chooser is opened.
        waitFor("electric defaults", () -> "1.2".equals(text(dian, R.id.jdj_et)));
        click(dian, R.id.device_code_tv);
        ChooseDeviceAct chooseDian = follow(dian, ChooseDeviceAct.class);
        RecyclerView dianList = chooseDian.findViewById(R.id.device_rv);
        // waitForColumn compares the joined bh_tv texts, so this is the exact list of electricity
        // meters without an account.
        waitForColumn(dianList, R.id.bh_tv, "0000020102,0000030101,86100000000001");
        row(dianList, R.id.bh_tv, "0000020102").performClick();
        // Picking a row finishes the chooser and fills the meter's room, 202, into the electricity
        // form.
        assertTrue(chooseDian.isFinishing());
        assertEquals("202", text(dian, R.id.sph_tv));
        type(dian, R.id.csje_tv, "100");
        click(dian, R.id.save_tv);

        click(add, R.id.add_shuibiao_tv);
        AddShuiBiaoAct shui = follow(add, AddShuiBiaoAct.class);
        waitFor("water defaults", () -> "3.5".equals(text(shui, R.id.sj_et)));
        click(shui, R.id.device_code_tv);
        ChooseNoOpenedShuiBiaoAct chooseShui = follow(shui, ChooseNoOpenedShuiBiaoAct.class);
        RecyclerView shuiList = chooseShui.findViewById(R.id.device_rv);
        waitForColumn(shuiList, R.id.bh_tv, "0000020302,0000030301");
        row(shuiList, R.id.bh_tv, "0000020302").performClick();
        type(shui, R.id.cssl_tv, "12");
        click(shui, R.id.save_tv);

        RecyclerView rows = add.findViewById(R.id.rv);
        // Rows appear in the order the meters were added, electricity first.
        assertEquals("电表,水表", column(rows, R.id.device_type_tv));
        // A water row has no edit screen; an electricity row opens its settings and comes back edited in place.
        row(rows, R.id.bh_tv, "0000020302").performClick();
        // Clicking the water row starts no activity at all.
        assertNull(shadowOf(add).getNextStartedActivity());
        row(rows, R.id.bh_tv, "0000020102").performClick();
        AddDianBiaoAct edit = follow(add, AddDianBiaoAct.class);
        assertEquals("100", text(edit, R.id.csje_tv));
        type(edit, R.id.csje_tv, "80");
        click(edit, R.id.save_tv);
        // The edit replaced the electricity row instead of adding one, so there are still two
        // rows, in the same order.
        assertEquals("0000020102,0000020302", column(rows, R.id.bh_tv));

        type(add, R.id.user_name_et, "孙强");
        type(add, R.id.search_pass_et, "8888");
        type(add, R.id.phone_et, "13600000006");
        click(add, R.id.open_tv);
        waitForToast("开户成功");

        JSONObject meter = server.store.find("meters", "MeterID", "0000020102");
        // The 80 from the edit, not the first 100, becomes PowerRemain; the water meter's 12
        // becomes its Account.
        assertEquals(80, meter.getDoubleValue("PowerRemain"), 0.001);
        assertEquals(12, server.store.find("waters", "MeterID", "0000020302").getDoubleValue("Account"), 0.001);
        // The owner is reached through the meter's OwnerId, which shows the new account is tied to
        // the meter.
        assertEquals("孙强", server.store.find("owners", "Id", meter.getString("OwnerId")).getString("UserName"));
        // Neither chosen meter is left in the unopened lists.
        waitForColumn(open(ChooseDeviceAct.class).findViewById(R.id.device_rv), R.id.bh_tv, "0000030101,86100000000001");
        waitForColumn(open(ChooseNoOpenedShuiBiaoAct.class).findViewById(R.id.device_rv), R.id.bh_tv, "0000030301");
    }

    @Test
    public void editsAndClosesAnAccountFromTheOpenRecords() {
        OpenAccountRecordAct records = fromManage(R.id.khjlcx_tv, OpenAccountRecordAct.class);
        RecyclerView rv = records.findViewById(R.id.rv);
        // The three seeded owners, in the order the list shows them.
        waitForColumn(rv, R.id.uname_tv, "赵丽,李华,王明");
        type(records, R.id.keyword_et, "李");
        // Typing the keyword alone filters the list; no search button is pressed.
        waitForColumn(rv, R.id.uname_tv, "李华");

        row(rv, R.id.uname_tv, "李华").performClick();
        SeeAccountDetailAct detail = follow(records, SeeAccountDetailAct.class);
        waitFor("detail", () -> "13900000002".equals(text(detail, R.id.phone_et)));
        assertEquals("开户详情", text(detail, R.id.title_tv));
        RecyclerView meters = detail.findViewById(R.id.rv);
        // 李华 holds two electricity meters and one water meter.
        assertEquals("0000010102,0000020103,0000010302", column(meters, R.id.bh_tv));
        assertEquals("电表,电表,水表", column(meters, R.id.device_type_tv));
        type(detail, R.id.phone_et, "13700000000");
        click(detail, R.id.open_tv);
        waitForToast("保存成功");

        type(records, R.id.keyword_et, "李华");
        // After the save the list reloads, and the new phone number shows in 李华's row.
        waitForColumn(rv, R.id.tel_tv, "13700000000");
        row(rv, R.id.uname_tv, "李华").performClick();
        SeeAccountDetailAct again = follow(records, SeeAccountDetailAct.class);
        waitFor("detail", () -> "13700000000".equals(text(again, R.id.phone_et)));
        click(again, R.id.delete_tv);
        confirm();
        waitForToast("销户成功");
        type(records, R.id.keyword_et, "");
        // Clearing the keyword brings back the full list, now without 李华.
        waitForColumn(rv, R.id.uname_tv, "赵丽,王明");

        DeleteAccountRecordAct closed = fromManage(R.id.xhjl_ll, DeleteAccountRecordAct.class);
        RecyclerView closedRows = closed.findViewById(R.id.rv);
        waitForColumn(closedRows, R.id.uname_tv, "李华");
        row(closedRows, R.id.uname_tv, "李华").performClick();
        AddAccountAct record = follow(closed, AddAccountAct.class);
        waitFor("closed record", () -> "李华".equals(text(record, R.id.user_name_et)));
        // Only the two electricity meter numbers appear; the water meter 0000010302 from the open
        // detail is not listed.
        assertEquals("0000010102,0000020103", column(record.findViewById(R.id.rv), R.id.bh_tv));
        // Opened from the closed records, AddAccountAct is read-only: fields disabled and both
        // action buttons hidden.
        assertFalse(record.findViewById(R.id.phone_et).isEnabled());
        assertEquals(View.GONE, record.findViewById(R.id.open_tv).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.delete_tv).getVisibility());
    }

    @Test
    public void closesAnAccountFromTheCloseListAndFreesItsMeters() {
        DeleteUserAct list = fromManage(R.id.xh_ll, DeleteUserAct.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitForColumn(rv, R.id.uname_tv, "赵丽,李华,王明");
        row(rv, R.id.uname_tv, "王明").performClick();
        AddAccountAct close = follow(list, AddAccountAct.class);
        waitFor("record", () -> "王明".equals(text(close, R.id.user_name_et)));
        // Opened from the close list, the same activity takes the 用户销户 title and disabled fields
        // but keeps delete_tv visible.
        assertEquals("用户销户", text(close, R.id.title_tv));
        assertFalse(close.findViewById(R.id.user_name_et).isEnabled());
        click(close, R.id.delete_tv);
        confirm();
        waitForToast("销户成功");
        waitForColumn(rv, R.id.uname_tv, "赵丽,李华");

        // Compared with the lists at the start of the first test, 0000010101, 0000020101,
        // 0000010301 and 0000020301 are new here, so 王明's meters were freed.
        waitForColumn(open(ChooseDeviceAct.class).findViewById(R.id.device_rv), R.id.bh_tv,
                "0000010101,0000020101,0000020102,0000030101,86100000000001");
        waitForColumn(open(ChooseNoOpenedShuiBiaoAct.class).findViewById(R.id.device_rv), R.id.bh_tv,
                "0000010301,0000020301,0000020302,0000030301");
    }

    @Test
    public void operationLogShowsTheAccountOpenedAndANamelessOneIsRefused() {
        AddAccountAct add = fromManage(R.id.kh_ll, AddAccountAct.class);
        // Waiting for any user number is enough; its value is checked in the first test.
        waitFor("user number", () -> !text(add, R.id.user_code_et).isEmpty());
        type(add, R.id.search_pass_et, "8888");
        click(add, R.id.open_tv);
        // With no name the form refuses before anything is sent.
        waitForToast("请输入用户名字");
        type(add, R.id.user_name_et, "周平");
        click(add, R.id.open_tv);
        waitForToast("开户成功");
        // The owners under p1 now number four: the three seeded accounts plus 周平.
        assertEquals(4, server.store.rows("owners", "p1").size());

        OperationRecordAct log = fromManage(R.id.czjl_ll, OperationRecordAct.class);
        RecyclerView rv = log.findViewById(R.id.rv);
        // The newest entry comes first and is the AppOwnerAdd call just made.
        waitFor("log", () -> column(rv, R.id.operation_name_tv).startsWith("AppOwnerAdd"));
        assertEquals("zhang", column(rv, R.id.username_tv).split(",")[0]);
        // The unmatched keyword first: the full list already shows 周平's entry, so only this order tells each reply.
        type(log, R.id.keyword_et, "没有这个");
        // An empty content column means no log row matches the keyword.
        waitForColumn(rv, R.id.content_tv, "");
        type(log, R.id.keyword_et, "周平");
        // The content records the user number and that no meters were attached.
        waitForColumn(rv, R.id.content_tv, "开户：用户编号000004，周平，电表无，水表无");
    }

    @Test
    public void meterReadingHistoryOpensWithItsList() {
        ChaoBiaoHistoryRecordAct history = open(ChaoBiaoHistoryRecordAct.class);
        assertEquals("抄表历史记录", text(history, R.id.title_tv));
        assertTrue(history.findViewById(R.id.rv) instanceof RecyclerView);
        click(history, R.id.left_iv);
        assertTrue(history.isFinishing());
    }

    /** Logs in as zhang once, opens 管理 and taps the entry with that id. */
    private <T extends Activity> T fromManage(int id, Class<T> type) {
        // Login and the switch to tab 4 happen only on the first call; later calls reuse the same
        // main screen.
        if (main == null) {
            main = mainTabAsZhang();
            tab(main, 4);
        }
        // follow returns the screen this click started, typed as the class given.
        click(main, id);
        return follow(main, type);
    }
}
