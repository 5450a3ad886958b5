/*
 * Drives the electricity sale screens against the server's store, then checks both the screens and
 * the stored rows. The first test enters SaleDianAct from a meter row of the list tab and runs a
 * sale, a refund and a correction on that same activity, so each step starts from the balance the
 * previous one left. The second opens AddSaleDianAct in refund mode, picks the meter through
 * ChooseOpenedDeviceAct and checks the refund against the money that remains.
 */
package norralin.preparepay.acts;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import norralin.preparepay.R;
import norralin.preparepay.beans.enums.SaleType;
import norralin.preparepay.fragments.DianBiaoPlczFragment;

import static org.junit.Assert.assertEquals;

/** Sell, refund and correct electricity for an opened meter of the seed. */
public class SaleElectricityTest extends SaleScreens {

    @Test
    public void sellRefundAndCorrectFromTheMeterList() {
        MainTabAct main = mainTabAsZhang();
        View list = tab(main, 1, DianBiaoPlczFragment.class);
        // Room 101's state before any sale: 356.8 remaining and 3 earlier purchases; every later
        // figure is derived from these.
        assertEquals("356.8", text(row(list, R.id.rv, R.id.roomid_tv, "101"), R.id.syje_tv));
        row(list, R.id.rv, R.id.roomid_tv, "101").findViewById(R.id.money_ll).performClick();
        SaleDianAct sale = follow(main, SaleDianAct.class);
        assertEquals("¥356.8", text(sale, R.id.syje_tv));
        assertEquals("3", text(sale, R.id.ljgdcs_tv));

        // Submitting with no amount must stop at this toast, before any confirm dialog shows.
        click(sale, R.id.sure_tv);
        waitForToast("请输入金额");
        click(sale, R.id.remark_ll);
        Dialog remark = ShadowDialog.getLatestDialog();
        type(remark, R.id.remark_et, "五月电费");
        click(remark, R.id.sure_tv);
        // The pay type chosen here is stored as BuyType 4 with the name 支付宝, as the row check at
        // the end shows.
        click(sale, R.id.alipay_rb);
        type(sale, R.id.money_et, "50");
        click(sale, R.id.sure_tv);
        confirm();
        waitForToast("操作成功");
        // 356.8 + 50 = 406.8; the purchase count goes from 3 to 4 and the total from 1000.0 to
        // 1050.0.
        waitFor("sold", () -> "¥406.8".equals(text(sale, R.id.syje_tv)));
        assertEquals("4", text(sale, R.id.ljgdcs_tv));
        assertEquals("¥1050.0", text(sale, R.id.ljje_tv));

        click(sale, R.id.tuidian_ll);
        EditText money = sale.findViewById(R.id.money_et);
        // Only the class bits are checked; type() sets the text directly, so "-5" still reaches
        // the screen's own check and its toast.
        assertEquals(InputType.TYPE_CLASS_NUMBER, money.getInputType() & InputType.TYPE_MASK_CLASS);
        type(sale, R.id.money_et, "-5");
        click(sale, R.id.sure_tv);
        waitForToast("金额不能小于0");
        type(sale, R.id.money_et, "20");
        click(sale, R.id.sure_tv);
        confirm();
        // 406.8 − 20 = 386.8; a refund leaves the purchase count at 4.
        waitFor("refunded", () -> "¥386.8".equals(text(sale, R.id.syje_tv)));
        assertEquals("4", text(sale, R.id.ljgdcs_tv));

        click(sale, R.id.chongzheng_ll);
        // In correction mode the same field takes a sign and decimals, since a correction may
        // lower the balance.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                money.getInputType());
        type(sale, R.id.money_et, "-6.8");
        click(sale, R.id.sure_tv);
        confirm();
        // 386.8 − 6.8 = 380.0, and the total 1050.0 − 20 − 6.8 = 1023.2.
        waitFor("corrected", () -> "¥380.0".equals(text(sale, R.id.syje_tv)));
        assertEquals("¥1023.2", text(sale, R.id.ljje_tv));
        // The meter list tab underneath reloads after the sales, so its row shows the new balance
        // too.
        waitFor("list reloaded", () -> "380.0".equals(text(row(list, R.id.rv, R.id.roomid_tv, "101"), R.id.syje_tv)));

        // Rows come back in the order they were made: sale, refund, correction.
        List<JSONObject> sales = server.store.rows("sales", "p1");
        assertEquals(3, sales.size());
        JSONObject first = sales.get(0);
        assertEquals("1 50.0 4 支付宝 五月电费 zhang", first.get("SaleType") + " " + first.get("SaleMoney") + " "
                + first.get("BuyType") + " " + first.get("BTypeName") + " " + first.get("Remark") + " " + first.get("CreaterId"));
        // Each sale row keeps the meter's state before and after: purchase count, balance and
        // total.
        assertEquals("3 356.8 1000.0 -> 4 406.8 1050.0", first.get("LastTimes") + " " + first.get("LastRemainMoney") + " "
                + first.get("LastMoney") + " -> " + first.get("BuyTimes") + " " + first.get("RemainMoney") + " " + first.get("TotalMoney"));
        // The refund typed as 20 is stored as -20.0; the correction keeps the sign it was typed
        // with.
        assertEquals("-20.0 -6.8", sales.get(1).get("SignedMoney") + " " + sales.get(2).get("SignedMoney"));
    }

    @Test
    public void refundByPickingAnOpenedMeterCannotTakeMoreThanRemains() {
        mainTabAsZhang();
        // The saleType extra puts the screen in refund mode, which changes its title and its
        // amount label.
        AddSaleDianAct add = open(AddSaleDianAct.class, new Intent().putExtra("saleType", SaleType.TUIDIAN));
        assertEquals("新增退电", text(add, R.id.title_tv));
        assertEquals("退电金额", text(add, R.id.sdje_title_tv));
        click(add, R.id.sale_tv);
        // Submitting before a meter is chosen stops at this toast.
        waitForToast("请先选择电表");

        click(add, R.id.bh_tv);
        ChooseOpenedDeviceAct pick = follow(add, ChooseOpenedDeviceAct.class);
        View picker = pick.getWindow().getDecorView();
        row(picker, R.id.device_rv, R.id.bh_tv, "0000010102").performClick();
        idle();
        // Tapping the row sends the meter back to AddSaleDianAct, which then loads its balance
        // 35.5 and purchase count 2.
        waitFor("meter loaded", () -> "35.5".equals(text(add, R.id.syje_tv)));
        assertEquals("2", text(add, R.id.ljgdcs_tv));

        type(add, R.id.sdje_et, "100");
        click(add, R.id.sale_tv);
        // 100 is more than the 35.5 remaining, so it is refused; 30 is then accepted and leaves
        // 5.5.
        waitForToast("退电金额不能大于剩余金额");
        type(add, R.id.sdje_et, "30");
        click(add, R.id.sale_tv);
        waitForToast("操作成功");
        JSONObject m = server.store.find("meters", "MeterID", "0000010102");
        // After the refund the meter holds 5.5, its total reads 270.0, the purchase count stays 2
        // and both alarm flags read 是.
        assertEquals("5.5 270.0 2 是 是", m.get("PowerRemain") + " " + m.get("TotalMoney") + " " + m.get("BuyTimes") + " "
                + m.get("IsAlarmA") + " " + m.get("IsAlarmB"));
        // A successful submit clears the loaded meter from the form.
        assertEquals("", text(add, R.id.syje_tv));
    }
}
