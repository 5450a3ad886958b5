/*
 * Runs water sales and refunds through SaleShuiAct reached from a meter's detail screen, and
 * through AddSaleShuiAct and AddTuiShuiAct with a meter picked in ChooseOpenedShuiDeviceAct. Each
 * amount turns into tons at 3.5 a ton, and the tests check both the screens and what the server
 * stored.
 */
package norralin.preparepay.acts;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.List;

import norralin.preparepay.R;
import norralin.preparepay.fragments.ShuiBiaoPlczFragment;

import static org.junit.Assert.assertEquals;

/** Sell and refund water for an opened meter of the seed (price 3.5 a ton). */
public class SaleWaterTest extends SaleScreens {

    @Test
    public void sellAndRefundFromTheMeterDetail() {
        MainTabAct main = mainTabAsZhang();
        View list = tab(main, 2, ShuiBiaoPlczFragment.class);
        row(list, R.id.rv, R.id.roomid_tv, "101").performClick();
        ShuibiaoDetailAct detail = follow(main, ShuibiaoDetailAct.class);
        // Room 101's meter holds 42.5 tons before the sale.
        waitFor("detail", () -> "42.5".equals(text(detail, R.id.sysl_tv)));
        click(detail, R.id.opreation_shoushui_tv);
        SaleShuiAct sale = follow(detail, SaleShuiAct.class);
        waitFor("meter", () -> "42.5".equals(text(sale, R.id.sysl_tv)));

        type(sale, R.id.money_et, "35");
        // 35 / 3.5 = 10.0 tons, shown as soon as the amount is typed.
        assertEquals("10.0", text(sale, R.id.czsl_tv));
        click(sale, R.id.sure_tv);
        confirm();
        waitForToast("操作成功");
        // 42.5 + 10.0 = 52.5; the purchase count becomes 3 and total tons 60.0 + 10.0 = 70.0.
        waitFor("sold", () -> "52.5".equals(text(sale, R.id.sysl_tv)));
        assertEquals("3", text(sale, R.id.ljgscs_tv));
        assertEquals("70.0", text(sale, R.id.ljsl_tv));
        // The detail screen underneath refreshes as well.
        waitFor("detail refreshed", () -> "52.5".equals(text(detail, R.id.sysl_tv)));

        // The same activity switches to refund mode, with its own title.
        click(sale, R.id.tuishui_ll);
        assertEquals("新增退水", text(sale, R.id.title_tv));
        type(sale, R.id.money_et, "7");
        assertEquals("2.0", text(sale, R.id.czsl_tv));
        click(sale, R.id.sure_tv);
        confirm();
        // 7 / 3.5 = 2.0 tons and 52.5 − 2.0 = 50.5; a refund leaves the purchase count at 3.
        waitFor("refunded", () -> "50.5".equals(text(sale, R.id.sysl_tv)));
        assertEquals("¥238.0", text(sale, R.id.ljje_tv));
        assertEquals("3", text(sale, R.id.ljgscs_tv));

        List<JSONObject> sales = server.store.rows("waterSales", "p1");
        // Each row holds type, money, tons, tons before, total tons before and tons after.
        assertEquals("1 35.0 10.0 42.5 60.0 -> 52.5", line(sales.get(0)));
        assertEquals("3 7.0 2.0 52.5 70.0 -> 50.5", line(sales.get(1)));
    }

    /**
     * Joins a water sale row in the order the expected strings above use.
     */
    private static String line(JSONObject s) {
        return s.get("SaleType") + " " + s.get("SaleMoney") + " " + s.get("SaleWater") + " " + s.get("LastWater") + " "
                + s.get("LastTatolWater") + " -> " + s.get("WaterRemain");
    }

    @Test
    public void saleAndRefundByPickingAnOpenedMeter() {
        mainTabAsZhang();
        AddSaleShuiAct add = open(AddSaleShuiAct.class);
        click(add, R.id.bh_tv);
        ChooseOpenedShuiDeviceAct pick = follow(add, ChooseOpenedShuiDeviceAct.class);
        assertEquals("选择水表", text(pick, R.id.title_tv));
        row(pick.getWindow().getDecorView(), R.id.device_rv, R.id.bh_tv, "0000010302").performClick();
        idle();
        // Meter 0000010302 holds 3.2 tons when picked.
        waitFor("meter loaded", () -> "3.2".equals(text(add, R.id.sysl_tv)));
        type(add, R.id.czje_et, "7");
        assertEquals("2.0", text(add, R.id.czsl_tv));
        click(add, R.id.sale_tv);
        waitForToast("操作成功");
        JSONObject w = server.store.find("waters", "MeterID", "0000010302");
        // 3.2 + 2.0 = 5.2 tons, purchase count 2 and the alarm cleared.
        assertEquals("5.2 2 否", w.get("Account") + " " + w.get("BuyTimes") + " " + w.get("IsAlarm"));

        AddTuiShuiAct back = open(AddTuiShuiAct.class);
        click(back, R.id.bh_tv);
        pick = follow(back, ChooseOpenedShuiDeviceAct.class);
        row(pick.getWindow().getDecorView(), R.id.device_rv, R.id.bh_tv, "0000010302").performClick();
        idle();
        waitFor("meter loaded", () -> "5.2".equals(text(back, R.id.sysl_tv)));
        // 21 / 3.5 = 6.0 tons, more than the 5.2 remaining, so it is refused with the toast.
        type(back, R.id.tsje_et, "21");
        assertEquals("6.0", text(back, R.id.tsl_tv));
        click(back, R.id.sure_tv);
        waitForToast("退水量不能大于剩余水量");
        type(back, R.id.tsje_et, "7");
        click(back, R.id.sure_tv);
        waitForToast("操作成功");
        // Reads the same object w again, so it expects the server to update that stored row in
        // place: 5.2 − 2.0 = 3.2 and the alarm is set again.
        assertEquals("3.2 2 是", w.get("Account") + " " + w.get("BuyTimes") + " " + w.get("IsAlarm"));
    }
}
