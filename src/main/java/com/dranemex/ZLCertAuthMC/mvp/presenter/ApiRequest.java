package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.utils.SessionUtils;
import com.zl.zlcalib.net.HttpUtil;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 界面的后台请求：没有 api_token 时带上登录的 api_token，答复在主线程交给 onResult（界面已销毁则丢弃）；
 * 1033（api_token 失效）：界面自己处理时（screenHandlesSession）交给界面，否则回到登录页；
 * 收到答复或出错后先执行 done（可为 null，如结束下拉刷新），出错时提示
 */
public class ApiRequest {

    public interface Result<T> {
        void onResult(T bean);
    }

    private static final Gson GSON = new Gson();

    public static <T> void post(BasePresenter<?> presenter, Context context, String path, Map<String, String> params,
                                Class<T> beanClass, Result<T> onResult, Runnable done, boolean screenHandlesSession) {
        Map<String, String> form = new HashMap<>(params);
        form.putIfAbsent("api_token", UserUtils.getApiToken());
        HttpUtil.post(context, path, form, beanClass, new HttpUtil.Callback<T>() {
            @Override
            public void onSuccess(T bean) {
                JsonElement code = bean == null ? null : GSON.toJsonTree(bean).getAsJsonObject().get("code");
                if (code == null) {
                    onError("服务器无响应");
                    return;
                }
                if (done != null) {
                    done.run();
                }
                if (!presenter.isViewAttached()) {
                    return;
                }
                if (code.getAsInt() == 1033 && !screenHandlesSession) {
                    SessionUtils.handleSessionExpired((Context) presenter.getView());
                } else {
                    onResult.onResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (done != null) {
                    done.run();
                }
                if (presenter.isViewAttached()) {
                    ToastUtils.getInstance().showToast(msg);
                }
            }
        });
    }

    public static <T> void post(BasePresenter<?> presenter, Context context, String path, Map<String, String> params,
                                Class<T> beanClass, Result<T> onResult, Runnable done) {
        post(presenter, context, path, params, beanClass, onResult, done, false);
    }

    public static <T> void post(BasePresenter<?> presenter, Context context, String path, Map<String, String> params,
                                Class<T> beanClass, Result<T> onResult) {
        post(presenter, context, path, params, beanClass, onResult, null, false);
    }
}
