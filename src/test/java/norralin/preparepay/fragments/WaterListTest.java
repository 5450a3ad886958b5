package norralin.preparepay.fragments;

import android.view.View;

import org.junit.Test;

import java.util.List;

import norralin.preparepay.MeterTestBase;
import norralin.preparepay.R;
import norralin.preparepay.acts.MainTabAct;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The 水表 tab (ShuibiaoPlczMainFragment / ShuiBiaoPlczFragment) against 阳光公寓's water meters. */
public class WaterListTest extends MeterTestBase {

    /** The alarm, arrears, lost and unopened quick filters and the drawer's valve filter. */
    @Test
    public void filters() {
        View list = tab(mainTab(), 2, ShuiBiaoPlczFragment.class);
        assertEquals(asList("S-01", "202", "201", "103", "102", "101"), rooms(list));
        filter(list, R.id.gj_rb, asList("103", "102"));
        filter(list, R.id.qianfei_rb, asList("103"));
        filter(list, R.id.all_rb, null);
        // Each step's rows differ from the last one's, so a step waits for its own reply.
        filter(list, R.id.weikaihu_cb, asList("S-01", "202"));
        filter(list, R.id.shilian_cb, asList("S-01"));
        filter(list, R.id.shilian_cb, asList("S-01", "202"));
        filter(list, R.id.weikaihu_cb, null);
        filter(list, R.id.shilian_cb, asList("S-01"));
        filter(list, R.id.shilian_cb, null);

        View drawer = drawer(list);
        drawer.findViewById(R.id.kfzt_radio3).performClick();
        drawer.findViewById(R.id.sure_tv).performClick();
        waitFor("closed valves", () -> rooms(list).equals(asList("201", "103")));
    }

    /** A page-1 reload leaves select mode and its count, as the electric list does. */
    @Test
    public void reloadLeavesSelectMode() {
        MainTabAct main = mainTab();
        View list = tab(main, 2, ShuiBiaoPlczFragment.class);
        row(list, "101").findViewById(R.id.check_iv).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.select_mode_rl).getVisibility());
        filter(list, R.id.gj_rb, asList("103", "102"));
        assertEquals(View.GONE, list.findViewById(R.id.select_mode_rl).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tabbar).getVisibility());
        row(list, "102").findViewById(R.id.check_iv).performClick();
        assertEquals("已选择1个水表", text(list, R.id.select_title_tv));
    }

    private void filter(View list, int id, List<String> rooms) {
        list.findViewById(id).performClick();
        waitFor("filter", () -> rooms(list).equals(rooms == null ? asList("S-01", "202", "201", "103", "102", "101") : rooms));
    }
}
