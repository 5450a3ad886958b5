package norralin.preparepay.acts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

    /** Starts the screen keeping its controller, so the test can leave and come back to it (onRestart). */
    protected <T extends Activity> ActivityController<T> screen(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type)).setup();
        idle();
        return c;
    }

    /** The user comes back to a screen that another one covered. */
    protected void comeBack(ActivityController<?> c) {
        c.pause().stop().restart().resume();
        idle();
    }

    protected RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** The shown rows' texts of the view with that id, top to bottom. */
    protected String column(RecyclerView rv, int id) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            b.append(b.length() == 0 ? "" : ",").append(t.getText());
        }
        return b.toString();
    }

    /** Waits until the list shows that column. */
    protected void waitForColumn(RecyclerView rv, int id, String expected) {
        waitFor("rows " + expected, () -> expected.equals(column(rv, id)));
    }

    /** Taps the view with that id (0: the row itself) in the row showing the text. */
    protected void tapRow(RecyclerView rv, int textId, String text, int tapId) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                (tapId == 0 ? row : row.findViewById(tapId)).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Swipe menu of a list row: taps its delete item, then 确定 in the notice dialog. */
    protected void deleteRow(RecyclerView rv, int textId, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right)).getChildAt(0).performClick();
                idle();
                dialogClick(R.id.sure_tv);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** In the dialog on top: taps the row showing the text (if any), then the view with that id. */
    protected void pick(String text, int thenId) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        if (text != null) {
            tapRow((RecyclerView) d.findViewById(R.id.rv), R.id.buildname_tv, text, 0);
        }
        if (thenId != 0) {
            dialogClick(thenId);
        }
    }

    protected void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** Taps the scan icon, types the code in the scanner screen and brings its result back. */
    protected void scan(Activity a, String code) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(a, R.id.scan_iv);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        ViewGroup root = (ViewGroup) capture.findViewById(android.R.id.content);
        ViewGroup form = (ViewGroup) root.getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        shadowOf(a).receiveResult(asked.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
