package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.functionaldevice.event.ActionEvent;
import com.dranemex.ZLCertAuthMC.mvp.view.SelectCertView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SelectCertFunctionBeans;
import com.zl.zlcalib.CaModel;
import com.zl.zlcalib.Config;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.AppNetworkMgr;
import com.zl.zlcalib.util.data.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码签名：用选中的证书和 PIN 对扫码系统给的原文签名，把签名和证书交回扫码系统
 */
public class SelectCertPresenter extends BasePresenter<SelectCertView> {

    public void confirmCert(TextView certName, EditText certPwd, String certType, String message, String serverUrl, String guid,
                            String scanTitle, Activity activity, InstalledCertBean.DataBean cert, String scanResult) {
        // 青岛项目不输 PIN，用证书保存的密码
        boolean noPin = Config.PROJECT_TYPE.equals("QINGDAO");
        String pin = noPin ? cert.getPassword() : certPwd.getText().toString().trim();
        if (!noPin && !Inputs.notEmpty(pin, "请输入证书密码")) {
            return;
        }
        if (!AppNetworkMgr.isNetworkConnected(activity)) {
            ToastUtils.getInstance().showToast(Config.NET_OFF);
            return;
        }
        // 证书组件拒绝时（未安装、PIN 错误、未授权）已提示原因，返回空串
        String signedData = CaModel.getInstance().signMsg(cert, message, pin);
        if (TextUtils.isEmpty(signedData)) {
            return;
        }
        String certStr = CaModel.getInstance().getCertJson(cert, certType);
        String publicCert = TextUtils.isEmpty(certStr) ? "" : JsonParser.parseString(certStr).getAsJsonObject().get("base64").getAsString();
        Map<String, String> params = new HashMap<>();
        params.put("url", serverUrl);
        params.put("guid", guid);
        params.put("signed_data", signedData);
        params.put("cert", publicCert);
        params.put("cert_info", certStr);
        ApiRequest.post(this, activity, "api/scan/sign", params, SelectCertFunctionBeans.class,
                bean -> view.onSelectCertResult(bean, publicCert, signedData, certStr));
    }

    /**
     * 扫码系统已收下签名：关闭扫描界面和本界面
     */
    public void handleSelectCertResult(Activity activity, SelectCertFunctionBeans bean, String publicCertContent, String signedData,
                                       String certStr) {
        ToastUtils.getInstance().showToast("签名成功");
        EventBus.getDefault().post(new ActionEvent(4));
        activity.finish();
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
