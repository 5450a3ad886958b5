// Stand-in for TreeView (me.texy.treeview): binds one tree node to its row view.
package me.texy.treeview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.texy.treeview.TreeNode;

public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    /** The row layout for this kind of node. */
    public abstract int getLayoutId();

    public abstract void bindView(View view, TreeNode node);
}
