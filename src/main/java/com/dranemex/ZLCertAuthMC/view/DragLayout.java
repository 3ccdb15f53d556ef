package com.dranemex.ZLCertAuthMC.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 首页侧滑菜单：第一个子View是侧边菜单，最后一个子View是主界面。
 * 打开时主界面向右移出宽度的60%，露出菜单；横向拖动或点击露出的主界面可以关闭。
 */
public class DragLayout extends FrameLayout {
    private DragListener dragListener;
    private boolean open;
    private float downX;
    private float startX;
    private boolean dragging;
    private final int touchSlop;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void open() {
        open(true);
    }

    /** 菜单宽度按当前宽度计算，布局完成前调用时宽度为0，界面保持原样 */
    public void open(boolean animate) {
        slideTo(range(), animate);
    }

    public void close() {
        close(true);
    }

    public void close(boolean animate) {
        slideTo(0, animate);
    }

    private int range() {
        return (int) (getWidth() * 0.6f);
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private void slideTo(int x, boolean animate) {
        View main = mainView();
        if (main == null) {
            return;
        }
        main.animate().cancel();
        if (animate) {
            main.animate().translationX(x).setDuration(200).start();
        } else {
            main.setTranslationX(x);
        }
        int range = range();
        boolean nowOpen = range > 0 && x >= range;
        if (dragListener != null) {
            dragListener.onDrag(range == 0 ? 0 : (float) x / range);
            if (nowOpen && !open) {
                dragListener.onOpen();
            } else if (!nowOpen && open) {
                dragListener.onClose();
            }
        }
        open = nowOpen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startX = main.getTranslationX();
                dragging = false;
                // 打开时点到露出的主界面，由本控件处理（关闭菜单）
                return open && ev.getX() >= startX;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(ev.getX() - downX) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || Math.abs(dx) > touchSlop) {
                    dragging = true;
                    float x = Math.max(0, Math.min(range(), startX + dx));
                    main.setTranslationX(x);
                    if (dragListener != null && range() > 0) {
                        dragListener.onDrag(x / range());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging || main.getTranslationX() < range() / 2f) {
                    close();
                } else {
                    open();
                }
                return true;
            default:
                return true;
        }
    }

    public interface DragListener {
        void onOpen();

        void onClose();

        void onDrag(float percent);
    }
}
