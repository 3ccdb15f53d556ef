package com.dranemex.ZLCertAuthMC.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import cn.galsara.topesa.CertApiException;
import cn.galsara.topesa.TCAErrCode;
import cn.unitid.liveness.FaceStatusEnum;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.ui.activity.CAActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.EleSealActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.ModifyCertpwdBycodeActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.ModifyCertpwdBypwdAcitivity;
import com.dranemex.ZLCertAuthMC.ui.activity.MyCertActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.OneFaceActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.VerifyMsgActivity;
import com.google.gson.JsonObject;
import com.zl.zlcalib.CaModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;

/** My certificates: the two lists, the certificate screen in both modes, the PIN changes and the seal. */
@RunWith(RobolectricTestRunner.class)
public class MyCertJobsTest {
    private static final String PHONE = "13800000001";
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        String userId = Backend.signIn(server, PHONE, "pwd123").get("id").getAsString();
        String seal = png("seal1") + "," + png("seal2");
        server.seed(("{\"certs\":[{\"id\":501,\"user_id\":U,\"owner\":1,\"factory_type\":\"1\",\"type\":1,"
                + "\"cert_name\":\"CN=某某公司,O=测试\",\"title\":\"CN=某某公司,O=测试\",\"serial_num\":\"0A1B\","
                + "\"enc_serial_number\":\"0A1C\",\"begin_time\":" + Backend.time("2023-11-15 08:30") + ",\"end_time\":" + Backend.time("2024-11-15 08:30") + ","
                + "\"award_agency\":\"测试CA\",\"down_time\":" + Backend.time("2023-11-15 08:30") + ",\"cert_code\":\"91110000X\","
                + "\"download_id\":\"D1\",\"password\":\"111111\",\"sign_url\":\"" + seal + "\"},"
                + "{\"id\":502,\"user_id\":U,\"owner\":2,\"cert_name\":\"别人的\",\"download_id\":\"D9\"}],"
                + "\"orders\":[{\"id\":601,\"install_phone\":\"" + PHONE + "\",\"factory_type\":\"1\",\"cert_type\":0,"
                + "\"user_name\":\"李四\",\"install_name\":\"李四\",\"install_card\":\"110101199001011234\","
                + "\"out_trade_no\":\"T100\",\"download_id\":\"D2\"},"
                + "{\"id\":602,\"install_phone\":\"" + PHONE + "\",\"user_name\":\"已安装\",\"download_id\":\"D1\"}]}")
                .replace("U", userId));
        CaModel.getInstance().initCert(app); // as HomeActivity does
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String png(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sdkRefusal(String step) {
        return step + ":" + new CertApiException(TCAErrCode.ERR_DEVICE_ID).getLocalizedMessage().trim();
    }

    private static MyCertActivity myCerts() throws InterruptedException {
        MyCertActivity activity = Robolectric.buildActivity(MyCertActivity.class).setup().get();
        RecyclerView installed = activity.findViewById(R.id.recyclerview_cert_installed);
        RecyclerView orders = activity.findViewById(R.id.recyclerview_cert_uninstall);
        Backend.await(() -> installed.getChildCount() > 0 && orders.getChildCount() > 0);
        return activity;
    }

    /** Taps row 0 of a list of My certificates and opens the certificate screen it starts. */
    private static CAActivity openCert(int listId) throws InterruptedException {
        MyCertActivity list = myCerts();
        ((RecyclerView) list.findViewById(listId)).getChildAt(0).performClick();
        return Robolectric.buildActivity(CAActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private String smsCode() {
        return server.findBy("cert_sms", "phone_num", PHONE).get("code").getAsString();
    }

    @Test
    public void myCertListsInstalledAndOrdersAndOpensTheCertificateInItsMode() throws Exception {
        MyCertActivity activity = myCerts();
        RecyclerView installed = activity.findViewById(R.id.recyclerview_cert_installed);
        RecyclerView orders = activity.findViewById(R.id.recyclerview_cert_uninstall);
        assertEquals(1, installed.getChildCount());
        assertEquals("CN=某某公司,O=测试", ((TextView) installed.getChildAt(0).findViewById(R.id.tv_cert_name)).getText().toString());
        assertEquals(1, orders.getChildCount());
        assertEquals("李四", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_cert_name)).getText().toString());
        assertEquals("未安装", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_cert_status)).getText().toString());

        orders.getChildAt(0).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(CAActivity.class.getName(), order.getComponent().getClassName());
        assertFalse(order.getBooleanExtra("installed", true));
        installed.getChildAt(0).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("installed", false));
    }

    @Test
    public void orderInstallAsksPermissionChecksTheFaceAndDownloadsUpToTheSdkRefusal() throws Exception {
        CAActivity ca = openCert(R.id.recyclerview_cert_uninstall);
        assertEquals("个人证书", text(ca, R.id.tv_cert_type));
        assertEquals("李四", text(ca, R.id.tv_cert_name));
        assertEquals("T100", text(ca, R.id.tv_cert_order_num));
        assertEquals("安装证书", text(ca, R.id.tv_button));

        tap(ca, R.id.tv_button);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(ca).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(ca).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(ca).peekNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(ca, R.id.tv_button);
        ShadowActivity.IntentForResult face = shadowOf(ca).getNextStartedActivityForResult();
        assertEquals("李四", face.intent.getStringExtra("userName"));
        assertEquals("110101199001011234", face.intent.getStringExtra("userCard"));

        // a face the check accepts: 1003 starts the download with its PIN dialog
        OneFaceActivity oneFace = Robolectric.buildActivity(OneFaceActivity.class, face.intent).setup().get();
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", "aW1hZ2U=");
        oneFace.onLivenessCompletion(FaceStatusEnum.OK, "", images);
        Backend.await(oneFace::isFinishing);
        assertEquals(1003, shadowOf(oneFace).getResultCode());
        shadowOf(ca).receiveResult(face.intent, 1003, null);
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        ((EditText) pinDialog.findViewById(com.zl.zlcalib.R.id.edt_pin)).setText("123456");
        ((EditText) pinDialog.findViewById(com.zl.zlcalib.R.id.edt_sub_pin)).setText("123456");
        pinDialog.findViewById(com.zl.zlcalib.R.id.tv_button).performClick();
        assertFalse(pinDialog.isShowing());
        assertEquals(sdkRefusal("生成证书请求失败"), ShadowToast.getTextOfLatestToast());

        // another person's face data: 1002, "认证失败"
        face.intent.putExtra("userName", "王五");
        OneFaceActivity stranger = Robolectric.buildActivity(OneFaceActivity.class, face.intent).setup().get();
        stranger.onLivenessCompletion(FaceStatusEnum.OK, "", images);
        Backend.await(stranger::isFinishing);
        assertEquals(1002, shadowOf(stranger).getResultCode());
        shadowOf(ca).receiveResult(face.intent, 1002, null);
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());

        OneFaceActivity slow = Robolectric.buildActivity(OneFaceActivity.class, face.intent).setup().get();
        slow.onLivenessCompletion(FaceStatusEnum.Error_Timeout, "", null);
        assertEquals("采集超时", ShadowToast.getTextOfLatestToast());
        assertFalse(slow.isFinishing());
    }

    @Test
    public void installedCertShowsDetailsReinstallsUpToTheSdkRefusalAndOpensPasswordAndSeal() throws Exception {
        CAActivity ca = openCert(R.id.recyclerview_cert_installed);
        assertEquals("机构证书", text(ca, R.id.tv_cert_type));
        assertEquals("0A1B", text(ca, R.id.tv_cert_serial_num));
        assertEquals("2023-11-15", text(ca, R.id.tv_cert_begin_time));
        assertEquals("2024-11-15", text(ca, R.id.tv_cert_end_time));
        assertEquals("测试CA", text(ca, R.id.tv_cert_awarding_agency));
        assertEquals("已安装", text(ca, R.id.tv_cert_states));
        assertEquals("2023-11-15 08:30:00", text(ca, R.id.tv_cert_download_time));
        assertEquals("CN=某某公司,O=测试", text(ca, R.id.tv_cert_dn));
        assertEquals("91110000X", text(ca, R.id.tv_cert_code));
        // no local copy on the device (the SDK installs none): only "重新安装"
        assertEquals(View.GONE, ca.findViewById(R.id.cardview_download_detail).getVisibility());
        assertEquals(View.VISIBLE, ca.findViewById(R.id.tv_button).getVisibility());
        assertEquals("重新安装", text(ca, R.id.tv_button));
        tap(ca, R.id.tv_button);
        assertEquals(sdkRefusal("生成证书请求失败"), ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("issued").isEmpty());

        tap(ca, R.id.tv_cert_passward);
        Intent pwd = shadowOf(ca).getNextStartedActivity();
        assertEquals(ModifyCertpwdBypwdAcitivity.class.getName(), pwd.getComponent().getClassName());
        assertEquals("D1", pwd.getStringExtra("downLoadId"));
        tap(ca, R.id.rela_ele_seal_add);
        Intent seal = shadowOf(ca).getNextStartedActivity();
        assertEquals(EleSealActivity.class.getName(), seal.getComponent().getClassName());
        assertEquals("CN=某某公司,O=测试", seal.getStringExtra("name"));
    }

    @Test
    public void pinChangeByOldPinChecksInputFailsLocallyAndForgotSendsACode() throws Exception {
        CAActivity ca = openCert(R.id.recyclerview_cert_installed);
        tap(ca, R.id.tv_cert_passward);
        ModifyCertpwdBypwdAcitivity activity = Robolectric.buildActivity(ModifyCertpwdBypwdAcitivity.class,
                shadowOf(ca).getNextStartedActivity()).setup().get();
        assertEquals("某某公司", text(activity, R.id.tv_cert_name));
        String[][] cases = {{"", "1", "1", "请输入原PIN码"}, {"111111", "", "", "请输入新PIN码"},
                {"111111", "222222", "", "请再次输入新PIN码"}, {"111111", "222222", "333333", "两次密码输入不一致"},
                {"111111", "111111", "111111", "新PIN码不能与原PIN码相同"}, {"111111", "222222", "222222", "修改Pin码失败"}};
        for (String[] c : cases) {
            ((EditText) activity.findViewById(R.id.tv_cert_oldpwd)).setText(c[0]);
            ((EditText) activity.findViewById(R.id.tv_cert_newpwd)).setText(c[1]);
            ((EditText) activity.findViewById(R.id.tv_cert_repwd)).setText(c[2]);
            tap(activity, R.id.tv_title_right);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("111111", server.findBy("certs", "id", "501").get("password").getAsString());

        tap(activity, R.id.tv_forget_passward);
        Backend.await(() -> server.findBy("cert_sms", "phone_num", PHONE) != null);
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent verify = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyMsgActivity.class.getName(), verify.getComponent().getClassName());
        assertNotNull(verify.getSerializableExtra("bean"));
    }

    @Test
    public void verifyMsgSendsCountsDownResendsAndChecksTheCode() throws Exception {
        CAActivity ca = openCert(R.id.recyclerview_cert_installed);
        tap(ca, R.id.tv_cert_passward);
        Intent toVerify = new Intent(app, VerifyMsgActivity.class).putExtras(shadowOf(ca).getNextStartedActivity());
        VerifyMsgActivity activity = Robolectric.buildActivity(VerifyMsgActivity.class, toVerify).setup().get();
        Backend.await(() -> server.findBy("cert_sms", "phone_num", PHONE) != null);
        assertEquals("60秒后重新获取", text(activity, R.id.tv_timer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(activity, R.id.tv_timer));
        JsonObject first = server.findBy("cert_sms", "phone_num", PHONE);
        tap(activity, R.id.tv_timer);
        Backend.await(() -> server.findBy("cert_sms", "phone_num", PHONE) != first);

        tap(activity, R.id.button_next);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_code)).setText("x" + smsCode());
        tap(activity, R.id.button_next);
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.edit_code)).setText(smsCode());
        tap(activity, R.id.button_next);
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyCertpwdBycodeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("bean"));
    }

    @Test
    public void pinChangeByCodeChecksInputFailsLocallyAndBackClosesThePinScreensTogether() throws Exception {
        CAActivity ca = openCert(R.id.recyclerview_cert_installed);
        MyCertActivity list = myCerts();
        tap(ca, R.id.tv_cert_passward);
        Intent withBean = shadowOf(ca).getNextStartedActivity();
        Activity byPwd = Robolectric.buildActivity(ModifyCertpwdBypwdAcitivity.class, withBean).setup().get();
        Activity verify = Robolectric.buildActivity(VerifyMsgActivity.class,
                new Intent(app, VerifyMsgActivity.class).putExtras(withBean)).setup().get();
        Activity byCode = Robolectric.buildActivity(ModifyCertpwdBycodeActivity.class,
                new Intent(app, ModifyCertpwdBycodeActivity.class).putExtras(withBean)).setup().get();
        assertEquals("CN=某某公司,O=测试", text(byCode, R.id.tv_cert_name));
        String[][] cases = {{"", "", "请输入新PIN码"}, {"222222", "333333", "两次密码输入不一致"}, {"222222", "222222", "修改失败: "}};
        for (String[] c : cases) {
            ((EditText) byCode.findViewById(R.id.tv_cert_newpwd)).setText(c[0]);
            ((EditText) byCode.findViewById(R.id.tv_cert_repwd)).setText(c[1]);
            tap(byCode, R.id.tv_title_right);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(byCode.isFinishing());

        tap(byCode, R.id.rela_back);
        for (Activity activity : new Activity[]{byCode, ca, list, verify, byPwd}) {
            assertTrue(activity.getClass().getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void eleSealShowsTheNameAndEverySealImageInTheBanner() throws Exception {
        CAActivity ca = openCert(R.id.recyclerview_cert_installed);
        tap(ca, R.id.rela_ele_seal_add);
        EleSealActivity seal = Robolectric.buildActivity(EleSealActivity.class, shadowOf(ca).getNextStartedActivity()).setup().get();
        assertEquals("电子印章", text(seal, R.id.tv_title_center));
        assertEquals("CN=某某公司,O=测试", text(seal, R.id.tv_cert_name));
        ViewGroup banner = seal.findViewById(R.id.banner);
        assertEquals(2, banner.getChildCount());
        Backend.await(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null
                && ((ImageView) banner.getChildAt(1)).getDrawable() != null);
        assertNotSame(((ImageView) banner.getChildAt(0)).getDrawable(), ((ImageView) banner.getChildAt(1)).getDrawable());
    }
}
