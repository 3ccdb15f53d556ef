/*
 * Hosts a web page in an AgentWeb view and exposes a JavaScript bridge named "android". Through it
 * the page reads the device's installed certificates, checks a PIN and decrypts data. initViews
 * clears the web disk cache, builds the web view inside linearLayout with caching disabled, loads
 * the page and then registers JsBridge. Each bridge method looks certificates up by serial number
 * in CertStore and keeps no state between calls.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galsara.topesa.CertApiException;
import cn.galsara.topesa.CertSet;
import cn.galsara.topesa.CertStore;
import cn.galsara.topesa.Certificate;
import cn.galsara.topesa.Pkcs7;

import com.logging.core.Logger;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IAgentWebSettings;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.HandBidView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.HandBidPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.net.beans.requestbeans.CertBean;
import com.dranemex.ZLCertAuthMC.net.beans.requestbeans.CertKeyValueBean;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HandBidActivity extends BaseActivity implements HandBidView{

    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.activity_handBid_ll)
    LinearLayout linearLayout;

    /**
     * Built in initViews and used by onKeyDown for key handling.
     */
    private AgentWeb agentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_handbid;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected HandBidPresenter newPresenter() {
        return new HandBidPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The embedded page gets the first chance at each key; only keys it does not consume reach
        // the activity's default handling, where back finishes the screen.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rela_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rela_back:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        title.setText("掌上开标");
        // Clearing the disk cache here, together with LOAD_NO_CACHE below, means the page and its
        // scripts are fetched fresh each time the screen opens.
        AgentWebConfig.clearDiskCache(context);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                    }

                    @Override
                    public IAgentWebSettings toSetting(final WebView view) {
                        IAgentWebSettings webSettings = super.toSetting(view);

                        webSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return webSettings;

                    }
                })
                .createAgentWeb()
                .ready()
                .go("https://203.0.113.10:8086/portal-app-web/res/app-page/login.html");

        // The object is registered under the name "android", so page scripts call these methods as
        // android.submitCertList and so on.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge());
    }

    public class JsBridge {

        /**
         * Returns a JSON array of CertBean entries for certificates that are recorded in
         * UserUtils' list for the platform appKey with use_status "1" and are also present in
         * CertStore. isAuth 0 matches on serial_num, and any other value matches on
         * enc_serial_number. An empty record list gives "[]", and a CertStore failure is logged
         * and returns the entries collected so far.
         */
        @JavascriptInterface
        public String submitCertList(int isAuth, String appKey){
            Gson gson = new Gson();
            //获取所有已安装证书
            InstalledCertBean installedCertBean = gson.fromJson(UserUtils.getCertList(), InstalledCertBean.class);
            List<CertBean> certInfoList = new ArrayList<>();

            if (installedCertBean != null
                    && installedCertBean.getData() != null
                    && installedCertBean.getData().size() > 0) {
                List<String> listSn = new ArrayList<>();
                for (InstalledCertBean.DataBean dataBean : installedCertBean.getData()) {
                    if(dataBean.getPlatform_id().equals(appKey) && "1".equals(dataBean.getUse_status())){
                        // Only serials are collected here; the match against the device store
                        // happens below, so a record with no installed certificate is dropped.
                        listSn.add(isAuth==0?dataBean.getSerial_num():dataBean.getEnc_serial_number());
                    }
                }

                try {
                    CertSet certs = CertStore.listAllCerts();
                    for (int i = 0; i < certs.size(); i++) {
                        if (listSn.contains(certs.get(i).serialNumber())){
                            // Spaces are stripped before the subject is split, so values lose
                            // their inner spaces too: "CN=Test User, O=Org" gives the pairs (CN,
                            // TestUser) and (O, Org). Each part is split at its first '=', so an
                            // '=' inside a value stays in the value.
                            List<String> infoList = Arrays.asList(certs.get(i).subject().replace(" ", "").split(","));
                            List<CertKeyValueBean> kvl = new ArrayList<>();
                            for (int j = 0; j < infoList.size(); j++) {
                                String key = infoList.get(j).substring(0, infoList.get(j).indexOf("="));
                                String value = infoList.get(j).substring(infoList.get(j).indexOf("=") + 1, infoList.get(j).length());
                                CertKeyValueBean ckv = new CertKeyValueBean();
                                ckv.setKey(key);
                                ckv.setValue(value);
                                kvl.add(ckv);
                            }
                            CertBean beanCertInfo = new CertBean();
                            beanCertInfo.setCertNum(certs.get(i).serialNumber());
                            for (int j = 0; j < kvl.size(); j++) {
                                // CN becomes the certificate name, and a value containing "ext:"
                                // sets the ID number to everything after its first ':', so
                                // "ext:12345" gives "12345". If several parts match, the last one
                                // wins.
                                if (kvl.get(j).getKey().equals("CN")){
                                    beanCertInfo.setCertName(kvl.get(j).getValue());
                                }
                                if (kvl.get(j).getValue().contains("ext:")){
                                    beanCertInfo.setIdCard(kvl.get(j).getValue().substring(kvl.get(j).getValue().indexOf(":") + 1, kvl.get(j).getValue().length()));
                                }
                            }
                            certInfoList.add(beanCertInfo);
                        }
                    }

                } catch (CertApiException e) {
                    Logger.log("刷新证书列表失败, 错误码: " + e.getMessage());
                }
            }

            Logger.log("给H5的json: " + new Gson().toJson(certInfoList));
            return gson.toJson(certInfoList);
        }

        @JavascriptInterface
        public boolean verifyCertPwd(String sn, String pwd, String JsessionID){
            try {
                CertSet certs = CertStore.listAllCerts();
                for (int i = 0; i < certs.size(); i++) {
                    if (certs.get(i).serialNumber().equals(sn)){
                        return certs.get(i).verifyPin(pwd);
                    }
                }
            } catch (CertApiException e) {
                Logger.log("刷新证书列表失败, 错误码: " + e.getMessage());
            }
            return false;
        }

        @JavascriptInterface
        public String certDec(String sn, String pwd, String cipherInfo){
            Logger.log("H5调用了:"+sn);
            Certificate cert = null;
            Pkcs7 envelope= null;
            byte[] decryptedData = null;
            try {
                CertSet certs = CertStore.listAllCerts();
                for (int i = 0; i < certs.size(); i++) {
                    // There is no break, so if serials repeat the last match is used; with no
                    // match, cert stays null, the comparison below throws, and the generic catch
                    // returns "1".
                    if (certs.get(i).serialNumber().equals(sn)){
                        cert = certs.get(i);
                    }
                }

                byte[] envBytes = Base64.decode(cipherInfo, Base64.NO_WRAP);
                // 将字节文件导入Pkcs7
                envelope = new Pkcs7(envBytes);

                String encryptcCertSN = envelope.getEncCert().serialNumber();

                // The envelope names the certificate it was encrypted for, and comparing serials
                // case-insensitively rejects a wrong choice before the PIN is tried.
                if(!encryptcCertSN.equalsIgnoreCase(cert.serialNumber())){
                    Logger.log("解密失败: 当前选择证书与加密所用证书不一致");
                    return "1";
                }

                // 验证PIN
                if (!cert.verifyPin(pwd)) {
                    // Only the PIN failure shows a toast; the other failures are only logged.
                    ToastUtils.getInstance().showToast("证书PIN码验证失败");
                    return "0";
                }else{
                    // 解密数字信封
                    decryptedData = envelope.decryptMessage(cert);
                    // new String uses the platform default charset, which is UTF-8 on Android.
                    if (decryptedData != null) {
                        String plainText = new String(decryptedData);
                        Logger.log("解密成功");
                        return plainText;
                    }
                }
                return "1";
            } catch (CertApiException e) {
                Logger.log(e.getMessage());
                Logger.log("解密失败, 错误码: " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("解密失败, 错误码: " + e.getMessage());
            }
            return "1";
        }
    }

}
