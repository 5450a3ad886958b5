package norralin.preparepay.acts;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yzq.zxinglibrary.android.CaptureActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import norralin.preparepay.AppTestBase;
import norralin.preparepay.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of 管理 → 建筑/网关/电表 设置 share: the list screens' rows, swipe menus, pickers and the scanner. */
abstract class PlantScreens extends AppTestBase {

    /** The user comes back to a screen that another one covered. */
    protected void comeBack(ActivityController<?> c) {
        c.pause().stop().restart().resume();
        idle();
    }

    protected RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** Taps the view with that id (0: the row itself) in the row showing the text. */
    protected void tapRow(RecyclerView rv, int textId, String text, int tapId) {
        View row = row(rv, textId, text);
        (tapId == 0 ? row : row.findViewById(tapId)).performClick();
        idle();
    }

    /** Swipe menu of a list row: taps its delete item, then 确定 in the notice dialog. */
    protected void deleteRow(RecyclerView rv, int textId, String text) {
        ((ViewGroup) row(rv, textId, text).findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right)).getChildAt(0).performClick();
        idle();
        confirm();
    }

    /** In the dialog on top: taps the row showing the text in textId (if any), then the view with thenId (if any). */
    protected void pick(int textId, String text, int thenId) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        if (text != null) {
            tapRow((RecyclerView) d.findViewById(R.id.rv), textId, text, 0);
        }
        if (thenId != 0) {
            click(d, thenId);
        }
    }

    /** A picker dialog (one with 确定) is on top. */
    protected boolean pickerShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.sure_tv) != null;
    }

    /** Taps the scan icon, types the code in the scanner screen and brings its result back. */
    protected void scan(Activity a, String code) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(a, R.id.scan_iv);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        ViewGroup root = capture.findViewById(android.R.id.content);
        ViewGroup form = (ViewGroup) root.getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        shadowOf(a).receiveResult(asked.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
    }
}
