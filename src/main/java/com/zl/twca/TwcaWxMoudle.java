/*
 * Exposes certificate operations to a JavaScript page through a bridge module. Each JS-callable
 * method takes a JSON string, parses it into a DataParmBean and checks the fields it needs. It
 * then calls the cert library's CertStore, Certificate and Pkcs7 types and always answers through
 * the callback with a response object's toString form, code 0 on success and -1 on failure. init
 * must run first because the other methods treat a null mContext as "not initialized". The
 * getTwCet and verityTwPin helpers find an installed certificate by serial number and check its
 * PIN for the sign, decrypt and PIN-change methods.
 */
package com.zl.twca;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.galsara.topesa.CertApiException;
import cn.galsara.topesa.CertSet;
import cn.galsara.topesa.CertStore;
import cn.galsara.topesa.Certificate;
import cn.galsara.topesa.Pkcs7;
import cn.galsara.topesa.TCA;

import com.zl.twca.requestBean.DataParmBean;
import com.zl.twca.responseBean.Cert;
import com.zl.twca.responseBean.UniCertArrResponse;
import com.zl.twca.responseBean.UniCertResponse;
import com.zl.twca.responseBean.UniDataResponse;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Each bridge method invokes its callback once and then returns, so later steps never run after an
 * error has been reported.
 */
public class TwcaWxMoudle extends UniModule {
    /**
     * Serves as the initialization flag: every method except init rejects calls while it is null,
     * and only init assigns it.
     */
    private Context mContext;
    private String SUCCSS_CODE = "0x00000000";

    //初始化
    @UniJSMethod(uiThread = false)
    public void init(String json,UniJSCallback callback){
        // Assigned before the JSON and license are checked, so after any init call, even one that
        // reports an error, later methods pass the "not initialized" check.
        mContext = mUniSDKInstance.getContext();
        DataParmBean dataParmBean;
        try {
            // Any parse exception is reported as a parameter-parsing error instead of being thrown
            // back across the bridge.
            dataParmBean = GsonUtils.GsonToBean(json, DataParmBean.class);
        }catch (Exception e){
            callback.invoke(new UniCertResponse(-1,"参数解析异常").toString());
            return;
        }
        // TextUtils.isEmpty treats both null and "" as missing, so an absent license field is
        // rejected here before TCA.config sees it.
        String license = dataParmBean.getInitParam().getLicense();
        if(TextUtils.isEmpty(license)){
            callback.invoke(new UniCertResponse(-1,"license为空").toString());
            return;
        }
        try {
            // The success response is sent only if TCA.config returns without throwing
            // CertApiException, and that exception's localized message becomes the error message.
            TCA.config(license,mContext);
            callback.invoke(new UniCertResponse(0,"初始化成功").toString());
        } catch (CertApiException e) {
            e.printStackTrace();
            callback.invoke(new UniCertResponse(-1,e.getLocalizedMessage()).toString());
        }
    }

    //获取P10
    @UniJSMethod
    public void getP10(String json,UniJSCallback callback){
        if(mContext == null){
            callback.invoke(new UniCertResponse(-1,"尚未初始化").toString());
            return;
        }

        if(TextUtils.isEmpty(json)){
            callback.invoke(new UniCertResponse(-1,"参数为空").toString());
            return;
        }
        DataParmBean dataParmBean;
        try {
            dataParmBean = GsonUtils.GsonToBean(json, DataParmBean.class);
        }catch (Exception e){
            callback.invoke(new UniCertResponse(-1,"参数解析异常").toString());
            return;
        }

        // The PIN comes from the nested infoParam object, while certSign and certDecrypt read it
        // from the top-level pin field.
        String pin = dataParmBean.getInfoParam().getPin();
        try {
            // The CSR is generated from the store named "default" with algorithm "SM2" and the
            // given PIN, and its Base64 form is returned in the data field of a UniDataResponse.
            CertStore certStore = CertStore.byName("default");
            String p10 = certStore.genCsr("SM2", pin).toBase64();
            callback.invoke(new UniDataResponse(0,"成功",p10).toString());
        } catch (CertApiException e) {
            e.printStackTrace();
            callback.invoke(new UniCertResponse(-1,e.getLocalizedMessage()).toString());
        }

    }

    //获取证书信息
    @UniJSMethod
    public void getCertInfo(String json,UniJSCallback callback){
        if(mContext == null){
            callback.invoke(new UniCertResponse(-1,"尚未初始化").toString());
            return;
        }

        if(json.isEmpty()){
            callback.invoke(new UniCertResponse(-1,"参数为空").toString());
            return;
        }
        DataParmBean dataParmBean;
        try {
            dataParmBean = GsonUtils.GsonToBean(json, DataParmBean.class);
        }catch (Exception e){
            callback.invoke(new UniCertResponse(-1,"参数解析异常").toString());
            return;
        }

        // The serial number must match a Certificate.serialNumber() string exactly, because
        // getTwCet compares with equals.
        String serialNum = dataParmBean.getKeyInfo().getSerialNum();
        if(TextUtils.isEmpty(serialNum)){
            callback.invoke(new UniCertResponse(-1,"serialNum不能为空").toString());
            return;
        }

        // A null result covers three cases: an empty store, no matching serial number, or a
        // CertApiException while listing certificates.
        Certificate certificate = getTwCet(serialNum);
        if (certificate == null){
            callback.invoke(new UniCertResponse(-1,"证书不存在或未安装").toString());
            return;
        }
        try {
            Cert cert = new Cert();
            cert.setBase64(certificate.toBase64());
            // Certificates read back from the store are tagged certType "0" here and in
            // getLocalList, while installCert tags the certificate it just installed as "1".
            cert.setCertType("0");
            cert.setIssuerDn(certificate.issuer());
            cert.setSerialNum(certificate.serialNumber());
            // Validity dates are passed as the toGMTString text of notBefore and notAfter, not as
            // timestamps.
            cert.setStartDate(certificate.notBefore().toGMTString());
            cert.setEndDate(certificate.notAfter().toGMTString());
            cert.setSubjectDn(certificate.subject());

            UniCertResponse uniDataResponse = new UniCertResponse();
            uniDataResponse.setCode(0);
            uniDataResponse.setMessage("成功");
            uniDataResponse.setData(cert);
            callback.invoke(uniDataResponse.toString());

        } catch (CertApiException e) {
            e.printStackTrace();
            callback.invoke(new UniCertResponse(-1,e.getLocalizedMessage()).toString());
        }
    }

    //安装证书
    @UniJSMethod
    public void installCert(String json,UniJSCallback callback){
        if(mContext == null){
            callback.invoke(new UniCertResponse(-1,"尚未初始化").toString());
            return;
        }

        if(json.isEmpty()){
            callback.invoke(new UniCertResponse(-1,"参数为空").toString());
            return;
        }
        DataParmBean dataParmBean;
        try {
            dataParmBean = GsonUtils.GsonToBean(json, DataParmBean.class);
        }catch (Exception e){
            callback.invoke(new UniCertResponse(-1,"参数解析异常").toString());
            return;
        }
        // All three values come from the nested data object, so the install request carries its
        // certificates under data, not under keyInfo.
        String cert_sign = dataParmBean.getData().getCert_sign();
        String cert_enc = dataParmBean.getData().getCert_enc();
        String cert_enc_key = dataParmBean.getData().getCert_enc_key();

        //签名证书必填，加密证书与加密密钥须同时提供或同时为空
        if(TextUtils.isEmpty(cert_sign) || (!TextUtils.isEmpty(cert_enc) && TextUtils.isEmpty(cert_enc_key))
                || (TextUtils.isEmpty(cert_enc) && !TextUtils.isEmpty(cert_enc_key))){
            // Example: cert_sign set with cert_enc and cert_enc_key both empty passes and installs
            // only the signing certificate, whereas cert_sign set with cert_enc set but
            // cert_enc_key empty fails here with "参数异常".
            callback.invoke(new UniCertResponse(-1,"参数异常").toString());
            return;
        }
        try {
            // The signing certificate is installed on its own first. The encryption pair is then
            // installed in a second call that passes the signing certificate again together with
            // the encryption certificate and its key.
            Certificate re_cert_sign = new Certificate(cert_sign);
            CertStore.installCert(re_cert_sign);
            if(!TextUtils.isEmpty(cert_enc) && !TextUtils.isEmpty(cert_enc_key)) {
                Certificate re_cert_enc = new Certificate(cert_enc);
                CertStore.installCert(re_cert_sign, re_cert_enc, cert_enc_key);
            }
            UniCertResponse uniDataResponse = new UniCertResponse();
            uniDataResponse.setCode(0);
            uniDataResponse.setMessage("安装成功");
            // The response describes only the signing certificate, even when an encryption
            // certificate was installed as well.
            Cert cert = new Cert();
            cert.setBase64(re_cert_sign.toBase64());
            cert.setCertType("1");
            cert.setIssuerDn(re_cert_sign.issuer());
            cert.setSerialNum(re_cert_sign.serialNumber());
            cert.setStartDate(re_cert_sign.notBefore().toGMTString());
            cert.setEndDate(re_cert_sign.notAfter().toGMTString());
            cert.setSubjectDn(re_cert_sign.subject());
            uniDataResponse.setData(cert);
            callback.invoke(uniDataResponse.toString());
        } catch (CertApiException e) {
            e.printStackTrace();
            callback.invoke(new UniCertResponse(-1,e.getLocalizedMessage()).toString());
        }
    }

    //签名
    @UniJSMethod
    public void certSign(String json,UniJSCallback callback){
        if(mContext == null){
            callback.invoke(new UniCertResponse(-1,"尚未初始化").toString());
            return;
        }

        if(json.isEmpty()){
            callback.invoke(new UniCertResponse(-1,"参数为空").toString());
            return;
        }
        DataParmBean dataParmBean;
        try {
            dataParmBean = GsonUtils.GsonToBean(json, DataParmBean.class);
        }catch (Exception e){
            callback.invoke(new UniCertResponse(-1,"参数解析异常").toString());
            return;
        }

        // pin and srcData are top-level fields, while the certificate serial comes from
        // keyInfo.signCertSn.
        String pin = dataParmBean.getPin();
        String signCertSn = dataParmBean.getKeyInfo().getSignCertSn();
        String srcData = dataParmBean.getSrcData();

        if(TextUtils.isEmpty(pin) || TextUtils.isEmpty(srcData) || TextUtils.isEmpty(signCertSn)){
            callback.invoke(new UniCertResponse(-1,"参数异常").toString());
            return;
        }
        try {
            // If no certificate matches, twCet is null, but verityTwPin then also returns false,
            // so the call ends with "证书未安装或密码错误" before twCet is used.
            Certificate twCet = getTwCet(signCertSn);
            // The text is signed as UTF-8 bytes. The PKCS#7 result is Base64 encoded with NO_WRAP,
            // giving one line without line breaks.
            byte[] srcByte = srcData.getBytes("UTF-8");
            if(!verityTwPin(signCertSn,pin)){
                callback.invoke(new UniCertResponse(-1,"证书未安装或密码错误").toString());
                return;
            }
            byte[] signP7 = twCet.signP7(srcByte, true);
            String signData = Base64.encodeToString(signP7, Base64.NO_WRAP);
            callback.invoke(new UniDataResponse(0,"签名成功",signData).toString());
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke(new UniCertResponse(-1,e.getLocalizedMessage()).toString());
        }

    }

    //加密
    @UniJSMethod
    public void certEncrypt(String json,UniJSCallback callback){
        if(mContext == null){
            callback.invoke(new UniCertResponse(-1,"尚未初始化").toString());
            return;
        }

        if(json.isEmpty()){
            callback.invoke(new UniCertResponse(-1,"参数为空").toString());
            return;
        }
        DataParmBean dataParmBean;
        try {
            dataParmBean = GsonUtils.GsonToBean(json, DataParmBean.class);
        }catch (Exception e){
            callback.invoke(new UniCertResponse(-1,"参数解析异常").toString());
            return;
        }

        String encCertSn = dataParmBean.getKeyInfo().getEncCertSn();
        String srcData = dataParmBean.getSrcData();
        // No PIN is needed to encrypt, because only the certificate found by encCertSn is used.
        if(TextUtils.isEmpty(encCertSn) || TextUtils.isEmpty(srcData)){
            callback.invoke(new UniCertResponse(-1,"参数异常").toString());
            return;
        }
        try {
            Certificate twCet = getTwCet(encCertSn);
            // The output is expected as the srcData input of certDecrypt: UTF-8 text in, a Base64
            // NO_WRAP PKCS#7 envelope out.
            byte[] signSm7 = twCet.encryptP7(srcData.getBytes("UTF-8"));
            String encrypt = Base64.encodeToString(signSm7, Base64.NO_WRAP);
            callback.invoke(new UniDataResponse(0,"加密成功",encrypt).toString());
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke(new UniCertResponse(-1,e.getLocalizedMessage()).toString());
        }
    }

    //解密
    @UniJSMethod
    public void certDecrypt(String json,UniJSCallback callback){
        if(mContext == null){
            callback.invoke(new UniCertResponse(-1,"尚未初始化").toString());
            return;
        }

        if(json.isEmpty()){
            callback.invoke(new UniCertResponse(-1,"参数为空").toString());
            return;
        }
        DataParmBean dataParmBean;
        try {
            dataParmBean = GsonUtils.GsonToBean(json, DataParmBean.class);
        }catch (Exception e){
            callback.invoke(new UniCertResponse(-1,"参数解析异常").toString());
            return;
        }

        String pin = dataParmBean.getPin();
        String encCertSn = dataParmBean.getKeyInfo().getEncCertSn();
        String srcData = dataParmBean.getSrcData();
        // Decryption needs the PIN, unlike certEncrypt, because it uses the key behind the
        // installed encryption certificate.
        if(TextUtils.isEmpty(pin) || TextUtils.isEmpty(srcData) || TextUtils.isEmpty(encCertSn)){
            callback.invoke(new UniCertResponse(-1,"参数异常").toString());
            return;
        }

        try {
            Certificate twCet = getTwCet(encCertSn);

            if(!verityTwPin(encCertSn,pin)){
                callback.invoke(new UniCertResponse(-1,"证书未安装或密码错误").toString());
                return;
            }
            // srcData must be the Base64 text that certEncrypt returns, and it is decoded back
            // into the PKCS#7 bytes.
            byte[] srcByte = Base64.decode(srcData,Base64.NO_WRAP);
            Pkcs7 pkcs7=new Pkcs7(srcByte);
            // Serials are compared ignoring case here, so "0A1B" in the envelope matches "0a1b" on
            // the installed certificate. getTwCet itself still needs an exact match for encCertSn.
            if(!pkcs7.getEncCert().serialNumber().equalsIgnoreCase(twCet.serialNumber())) {
                callback.invoke(new UniCertResponse(-1,"与原加密证书不一致").toString());
                return;
            }
            byte[] decryptSm7 = pkcs7.decryptMessage(twCet);
            // The decrypted bytes are decoded with the platform default charset, which is UTF-8 on
            // Android and so matches the UTF-8 encoding used in certEncrypt.
            String decrypt = new String(decryptSm7);
            callback.invoke(new UniDataResponse(0,"解密成功",decrypt).toString());
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke(new UniCertResponse(-1,e.getLocalizedMessage()).toString());
        }
    }

    //修改证书密码
    @UniJSMethod
    public void modifyCertPIN(String json,UniJSCallback callback){
        if(mContext == null){
            callback.invoke(new UniCertResponse(-1,"尚未初始化").toString());
            return;
        }

        if(json.isEmpty()){
            callback.invoke(new UniCertResponse(-1,"参数为空").toString());
            return;
        }
        DataParmBean dataParmBean;
        try {
            dataParmBean = GsonUtils.GsonToBean(json, DataParmBean.class);
        }catch (Exception e){
            callback.invoke(new UniCertResponse(-1,"参数解析异常").toString());
            return;
        }
        String old_pwd = dataParmBean.getKeyInfo().getOldPin();
        String new_pwd = dataParmBean.getKeyInfo().getNewPin();
        // Both certificates must be named and must share the same old PIN, because both are
        // checked against old_pwd and both are changed to new_pwd.
        String sign_serialNum = dataParmBean.getKeyInfo().getSignCertSn();
        String enc_serialNum = dataParmBean.getKeyInfo().getEncCertSn();

        if(TextUtils.isEmpty(old_pwd) || TextUtils.isEmpty(new_pwd) || TextUtils.isEmpty(sign_serialNum) || TextUtils.isEmpty(enc_serialNum)){
            callback.invoke(new UniCertResponse(-1,"参数异常").toString());
            return;
        }
        try {
            Certificate twCetSign = getTwCet(sign_serialNum);
            Certificate twCetEnc = getTwCet(enc_serialNum);
            // Both PINs are verified before either is changed, so a wrong old PIN or a missing
            // certificate leaves both untouched.
            if(!verityTwPin(sign_serialNum,old_pwd) || !verityTwPin(enc_serialNum,old_pwd)){
                callback.invoke(new UniCertResponse(-1,"证书未安装或者密码错误").toString());
                return;
            }
            // The signing certificate is changed first. If the second changePin throws, the
            // signing certificate keeps the new PIN while the encryption certificate keeps the old
            // one, and the exception message is returned.
            twCetSign.changePin(old_pwd,new_pwd);
            twCetEnc.changePin(old_pwd,new_pwd);
            callback.invoke(new UniCertResponse(0,"修改成功").toString());
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke(new UniCertResponse(-1,e.getLocalizedMessage()).toString());
        }
    }

    //获取本地证书列表
    @UniJSMethod
    public void getLocalList(String json,UniJSCallback callback){
        if(mContext == null){
            callback.invoke(new UniCertResponse(-1,"尚未初始化").toString());
            return;
        }
        // The json argument is not read, so any value, including an empty one, lists the whole
        // store.
        try {
            CertSet certSet = CertStore.listAllCerts();
            // An empty store is reported as failure (-1, "本地无证书") rather than as success with an
            // empty array.
            if(certSet.size() == 0){
                callback.invoke(new UniCertResponse(-1,"本地无证书").toString());
                return ;
            }
            List<Cert> stringList = new ArrayList<>();
            for (int i = 0; i < certSet.size(); i++) {
                Certificate certificate = certSet.get(i);
                Cert cert = new Cert();
                cert.setBase64(certificate.toBase64());
                cert.setCertType("0");
                cert.setIssuerDn(certificate.issuer());
                cert.setSerialNum(certificate.serialNumber());
                cert.setStartDate(certificate.notBefore().toGMTString());
                cert.setEndDate(certificate.notAfter().toGMTString());
                cert.setSubjectDn(certificate.subject());
                stringList.add(cert);
            }
            UniCertArrResponse uniDataResponse = new UniCertArrResponse();
            uniDataResponse.setCode(0);
            uniDataResponse.setMessage("成功");
            // The list becomes a Cert array for UniCertArrResponse, which holds an array where
            // UniCertResponse holds a single Cert.
            uniDataResponse.setData(stringList.toArray(new Cert[stringList.size()]));
            callback.invoke(uniDataResponse.toString());
        } catch (CertApiException e) {
            e.printStackTrace();
            callback.invoke(new UniCertResponse(-1,e.getLocalizedMessage()).toString());
        }
    }


    //查找证书
    public Certificate getTwCet(String serialNum) {
        // Looks up a certificate by a linear scan of every installed certificate. It returns null
        // for an empty store, for no match, or when listing throws CertApiException, which is
        // printed and not rethrown.
        try {
            CertSet certSet = CertStore.listAllCerts();
            if (certSet != null && certSet.size() == 0) {
                return null;
            }
            Certificate twcert = null;
            for (int i = 0; i < certSet.size(); i++) {
                Certificate certificate = certSet.get(i);
                String serialNumber = certificate.serialNumber();
                // The loop does not stop at a match, so if two certificates share a serial number,
                // the last one listed is returned.
                if (serialNumber.equals(serialNum)) {
                    twcert = certificate;
                }
            }
            return twcert;
        } catch (CertApiException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true only when a certificate with this serial is installed and verifyPin accepts the
     * PIN. It returns false when no certificate matches, when the PIN is wrong, or when verifyPin
     * throws CertApiException.
     */
    public boolean verityTwPin(String serialNum,String pin){
        boolean verifyPinPwd = false;
        try {
            Certificate twCet = getTwCet(serialNum);
            if(twCet == null){
                return false;
            }
            verifyPinPwd = twCet.verifyPin(pin);
        } catch (CertApiException e) {
            e.printStackTrace();
        }
        return verifyPinPwd;
    }
}
