package com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.api.RefreshKernel;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.listener.OnRefreshListener;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉刷新、上拉加载的容器：内容（第一个子控件）已在顶部时下拉触发刷新，已在底部时上拉触发加载。
 * 不画刷新头和加载尾，只负责判断手势和回调监听器。
 */
public class MyRefreshLayout extends FrameLayout implements RefreshKernel {

    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoRefresh = false;
    private boolean enableAutoLoadMore = false;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableDrag = true;
    private boolean refreshing;
    private boolean loading;
    //拖动方向：1 下拉，-1 上拉，0 未拖动
    private int dragDirection;
    private float downY;
    private final int touchSlop;

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 发起刷新：回调在主线程稍后执行，所以之后才设置的监听器也能收到
     */
    public boolean autoRefresh() {
        if (!enableRefresh) {
            return false;
        }
        refreshing = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                refreshing = false;
            }
        });
        return true;
    }

    /**
     * 发起加载更多
     */
    public boolean autoLoadMore() {
        if (!enableLoadMore) {
            return false;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            } else {
                loading = false;
            }
        });
        return true;
    }

    @Override
    public RefreshKernel finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshKernel finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    /**
     * 内容在顶部时一开始下拉就刷新，不必拉够距离
     */
    public void setEnableAutoRefresh(boolean enable) {
        enableAutoRefresh = enable;
    }

    /**
     * 内容在底部时一开始上拉就加载，不必拉够距离
     */
    public void setEnableAutoLoadMore(boolean enable) {
        enableAutoLoadMore = enable;
    }

    /**
     * 内容不满一屏时是否允许上拉加载
     */
    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        enableLoadMoreWhenContentNotFull = enable;
    }

    /**
     * 是否允许拉够距离触发刷新和加载（不影响到顶、到底自动触发）
     */
    public void setEnableDrag(boolean enable) {
        enableDrag = enable;
    }

    // 以下是刷新头、加载尾的显示和动画样式，本容器不画头尾，这些设置不起作用
    public void setEnableHeaderTranslationContent(boolean enable) {
    }

    public void setEnableFooterTranslationContent(boolean enable) {
    }

    public void setEnableHeaderStretch(boolean enable) {
    }

    public void setEnableFooterStretch(boolean enable) {
    }

    public void setEnableScrollContentWhenRefreshed(boolean enable) {
    }

    public void setEnableScrollContentWhenLoaded(boolean enable) {
    }

    public void setEnableOverScrollBounce(boolean enable) {
    }

    public void setEnableOverScrollDrag(boolean enable) {
    }

    public void setFooterFollowDrag(boolean enable) {
    }

    public void setHeaderAlphaFollowDrag(boolean enable) {
    }

    public void setEnableFooterAnimation(boolean enable) {
    }

    public void setRefreshOpen(boolean enable) {
    }

    public void setDisableContentWhenLoading(boolean disable) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        int action = ev.getActionMasked();
        if (dragDirection != 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // 拉动超过控件高度的 1/6 才算数
            float distance = (ev.getY() - downY) * dragDirection;
            if (action == MotionEvent.ACTION_UP && distance > getHeight() / 6f) {
                if (dragDirection == 1) {
                    autoRefresh();
                } else {
                    autoLoadMore();
                }
            }
            dragDirection = 0;
        }
        return true;
    }

    /**
     * 判断是否开始下拉（内容在顶部）或上拉（内容在底部），返回是否由本容器接管手势
     */
    private boolean trackDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0
                && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            View content = getChildAt(0);
            boolean atTop = content == null || !content.canScrollVertically(-1);
            boolean atBottom = content == null || !content.canScrollVertically(1);
            if (dy > touchSlop && enableRefresh && atTop) {
                dragDirection = 1;
            } else if (-dy > touchSlop && enableLoadMore && atBottom
                    && (enableLoadMoreWhenContentNotFull || !atTop)) {
                dragDirection = -1;
            }
            if (dragDirection == 1 && enableAutoRefresh) {
                dragDirection = 0;
                autoRefresh();
            } else if (dragDirection == -1 && enableAutoLoadMore) {
                dragDirection = 0;
                autoLoadMore();
            } else if (!enableDrag) {
                dragDirection = 0;
            }
        }
        return dragDirection != 0;
    }
}
