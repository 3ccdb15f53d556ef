package com.zl.zlcalib;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.galsara.topesa.CertApiException;
import cn.galsara.topesa.CertSet;
import cn.galsara.topesa.CertStore;
import cn.galsara.topesa.Certificate;
import cn.galsara.topesa.Pkcs7;
import cn.galsara.topesa.TCA;

import com.google.gson.Gson;
import com.zl.zlcalib.beans.DownLoadBeans;
import com.zl.zlcalib.beans.EasyResultBean;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.beans.OrderListBean;
import com.zl.zlcalib.net.HttpUtil;
import com.zl.zlcalib.util.UtilEdt;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;
import com.zl.zlcalib.view.certDownload.CertDownloadDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * CA厂商(cn.galsara.topesa SDK)的证书操作: 初始化、下载安装、签名、加解密、修改PIN码
 * SDK拒绝的每一步到此为止, 并提示SDK的信息
 */
public class TWCa {

    private static final String TAG = "TWCa";

    /**
     * 初始化网络接口
     */
    public void initNet(Application application, String hostUrl, boolean isDebug) {
        HttpUtil.init(hostUrl);
    }

    /**
     * 用Config.config配置SDK, 配置被拒绝时提示而不崩溃
     */
    public void init(Context context) {
        try {
            TCA.config(Config.config, context);
        } catch (CertApiException e) {
            showError("证书组件初始化失败", e);
        }
    }

    public String signMsg(String serialNum, String content, String pin) {
        try {
            Certificate cert = getCert(serialNum, pin);
            return cert == null ? "" : Base64.encodeToString(cert.signP7(content.getBytes(StandardCharsets.UTF_8), true), Base64.NO_WRAP);
        } catch (CertApiException e) {
            showError("签名失败", e);
            return "";
        }
    }

    public String encMsg(String serialNum, String content, String pin) {
        try {
            Certificate cert = getCert(serialNum, pin);
            return cert == null ? "" : Base64.encodeToString(cert.encryptP7(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (CertApiException e) {
            showError("加密失败", e);
            return "";
        }
    }

    public String decMsg(String serialNum, String content, String pin) {
        try {
            Certificate cert = getCert(serialNum, pin);
            return cert == null ? "" : new String(new Pkcs7(Base64.decode(content, Base64.NO_WRAP)).decryptMessage(cert), StandardCharsets.UTF_8);
        } catch (Exception e) {
            showError("解密失败", e);
            return "";
        }
    }

    /**
     * 证书信息的json, 证书不存在时为""
     */
    public String getCertJson(String serialNum, String certType) {
        Certificate cert = getTwCet(serialNum);
        if (cert == null) {
            return "";
        }
        try {
            Map<String, String> json = new LinkedHashMap<>();
            json.put("certType", certType);
            json.put("serialNum", cert.serialNumber());
            json.put("subjectDn", cert.subject());
            json.put("issuerDn", cert.issuer());
            json.put("startDate", cert.notBefore().toGMTString());
            json.put("endDate", cert.notAfter().toGMTString());
            json.put("base64", cert.toBase64());
            return new Gson().toJson(json);
        } catch (CertApiException e) {
            showError("读取证书失败", e);
            return "";
        }
    }

    /**
     * 修改签名证书和加密证书的PIN码(两者相同时只改一次)
     */
    public boolean reSetPin(String signSerialNum, String encSerialNum, String oldPwd, String newPin) {
        Set<String> serialNums = new LinkedHashSet<>(Arrays.asList(signSerialNum, encSerialNum));
        serialNums.remove(null);
        serialNums.remove("");
        try {
            for (String serialNum : serialNums) {
                if (getCert(serialNum, oldPwd) == null) {
                    return false;
                }
            }
            for (String serialNum : serialNums) {
                getTwCet(serialNum).changePin(oldPwd, newPin);
            }
            return true;
        } catch (CertApiException e) {
            showError("修改PIN码失败", e);
            return false;
        }
    }

    /**
     * 本地是否已安装(加密证书序列号为空时只看签名证书)
     */
    public boolean isExist(String signSerialNum, String encSerialNum) {
        return getTwCet(signSerialNum) != null && (TextUtils.isEmpty(encSerialNum) || getTwCet(encSerialNum) != null);
    }

    /**
     * 输入两次PIN码后下载并安装订单的证书
     */
    public void showDownloadDialog(Context context, OrderListBean.DataBean cert) {
        CertDownloadDialog dialog = new CertDownloadDialog(context, R.style.custom_dialog);
        dialog.setSubmitListener((edtPin, edtSubPin) -> {
            if (UtilEdt.vertityInputPin(edtPin, edtSubPin)) {
                dialog.dismiss();
                download(context, Config.downLoadUrl, cert.getDownload_id(), UtilEdt.getEdtText(edtPin));
            }
        });
        dialog.show();
    }

    /**
     * 用原PIN码重新下载并安装证书
     */
    public void downLoad(InstalledCertBean.DataBean cert, String password, Context context) {
        download(context, Config.reLoadUrl, cert.getDownload_id(), password);
    }

    /**
     * 生成密钥对和证书请求, 向url申请证书, 安装后回调Config.callBackUrl
     */
    private void download(Context context, String url, String downloadId, String pin) {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("p10", CertStore.byName("default").genCsr("SM2", pin).toBase64());
        } catch (CertApiException e) {
            showError("生成证书请求失败", e);
            return;
        }
        params.put("api_token", UserUtils.getApiToken());
        params.put("download_id", downloadId);
        HttpUtil.post(context, url, params, DownLoadBeans.class, new HttpUtil.Callback<DownLoadBeans>() {
            @Override
            public void onSuccess(DownLoadBeans bean) {
                if (bean.getCode() != Config.SUCCESS) {
                    ToastUtils.getInstance().showToast(bean.getMsg());
                    return;
                }
                install(context, downloadId, pin, bean.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.getInstance().showToast(msg);
            }
        });
    }

    private void install(Context context, String downloadId, String pin, DownLoadBeans.DataBean data) {
        Certificate signCert;
        Certificate encCert;
        try {
            signCert = CertStore.installCert(new Certificate(data.getCert_sign()));
            encCert = signCert;
            if (signCert != null && !TextUtils.isEmpty(data.getCert_enc()) && !TextUtils.isEmpty(data.getCert_enc_key())) {
                encCert = CertStore.installCert(signCert, new Certificate(data.getCert_enc()), data.getCert_enc_key());
            }
        } catch (CertApiException e) {
            showError("安装证书失败", e);
            return;
        }
        if (signCert == null || encCert == null) {
            ToastUtils.getInstance().showToast("安装证书失败");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("api_token", UserUtils.getApiToken());
        params.put("download_id", downloadId);
        params.put("cert_id", data.getCert_id());
        params.put("serial_num", signCert.serialNumber());
        params.put("enc_serial_number", encCert.serialNumber());
        params.put("password", pin);
        HttpUtil.post(context, Config.callBackUrl, params, EasyResultBean.class, new HttpUtil.Callback<EasyResultBean>() {
            @Override
            public void onSuccess(EasyResultBean bean) {
                ToastUtils.getInstance().showToast(bean.getCode() == Config.SUCCESS ? "证书安装成功" : bean.getMsg());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.getInstance().showToast(msg);
            }
        });
    }

    /**
     * 查找证书并校验PIN码, 未安装或密码错误时提示并返回null
     */
    private Certificate getCert(String serialNum, String pin) throws CertApiException {
        Certificate cert = getTwCet(serialNum);
        if (cert == null || !cert.verifyPin(pin)) {
            ToastUtils.getInstance().showToast("证书未安装或密码错误");
            return null;
        }
        return cert;
    }

    /**
     * 按序列号查找本地证书
     */
    private Certificate getTwCet(String serialNum) {
        try {
            CertSet certSet = CertStore.listAllCerts();
            for (int i = 0; i < certSet.size(); i++) {
                if (certSet.get(i).serialNumber().equalsIgnoreCase(serialNum)) {
                    return certSet.get(i);
                }
            }
        } catch (CertApiException e) {
            Log.e(TAG, "查找证书失败", e);
        }
        return null;
    }

    private void showError(String step, Exception e) {
        Log.e(TAG, step, e);
        ToastUtils.getInstance().showToast(step + ":" + String.valueOf(e.getLocalizedMessage()).trim());
    }
}
