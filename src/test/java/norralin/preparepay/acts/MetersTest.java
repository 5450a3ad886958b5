/*
 * Tests the meter settings screens and the building and gateway picker against the stub server's
 * store. The first test adds a wired meter through the 添加 popup, finds it by a scanned keyword,
 * moves it to another gateway and deletes it. The second adds a wireless meter through a
 * started-for-result screen, replays the list's restart and the result by hand, and recreates the
 * form while its sheet is open. The third listens on EventBus with Picked to see what the picker
 * posts. The popup is worked through menu.
 */
package norralin.preparepay.acts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import norralin.preparepay.R;
import norralin.preparepay.beans.BuildListResult;
import norralin.preparepay.beans.WirelessMeterSingleton;
import norralin.preparepay.beans.events.ChooseBuildEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 管理 → 电表设置 (wired and wireless meters) and the building / gateway filter picker. */
public class MetersTest extends PlantScreens {

    @Test
    public void addWiredMeterThenEditAndDeleteIt() {
        login("admin", "123456");
        ActivityController<MeterSetAct> c = start(MeterSetAct.class, new Intent());
        MeterSetAct list = c.get();
        RecyclerView rv = list(list, R.id.rv);
        // The seeded meter 86100000000001 is expected at the top before the list is used.
        waitFor("meters", () -> column(rv, R.id.id_tv).startsWith("86100000000001,"));

        menu(list, R.id.putong);
        AddMeterAct add = follow(list, AddMeterAct.class);
        click(add, R.id.choose_switch_ll);
        waitFor("gateways", this::pickerShown);
        // The gateway picker lists gateways under buildname_tv rows; 000002 is chosen and
        // confirmed.
        pick(R.id.buildname_tv, "000002", R.id.sure_tv);
        type(add, R.id.ckh_et, "3");
        type(add, R.id.bdz_et, "26");
        type(add, R.id.xh_et, "DDSY1352");
        type(add, R.id.sph_et, "204");
        type(add, R.id.ct_et, "5");
        click(add, R.id.yes_rb);
        click(add, R.id.sure_btn);
        waitForToast("添加成功");

        // the keyword comes from the scanner; the row opens in the edit screen with its port and address
        comeBack(c);
        waitFor("new meter on top", () -> column(rv, R.id.id_tv).startsWith("000002031a,"));
        scan(list, "000002031a");
        waitForColumn(rv, R.id.id_tv, "000002031a");
        // The 是 radio chosen on the add form is shown in the row's hffb column.
        assertEquals("是", column(rv, R.id.hffb_tv));
        tapRow(rv, R.id.id_tv, "000002031a", R.id.root_ll);
        EditMeterAct edit = follow(list, EditMeterAct.class);
        // The port typed as 3 comes back as 03, so the test waits for that detail.
        waitFor("detail", () -> "03".equals(text(edit, R.id.ckh_et)));
        assertEquals("26", text(edit, R.id.bdz_et));
        assertEquals("000002", text(edit, R.id.switch_code_tv));
        click(edit, R.id.choose_switch_ll);
        waitFor("gateways", this::pickerShown);
        pick(R.id.buildname_tv, "000001", R.id.sure_tv);
        click(edit, R.id.sure_btn);
        waitForToast("保存成功");
        // After moving to gateway 000001 the meter is found as 000001031a and is linked to the
        // gateway with id s1.
        JSONObject meter = server.store.find("meters", "MeterID", "000001031a");
        assertEquals("s1", meter.getString("SwicthId"));

        comeBack(c);
        waitForColumn(rv, R.id.id_tv, ""); // the reload under the old keyword is back
        type(list, R.id.keyword_et, "000001031a");
        waitForColumn(rv, R.id.id_tv, "000001031a");
        deleteRow(rv, R.id.id_tv, "000001031a");
        waitForToast("删除成功");
        assertNull(server.store.find("meters", "MeterID", "000001031a"));
    }

    @Test
    public void wirelessMeterPrefillsLastBuildingAndListReloadsOnce() {
        WirelessMeterSingleton.getInstance().setWirelessMeterBean(null);
        login("admin", "123456");
        // Fifteen copies of meter m5 get ids x1 to x15 and MeterIDs 00000201 followed by two hex
        // digits of 0x20 + i, so i = 1 gives 0000020121 and i = 15 gives 000002012f. These extra
        // meters push the list beyond one page.
        for (int i = 1; i <= 15; i++) { // more than one page of meters
            JSONObject m = new JSONObject();
            m.putAll(server.store.find("meters", "Id", "m5"));
            m.put("Id", "x" + i);
            m.put("MeterID", String.format("00000201%02x", 0x20 + i));
            server.store.table("meters").add(m);
        }
        ActivityController<MeterSetAct> c = start(MeterSetAct.class, new Intent());
        MeterSetAct list = c.get();
        RecyclerView rv = list(list, R.id.rv);
        waitFor("first page", () -> column(rv, R.id.id_tv).split(",").length == 20);

        menu(list, R.id.wuxian);
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        // The wireless screen is started for a result with request code 2, and the test opens it
        // with that same intent.
        assertEquals(2, asked.requestCode);
        WirelessMeterAct w = open(WirelessMeterAct.class, asked.intent);
        // The form starts on the first building; 2号楼 and the type DTSY1352 are then chosen in its
        // sheets.
        waitFor("first building", () -> "1号楼".equals(text(w, R.id.architecture_tv)));
        click(w, R.id.choose_building_ll);
        pick(R.id.buildname_tv, "2号楼", 0);
        click(w, R.id.choose_type_ll);
        pick(R.id.buildname_tv, "DTSY1352", 0);
        scan(w, "86100000000002");
        type(w, R.id.shop_et, "S-03");
        type(w, R.id.ct_et, "2");
        click(w, R.id.sure_btn);
        waitForToast("添加成功");
        assertEquals(2, shadowOf(w).getResultCode());
        // The wireless meter is stored under building b2, the one chosen in the sheet.
        assertEquals("b2", server.store.find("meters", "MeterID", "86100000000002").getString("BuildId"));

        // back on the list: onRestart, then the result of request 2
        c.pause().stop().restart();
        shadowOf(list).receiveResult(asked.intent, shadowOf(w).getResultCode(), shadowOf(w).getResultIntent());
        c.resume();
        waitFor("new meter on top", () -> column(rv, R.id.id_tv).startsWith("86100000000002,"));
        idle();
        // Twenty rows, not more, show that restart and result together replaced page 1 rather than
        // adding a second copy.
        assertEquals(20, column(rv, R.id.id_tv).split(",").length);

        // recreated (as on rotation) with the building sheet open, the form comes back without the sheet
        ActivityController<WirelessMeterAct> rotated = start(WirelessMeterAct.class, new Intent());
        waitFor("building list", () -> !text(rotated.get(), R.id.architecture_tv).isEmpty());
        click(rotated.get(), R.id.choose_building_ll);
        rotated.recreate();
        idle();
        WirelessMeterAct again = rotated.get();
        // The recreated screen must not restore the building sheet's fragment by its tag.
        assertNull(again.getFragmentManager().findFragmentByTag("buildBottomDialogFragment"));
        waitFor("building list", () -> !text(again, R.id.architecture_tv).isEmpty());
        // The recreated form shows the last building and type chosen in the earlier add.
        assertEquals("2号楼", text(again, R.id.architecture_tv));
        assertEquals("DTSY1352", text(again, R.id.choose_type_tv));
        // The serial number typed here has 13 digits, one short, so the form refuses it with the
        // 14-digit toast.
        type(again, R.id.choose_number_tv, "8610000000000");
        type(again, R.id.shop_et, "S-04");
        type(again, R.id.ct_et, "1");
        click(again, R.id.sure_btn);
        waitForToast("请输入14位仪表序列号");
    }

    /** What ChooseBuildAct posts. */
    public static class Picked {
        final List<BuildListResult.BuildBean> beans = new ArrayList<>();

        @Subscribe
        public void on(ChooseBuildEvent e) {
            beans.add(e.getBuildBean());
        }
    }

    @Test
    public void pickGatewayOrWholeBuildingAsFilter() {
        login("admin", "123456");
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        try {
            // First picks gateway 000002 under 1号楼, then 全部 under 2号楼; each tap on a child must
            // close the picker.
            for (String child : new String[]{"000002", "全部"}) {
                ChooseBuildAct choose = open(ChooseBuildAct.class);
                RecyclerView rv = list(choose, R.id.build_rv);
                waitForColumn(rv, R.id.buildname_tv, "1号楼,2号楼");
                String building = child.equals("全部") ? "2号楼" : "1号楼";
                tapRow(rv, R.id.buildname_tv, building, R.id.buildname_tv);
                RecyclerView children = row(rv, R.id.buildname_tv, building).findViewById(R.id.child_rv);
                idle();
                tapRow(children, R.id.buildname_tv, child, 0);
                assertTrue(choose.isFinishing());
            }
        } finally {
            // Unregistering in finally keeps the subscriber from outliving the test even when an
            // assertion fails.
            EventBus.getDefault().unregister(picked);
        }
        assertEquals("s2", picked.beans.get(0).getId());
        assertEquals("b1", picked.beans.get(0).getPId());
        // 全部 posts a bean with an empty id whose parent is the building b2, with the building's
        // name; a gateway posts its own id s2 with parent b1.
        assertEquals("", picked.beans.get(1).getId());
        assertEquals("b2", picked.beans.get(1).getPId());
        assertEquals("2号楼", picked.beans.get(1).getpName());
    }

    /** MeterSetAct's 添加 menu: taps 普通 or 无线. */
    private void menu(MeterSetAct list, int item) {
        click(list, R.id.right_tv);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(item).performClick();
        idle();
    }
}
