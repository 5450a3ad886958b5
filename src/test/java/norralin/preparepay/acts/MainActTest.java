/*
 * Tests MainAct, the drawer screen that the 电表 tab's menu control opens for the one-project user
 * zhang. Most tests edit zhang's RoleMenus in the stub server's store before mainAct() logs in, so
 * the drawer and the forms are built from the changed list. Tests then switch pages through drawer
 * entries, fill the sale forms, drive the filter screen and check both the views and the server's
 * tables. settle and endpoints reach private fields by reflection, to wait for the app's requests
 * and to wrap a stub endpoint so that requests can be counted or held back.
 */
package norralin.preparepay.acts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

import norralin.preparepay.AppTestBase;
import norralin.preparepay.R;
import norralin.preparepay.beans.enums.Menus;
import norralin.preparepay.beans.enums.PayType;
import norralin.preparepay.fragments.AddSaleDianFragment;
import norralin.preparepay.fragments.AddSaleShuiFragment;
import norralin.preparepay.fragments.DianBiaoPlczFragment;
import norralin.preparepay.fragments.ShuiBiaoPlczFragment;
import norralin.preparepay.net.OkHttpUtils;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer main screen MainAct, reached from the 电表 tab's menu control, its filter screen and the sale forms it hosts. */
public class MainActTest extends AppTestBase {
    /**
     * Set by mainAct() and kept so that tests can read the 电表 tab's list or check which activities
     * the tab screen started.
     */
    private MainTabAct tabs;

    @Test
    public void menuControlOnTheMeterTabOpensMainActWhoseOwnControlOnlyOpensTheDrawer() {
        // The home page's title is 首页 and its header shows the name of project p1 as stored on the
        // stub server.
        MainAct main = mainAct();
        assertEquals("首页", text(main, R.id.title_tv));
        String project = server.store.find("projects", "Id", "p1").getString("ProjectName");
        assertEquals(project, text(main, R.id.project_name_tv));

        click(main, R.id.dbplcz_tv);
        // On the batch page MainAct hides its own title bar, so the page's left control stands in
        // for it.
        assertEquals(View.GONE, main.findViewById(R.id.title_ll).getVisibility());
        find(main.getSupportFragmentManager(), DianBiaoPlczFragment.class).getView().findViewById(R.id.left_iv).performClick();
        // The drawer slides in as the screen is drawn frame by frame.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Twenty frames of 50 ms give the drawer one second of looper time to finish sliding.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(frame);
        }
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        // The tab screen must not have started a second MainAct when the page's control was
        // tapped.
        assertNull("no second MainAct", shadowOf(tabs).getNextStartedActivity());
    }

    @Test
    public void roleMenusFilterTheDrawer() {
        JSONArray menus = server.store.find("users", "LoginName", "zhang").getJSONArray("RoleMenus");
        // Only 新增售电 is taken out: the drawer hides that entry, while 售电查询 and its group stay.
        menus.remove(Menus.XINZENGSHOUDIAN.getMenuId());
        MainAct main = mainAct();
        assertEquals(View.GONE, main.findViewById(R.id.xzsd_tv).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.sdcx_tv).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.sdgl_ll).getVisibility());
        // None of 新增售水 / 新增退水 / 售水查询 is the user's, so the whole group goes.
        assertEquals(View.GONE, main.findViewById(R.id.ssgl_ll).getVisibility());
    }

    @Test
    public void newSaleWithAPickedMeterRaisesItsRemainingMoneyAfterTheFormIsLeftAndChosenAgain() {
        // 新增冲正 is added to the role so its drawer entry can be used to leave the sale form and
        // come back.
        server.store.find("users", "LoginName", "zhang").getJSONArray("RoleMenus").add(Menus.XINZENGCHONGZHENG.getMenuId());
        MainAct main = mainAct();
        assertEquals(View.VISIBLE, main.findViewById(R.id.xzsd_tv).getVisibility());
        click(main, R.id.xzsd_tv);
        assertEquals("新增售电", text(main, R.id.title_tv));
        View form = find(main.getSupportFragmentManager(), AddSaleDianFragment.class).getView();
        click(form, R.id.bh_tv);
        ChooseOpenedDeviceAct choose = follow(main, ChooseOpenedDeviceAct.class);
        RecyclerView rv = choose.findViewById(R.id.device_rv);
        waitFor("opened meters", () -> rv.getChildCount() > 0);
        View row = rv.getChildAt(0);
        String meterId = text(row, R.id.bh_tv);
        JSONObject meter = server.store.find("meters", "MeterID", meterId);
        // The meter's remaining money is read from the store before the pick, to compare with the
        // form and with the result of the sale.
        double before = meter.getDoubleValue("PowerRemain");
        row.performClick();
        waitFor("meter details", () -> meterId.equals(text(form, R.id.bh_tv)));
        click(form, R.id.fkfs_tv);
        LinearLayout payTypes = ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_content_ll);
        // The fifth entry of the pay-type sheet is 转账, as the form shows right after the tap.
        payTypes.getChildAt(4).performClick();
        assertEquals("转账", text(form, R.id.fkfs_tv));

        click(main, R.id.xzcz_tv);
        assertEquals("新增冲正", text(main, R.id.title_tv));
        click(main, R.id.xzsd_tv);
        // After 新增冲正 and back to 新增售电, the form still shows the picked meter, the pay type and the
        // same remaining money as before.
        View again = find(main.getSupportFragmentManager(), AddSaleDianFragment.class).getView();
        assertEquals(meterId, text(again, R.id.bh_tv));
        assertEquals("转账", text(again, R.id.fkfs_tv));
        assertEquals(before, Double.parseDouble(text(again, R.id.syje_tv)), 0.001);

        type(main, R.id.sdje_et, "100");
        again.findViewById(R.id.sale_tv).performClick();
        waitForToast("操作成功");
        // Reading the same meter object again after the sale shows its remaining money raised by
        // exactly the 100 typed; for example 50 before gives 150.
        assertEquals(before + 100, meter.getDoubleValue("PowerRemain"), 0.001);
        // The newest sale is the last row of the sales table, and it records the meter and the 转账
        // pay type.
        JSONObject sale = server.store.table("sales").get(server.store.table("sales").size() - 1);
        assertEquals(meterId, sale.getString("MeterID"));
        assertEquals(PayType.ZHUANGZHANG.getId(), sale.getIntValue("BuyType"));
    }

    @Test
    public void newWaterSaleOpensItsFormAndPagesAfterABatchPageKeepTheTitleBar() {
        JSONArray menus = server.store.find("users", "LoginName", "zhang").getJSONArray("RoleMenus");
        menus.add(Menus.XINZENGSHOUSHUI.getMenuId());
        menus.add(Menus.XINZENGTUIDIAN.getMenuId());
        MainAct main = mainAct();
        // The title bar is hidden on batch pages, and the test checks that choosing a form right
        // after such a page shows it again.
        View title = main.findViewById(R.id.title_ll);
        click(main, R.id.dbplcz_tv);
        RecyclerView batch = find(main.getSupportFragmentManager(), DianBiaoPlczFragment.class).getView().findViewById(R.id.rv);
        waitFor("batch list", () -> batch.getChildCount() > 0);
        click(main, R.id.xzss_tv);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("新增售水", text(main, R.id.title_tv));
        View form = find(main.getSupportFragmentManager(), AddSaleShuiFragment.class).getView();
        click(form, R.id.bh_tv);
        follow(main, ChooseOpenedShuiDeviceAct.class);

        click(main, R.id.sbplcz_tv);
        assertEquals(View.GONE, title.getVisibility());
        RecyclerView water = find(main.getSupportFragmentManager(), ShuiBiaoPlczFragment.class).getView().findViewById(R.id.rv);
        waitFor("water batch list", () -> water.getChildCount() > 0);
        click(main, R.id.xztd_tv);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("新增退电", text(main, R.id.title_tv));
    }

    @Test
    public void filterScreenChoiceFiltersTheTabListAndTheBatchPageOpenedAfterIt() throws Exception {
        MainAct main = mainAct();
        View tabList = find(tabs.getSupportFragmentManager(), DianBiaoPlczFragment.class).getView();
        waitFor("tab list", () -> !rooms(tabList.findViewById(R.id.rv)).isEmpty());
        click(main, R.id.right_iv);
        DianbiaoPlczFilterAct filter = follow(main, DianbiaoPlczFilterAct.class);
        click(filter, R.id.hzzt_radio3);
        click(filter, R.id.gjzt_radio4);
        click(filter, R.id.sure_tv);
        assertTrue(filter.isFinishing());
        TreeSet<String> expected = new TreeSet<>();
        // The rooms expected are computed from project p1's meters in the store: 拉闸, 欠费 and not
        // deleted. A TreeSet makes the comparison ignore order and duplicates.
        for (JSONObject m : server.store.rows("meters", "p1")) {
            if ("拉闸".equals(m.getString("OpenOrClose")) && "是".equals(m.getString("OweMoney")) && !m.getBooleanValue("Deleted")) {
                expected.add(m.getString("RoomID"));
            }
        }
        waitFor("拉闸 欠费 meters on the tab " + expected, () -> expected.equals(rooms(tabList.findViewById(R.id.rv))));
        // The choice made on the filter screen is also shown on the list's own alarm radio group.
        assertEquals(R.id.qianfei_rb, ((RadioGroup) tabList.findViewById(R.id.gjzt_rb)).getCheckedRadioButtonId());

        click(main, R.id.dbplcz_tv);
        View batch = find(main.getSupportFragmentManager(), DianBiaoPlczFragment.class).getView();
        waitFor("拉闸 欠费 meters on the batch page " + expected, () -> expected.equals(rooms(batch.findViewById(R.id.rv))));
        assertEquals(R.id.qianfei_rb, ((RadioGroup) batch.findViewById(R.id.gjzt_rb)).getCheckedRadioButtonId());

        // A second choice (the screen opens at 全部 each time) reaches the tab and the batch page opened again.
        click(main, R.id.main_ll);
        click(main, R.id.right_iv);
        filter = follow(main, DianbiaoPlczFilterAct.class);
        click(filter, R.id.gjzt_radio2);
        click(filter, R.id.sure_tv);
        click(main, R.id.dbplcz_tv);
        View again = find(main.getSupportFragmentManager(), DianBiaoPlczFragment.class).getView();
        settle();
        // Rooms 102 and 103 are the ones the second filter choice leaves in the seed data.
        TreeSet<String> alarm1 = new TreeSet<>(Arrays.asList("102", "103"));
        assertEquals(alarm1, rooms(tabList.findViewById(R.id.rv)));
        assertEquals(alarm1, rooms(again.findViewById(R.id.rv)));
        assertEquals(R.id.gj1_rb, ((RadioGroup) again.findViewById(R.id.gjzt_rb)).getCheckedRadioButtonId());

        // Back at 全部, the tab list asks once for page 1 with AlarmType 0.
        List<String> alarmTypes = Collections.synchronizedList(new ArrayList<>());
        StubServer.Endpoint lotSet = endpoints().get("AppLotSet");
        // The original AppLotSet handler is wrapped, so the app still gets the normal reply while
        // each request is logged as page:AlarmType. The list is synchronized because the handler
        // runs on the server's thread.
        server.on("AppLotSet", r -> {
            alarmTypes.add(r.str("page") + ":" + r.str("AlarmType"));
            return lotSet.handle(r);
        });
        click(main, R.id.main_ll);
        click(main, R.id.right_iv);
        filter = follow(main, DianbiaoPlczFilterAct.class);
        click(filter, R.id.khzt_radio2);
        click(filter, R.id.lwzt_radio2);
        type(filter, R.id.ybbh_et, "01010");
        click(filter, R.id.sure_tv);
        settle();
        assertEquals(new TreeSet<>(Arrays.asList("101", "102")), rooms(tabList.findViewById(R.id.rv)));
        // One entry means the filter change caused a single page-1 request rather than one per
        // changed field.
        assertEquals(Arrays.asList("1:0"), alarmTypes);

        // 失联 ticks the list's own 失联 box, and the list still asks only once.
        alarmTypes.clear();
        click(main, R.id.right_iv);
        filter = follow(main, DianbiaoPlczFilterAct.class);
        click(filter, R.id.lwzt_radio3);
        click(filter, R.id.sure_tv);
        settle();
        assertTrue(((CheckBox) tabList.findViewById(R.id.shilian_cb)).isChecked());
        assertEquals(Arrays.asList("1:0"), alarmTypes);
    }

    @Test
    public void clearOnTheFilterScreenLeavesOnlyTheFirstChoices() {
        MainAct main = mainAct();
        click(main, R.id.right_iv);
        DianbiaoPlczFilterAct filter = follow(main, DianbiaoPlczFilterAct.class);
        click(filter, R.id.hzzt_radio3);
        click(filter, R.id.gjzt_radio4);
        click(filter, R.id.clear_tv);
        assertTrue(((RadioButton) filter.findViewById(R.id.hzzt_radio1)).isChecked());
        assertFalse(((RadioButton) filter.findViewById(R.id.hzzt_radio3)).isChecked());
        assertTrue(((RadioButton) filter.findViewById(R.id.gjzt_radio1)).isChecked());
        assertFalse(((RadioButton) filter.findViewById(R.id.gjzt_radio4)).isChecked());
    }

    @Test
    public void leavingTheBatchPageBeforeItsListArrives() throws Exception {
        MainAct main = mainAct();
        settle();
        CountDownLatch reply = new CountDownLatch(1);
        StubServer.Endpoint lotSet = endpoints().get("AppLotSet");
        // The handler blocks until the latch opens, so the batch page's list can only arrive after
        // the user has gone back to the home page.
        server.on("AppLotSet", r -> {
            reply.await();
            return lotSet.handle(r);
        });
        click(main, R.id.dbplcz_tv);
        click(main, R.id.main_ll);
        reply.countDown();
        settle();
        // The late reply must leave the home page in place, with its title still 首页.
        assertEquals("首页", text(main, R.id.title_tv));
    }

    /** Waits until none of the app's requests is in flight and their replies are shown. */
    private void settle() throws Exception {
        // OkHttpUtils keeps its client in a private field; reading it gives the dispatcher, whose
        // running count tells when no call is executing.
        Field client = OkHttpUtils.class.getDeclaredField("mOkHttpClient");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(OkHttpUtils.getInstance())).dispatcher();
        waitFor("no request in flight", () -> calls.runningCallsCount() == 0);
        // Idling after the count reaches zero runs the main-thread callbacks that put the replies
        // on screen.
        idle();
    }

    @SuppressWarnings("unchecked")
    private Map<String, StubServer.Endpoint> endpoints() throws Exception {
        Field endpoints = StubServer.class.getDeclaredField("endpoints");
        endpoints.setAccessible(true);
        return (Map<String, StubServer.Endpoint>) endpoints.get(server);
    }

    /** Logs in the one-project user and taps the menu control on the 电表 tab, which opens MainAct. */
    private MainAct mainAct() {
        // Stores the tab screen in tabs for tests that read the tab list or check its started
        // activities.
        tabs = mainTabAsZhang();
        click(find(tabs.getSupportFragmentManager(), DianBiaoPlczFragment.class).getView(), R.id.left_iv);
        return follow(tabs, MainAct.class);
    }

    /**
     * Collects the room IDs of the list's rows into a sorted set, so the comparisons ignore row
     * order.
     */
    private static TreeSet<String> rooms(RecyclerView rv) {
        TreeSet<String> rooms = new TreeSet<>();
        for (View row : rows(rv)) {
            rooms.add(text(row, R.id.roomid_tv));
        }
        return rooms;
    }
}
