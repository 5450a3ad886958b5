package norralin.preparepay.acts;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;

import norralin.preparepay.MeterTestBase;
import norralin.preparepay.R;
import norralin.preparepay.fragments.DianBiaoPlczFragment;
import stubserver.Store;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The electric meter detail (DianbiaoDetailAct), opened from a row of the 电表 tab. */
public class DianbiaoDetailTest extends MeterTestBase {

    /**
     * The power threshold typed lands in 功率阀值 and leaves 告警金额1 as it was (an empty one is refused with
     * its toast); the real-time refresh re-reads the meter.
     */
    @Test
    public void thresholdAndRealTimeRefresh() {
        MainTabAct main = mainTab();
        View list = tab(main, 1, DianBiaoPlczFragment.class);
        row(list, "101").performClick();
        DianbiaoDetailAct detail = follow(main, DianbiaoDetailAct.class);
        assertEquals(asList("10", "¥50"), asList(text(detail, R.id.glfz_tv), text(detail, R.id.gjje_tv1)));

        click(detail, R.id.opreation_glfz_tv);
        Dialog d = dialog();
        click(d, R.id.sure_tv);
        assertEquals("请输入功率阀值", latestToast());
        type(d, R.id.glfz_tv, "15");
        click(d, R.id.sure_tv);
        d = dialog();
        assertEquals(asList("设置成功"), send(d));
        click(d, R.id.close_iv);
        waitFor("threshold shown", () -> "15.0".equals(text(detail, R.id.glfz_tv)));
        assertEquals("¥50", text(detail, R.id.gjje_tv1));

        click(detail, R.id.opreation_sjsx_tv);
        waitFor("refresh toast", () -> "表状态刷新成功".equals(latestToast()));
        waitFor("new reading time", () -> text(detail, R.id.cjsj_tv).startsWith(Store.today()));
    }
}
