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

    /** The texts of the view with that id in every row of the list, as the adapter binds them, top to bottom. */
    @SuppressWarnings("unchecked")
    protected String column(RecyclerView rv, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        StringBuilder b = new StringBuilder();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            b.append(i == 0 ? "" : ",").append(((TextView) h.itemView.findViewById(id)).getText());
        }
        return b.toString();
    }

    /** Waits until the list shows that column. */
    protected void waitForColumn(RecyclerView rv, int id, String expected) {
        try {
            waitFor("rows " + expected, () -> expected.equals(column(rv, id)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown: " + column(rv, id));
        }
    }

    /** The row on screen that shows the text in the view with that id (scrolled to). */
    protected View row(RecyclerView rv, int textId, String text) {
        int pos = java.util.Arrays.asList(column(rv, textId).split(",", -1)).indexOf(text);
        assertTrue("no row " + text, pos >= 0);
        rv.scrollToPosition(pos);
        idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) == pos) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("row " + text + " not laid out");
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
        dialogClick(R.id.sure_tv);
    }

    /** In the dialog on top: taps the row showing the text in textId (if any), then the view with thenId (if any). */
    protected void pick(int textId, String text, int thenId) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        if (text != null) {
            tapRow((RecyclerView) d.findViewById(R.id.rv), textId, text, 0);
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
