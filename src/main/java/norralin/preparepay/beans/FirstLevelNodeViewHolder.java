/*
 * Binds one node of a me.texy treeview to the item_build layout, writing the text of the node's
 * value into the buildname_tv view.
 */
package norralin.preparepay.beans;

import norralin.preparepay.R;

import android.view.View;
import android.widget.TextView;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class FirstLevelNodeViewHolder extends CheckableNodeViewBinder {
    public FirstLevelNodeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 0 is not a valid Android resource id, so no view in this layout is named as the checkable
     * one.
     */
    @Override
    public int getCheckableViewId() {
        return 0;
    }

    @Override
    public void bindView(View itemView, TreeNode node) {
        TextView tvValue = itemView.findViewById(R.id.buildname_tv);
        // node.getValue() must not be null here, or the toString() call throws a
        // NullPointerException.
        tvValue.setText(node.getValue().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_build;
    }
}
