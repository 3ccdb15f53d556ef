package com.zl.twca;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.galsara.topesa.CertApiException;
import cn.galsara.topesa.TCAErrCode;

import com.google.gson.Gson;
import com.zl.zlcalib.Config;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BiConsumer;

/** The uni-app module's nine calls, as the JS side sees them, under the SDK's licence refusal. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class TwcaWxMoudleTest {

    private final TwcaWxMoudle module = new TwcaWxMoudle();
    private final List<BiConsumer<String, UniJSCallback>> jsonCalls = Arrays.asList(module::getP10, module::getCertInfo,
            module::installCert, module::certSign, module::certEncrypt, module::certDecrypt, module::modifyCertPIN);
    private String answer;

    private String call(BiConsumer<String, UniJSCallback> method, String json) {
        answer = null;
        method.accept(json, data -> answer = (String) data);
        return answer;
    }

    private static String err(String message) {
        return "{\"code\":-1,\"message\":\"" + message + "\"}";
    }

    /** The SDK's refusal as the module passes it on. */
    private static String sdkErr(int code) {
        return err(new CertApiException(code).getLocalizedMessage());
    }

    private String init() {
        module.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        return call(module::init, new Gson().toJson(Collections.singletonMap("initParam", Collections.singletonMap("license", Config.config))));
    }

    @Test
    public void initEndsInTheLicenceRefusalAndEveryCallChecksItsInput() {
        for (BiConsumer<String, UniJSCallback> method : jsonCalls) {
            assertEquals(err("尚未初始化"), call(method, "{}"));
        }
        assertEquals(err("尚未初始化"), call(module::getLocalList, "{}"));
        assertEquals(sdkErr(TCAErrCode.ERR_LICENSE), init());
        assertEquals(err("license为空"), call(module::init, "{\"initParam\":{}}"));
        assertEquals(err("参数解析异常"), call(module::init, "{not json"));
        for (BiConsumer<String, UniJSCallback> method : jsonCalls) {
            assertEquals(err("参数解析异常"), call(method, "{not json"));
        }
        String noValues = "{\"keyInfo\":{},\"data\":{}}";
        for (BiConsumer<String, UniJSCallback> method : jsonCalls.subList(2, 7)) {
            assertEquals(err("参数异常"), call(method, noValues));
        }
        assertEquals(err("serialNum不能为空"), call(module::getCertInfo, noValues));
    }

    @Test
    public void certificateJobsFindNoCertificateOrStopAtTheSdk() throws Exception {
        init();
        assertEquals(err("本地无证书"), call(module::getLocalList, "{}"));
        assertEquals(sdkErr(TCAErrCode.ERR_DEVICE_ID), call(module::getP10, "{\"infoParam\":{\"pin\":\"123456\"}}"));
        String json = "{\"pin\":\"123456\",\"srcData\":\"hello\",\"keyInfo\":{\"serialNum\":\"0A\",\"signCertSn\":\"0A\","
                + "\"encCertSn\":\"0A\",\"oldPin\":\"123456\",\"newPin\":\"654321\"}}";
        assertEquals(err("证书不存在或未安装"), call(module::getCertInfo, json));
        assertEquals(err("证书未安装或密码错误"), call(module::certSign, json));
        assertEquals(err("证书未安装或密码错误"), call(module::certDecrypt, json));
        assertEquals(err("证书未安装或者密码错误"), call(module::modifyCertPIN, json));
        assertEquals(sdkErr(TCAErrCode.ERR_CERT_UNLIC), call(module::installCert, "{\"data\":{\"cert_sign\":\"" + untrustedCert() + "\"}}"));
    }

    /** A self-signed SM2 certificate: its issuer is not one the licence trusts. */
    private static String untrustedCert() throws Exception {
        BouncyCastleProvider bc = new BouncyCastleProvider();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", bc);
        generator.initialize(new ECGenParameterSpec("sm2p256v1"));
        KeyPair key = generator.generateKeyPair();
        X500Name name = new X500Name("CN=untrusted");
        return Base64.getEncoder().encodeToString(new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(),
                new Date(System.currentTimeMillis() + 86400000L), name, key.getPublic())
                .build(new JcaContentSignerBuilder("SM3withSM2").setProvider(bc).build(key.getPrivate())).getEncoded());
    }
}
