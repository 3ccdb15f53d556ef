package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.utils.SessionUtils;
import com.zl.zlcalib.net.HttpUtil;
import com.zl.zlcalib.util.data.ToastUtils;

import java.util.Map;

/**
 * 界面的后台请求：答复在主线程交给 onResult（界面已销毁则丢弃）；
 * 1033（api_token 失效）回到登录页；网络出错时提示，并执行 onFail（可为 null）
 */
public class ApiRequest {

    public interface Result<T> {
        void onResult(T bean);
    }

    private static final Gson GSON = new Gson();

    public static <T> void post(BasePresenter<?> presenter, Context context, String path, Map<String, String> params,
                                Class<T> beanClass, Result<T> onResult, Runnable onFail) {
        HttpUtil.post(context, path, params, beanClass, new HttpUtil.Callback<T>() {
            @Override
            public void onSuccess(T bean) {
                if (!presenter.isViewAttached()) {
                    return;
                }
                JsonElement code = bean == null ? null : GSON.toJsonTree(bean).getAsJsonObject().get("code");
                if (code == null) {
                    onError("服务器无响应");
                } else if (code.getAsInt() == 1033) {
                    SessionUtils.handleSessionExpired((Context) presenter.getView());
                } else {
                    onResult.onResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (!presenter.isViewAttached()) {
                    return;
                }
                ToastUtils.getInstance().showToast(msg);
                if (onFail != null) {
                    onFail.run();
                }
            }
        });
    }

    public static <T> void post(BasePresenter<?> presenter, Context context, String path, Map<String, String> params,
                                Class<T> beanClass, Result<T> onResult) {
        post(presenter, context, path, params, beanClass, onResult, null);
    }
}
