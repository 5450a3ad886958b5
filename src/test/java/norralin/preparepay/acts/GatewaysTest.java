/*
 * Tests the gateway settings screens against the stub server. The first test goes through add in
 * client mode with a scanned SN, add in server mode with IP and port, edit and delete, and checks
 * each result in the list's columns or in the server's switches table. The second test checks that
 * a recycled list row does not keep another gateway's address. Each test logs in as admin first.
 */
package norralin.preparepay.acts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import norralin.preparepay.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 管理 → 网关设置: list, add in client and server mode, edit, delete gateways. */
public class GatewaysTest extends PlantScreens {

    @Test
    public void addInBothModesEditKeepingRemarkAndDelete() {
        login("admin", "123456");
        ActivityController<SwitchSetAct> c = start(SwitchSetAct.class, new Intent());
        SwitchSetAct list = c.get();
        RecyclerView rv = list(list, R.id.rv);
        // The four seeded gateways are listed by descending number, with their buildings in the
        // same order.
        waitForColumn(rv, R.id.switch_id_tv, "000004,000003,000002,000001");
        assertEquals("2号楼,2号楼,1号楼,1号楼", column(rv, R.id.buildname_tv));

        // client mode (the default): the SN comes from the scanner
        click(list, R.id.right_tv);
        AddSwitchAct add = follow(list, AddSwitchAct.class);
        // The add screen fills in the next gateway number itself; the test waits for 000006, and
        // the second add gets 000007.
        waitFor("gateway number", () -> "000006".equals(text(add, R.id.switch_no_tv)));
        click(add, R.id.choose_building_ll);
        waitFor("buildings", this::pickerShown);
        pick(R.id.buildname_tv, "1号楼", R.id.sure_tv);
        scan(add, "GW2024000100");
        assertEquals("GW2024000100", text(add, R.id.switch_sn_et));
        type(add, R.id.remark_et, "东门");
        click(add, R.id.sure_btn);
        waitForToast("添加成功");

        // server mode: IP address and port
        comeBack(c);
        click(list, R.id.right_tv);
        AddSwitchAct add2 = follow(list, AddSwitchAct.class);
        waitFor("gateway number", () -> "000007".equals(text(add2, R.id.switch_no_tv)));
        click(add2, R.id.choose_building_ll);
        waitFor("buildings", this::pickerShown);
        pick(R.id.buildname_tv, "2号楼", R.id.sure_tv);
        click(add2, R.id.choose_switchmode_ll);
        pick(R.id.switch_mode_name_tv, "服务端", R.id.sure_tv);
        // Choosing 服务端 reveals the IP and port fields, which stay hidden in client mode.
        assertEquals(View.VISIBLE, add2.findViewById(R.id.server_mode_param_ll).getVisibility());
        type(add2, R.id.ip_et, "10.0.0.30");
        type(add2, R.id.tcp_et, "6001");
        click(add2, R.id.sure_btn);
        waitForToast("添加成功");
        JSONObject serverGateway = server.store.find("switches", "SwicthID", "000007");
        // The server-mode gateway is stored with SwicthType 0 and the typed port as a number.
        assertEquals(0, serverGateway.getIntValue("SwicthType"));
        assertEquals(6001, serverGateway.getIntValue("Port"));

        // edit the client one: its remark is kept
        comeBack(c);
        waitForColumn(rv, R.id.switch_id_tv, "000007,000006,000004,000003,000002,000001");
        tapRow(rv, R.id.switch_id_tv, "000006", R.id.root_ll);
        EditSwitchAct edit = follow(list, EditSwitchAct.class);
        // The edit screen loads the gateway's detail, so the test waits until the scanned SN
        // shows.
        waitFor("detail", () -> "GW2024000100".equals(text(edit, R.id.switch_sn_et)));
        assertEquals("东门", text(edit, R.id.remark_et));
        type(edit, R.id.number_floor_et, "3");
        click(edit, R.id.sure_btn);
        waitForToast("修改成功");
        JSONObject edited = this.server.store.find("switches", "SwicthID", "000006");
        // Saving the edit keeps the remark that was not touched and stores the typed floor as a
        // number.
        assertEquals("东门", edited.getString("Remark"));
        assertEquals(3, edited.getIntValue("FloorID"));

        comeBack(c);
        deleteRow(rv, R.id.switch_id_tv, "000006");
        waitForToast("删除成功");
        assertNull(this.server.store.find("switches", "SwicthID", "000006"));
    }

    @Test
    public void recycledRowShowsNoOtherGatewaysAddress() {
        login("admin", "123456");
        SwitchSetAct list = open(SwitchSetAct.class);
        RecyclerView rv = list(list, R.id.rv);
        // The keyword 10.0.0 leaves only gateway 000001, whose row shows an address; that row view
        // is kept for the comparison below.
        type(list, R.id.keyword_et, "10.0.0");
        waitForColumn(rv, R.id.switch_id_tv, "000001");
        View first = rv.getChildAt(0);
        type(list, R.id.keyword_et, "");
        waitForColumn(rv, R.id.switch_id_tv, "000004,000003,000002,000001");
        idle();
        View row = row(rv, R.id.switch_id_tv, "000004");
        // With the keyword cleared, the same view object now shows 000004 at the top and must show
        // no IP address, so binding a row has to clear the field when a gateway has none.
        assertEquals(first, row);
        assertEquals("", text(row, R.id.ip_address_tv));
    }
}
