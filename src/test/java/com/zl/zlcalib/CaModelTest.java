package com.zl.zlcalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;

import backend.BackendServer;
import cn.galsara.topesa.CertApiException;
import cn.galsara.topesa.TCAErrCode;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.beans.OrderListBean;
import com.zl.zlcalib.util.WaitUtil;
import com.zl.zlcalib.util.data.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Backend;

/** CaModel's calls as the app makes them, under the SDK's licence refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaModelTest {

    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final CaModel caModel = CaModel.getInstance();
    private final InstalledCertBean.DataBean cert = new InstalledCertBean.DataBean();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        caModel.init(app, "http://127.0.0.1:" + Backend.PORT + "/", true);
        ToastUtils.getInstance().destory();
        caModel.initCert(app);
        cert.setSerial_num("0A");
        cert.setEnc_serial_number("0B");
        cert.setDownload_id("D1");
        cert.setPassword("123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The SDK's refusal as TWCa shows it after its step's name. */
    private static String sdkErr(int code) {
        return new CertApiException(code).getLocalizedMessage().trim();
    }

    @Test
    public void initReportsTheRefusalAndLocalJobsFindNoCertificate() {
        assertEquals("证书组件初始化失败:" + sdkErr(TCAErrCode.ERR_LICENSE), ShadowToast.getTextOfLatestToast());
        assertFalse(caModel.isExistLocal(cert, cert.getPassword()));
        assertEquals("", caModel.signMsg(cert, "hello", "123456"));
        assertEquals("证书未安装或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(caModel.reSetPin(cert, "123456", "654321"));
    }

    @Test
    public void downLoadChecksBothPinsThenStopsAtTheSdk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderListBean.DataBean order = new OrderListBean.DataBean();
        order.setDownload_id("D1");
        caModel.downLoad(activity, order);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pin = dialog.findViewById(R.id.edt_pin);
        EditText subPin = dialog.findViewById(R.id.edt_sub_pin);
        pin.setText("123456");
        subPin.setText("654321");
        dialog.findViewById(R.id.tv_button).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        subPin.setText("123456");
        dialog.findViewById(R.id.tv_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("生成证书请求失败:" + sdkErr(TCAErrCode.ERR_DEVICE_ID), ShadowToast.getTextOfLatestToast());
        caModel.reLoad(activity, cert);
        assertEquals("生成证书请求失败:" + sdkErr(TCAErrCode.ERR_DEVICE_ID), ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("issued").isEmpty());
    }

    @Test
    public void aSecondWaitDialogLeavesNoneBehind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaitUtil.showDialog(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        WaitUtil.showDialog(activity);
        WaitUtil.dismissDialog();
        assertFalse(first.isShowing() || ShadowDialog.getLatestDialog().isShowing());
    }
}
