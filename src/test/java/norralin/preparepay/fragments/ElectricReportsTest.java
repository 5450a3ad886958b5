/*
 * Checks the electricity reports under the report tab, using helpers from ReportScreens. It covers
 * the lost gateway and lost meter lists, the real-time alarm list with its state and switch
 * filters and paging, and the sales summary by day, month and date range. Each report fragment is
 * clicked into view by its radio button, then found in the main activity's support fragment
 * manager, and its columns are compared with the stub server's data. Sales are posted to the
 * server directly, so the summary's totals follow from the two records posted.
 */
package norralin.preparepay.fragments;

import android.app.Dialog;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.ycuwq.datepicker.date.DatePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import norralin.preparepay.R;
import norralin.preparepay.acts.MainTabAct;
import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** 报表 → 电报表: lost gateways and meters, real-time alarms with their filters, the sales summary. */
public class ElectricReportsTest extends ReportScreens {

    @Test
    public void lostGatewaysAndMeters() {
        MainTabAct main = reports();
        FragmentManager fm = main.getSupportFragmentManager();
        // The lost gateway list is the report shown first, so no radio button is clicked for it.
        SlwgbbFragment gateways = find(fm, SlwgbbFragment.class);
        waitForColumn(gateways, R.id.wgh_tv, "000003");
        assertEquals("2#楼 · 1层", column(gateways, R.id.lh_tv));
        assertEquals("商铺配电箱", column(gateways, R.id.remark_tv));

        click(find(fm, DianReportMainFragment.class).getView(), R.id.sldb_rb);
        SldbbbFragment meters = find(fm, SldbbbFragment.class);
        assertEquals(View.VISIBLE, meters.getView().getVisibility());
        waitForColumn(meters, R.id.bh_tv, "0000020101,0000030101");
        assertEquals("201,S-01", column(meters, R.id.hh_tv));
        // The lost meter S-01 has no owner, so the name column is empty after the comma.
        assertEquals("王明,", column(meters, R.id.yhm_tv));
    }

    @Test
    public void alarmsByStateAndSwitchShowTheirMarksAndPageAgainAfterAFilter() {
        // Fifteen added meters plus the seeded ones make 23 alarm rows: 20 on the first page and 3
        // after pulling up.
        addMeters(15);
        MainTabAct main = reports();
        FragmentManager fm = main.getSupportFragmentManager();
        click(find(fm, DianReportMainFragment.class).getView(), R.id.dbssbj_rb);
        SsbjbbFragment alarms = find(fm, SsbjbbFragment.class);
        waitFor("page 1", () -> rows(alarms).size() == 20);
        pullUp(alarms.getView());
        waitFor("all meters", () -> rows(alarms).size() == 23);

        // 过载: the mark shows with the overload text.
        pick(alarms, R.id.gjzt_tv, R.id.guozai_tv);
        // Only meter 0000010102 is in overload.
        waitForColumn(alarms, R.id.bh_tv, "0000010102");
        TextView mark = rows(alarms).get(0).findViewById(R.id.alarm_name_tv);
        assertEquals("过载", mark.getText().toString());
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals(View.VISIBLE, rows(alarms).get(0).findViewById(R.id.alarm_type_view).getVisibility());

        pick(alarms, R.id.gjzt_tv, R.id.qianfei_tv);
        waitForColumn(alarms, R.id.alarm_name_tv, "欠费");
        assertEquals("0000010201", column(alarms, R.id.bh_tv));
        // The meter in arrears shows a negative remaining amount with ¥ and two decimals.
        assertEquals("¥-12.40", column(alarms, R.id.syje_tv));

        // Going back to all states restarts paging at page one, so the 23 rows again need a
        // pull-up.
        pick(alarms, R.id.gjzt_tv, R.id.gjzt_all_tv);
        waitFor("page 1 again", () -> rows(alarms).size() == 20);
        pullUp(alarms.getView());
        waitFor("all meters again", () -> rows(alarms).size() == 23);
        pick(alarms, R.id.hzzt_tv, R.id.fz_tv);
        // The switch-state filter keeps only 0000010201 and 0000020103.
        waitForColumn(alarms, R.id.bh_tv, "0000010201,0000020103");
    }

    @Test
    public void salesByDayThenByRangeAndMonth() throws Exception {
        MainTabAct main = reports();
        FragmentManager fm = main.getSupportFragmentManager();
        click(find(fm, DianReportMainFragment.class).getView(), R.id.dxsbb_rb);
        DxsbbFragment sales = find(fm, DxsbbFragment.class);
        // Before any sale the list is hidden, not shown empty.
        waitFor("no sales today yet", () -> sales.getView().findViewById(R.id.rv).getVisibility() == View.GONE);
        // Today's sales by the logged-in seller: 100 sold, 20 refunded on meter 101.
        post("AppAddSale", "{\"MeterID\":\"0000010101\",\"SaleType\":\"1\",\"SaleMoney\":\"100\",\"BuyType\":\"1\"}");
        // The second post differs only in SaleType and amount, and the report shows it as a
        // negative refund.
        post("AppAddSale", "{\"MeterID\":\"0000010101\",\"SaleType\":\"3\",\"SaleMoney\":\"20\",\"BuyType\":\"1\"}");

        pick(sales, R.id.bblx_tv, R.id.day_tv);
        waitForColumn(sales, R.id.xsy_tv, "管理员");
        assertEquals(Store.today(), column(sales, R.id.time_tv));
        assertEquals("100.0", column(sales, R.id.sdje_tv));
        assertEquals("-20.0", column(sales, R.id.tdje_tv));
        // Income is the sale plus the negative refund: 100.0 + (-20.0) = 80.0.
        assertEquals("80.0", column(sales, R.id.cwsr_tv));

        // By month: this month's row.
        pick(sales, R.id.bblx_tv, R.id.month_tv);
        // The month row's time is the first seven characters of Store.today(), the date shown by
        // the day row.
        waitForColumn(sales, R.id.time_tv, Store.today().substring(0, 7));
        assertEquals("80.0", column(sales, R.id.cwsr_tv));

        // The range of yesterday alone leaves today's sales out.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        click(sales.getView(), R.id.choose_time_iv);
        Dialog range = ShadowDialog.getLatestDialog();
        DatePicker picker = range.findViewById(R.id.datePicker);
        // The first setDate fills the start date; end_rb switches the picker to the end date,
        // which gets the same day.
        picker.setDate(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        range.findViewById(R.id.end_rb).performClick();
        picker.setDate(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        click(range, R.id.sure_tv);
        // Built from the plain int fields, so the label has no zero padding in month or day.
        String day = yesterday.getYear() + "/" + yesterday.getMonthValue() + "/" + yesterday.getDayOfMonth();
        assertEquals(day + "-" + day, text(sales.getView(), R.id.time_tv));
        // An empty seller column means the one-day range holds no sales, since both sales were
        // made today.
        waitForColumn(sales, R.id.xsy_tv, "");
    }
}
