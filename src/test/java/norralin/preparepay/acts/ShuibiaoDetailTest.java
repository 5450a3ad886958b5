/*
 * Drives the water meter detail screen, opened from room 101's row on tab 2. It waits for the
 * meter number to load, then sends a forced valve close, a water price and an alarm quantity, each
 * through its dialogs. Every command runs in the same order: open the dialog, fill and confirm it
 * where it takes input, compare the messages send returns, close it, then wait until the detail
 * shows the new value.
 */
package norralin.preparepay.acts;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;

import norralin.preparepay.MeterTestBase;
import norralin.preparepay.R;
import norralin.preparepay.fragments.ShuiBiaoPlczFragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The water meter detail (ShuibiaoDetailAct), opened from a row of the 水表 tab. */
public class ShuibiaoDetailTest extends MeterTestBase {

    /** A valve close, a water price and an alarm quantity sent from the detail show there. */
    @Test
    public void valvePriceAndAlarmShowInDetail() {
        MainTabAct main = mainTab();
        View list = tab(main, 2, ShuiBiaoPlczFragment.class);
        row(list, "101").performClick();
        ShuibiaoDetailAct detail = follow(main, ShuibiaoDetailAct.class);
        // The fields fill after the activity starts, so the assertions wait for the meter number
        // instead of reading the views at once.
        waitFor("detail", () -> "0000010301".equals(text(detail, R.id.ybbh_tv)));
        assertEquals(asList("开阀", "¥3.5", "5"), asList(text(detail, R.id.kfzt_tv), text(detail, R.id.sj_tv),
                text(detail, R.id.gjsl_tv)));

        click(detail, R.id.opreation_qzgf_tv);
        Dialog d = dialog();
        assertEquals("强制关阀", text(d, R.id.title_tv));
        assertEquals(asList("操作成功"), send(d));
        click(d, R.id.close_iv);
        waitFor("valve closed", () -> "关阀".equals(text(detail, R.id.kfzt_tv)));

        click(detail, R.id.opreation_sjsz_tv);
        // The price input dialog is followed by a second dialog that does the sending, so dialog()
        // is fetched again after sure_tv.
        d = dialog();
        type(d, R.id.sj_et, "4.2");
        click(d, R.id.sure_tv);
        d = dialog();
        assertEquals(asList("设置成功"), send(d));
        click(d, R.id.close_iv);
        waitFor("price shown", () -> "¥4.2".equals(text(detail, R.id.sj_tv)));

        click(detail, R.id.opreation_gjsz_tv);
        d = dialog();
        type(d, R.id.gjsl_et, "8");
        click(d, R.id.sure_tv);
        d = dialog();
        assertEquals(asList("设置成功"), send(d));
        // This result dialog is dismissed with cancel_tv rather than close_iv, and the quantity
        // typed as 8 comes back shown as 8.0.
        click(d, R.id.cancel_tv);
        waitFor("alarm quantity shown", () -> "8.0".equals(text(detail, R.id.gjsl_tv)));
    }
}
