/*
 * Generic base screen for a view-presenter setup. onCreate sets the layout, optionally makes the
 * status bar immersive, binds views with ButterKnife, creates and attaches the presenter,
 * registers with MyApplication, and only then calls initViews. onDestroy undoes these steps: it
 * detaches the presenter, unbinds the views and deregisters. Touch dispatch hides the soft
 * keyboard when a press lands outside the focused input.
 */
package com.dranemex.ZLCertAuthMC.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranemex.ZLCertAuthMC.application.MyApplication;
import com.dranemex.ZLCertAuthMC.utils.KeyboardUtils;
import com.zl.zlcalib.util.data.ToastUtils;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    private Unbinder unbinder;
    protected P presenter;
    protected Context context;
    // 是否沉浸状态栏
    private boolean immersiveStatusBar = true;

    /**
     * The layout is set before binding so ButterKnife can find its views.
     */
    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * May return null, in which case the activity runs with no presenter attached.
     */
    protected abstract P createPresenter();

    /**
     * Override to change the colour applied in setupStatusBar; the default is transparent.
     */
    protected int getStatusBarColor() {
        return getDefaultStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (immersiveStatusBar) {
            setupStatusBar();
        }
        // Must follow setContentView because binding needs the inflated layout, and must precede
        // initViews so bound fields and the presenter are ready there.
        initPresenter();
        initViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, hides the keyboard if KeyboardUtils judges the touch to be outside the
        // focused view, then dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Reached only for a non-press event that no view in the window consumed.
        return onTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter not null and view attach then detach it
        // you must sure presenter life in view
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // Relies on initPresenter having run, since unbinder is set only there.
        unbinder.unbind();
        // Deregisters so that destroyOtherActivities no longer sees this activity.
        MyApplication.getInstance().removeActivity(this);
        ToastUtils.getInstance().destory();
    }

    /**
     * initPresenter
     */
    private void initPresenter() {
        unbinder = ButterKnife.bind(this);
        context = this;
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attachView(this);
        }
        MyApplication.getInstance().addActivity(this);
    }

    /**
     * set the status bar immersive
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content lay out behind the status bar with stable insets, so the colour from
            // getStatusBarColor shows through.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getStatusBarColor());
        }

    }

    public int getDefaultStatusBarColor() {
        return Color.TRANSPARENT;
    }

}
