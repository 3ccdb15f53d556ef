package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.zl.zlcalib.net.HttpUtil;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 证书/管理员页面的网络请求:带上登录的 api_token 提交,页面还在时把结果交给页面,网络失败时提示错误信息
 */
final class Requests {

    interface Receiver<T> {
        void receive(T bean);
    }

    private Requests() {
    }

    static <T> void post(BasePresenter<?> presenter, Context context, String path, Map<String, String> params,
                         Class<T> cls, Receiver<T> receiver) {
        post(presenter, context, path, params, cls, receiver, null);
    }

    /**
     * @param done 收到回答(成功或失败)后先执行,如结束下拉刷新
     */
    static <T> void post(BasePresenter<?> presenter, Context context, String path, Map<String, String> params,
                         Class<T> cls, Receiver<T> receiver, Runnable done) {
        Map<String, String> form = new HashMap<>(params);
        form.put("api_token", UserUtils.getApiToken());
        HttpUtil.post(context, path, form, cls, new HttpUtil.Callback<T>() {
            @Override
            public void onSuccess(T bean) {
                if (done != null) {
                    done.run();
                }
                if (presenter.isViewAttached()) {
                    receiver.receive(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (done != null) {
                    done.run();
                }
                ToastUtils.getInstance().showToast(msg);
            }
        });
    }
}
