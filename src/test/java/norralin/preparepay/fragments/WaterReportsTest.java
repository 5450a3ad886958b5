/*
 * Checks the water report screens reached from 报表 against the stub server: the lost-meter list,
 * the real-time state list under its quick filters, and the water sales summary. waterReports()
 * switches the hub to its second tab and then idles, so the fragments are attached before find()
 * looks them up. Sales are posted straight to the server, and the screen is reloaded afterwards by
 * a search tap or a picker choice, so the lists reflect the server's new state.
 */
package norralin.preparepay.fragments;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import norralin.preparepay.R;
import norralin.preparepay.acts.MainTabAct;
import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** 报表 → 水报表: lost water meters, real-time water meters by filter, the water sales summary. */
public class WaterReportsTest extends ReportScreens {

    /** 报表 → 水报表 (the second tab of the hub). */
    private FragmentManager waterReports() {
        MainTabAct main = reports();
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(1).performClick();
        // Lets the tab switch's fragment transaction run; without it find() could miss the water
        // fragments.
        idle();
        return main.getSupportFragmentManager();
    }

    @Test
    public void lostMetersThenStatesByFilterAfterASale() throws Exception {
        FragmentManager fm = waterReports();
        SlsbbbFragment lost = find(fm, SlsbbbFragment.class);
        waitForColumn(lost, R.id.bh_tv, "0000030301");
        assertEquals("S-01", column(lost, R.id.hh_tv));

        View hub = find(fm, ShuiReportMainFragment.class).getView();
        click(hub, R.id.sbssbj_rb);
        SbSsbjbbFragment states = find(fm, SbSsbjbbFragment.class);
        // Six rows means every water meter of the project has loaded.
        waitFor("all water meters", () -> rows(states).size() == 6);
        click(states.getView(), R.id.shilian_cb);
        waitForColumn(states, R.id.bh_tv, "0000030301");
        assertEquals("失联", column(states, R.id.alarm_name_tv));

        // After the arrears filter, only meter 0000010303 is listed.
        click(states.getView(), R.id.qianfei_cb);
        waitForColumn(states, R.id.bh_tv, "0000010303");
        assertEquals("赵丽", column(states, R.id.yhm_tv));
        // 35 yuan of water (10 at 3.5) takes meter 103 out of arrears.
        post("AppAddSaleWater", "{\"MeterID\":\"0000010303\",\"SaleType\":\"1\",\"SaleMoney\":\"35\",\"BuyType\":\"1\"}");
        // The search tap reloads the list so the sale just posted shows up; meter 103 is now out
        // of arrears, so the column becomes empty.
        click(states.getView(), R.id.search_tv);
        waitForColumn(states, R.id.bh_tv, "");
        click(states.getView(), R.id.all_rb);
        waitFor("all water meters", () -> rows(states).size() == 6);
        // The rows again include the 10 units that 35 yuan buys at 3.5 each.
        assertEquals("42.5,3.2,10,25,0,0", column(states, R.id.sysl_tv));
    }

    @Test
    public void salesSummaryOfAllDates() throws Exception {
        FragmentManager fm = waterReports();
        click(find(fm, ShuiReportMainFragment.class).getView(), R.id.sxsbb_rb);
        SxsbbFragment sales = find(fm, SxsbbFragment.class);
        // Before any sale the list comes back empty and is hidden.
        waitFor("no water sales yet", () -> sales.getView().findViewById(R.id.rv).getVisibility() == View.GONE);
        post("AppAddSaleWater", "{\"MeterID\":\"0000010301\",\"SaleType\":\"1\",\"SaleMoney\":\"35.5\",\"BuyType\":\"1\"}");
        // SaleType 3 shows up in the refund column (tsje_tv) below.
        post("AppAddSaleWater", "{\"MeterID\":\"0000010301\",\"SaleType\":\"3\",\"SaleMoney\":\"7\",\"BuyType\":\"1\"}");

        // The year option groups sales by year, so the time column is the current year.
        pick(sales, R.id.bblx_tv, R.id.year_tv);
        waitForColumn(sales, R.id.xsy_tv, "管理员");
        assertEquals(Store.today().substring(0, 4), column(sales, R.id.time_tv));
        assertEquals("35.5", column(sales, R.id.ssje_tv));
        assertEquals("7.0", column(sales, R.id.tsje_tv));
        // 35.5 sold minus 7.0 refunded gives 28.5.
        assertEquals("28.5", column(sales, R.id.cwsr_tv));
    }
}
