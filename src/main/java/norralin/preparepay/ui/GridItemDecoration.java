/*
 * Spaces the items of a grid RecyclerView evenly by setting offsets for each item. The gap is
 * given in dp and converted to pixels once, in the constructor. getItemOffsets takes the item's
 * column from its adapter position modulo the layout manager's span count. It then splits the gap
 * between neighbours so that adjacent items are one gap apart. includeEdge decides whether the
 * outer sides and the bottom also get a gap.
 */
package norralin.preparepay.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int divider;  //分割线宽度（px）
    /**
     * 是否包含边缘的间隔
     */
    private boolean includeEdge;

    /**
     * constructor
     */
    public GridItemDecoration(Context context, int divider) {
        // Stored in pixels. This constructor leaves includeEdge false.
        this.divider=Tools.dip2px(context,divider);
    }

    /**
     * constructor
     */
    public GridItemDecoration(Context context, int divider, boolean includeEdge) {
        this.divider=Tools.dip2px(context,divider);
        this.includeEdge = includeEdge;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }


    /**
     * 设置item的偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);//获取列数
        int childAdapterPosition = parent.getChildAdapterPosition(view);//设置是第几个
        // Columns count from 0, and this math assumes every item takes exactly one span.
        int column = childAdapterPosition % spanCount; // item column
        if (this.includeEdge){
            //左右两边和网格一样
            outRect.left = divider - column * divider / spanCount;
            outRect.right = (column + 1) * divider / spanCount;
            // Only the first row gets a top gap, while every row gets a bottom gap, so consecutive
            // rows end up one divider apart.
            if (childAdapterPosition < spanCount) // top edge
                outRect.top = divider;
            outRect.bottom = divider; // item bottom
        }else {
            // Without edges, using the same 30 px and 3 columns: column 0 gets left 0 and right
            // 20, column 1 gets 10 and 10, column 2 gets 20 and 0. Neighbours still sum to 30 and
            // the outer sides stay flush.
            outRect.left = column * divider / spanCount;
            outRect.right = divider - (column + 1) * divider / spanCount;
            if (childAdapterPosition >= spanCount) { // 不是第一行添加上方的空隙
                outRect.top = divider;
            }
        }
    }

    /**
     * Reads the column count from a GridLayoutManager or a StaggeredGridLayoutManager. Any other
     * layout manager yields -1.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager) .getSpanCount();
        }
        return spanCount;
    }

}
