/*
 * Item click and long-click callbacks giving the container, the clicked view, the item and its
 * position.
 */
package norralin.preparepay.interfaces;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup adapter, View view, T t, int position);

    boolean onItemLongClick(ViewGroup adapter, View view, T t, int position);
}
