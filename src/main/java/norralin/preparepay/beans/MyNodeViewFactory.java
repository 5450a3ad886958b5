/*
 * Maps a layout id to a node view binder for the tree view. Id 0 wraps the given view in a new
 * FirstLevelNodeViewHolder, id 1 wraps it in a new TwoLevelNodeViewHolder, and any other id
 * returns null.
 */
package norralin.preparepay.beans;

import android.view.View;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;

public class MyNodeViewFactory extends BaseNodeViewFactory {

    /**
     * 根据不同的类型显示不同的布局
     * @param view
     * @param layoutId
     * @return
     */
    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int layoutId) {
        switch (layoutId) {
            case 0:
                return new FirstLevelNodeViewHolder(view);
            case 1:
                return new TwoLevelNodeViewHolder(view);
        }
        return null;
    }
}
