package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.contract.RqcView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.RQCBeans;
import com.dranemex.ZLCertAuthMC.ui.activity.CertActivity;
import com.zl.zlcalib.util.data.ToastUtils;

/**
 * 二维码扫描：扫码系统的二维码（url + guid）打开证书选择，其它内容提示后继续扫描
 */
public class RqcPresenter extends BasePresenter<RqcView> {

    public void handleScanResult(Context context, String result, ZXingView zXingView) {
        RQCBeans rqcBeans = null;
        try {
            rqcBeans = new Gson().fromJson(result, RQCBeans.class);
        } catch (JsonParseException e) {
            // 不是 json，按无法识别处理
        }
        if (rqcBeans != null && !TextUtils.isEmpty(rqcBeans.getUrl()) && !TextUtils.isEmpty(rqcBeans.getGuid())) {
            Intent intent = new Intent(context, CertActivity.class);
            intent.putExtra("rqcBeans", rqcBeans);
            context.startActivity(intent);
        } else {
            ToastUtils.getInstance().showToast("无法识别的二维码");
            zXingView.startSpotAndShowRect();
        }
    }

    /**
     * 物理键按默认处理（返回键关闭扫描界面）
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event, ZXingView zXingView) {
        return true;
    }
}
