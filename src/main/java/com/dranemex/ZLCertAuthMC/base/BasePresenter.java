package com.dranemex.ZLCertAuthMC.base;

/**
 * MVP 中 Presenter 的基类：界面创建时 attachView，销毁时 detachView
 */
public abstract class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * 界面销毁后不再回调界面
     */
    public boolean isViewAttached() {
        return view != null;
    }
}
