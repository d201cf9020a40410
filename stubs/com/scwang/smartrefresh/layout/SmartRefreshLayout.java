/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry; its 2.x needs the old support
 * library). Pull-to-refresh is handed on to androidx SwipeRefreshLayout; load-more is asked for when
 * the scrolling view inside reaches its end, or is pulled up while it is at its end.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike SmartRefreshLayout, this draws no load-more footer; load-more only sets a flag, which
 * blocks further load-more calls until finishLoadMore clears it.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean loadingMore;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh(this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof NestedScrollView) {
                ((NestedScrollView) child).setOnScrollChangeListener(
                        (NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> checkEnd(v));
            } else if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        checkEnd(recyclerView);
                    }
                });
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0
                && downY - event.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            checkEnd(getChildAt(getChildCount() - 1));
        }
        return super.dispatchTouchEvent(event);
    }

    private void checkEnd(View scrolling) {
        if (listener != null && enableLoadMore && !loadingMore && !isRefreshing()
                && !scrolling.canScrollVertically(1)) {
            loadingMore = true;
            listener.onLoadMore(this);
        }
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean autoRefresh() {
        if (listener == null || isRefreshing()) {
            return false;
        }
        // The listener is called at once, with no header animation or delay first, as the
        // library's autoRefresh has.
        setRefreshing(true);
        listener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }
}
