/*
 * Binds one tree node from the treeview library to the item_child_build layout and shows the
 * node's value as text in buildname_tv.
 */
package norralin.preparepay.beans;

import norralin.preparepay.R;

import android.view.View;
import android.widget.TextView;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class TwoLevelNodeViewHolder  extends CheckableNodeViewBinder {
    public TwoLevelNodeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getCheckableViewId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_child_build;
    }

    @Override
    public void bindView(View view, TreeNode node) {
        TextView tvProjectName = view.findViewById(R.id.buildname_tv);
        // Calls toString on the node value, so any value type displays, but a null value throws
        // NullPointerException here.
        tvProjectName.setText(node.getValue().toString());
    }
}
