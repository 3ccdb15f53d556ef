/*
 * Holds one shared Application reference and one TWCa instance, and forwards certificate
 * operations to it, choosing which serial number of an InstalledCertBean.DataBean to send. init
 * must run first because it is the only place twCa is created; calling the other forwarding
 * methods before it dereferences null. Signing, PIN reset, existence checks and most cert types
 * use serial_num, while encryption, decryption and cert types "2" and "3" use enc_serial_number.
 */
package com.zl.zlcalib;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.beans.OrderListBean;

public class CaModel {

    private static final String TAG = "CaModel";
    public static CaModel instance;
    public Application application;
    private TWCa twCa;

    /**
     * Creates the shared instance lazily; synchronized so that concurrent first calls create only
     * one instance.
     */
    public static synchronized CaModel getInstance() {
        if (instance == null) {
            instance = new CaModel();
        }

        return instance;
    }


    /**
     * 初始化网络接口
     *
     * @param application
     * @param hostUrl
     * @param isDebug
     */

    public void init(Application application, String hostUrl, boolean isDebug) {
        this.application = application;
        // A repeated init keeps the existing TWCa object but calls initNet again with the new host
        // and debug flag.
        if (twCa == null) {
            twCa = new TWCa();
        }
        twCa.initNet(application, hostUrl, isDebug);
    }

    /**
     * CA厂商初始化
     *
     * @param context
     */
    public void initCert(Context context) {
        twCa.init(context);
    }

    /**
     * 签名
     *
     * @param bean
     * @param content
     * @param pin
     * @return
     */
    public String signMsg(InstalledCertBean.DataBean bean, String content, String pin) {
        return twCa.signMsg(bean.getSerial_num(), content, pin);
    }

    /**
     * 加密
     *
     * @param bean
     * @param content
     * @param pin
     * @return
     */
    public String encMsg(InstalledCertBean.DataBean bean, String content, String pin) {
        return twCa.encMsg(bean.getEnc_serial_number(), content, pin);
    }

    /**
     * 解密
     *
     * @param bean
     * @param content
     * @param pin
     * @return
     */
    public String decMsg(InstalledCertBean.DataBean bean, String content, String pin) {
        return twCa.decMsg(bean.getEnc_serial_number(), content, pin);
    }

    /**
     * 获取json
     *
     * @param signBean
     * @param certType
     * @return
     */
    public String getCertJson(InstalledCertBean.DataBean signBean, String certType) {
        String certList = "";
        // certType "2" or "3" selects the encryption serial number; any other value, for example
        // "1", selects serial_num. A null certType throws NullPointerException at equals.
        if (certType.equals("2") || certType.equals("3")) {
            certList = twCa.getCertJson(signBean.getEnc_serial_number(), certType);
        } else {
            certList = twCa.getCertJson(signBean.getSerial_num(), certType);
        }
        return certList;
    }

    /**
     * 更改密码
     *
     * @param bean
     * @param oldPwd
     * @param pin
     * @return
     */
    public boolean reSetPin(InstalledCertBean.DataBean bean, String oldPwd, String newPin) {
        return twCa.reSetPin(bean.getSerial_num(), bean.getEnc_serial_number(), oldPwd, newPin);
    }

    /**
     * CA 厂商证书管理
     *
     * @param activity
     * @param cert
     */
    public void downLoad(Context activity, OrderListBean.DataBean cert) {
        twCa.showDownloadDialog(activity, cert);
    }

    /**
     * The type argument is not read; the result depends only on the bean's two serial numbers.
     */
    public boolean isExistLocal(InstalledCertBean.DataBean cert, String type) {

        return twCa.isExist(cert.getSerial_num(), cert.getEnc_serial_number());
    }

    public boolean canResetByCode() {
        return true;
    }

    /**
     * 重新下载证书
     */
    public void reLoad(Context context, InstalledCertBean.DataBean cert) {
        // The password passed on is the one stored in the bean, not one supplied by the caller.
        twCa.downLoad(cert, cert.getPassword(), context);
    }

    public Application getApplication() {
        // When init has not run, this logs an error but still returns null, so callers must handle
        // a null result.
        if (application == null) {
            Log.e(TAG, "请先调用初始化接口");
        }
        return application;
    }
}
