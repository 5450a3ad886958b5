// Stand-in for TreeView (me.texy.treeview): a node row with a checkable view.
package me.texy.treeview.base;

import android.view.View;

public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    /** Id of the checkable view in the row layout. */
    public abstract int getCheckableViewId();
}
