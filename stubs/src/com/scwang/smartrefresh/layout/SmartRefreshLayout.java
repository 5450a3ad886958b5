// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout): pull down to refresh, load more at the end of the list inside.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * A SwipeRefreshLayout around one child holding a RecyclerView. Pulling down calls onRefresh; pulling up at the
 * end of the list (or, with auto load-more on, scrolling to its end) calls onLoadmore, until finishLoadmore or
 * after load-more has been marked finished (no more data).
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private OnRefreshLoadmoreListener listener;
    private RecyclerView list;
    private boolean autoLoadmore = true;
    private boolean loadmoreFinished;
    private boolean loading;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh(SmartRefreshLayout.this);
                } else {
                    setRefreshing(false);
                }
            }
        });
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        autoLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadmore() {
        loading = false;
    }

    /**
     * success is ignored here, while SmartRefreshLayout shows a failure state in its footer when
     * it is false.
     */
    public void finishLoadmore(int delayed, boolean success, final boolean noMoreData) {
        Runnable done = new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (noMoreData) {
                    loadmoreFinished = true;
                }
            }
        };
        if (delayed > 0) {
            postDelayed(done, delayed);
        } else {
            done.run();
        }
    }

    private void loadmore() {
        if (listener == null || loading || loadmoreFinished || isRefreshing()) {
            return;
        }
        loading = true;
        listener.onLoadmore(this);
    }

    private boolean atEnd() {
        return list != null && !list.canScrollVertically(1);
    }

    private void findList() {
        if (list != null) {
            return;
        }
        list = find(this);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (autoLoadmore && dy > 0 && atEnd()) {
                        loadmore();
                    }
                }
            });
        }
    }

    /**
     * Only a RecyclerView is searched for, so with a ListView or ScrollView inside, load-more
     * never starts in this stub, unlike SmartRefreshLayout, which handles any scrolling view.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        findList();
    }

    @Override
    public boolean canChildScrollUp() {
        return list != null ? list.canScrollVertically(-1) : super.canChildScrollUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop && atEnd()) {
            // No footer is dragged out or shown and load-more starts at once, unlike
            // SmartRefreshLayout, which draws a footer as the list is pulled up.
            loadmore();
        }
        return super.dispatchTouchEvent(ev);
    }
}
