package com.dranemex.ZLCertAuthMC.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.functionaldevice.event.ActionEvent;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.RQCBeans;
import com.dranemex.ZLCertAuthMC.ui.activity.CertActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.HomeActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.RQCActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.SelectCertActivity;
import com.google.gson.JsonObject;
import com.zl.zlcalib.Config;
import com.zl.zlcalib.beans.InstalledCertBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Backend;

import java.util.Map;

/** Scan to sign: Home's scan button, the scanner, the request's certificates, signing with a PIN. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {
    private BackendServer server;
    private JsonObject qr;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        String userId = Backend.signIn(server, "13800000001", "abc123").get("id").getAsString();
        server.seed("{\"certs\":[{\"id\":1,\"user_id\":" + userId + ",\"owner\":2,\"type\":1,\"cert_name\":\"签名证书\","
                + "\"serial_num\":\"S1\",\"password\":\"111111\"},"
                + "{\"id\":2,\"user_id\":" + userId + ",\"owner\":2,\"type\":2,\"cert_name\":\"加密证书\",\"serial_num\":\"S2\"}]}");
        // the system that shows the QR code opens a request to sign
        qr = (JsonObject) server.call("api/scan/create", Map.of("title", "登录", "message", "原文", "certType", "1"));
    }

    @After
    public void tearDown() {
        Config.PROJECT_TYPE = "DAYI";
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent cert(String url, String guid) {
        RQCBeans beans = new RQCBeans();
        beans.setUrl(url);
        beans.setGuid(guid);
        return new Intent().putExtra("rqcBeans", beans);
    }

    /** CertActivity for the QR code once it lists the fitting certificates. */
    private CertActivity certScreen() throws Exception {
        CertActivity screen = Robolectric.buildActivity(CertActivity.class,
                cert(qr.get("url").getAsString(), qr.get("guid").getAsString())).setup().get();
        RecyclerView list = screen.findViewById(R.id.activity_cert_recyclerView);
        Backend.await(() -> list.getChildCount() == 1);
        return screen;
    }

    @Test
    public void homeScanButtonOpensScannerWhichOpensCertScreenForARequestCode() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.button_scan).performClick();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(RQCActivity.class.getName(), scan.getComponent().getClassName());

        RQCActivity scanner = Robolectric.buildActivity(RQCActivity.class, scan).setup().get();
        assertEquals("扫一扫", text(scanner, R.id.tv_title_center));
        ZXingView view = scanner.findViewById(R.id.activity_RQC_zXingView);
        view.deliverScanResult("http://example.com/other");
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        view.deliverScanResult("{\"url\":\"u\"}");
        assertNull(shadowOf(scanner).getNextStartedActivity());

        view.deliverScanResult(qr.toString());
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CertActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(qr.get("guid").getAsString(), ((RQCBeans) next.getSerializableExtra("rqcBeans")).getGuid());

        EventBus.getDefault().post(new ActionEvent(3));
        assertFalse(scanner.isFinishing());
        EventBus.getDefault().post(new ActionEvent(4));
        assertTrue(scanner.isFinishing());

        RQCActivity again = Robolectric.buildActivity(RQCActivity.class, scan).setup().get();
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void certScreenListsFittingCertificatesAndTapOpensSigning() throws Exception {
        CertActivity screen = certScreen();
        assertEquals("证书", text(screen, R.id.tv_title_center));
        RecyclerView list = screen.findViewById(R.id.activity_cert_recyclerView);
        assertEquals("签名证书", ((TextView) list.getChildAt(0).findViewById(R.id.tv_cert_name)).getText().toString());

        list.getChildAt(0).performClick();
        Intent sign = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectCertActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("S1", ((InstalledCertBean.DataBean) sign.getSerializableExtra("data")).getSerial_num());
        assertEquals("原文", sign.getStringExtra("message"));
        assertEquals(qr.get("guid").getAsString(), sign.getStringExtra("guid"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void certScreenShowsTheSystemsErrorOrThatNoCertificateFits() throws Exception {
        Robolectric.buildActivity(CertActivity.class, cert(qr.get("url").getAsString(), "nope")).setup();
        Backend.await(() -> "二维码无效".equals(ShadowToast.getTextOfLatestToast()));

        server.findBy("scans", "guid", qr.get("guid").getAsString()).addProperty("status", 1);
        Robolectric.buildActivity(CertActivity.class, cert(qr.get("url").getAsString(), qr.get("guid").getAsString())).setup();
        Backend.await(() -> "二维码已使用".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject other = (JsonObject) server.call("api/scan/create", Map.of("title", "t", "message", "m", "certType", "5"));
        Robolectric.buildActivity(CertActivity.class, cert(other.get("url").getAsString(), other.get("guid").getAsString())).setup();
        Backend.await(() -> "没有可用于此操作的证书".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signingAsksForThePinAndShowsTheSdksRefusal() throws Exception {
        CertActivity screen = certScreen();
        ((RecyclerView) screen.findViewById(R.id.activity_cert_recyclerView)).getChildAt(0).performClick();
        Intent sign = shadowOf(screen).getNextStartedActivity();

        SelectCertActivity select = Robolectric.buildActivity(SelectCertActivity.class, sign).setup().get();
        assertEquals("选择证书", text(select, R.id.tv_title_center));
        assertEquals("签名证书", text(select, R.id.activity_selectCert_tvSelectCert));
        assertEquals(View.VISIBLE, select.findViewById(R.id.layout_pwd).getVisibility());
        select.findViewById(R.id.activity_celectCert_btnOK).performClick();
        assertEquals("请输入证书密码", ShadowToast.getTextOfLatestToast());

        ((EditText) select.findViewById(R.id.activity_celectCert_edtPwd)).setText("111111");
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.activity_celectCert_btnOK).performClick();
        assertEquals("证书未安装或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        assertEquals(0, server.findBy("scans", "guid", qr.get("guid").getAsString()).get("status").getAsInt());

        Config.PROJECT_TYPE = "QINGDAO";
        SelectCertActivity qingdao = Robolectric.buildActivity(SelectCertActivity.class, sign).setup().get();
        assertEquals(View.INVISIBLE, qingdao.findViewById(R.id.layout_pwd).getVisibility());
        ShadowToast.reset();
        qingdao.findViewById(R.id.activity_celectCert_btnOK).performClick();
        assertEquals("证书未安装或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
