package norralin.preparepay.acts;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import norralin.preparepay.AppTestBase;
import norralin.preparepay.R;

import static org.junit.Assert.assertTrue;

/** What the sale tests share: the main tabs, list rows and the confirm dialog. */
abstract class SaleScreens extends AppTestBase {

    /** Logs in as zhang (one project, p1), on the main tabs. */
    protected MainTabAct mainTab() {
        return follow(login("zhang", "111111"), MainTabAct.class);
    }

    /** Taps bottom tab i and returns the view of the fragment of that type shown in it. */
    protected View tab(FragmentActivity a, int i, Class<? extends Fragment> type) {
        ((ViewGroup) a.findViewById(R.id.tabbar)).getChildAt(i).performClick();
        idle();
        return find(a.getSupportFragmentManager().getFragments(), type).getView();
    }

    static Fragment find(List<Fragment> list, Class<? extends Fragment> type) {
        for (Fragment f : list) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment in = find(f.getChildFragmentManager().getFragments(), type);
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The list row (of a RecyclerView shown in root) whose view textId shows the text. */
    protected View row(View root, int listId, int textId, String text) {
        RecyclerView rv = root.findViewById(listId);
        try {
            waitFor("row " + text, () -> rowOrNull(rv, textId, text) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < rv.getChildCount(); i++) {
                shown.append(text(rv.getChildAt(i), textId)).append(',');
            }
            throw new AssertionError(e.getMessage() + "; shown " + shown + " of "
                    + (rv.getAdapter() == null ? "no adapter" : rv.getAdapter().getItemCount() + " items"));
        }
        return rowOrNull(rv, textId, text);
    }

    /** The row showing the text, scrolling the list through its items to find it. */
    private View rowOrNull(RecyclerView rv, int textId, String text) {
        int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        for (int p = 0; p < count; p++) {
            rv.scrollToPosition(p);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            for (int i = 0; i < rv.getChildCount(); i++) {
                View r = rv.getChildAt(i);
                if (text.equals(text(r, textId))) {
                    return r;
                }
            }
        }
        return null;
    }

    protected static int rows(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps 确定 in the notice dialog "是否确定执行该操作？". */
    protected void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no confirm dialog", d != null && d.isShowing());
        d.findViewById(R.id.sure_tv).performClick();
        idle();
    }
}
