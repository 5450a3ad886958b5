package norralin.preparepay.acts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import norralin.preparepay.AppTestBase;

/** What the sale tests share: finding list rows by their text once they show. */
abstract class SaleScreens extends AppTestBase {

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
}
