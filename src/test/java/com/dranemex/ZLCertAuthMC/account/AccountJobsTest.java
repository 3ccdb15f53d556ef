package com.dranemex.ZLCertAuthMC.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.ui.activity.ClipHeadPhotoActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.ForgetPwdActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.HomeActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.LoginActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.ModifyPasswardActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.PersonalInformationActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.ResetPwdActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.SettingPasswardActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.SettingsActivity;
import com.google.gson.JsonObject;
import com.zl.zlcalib.util.data.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/** Login (SMS and password modes), forgotten password, settings, password change and personal information. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    private static final String PHONE = "13900000001";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits for the toast the user sees. */
    static void toast(String text) throws InterruptedException {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next screen the app opens (permission requests left aside) and returns its intent. */
    static Intent next(Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Taps a button of the dialog the user sees. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String code(String phone) {
        return server.findBy("sms", "phone_num", phone).get("code").getAsString();
    }

    /** Opens Login, types the phone number, ticks the agreement and taps the button. */
    private LoginActivity login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone_num, phone);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.tv_button);
        return login;
    }

    /** Asks for an SMS code on the screen and returns the one the stand-in issued. */
    private String requestCode(Activity a, String phone) throws InterruptedException {
        tap(a, R.id.bt_request_code);
        Backend.await(() -> text(a, R.id.bt_request_code).endsWith("秒后重新获取"));
        return code(phone);
    }

    @Test
    public void smsLoginRegistersTheAccountAndOpensHome() throws Exception {
        LoginActivity login = login(PHONE);
        Backend.await(() -> shown(login, R.id.rela_message_code));
        assertFalse(shown(login, R.id.rela_passward));
        String code = requestCode(login, PHONE);

        type(login, R.id.edt_message_code, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.tv_button);
        toast("验证码错误");
        type(login, R.id.edt_message_code, code);
        tap(login, R.id.tv_button);
        Intent set = next(SettingPasswardActivity.class);

        SettingPasswardActivity setting = Robolectric.buildActivity(SettingPasswardActivity.class, set).setup().get();
        type(setting, R.id.edt_login_pwd, "abc123");
        type(setting, R.id.edt_confirm_pwd, "abc123");
        tap(setting, R.id.tv_button);
        toast("请勾选同意用户协议和隐私政策");
        ((CheckBox) setting.findViewById(R.id.cb_userAgreement)).setChecked(true);
        tap(setting, R.id.tv_button);
        next(HomeActivity.class);
        assertTrue(setting.isFinishing());
        assertTrue(login.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("新用户", text(home, R.id.tv_home_name));
        assertEquals(PHONE, text(home, R.id.tv_home_phone));
        JsonObject user = server.findBy("users", "phone_num", PHONE);
        assertEquals("abc123", user.get("password").getAsString());
    }

    @Test
    public void passwordLoginOnTheLastDeviceAndWithSmsCodeOnAnother() throws Exception {
        server.seed("{\"users\":[{\"id\":1,\"phone_num\":\"" + PHONE + "\",\"password\":\"pass01\",\"name\":\"王五\","
                + "\"registration_id\":\"REG-1\"}]}");
        UserUtils.setJpushRegistId("REG-1");
        LoginActivity login = login(PHONE);
        Backend.await(() -> shown(login, R.id.rela_passward));
        assertFalse(shown(login, R.id.rela_message_code));
        assertTrue(shown(login, R.id.tv_forget_passward));
        type(login, R.id.edt_passward, "wrong1");
        tap(login, R.id.tv_button);
        toast("密码错误");
        type(login, R.id.edt_passward, "pass01");
        tap(login, R.id.tv_button);
        next(HomeActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("王五", UserUtils.getName());

        UserUtils.setJpushRegistId("REG-2");
        LoginActivity other = login(PHONE);
        Backend.await(() -> shown(other, R.id.rela_message_code) && shown(other, R.id.rela_passward));
        type(other, R.id.edt_passward, "pass01");
        tap(other, R.id.tv_button);
        toast("请输入验证码");
        type(other, R.id.edt_message_code, requestCode(other, PHONE));
        tap(other, R.id.tv_button);
        next(HomeActivity.class);
        assertEquals("REG-2", server.findBy("users", "phone_num", PHONE).get("registration_id").getAsString());
    }

    @Test
    public void loginChecksStopBeforeAnyRequest() throws Exception {
        AtomicInteger checks = new AtomicInteger();
        server.route("api/user/login/check", params -> {
            checks.incrementAndGet();
            throw new BackendServer.ApiError(1009, "请使用短信验证码登录");
        });
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请开启通知权限！", shadowOf(prompt).getMessage().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        press(prompt, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());

        type(login, R.id.edt_phone_num, "1390000");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.tv_button);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_phone_num, PHONE);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(false);
        tap(login, R.id.tv_button);
        assertEquals("请勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(login, R.id.tv_button);
        assertEquals("网络不可用,请检查网络是否连接!", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        tap(login, R.id.tv_button);
        Backend.await(() -> shown(login, R.id.rela_message_code));
        assertEquals(1, checks.get());

        login.onBackPressed();
        assertEquals("再点击一次退出当前程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAndThenLogsIn() throws Exception {
        Backend.signIn(server, PHONE, "old111");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.edt_pnone_num, PHONE);
        type(forget, R.id.edt_message_code, requestCode(forget, PHONE));
        tap(forget, R.id.tv_button);
        Intent reset = next(ResetPwdActivity.class);

        ResetPwdActivity resetPwd = Robolectric.buildActivity(ResetPwdActivity.class, reset).setup().get();
        type(resetPwd, R.id.edt_login_new_pwd, "new222");
        type(resetPwd, R.id.edt_confirm_pwd, "new223");
        tap(resetPwd, R.id.tv_button);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(resetPwd, R.id.edt_confirm_pwd, "new222");
        tap(resetPwd, R.id.tv_button);
        next(LoginActivity.class);

        LoginActivity login = login(PHONE);
        Backend.await(() -> shown(login, R.id.rela_passward));
        type(login, R.id.edt_passward, "new222");
        tap(login, R.id.tv_button);
        next(HomeActivity.class);
    }

    @Test
    public void settingsShowVersionAndLogOut() throws Exception {
        Backend.signIn(server, PHONE, "abc123");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("V1.0.0", text(settings, R.id.tv_version_name));
        int toasts = ShadowToast.shownToastCount();
        tap(settings, R.id.rela_real_name_authentication);
        tap(settings, R.id.rela_check_for_updates);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        tap(settings, R.id.tv_LoginOut_activity_settings);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定退出？", shadowOf(confirm).getMessage().toString());
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        next(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertTrue(home.isFinishing());
        assertEquals("", UserUtils.getApiToken());
        assertEquals("", UserUtils.getName());
        assertFalse(server.findBy("users", "phone_num", PHONE).has("api_token"));
    }

    @Test
    public void changeLoginPassword() throws Exception {
        JsonObject user = Backend.signIn(server, PHONE, "abc123");
        ModifyPasswardActivity modify = Robolectric.buildActivity(ModifyPasswardActivity.class).setup().get();
        type(modify, R.id.edt_new_pwd, "xyz789");
        type(modify, R.id.edt_confirm_pwd, "xyz780");
        tap(modify, R.id.tv_button);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.edt_confirm_pwd, "xyz789");
        user.addProperty("password", "changed-elsewhere");
        tap(modify, R.id.tv_button);
        toast("原密码错误");

        user.addProperty("password", "abc123");
        tap(modify, R.id.tv_button);
        Backend.await(() -> "xyz789".equals(UserUtils.getPwd()));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户密码修改成功！", shadowOf(done).getMessage().toString());
        press(done, AlertDialog.BUTTON_POSITIVE);
        assertTrue(modify.isFinishing());
        assertEquals("xyz789", user.get("password").getAsString());
    }

    @Test
    public void personalInformationAndAvatar() throws Exception {
        JsonObject user = Backend.signIn(server, PHONE, "abc123");
        ActivityController<PersonalInformationActivity> controller = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        PersonalInformationActivity info = controller.get();
        assertEquals("张三", text(info, R.id.edt_name));
        assertEquals("110101199003071234", text(info, R.id.edt_ID_num));
        assertEquals(PHONE, text(info, R.id.edt_phone_num));
        assertEquals("修改", text(info, R.id.tv_button));
        assertFalse(info.findViewById(R.id.edt_name).isFocusable());
        tap(info, R.id.tv_button);
        assertEquals("保存", text(info, R.id.tv_button));
        assertTrue(info.findViewById(R.id.edt_name).isFocusable() && info.findViewById(R.id.edt_ID_num).isFocusable());
        type(info, R.id.edt_ID_num, "1101011990");
        tap(info, R.id.tv_button);
        assertEquals("请输入正确的证件号码", ShadowToast.getTextOfLatestToast());
        type(info, R.id.edt_name, "李四");
        type(info, R.id.edt_ID_num, "11010119900307123X");
        tap(info, R.id.tv_button);
        Backend.await(() -> "李四".equals(UserUtils.getName()));
        assertEquals("用户信息修改成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("李四", user.get("name").getAsString());
        assertEquals("11010119900307123X", UserUtils.getIDNum());

        // avatar: the dialog leads to the gallery or the camera; the photo is cropped and uploaded
        tap(info, R.id.imgv_header);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_gallery).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(info, R.id.imgv_header);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap red = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        info = controller.recreate().get(); // the system recreated the screen while the camera app was open
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent clip = next(ClipHeadPhotoActivity.class);
        assertEquals(Uri.fromFile(photo), clip.getData());

        ClipHeadPhotoActivity crop = Robolectric.buildActivity(ClipHeadPhotoActivity.class, clip).setup().get();
        tap(crop, R.id.bt_ok);
        assertTrue(crop.isFinishing());
        shadowOf(info).receiveResult(clip, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Backend.await(() -> UserUtils.getAvatar().startsWith(server.baseUrl() + "avatar/"));
        assertEquals(user.get("avatar").getAsString(), UserUtils.getAvatar());
        ImageView header = info.findViewById(R.id.imgv_header);
        Backend.await(() -> isRed(((BitmapDrawable) header.getDrawable()).getBitmap())); // the uploaded picture, from its URL
    }

    private static boolean isRed(Bitmap shown) {
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }
}
