/*
 * Drives the electricity meter tab's list for 阳光公寓. It covers paging in twenty-row steps, the
 * alarm, lost and gateway filters, a price and a power-off sent to two checked meters, and a
 * command a lost meter refuses. Filters are checked by the room numbers the list shows. The filter
 * helper treats a null room list as a return to the unfiltered first page of 20 rows.
 */
package norralin.preparepay.fragments;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import norralin.preparepay.MeterTestBase;
import norralin.preparepay.R;
import norralin.preparepay.acts.ChooseBuildAct;
import norralin.preparepay.acts.DianbiaoDetailAct;
import norralin.preparepay.acts.MainTabAct;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The 电表 tab (DianbiaoPlczMainFragment / DianBiaoPlczFragment) against 阳光公寓's meters. */
public class ElectricListTest extends MeterTestBase {

    /** 20 rows a page and the rest on pull-up; the alarm, lost and gateway filters. */
    @Test
    public void pagesAndFilters() {
        // Seventeen extra meters on top of the seeded ones make 25 in all: 20 on the first page
        // and 5 more after pulling up.
        addMeters(17);
        MainTabAct main = mainTab();
        View list = tab(main, 1, DianBiaoPlczFragment.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(20, rv.getAdapter().getItemCount());
        pullUp(list);
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 25);

        // gj1_rb keeps rooms 103 and 102, gj2_rb only 103, and all_rb clears the alarm filter.
        filter(list, R.id.gj1_rb, asList("103", "102"));
        filter(list, R.id.gj2_rb, asList("103"));
        filter(list, R.id.all_rb, null);
        // shilian_cb toggles: the first click lists the lost meters S-01 and 201, the second
        // returns to the full first page.
        filter(list, R.id.shilian_cb, asList("S-01", "201"));
        filter(list, R.id.shilian_cb, null);

        list.findViewById(R.id.title_tv).performClick();
        ChooseBuildAct choose = follow(main, ChooseBuildAct.class);
        // The chooser lists two buildings; tapping the first one's name expands its children.
        waitFor("buildings", () -> ((RecyclerView) choose.findViewById(R.id.build_rv)).getChildCount() == 2);
        View building = ((RecyclerView) choose.findViewById(R.id.build_rv)).getChildAt(0);
        click(building, R.id.buildname_tv);
        ((RecyclerView) building.findViewById(R.id.child_rv)).getChildAt(2).performClick();
        waitFor("gateway 000002", () -> rooms(list).equals(asList("203", "202", "201")));
        assertEquals("000002", text(list, R.id.title_tv));
    }

    /** A price set and a power-off sent to two checked meters show in the list and the detail. */
    @Test
    public void priceAndPowerOffToTwoMeters() {
        MainTabAct main = mainTab();
        View list = tab(main, 1, DianBiaoPlczFragment.class);
        row(list, "101").findViewById(R.id.check_iv).performClick();
        row(list, "102").findViewById(R.id.check_iv).performClick();
        // Checking rows enters selection mode: the header counts the checked meters and the tab
        // bar is hidden.
        assertEquals("已选择2个电表", text(list, R.id.select_title_tv));
        assertEquals(View.GONE, main.findViewById(R.id.tabbar).getVisibility());

        list.findViewById(R.id.djsz_tv).performClick();
        Dialog d = dialog();
        type(d, R.id.jdj_et, "1.5");
        type(d, R.id.fdj_et, "1.3");
        type(d, R.id.pdj_et, "0.9");
        type(d, R.id.gdj_et, "0.4");
        click(d, R.id.sure_tv);
        d = dialog();
        // One result line comes back for each checked meter.
        assertEquals(asList("设置成功", "设置成功"), send(d));
        click(d, R.id.close_iv);
        list.findViewById(R.id.qzlz_tv).performClick();
        d = dialog();
        assertEquals(asList("操作成功", "操作成功"), send(d));
        click(d, R.id.close_iv);

        // Reloading makes the rows show the state the commands stored.
        reload(list);
        waitFor("power off shown", () -> row(list, "101").findViewById(R.id.fenzha_iv).getVisibility() == View.VISIBLE);
        assertEquals("强制拉闸", text(row(list, "102"), R.id.qzms_tv));
        assertEquals(View.VISIBLE, list.findViewById(R.id.custom_mode_ll).getVisibility());
        row(list, "102").performClick();
        DianbiaoDetailAct detail = follow(main, DianbiaoDetailAct.class);
        // The detail shows 拉闸 and the four prices in the order jdj, fdj, pdj, gdj, as typed into
        // the dialog.
        assertEquals(asList("拉闸", "1.5", "1.3", "0.9", "0.4"), asList(text(detail, R.id.hzzt_tv),
                text(detail, R.id.jdj_tv), text(detail, R.id.fdj_tv), text(detail, R.id.pdj_tv), text(detail, R.id.gdj_tv)));
    }

    /** A command the meter can't take (失联) marks its row red with the server's message; 强制合闸 is titled by the layout. */
    @Test
    public void commandToLostMeterShowsRefusal() {
        View list = tab(mainTab(), 1, DianBiaoPlczFragment.class);
        row(list, "201").findViewById(R.id.check_iv).performClick();
        list.findViewById(R.id.qzhz_tv).performClick();
        Dialog d = dialog();
        assertEquals("强制合闸", text(d, R.id.title_tv));
        assertEquals(asList("电表失联，指令下发失败"), send(d));
        TextView status = ((RecyclerView) d.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.connect_status_tv);
        // 0xffff2422 is the opaque red of the failed row's status text.
        assertEquals(0xffff2422, status.getCurrentTextColor());
    }

    /**
     * Clicks the filter control, then waits: with null rooms until the list is back to 20 rows,
     * otherwise until the room numbers equal the given list, in order.
     */
    private void filter(View list, int id, List<String> rooms) {
        list.findViewById(id).performClick();
        waitFor("filter", () -> rooms == null ? ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount() == 20
                : rooms(list).equals(rooms));
    }
}
