/*
 * Checks the electricity and water sale record screens and their filters over sales posted
 * straight to the server before each test. The @Before method makes four electricity and two water
 * sales as zhang and backdates one of them, so each filter a test applies (type tab, keyword, pay
 * type, date) can be told apart by which rows remain. Each filter step waits on the row count,
 * since the list reloads after the filter changes.
 */
package norralin.preparepay.acts;

import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import norralin.preparepay.R;
import norralin.preparepay.fragments.DianBiaoPlczFragment;
import norralin.preparepay.fragments.ShuiBiaoPlczFragment;

import static org.junit.Assert.assertEquals;

/** The sale records, their filters and details, over sales made through the stand-in. */
public class SaleRecordsTest extends SaleScreens {
    /**
     * The main screen opened in the setup; each test starts from one of its tabs.
     */
    private MainTabAct main;

    @Before
    public void sales() throws Exception {
        main = mainTabAsZhang();
        // Arguments are endpoint, meter, SaleType, amount and BuyType; in the tests below types 1,
        // 2 and 3 land under the sale, correction and refund tabs, BuyType 1 under 现金 and 5 under
        // 转账.
        sell("AppAddSale", "0000010101", "1", "50", "4");
        sell("AppAddSale", "0000010102", "1", "30", "1");
        // The second sale (meter 102, +30) is moved off today, so only the date filter separates
        // it from the others.
        server.store.table("sales").get(1).put("CreateTime", "2024-05-01T10:00:00");
        sell("AppAddSale", "0000010102", "3", "10", "2");
        sell("AppAddSale", "0000010101", "2", "-0.55", "3");
        sell("AppAddSaleWater", "0000010301", "1", "35", "1");
        sell("AppAddSaleWater", "0000010301", "3", "8.75", "5");
    }

    @Test
    public void electricityRecordsByTypeKeywordPayTypeAndDate() {
        View list = tab(main, 1, DianBiaoPlczFragment.class);
        list.findViewById(R.id.sdjl_tv).performClick();
        SaleDianRecordAct records = follow(main, SaleDianRecordAct.class);
        View root = records.getWindow().getDecorView();
        // Only SaleType 1 rows show at first: +50.0 for 101 and +30.0 for 102.
        assertEquals("+50.0", text(row(root, R.id.rv, R.id.sph_tv, "101"), R.id.jine_tv));
        assertEquals(2, rows(root, R.id.rv));

        // Keyword 102 keeps room 102 only; clearing it brings both rows back.
        type(records, R.id.keyword_et, "102");
        waitFor("keyword", () -> rows(root, R.id.rv) == 1);
        assertEquals("+30.0", text(row(root, R.id.rv, R.id.sph_tv, "102"), R.id.jine_tv));
        type(records, R.id.keyword_et, "");
        waitFor("all", () -> rows(root, R.id.rv) == 2);
        // 现金 keeps only the BuyType 1 sale, the +30.0 of 102.
        pick(root, R.id.fjfs_tv, R.id.pop_cash_tv);
        waitFor("现金", () -> rows(root, R.id.rv) == 1);
        assertEquals("+30.0", text(row(root, R.id.rv, R.id.sph_tv, "102"), R.id.jine_tv));
        pick(root, R.id.fjfs_tv, R.id.pop_all_tv);
        waitFor("all pay types", () -> rows(root, R.id.rv) == 2);

        click(records, R.id.choose_time_iv);
        Dialog dates = ShadowDialog.getLatestDialog();
        // Confirming the date dialog unchanged filters to today, which drops the backdated +30.0
        // sale and leaves 101's +50.0.
        dates.findViewById(R.id.sure_tv).performClick();
        waitFor("today", () -> rows(root, R.id.rv) == 1);
        assertEquals("+50.0", text(row(root, R.id.rv, R.id.sph_tv, "101"), R.id.jine_tv));

        // Refund rows show negative amounts: meter 102's type 3 sale of 10 appears as -10.0.
        click(records, R.id.tuidian_rb);
        waitFor("退电", () -> "-10.0".equals(text(row(root, R.id.rv, R.id.sph_tv, "102"), R.id.jine_tv)));
        click(records, R.id.chongzheng_rb);
        // The correction row is found by its amount, since the matched view is the amount text.
        row(root, R.id.rv, R.id.jine_tv, "-0.55").performClick();
        SaleDianRecordDetailAct detail = follow(records, SaleDianRecordDetailAct.class);
        waitFor("detail", () -> "-0.55".equals(text(detail, R.id.money_tv)));
        assertEquals("0000010101", text(detail, R.id.bh_tv));
        assertEquals("zhang", text(detail, R.id.cjz_tv));
        // The detail screen reads the record back: its meter number, its creator and its purchase
        // count.
        assertEquals("4", text(detail, R.id.ljgdcs_tv));
    }

    @Test
    public void waterRecordsAllTypesPayTypeAndDetail() {
        View list = tab(main, 2, ShuiBiaoPlczFragment.class);
        list.findViewById(R.id.ssjl_tv).performClick();
        SaleShuiRecordAct records = follow(main, SaleShuiRecordAct.class);
        View root = records.getWindow().getDecorView();
        // The water list also starts with SaleType 1 only: the +35.0 sale of room 101.
        assertEquals("+35.0", text(row(root, R.id.rv, R.id.sph_tv, "101"), R.id.jine_tv));
        assertEquals(1, rows(root, R.id.rv));
        click(records, R.id.tuishui_rb);
        // The type 3 sale of 8.75 shows under 退水 as -8.75.
        waitFor("退水", () -> rows(root, R.id.rv) == 1 && "-8.75".equals(text(row(root, R.id.rv, R.id.sph_tv, "101"), R.id.jine_tv)));
        click(records, R.id.all_rb);
        waitFor("全部", () -> rows(root, R.id.rv) == 2);
        // Under all types, 转账 keeps only the BuyType 5 refund.
        pick(root, R.id.fjfs_tv, R.id.pop_zhuanzhang_tv);
        waitFor("转账", () -> rows(root, R.id.rv) == 1);

        row(root, R.id.rv, R.id.jine_tv, "-8.75").performClick();
        SaleShuiRecordDetailAct detail = follow(records, SaleShuiRecordDetailAct.class);
        waitFor("detail", () -> "-8.75".equals(text(detail, R.id.money_tv)));
        assertEquals("0000010301", text(detail, R.id.bh_tv));
        // 8.75 at 3.5 a ton is 2.5 tons, and the total 245.0 less this 8.75 refund gives 236.25.
        assertEquals("2.5", text(detail, R.id.czsl_tv));
        assertEquals("¥3.5", text(detail, R.id.sj_tv));
        assertEquals("¥245.0", text(detail, R.id.zslje_tv));
        assertEquals("¥236.25", text(detail, R.id.ljje_tv));
    }

    /** A sale through the stand-in, as the logged-in user. */
    private void sell(String endpoint, String meter, String type, String money, String pay) throws Exception {
        // Values go in as the strings given, so "-0.55" reaches the server as typed.
        JSONObject body = new JSONObject();
        body.put("MeterID", meter);
        body.put("SaleType", type);
        body.put("SaleMoney", money);
        body.put("BuyType", pay);
        post("zhang", endpoint, body.toJSONString());
    }
}
