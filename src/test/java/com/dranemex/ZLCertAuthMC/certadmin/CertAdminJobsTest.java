package com.dranemex.ZLCertAuthMC.certadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.application.AppConfig;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.ui.activity.AboutUsActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.AdminAboutActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.AdminAddActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.AdminDeleteActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.AdminInfoActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.CertHomeActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.CertInfoActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.CertInstalledActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.CertLogDetailListActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.CertNotInstalledActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.CertSwitchActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.NoAdminActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.SwitchCompanyActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.beans.OrderListBean;
import com.zl.zlcalib.util.data.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import support.Backend;

import java.io.Serializable;

/** Issue 7: certificate management for company administrators, run as the user runs it. */
@RunWith(RobolectricTestRunner.class)
public class CertAdminJobsTest {
    private static final long DAY = 86400000L;
    private BackendServer server;
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = Backend.signIn(server, "13800000001", "pwd123");
        server.seed("{\"companies\":[{\"id\":10,\"company_code\":\"C1\",\"company_name\":\"公司一\"},"
                + "{\"id\":11,\"company_code\":\"C2\",\"company_name\":\"公司二\"}],"
                + "\"admins\":[{\"id\":20,\"company_id\":10,\"phone\":\"13800000001\",\"user_id\":" + me.get("id") + "},"
                + "{\"id\":21,\"company_id\":11,\"phone\":\"13800000001\",\"user_id\":" + me.get("id") + "}]}");
        UserUtils.setSelectedCompanyCode("C1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- helpers ----

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private JsonObject row(String table, String json) {
        JsonObject row = JsonParser.parseString(json).getAsJsonObject();
        server.table(table).add(row);
        return row;
    }

    private static Intent withBean(Class<?> screen, JsonObject row, Class<?> beanClass) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("bean", (Serializable) new Gson().fromJson(row, beanClass));
    }

    /** Drags the content of the refresh layout down by a finger, as a user pulls to refresh. */
    private static void pull(MyRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    // ---- CertHomeActivity ----

    @Test
    public void certHomeSelectsFirstCompanyAndOpensEntries() throws Exception {
        UserUtils.setLoginUserChanged("1");
        CertHomeActivity home = Robolectric.buildActivity(CertHomeActivity.class).setup().get();
        Backend.await(() -> "公司一".equals(text(home, R.id.tv_cert_company_name)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_admin).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_noadmin).getVisibility());
        assertEquals("C1", UserUtils.getSelectedCompanyCode());
        assertEquals("0", UserUtils.getLoginUserChanged());
        assertTrue(UserUtils.isAdmin());

        int[] entries = {R.id.image_company_switch, R.id.layout_cert_no_install, R.id.layout_cert_installed,
                R.id.layout_cert_admin_info, R.id.text1};
        Class<?>[] screens = {SwitchCompanyActivity.class, CertNotInstalledActivity.class, CertInstalledActivity.class,
                AdminInfoActivity.class, AdminAboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(home.findViewById(entries[i]));
            assertStarted(screens[i]);
        }
    }

    @Test
    public void certHomePanelFollowsAdminRole() throws Exception {
        // 非管理员、换了账号:请求公司列表,没有可管理的公司
        server.table("admins").clear();
        UserUtils.setLoginUserChanged("1");
        CertHomeActivity plain = Robolectric.buildActivity(CertHomeActivity.class).setup().get();
        Backend.await(() -> "无可用证书".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, plain.findViewById(R.id.layout_noadmin).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.layout_admin).getVisibility());

        // 管理员、同一账号且已选公司:直接显示所选公司,不再请求
        UserUtils.setIsAdmin(true);
        UserUtils.setLoginUserChanged("0");
        UserUtils.setSelectedCompanyName("公司二");
        CertHomeActivity admin = Robolectric.buildActivity(CertHomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, admin.findViewById(R.id.layout_admin).getVisibility());
        assertEquals("公司二", text(admin, R.id.tv_cert_company_name));
    }

    // ---- SwitchCompanyActivity ----

    @Test
    public void switchCompanyPagesAndSelects() throws Exception {
        for (int i = 3; i <= 12; i++) {
            row("companies", "{\"id\":" + (10 + i) + ",\"company_code\":\"C" + i + "\",\"company_name\":\"公司" + i + "\"}");
            row("admins", "{\"id\":" + (30 + i) + ",\"company_id\":" + (10 + i) + ",\"phone\":\"13800000001\"}");
        }
        SwitchCompanyActivity switcher = Robolectric.buildActivity(SwitchCompanyActivity.class).setup().get();
        RecyclerView companies = list(switcher, R.id.recyclerview_company);
        Backend.await(() -> companies.getChildCount() == 10);
        MyRefreshLayout refresh = switcher.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        Backend.await(() -> companies.getChildCount() == 12);
        refresh.autoRefresh();
        Backend.await(() -> companies.getChildCount() == 10);
        refresh.autoLoadMore();
        Backend.await(() -> companies.getChildCount() == 12);

        assertEquals("公司12", text(companies.getChildAt(11), R.id.tv_company_name));
        click(companies.getChildAt(11));
        assertEquals("C12", UserUtils.getSelectedCompanyCode());
        assertEquals("公司12", UserUtils.getSelectedCompanyName());
        assertTrue(switcher.isFinishing());
    }

    // ---- CertNotInstalledActivity ----

    @Test
    public void certNotInstalledListsOrdersAndReloads() throws Exception {
        row("orders", "{\"id\":300,\"qiye_code\":\"C2\",\"user_name\":\"别家订单\"}");
        row("orders", "{\"id\":301,\"qiye_code\":\"C1\",\"user_name\":\"已装订单\",\"download_id\":\"d1\"}");
        row("certs", "{\"id\":401,\"download_id\":\"d1\"}");
        ActivityController<CertNotInstalledActivity> controller = Robolectric.buildActivity(CertNotInstalledActivity.class).setup();
        CertNotInstalledActivity screen = controller.get();
        RecyclerView orders = list(screen, R.id.recyclerview_cert);
        Backend.await(() -> "无更多证书".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无数据", ((TextView) ((ViewGroup) orders.getChildAt(0)).getChildAt(0)).getText().toString());

        row("orders", "{\"id\":302,\"qiye_code\":\"C1\",\"user_name\":\"订单二\",\"out_trade_no\":\"T2\"}");
        click(screen.findViewById(R.id.tv_title_right));
        Backend.await(() -> orders.getChildCount() == 1 && orders.getChildAt(0).findViewById(R.id.tv_cert_name) != null);
        assertEquals("订单二", text(orders.getChildAt(0), R.id.tv_cert_name));
        row("orders", "{\"id\":303,\"qiye_code\":\"C1\",\"user_name\":\"订单三\"}");
        pull(screen.findViewById(R.id.refreshLayout));
        Backend.await(() -> orders.getChildCount() == 2);
        row("orders", "{\"id\":304,\"qiye_code\":\"C1\",\"user_name\":\"订单四\"}");
        controller.pause().resume();
        Backend.await(() -> orders.getChildCount() == 3);

        click(orders.getChildAt(0));
        Intent info = nextStarted();
        assertEquals(CertInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(302, ((OrderListBean.DataBean) info.getSerializableExtra("bean")).getId());

        // offline, a pull ends at once, so a later pull loads again
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        pull(screen.findViewById(R.id.refreshLayout));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(network);
        // every order installed meanwhile: the list empties
        server.table("orders").clear();
        pull(screen.findViewById(R.id.refreshLayout));
        Backend.await(() -> orders.getChildCount() == 1 && orders.getChildAt(0).findViewById(R.id.tv_cert_name) == null);
    }

    // ---- CertInfoActivity ----

    @Test
    public void certInfoEditsInstaller() throws Exception {
        long applied = Backend.time("2024-05-20 10:00");
        JsonObject order = row("orders", "{\"id\":302,\"qiye_code\":\"C1\",\"user_name\":\"某某科技\",\"user_code\":\"9111\","
                + "\"shenqing_time\":" + applied + ",\"install_name\":\"李四\",\"install_phone\":\"13900000003\","
                + "\"install_card\":\"110101199001011234\"}");
        CertInfoActivity info = Robolectric.buildActivity(CertInfoActivity.class,
                withBean(CertInfoActivity.class, order, OrderListBean.DataBean.class)).setup().get();
        assertEquals("李四", text(info, R.id.edit_user_name));
        assertEquals("13900000003", text(info, R.id.edit_user_phone));
        assertEquals("110101199001011234", text(info, R.id.edit_user_cardnum));
        assertEquals("某某科技", text(info, R.id.edit_cert_name));
        assertEquals("9111", text(info, R.id.edit_cert_code));
        assertEquals("2024-05-20", text(info, R.id.edit_cert_date));
        EditText name = info.findViewById(R.id.edit_user_name);
        EditText phone = info.findViewById(R.id.edit_user_phone);
        EditText card = info.findViewById(R.id.edit_user_cardnum);
        assertFalse(name.isEnabled());

        TextView action = info.findViewById(R.id.tv_title_right);
        click(action);
        assertEquals("保存", action.getText().toString());
        assertTrue(name.isEnabled() && phone.isEnabled() && card.isEnabled());
        phone.setText("1390000");
        click(action);
        assertEquals("手机号不能为空或格式错误", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000004");
        card.setText("1101");
        click(action);
        assertEquals("身份证号不能为空或格式错误", ShadowToast.getTextOfLatestToast());
        card.setText("11010119900101123X");
        name.setText("");
        click(action);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("王五");
        click(action);
        Backend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改", action.getText().toString());
        assertFalse(name.isEnabled() || phone.isEnabled() || card.isEnabled());
        assertEquals("王五", order.get("install_name").getAsString());
        assertEquals("13900000004", order.get("install_phone").getAsString());
        assertEquals("11010119900101123X", order.get("install_card").getAsString());
    }

    // ---- CertInstalledActivity ----

    @Test
    public void certInstalledSplitsAndSwitches() throws Exception {
        long now = System.currentTimeMillis();
        row("certs", "{\"id\":501,\"qiye_code\":\"C1\",\"cert_name\":\"后装有效\",\"end_time\":" + (now + DAY)
                + ",\"down_time\":300,\"use_status\":\"0\",\"grant_range\":\"\"}");
        JsonObject first = row("certs", "{\"id\":502,\"qiye_code\":\"C1\",\"cert_name\":\"先装有效\",\"end_time\":" + (now + DAY)
                + ",\"down_time\":100,\"use_status\":\"0\",\"grant_range\":\"1,3\"}");
        row("certs", "{\"id\":503,\"qiye_code\":\"C1\",\"cert_name\":\"过期\",\"end_time\":" + (now - DAY) + ",\"down_time\":200}");
        row("certs", "{\"id\":504,\"qiye_code\":\"C2\",\"cert_name\":\"别家\",\"end_time\":" + (now + DAY) + "}");
        ActivityController<CertInstalledActivity> controller = Robolectric.buildActivity(CertInstalledActivity.class).setup();
        CertInstalledActivity screen = controller.get();
        RecyclerView valid = list(screen, R.id.recyclerview_cert_valid);
        RecyclerView expired = list(screen, R.id.recyclerview_cert_invalid);
        Backend.await(() -> valid.getChildCount() == 2);
        assertEquals("先装有效", text(valid.getChildAt(0), R.id.tv_cert_name));
        assertEquals("后装有效", text(valid.getChildAt(1), R.id.tv_cert_name));
        assertEquals(1, expired.getChildCount());
        assertEquals("过期", text(expired.getChildAt(0), R.id.tv_cert_name));

        // 没有授权范围的证书不能启用:开关恢复原样并提示
        click(valid.getChildAt(1).findViewById(R.id.checkbox_status));
        Backend.await(() -> "请先设置证书授权范围".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((CheckBox) valid.getChildAt(1).findViewById(R.id.checkbox_status)).isChecked());

        CheckBox use = valid.getChildAt(0).findViewById(R.id.checkbox_status);
        click(use);
        Backend.await(() -> "1".equals(first.get("use_status").getAsString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(use.isChecked());

        click(valid.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(CertSwitchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(502, ((InstalledCertBean.DataBean) next.getSerializableExtra("bean")).getId());

        server.table("certs").clear();
        controller.pause().resume();
        Backend.await(() -> valid.getChildCount() == 0 && expired.getChildCount() == 0);
    }

    // ---- CertSwitchActivity ----

    @Test
    public void certSwitchEditsRangeAndFlips() throws Exception {
        JsonObject cert = row("certs", "{\"id\":502,\"qiye_code\":\"C1\",\"cert_name\":\"机构证书一\",\"type\":1,"
                + "\"install_name\":\"李四\",\"use_status\":\"0\",\"grant_range\":\"1,3\",\"user_id\":" + me.get("id") + "}");
        CertSwitchActivity screen = Robolectric.buildActivity(CertSwitchActivity.class,
                withBean(CertSwitchActivity.class, cert, InstalledCertBean.DataBean.class)).setup().get();
        assertEquals("机构证书一", text(screen, R.id.tv_cert_name));
        assertEquals("机构证书", text(screen, R.id.tv_cert_type));
        assertEquals("李四", text(screen, R.id.tv_user_name));
        CheckBox login = screen.findViewById(R.id.checkbox_login);
        CheckBox sign = screen.findViewById(R.id.checkbox_sign);
        CheckBox encrypt = screen.findViewById(R.id.checkbox_encrypt);
        CheckBox decrypt = screen.findViewById(R.id.checkbox_decrypt);
        assertTrue(login.isChecked() && encrypt.isChecked());
        assertFalse(sign.isChecked() || decrypt.isChecked());

        encrypt.performClick();
        decrypt.performClick();
        TextView button = screen.findViewById(R.id.button_switch_cert);
        assertEquals("启用证书", button.getText().toString());
        click(button);
        Backend.await(() -> "禁用证书".equals(button.getText().toString()));
        assertEquals("启用证书成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1,4", cert.get("grant_range").getAsString());
        assertEquals("1", cert.get("use_status").getAsString());
        click(button);
        Backend.await(() -> "启用证书".equals(button.getText().toString()));
        assertEquals("0", cert.get("use_status").getAsString());

        // the only use unchecked, then another checked
        JsonObject single = row("certs", "{\"id\":503,\"qiye_code\":\"C1\",\"use_status\":\"0\",\"grant_range\":\"1\","
                + "\"user_id\":" + me.get("id") + "}");
        CertSwitchActivity other = Robolectric.buildActivity(CertSwitchActivity.class,
                withBean(CertSwitchActivity.class, single, InstalledCertBean.DataBean.class)).setup().get();
        other.findViewById(R.id.checkbox_login).performClick();
        other.findViewById(R.id.checkbox_sign).performClick();
        click(other.findViewById(R.id.button_switch_cert));
        Backend.await(() -> "1".equals(single.get("use_status").getAsString()));
        assertEquals("2", single.get("grant_range").getAsString());

        click(screen.findViewById(R.id.tv_title_right));
        Intent logs = nextStarted();
        assertEquals(CertLogDetailListActivity.class.getName(), logs.getComponent().getClassName());
        assertEquals("502", logs.getStringExtra("cert_id"));
    }

    // ---- AdminInfoActivity, AdminAddActivity, AdminDeleteActivity ----

    private static RecyclerView admins(Activity activity) {
        return activity.findViewById(R.id.recyclerview_admin);
    }

    /** Taps an entry of the title menu and returns the screen it starts. */
    private static Intent menu(Activity info, String entry) {
        click(info.findViewById(R.id.image_title_right));
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (entry.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
            }
        }
        return nextStarted();
    }

    @Test
    public void adminInfoAddsAndDeletesAdministrators() throws Exception {
        ActivityController<AdminInfoActivity> info = Robolectric.buildActivity(AdminInfoActivity.class).setup();
        assertEquals("13800000001", text(info.get(), R.id.tv_admin_num));
        Backend.await(() -> admins(info.get()).getChildCount() == 1);

        Intent add = menu(info.get(), "添加管理员");
        assertEquals(AdminAddActivity.class.getName(), add.getComponent().getClassName());
        AdminAddActivity adder = Robolectric.buildActivity(AdminAddActivity.class, add).setup().get();
        EditText phone = adder.findViewById(R.id.edt_phone);
        phone.setText("123");
        click(adder.findViewById(R.id.btn_add));
        assertEquals("手机号不能为空或格式错误", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        click(adder.findViewById(R.id.btn_add));
        Backend.await(() -> "该手机号已是管理员".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("13900000002");
        click(adder.findViewById(R.id.btn_add));
        Backend.await(adder::isFinishing);

        info.pause().resume();
        Backend.await(() -> admins(info.get()).getChildCount() == 2);
        assertEquals("13900000002", text(admins(info.get()).getChildAt(1), R.id.tv_admin_phone));

        Intent delete = menu(info.get(), "删除管理员");
        AdminDeleteActivity deleter = Robolectric.buildActivity(AdminDeleteActivity.class, delete).setup().get();
        Backend.await(() -> admins(deleter).getChildCount() == 2);
        click(admins(deleter).getChildAt(1));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定删除管理员13900000002？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(() -> admins(deleter).getChildCount() == 1);
        assertEquals("13800000001", text(admins(deleter).getChildAt(0), R.id.tv_admin_phone));

        info.pause().resume();
        Backend.await(() -> admins(info.get()).getChildCount() == 1);
    }

    // ---- NoAdminActivity, AdminAboutActivity and the plain about screens ----

    @Test
    public void infoScreensShowTitleAndClose() throws Exception {
        NoAdminActivity noAdmin = Robolectric.buildActivity(NoAdminActivity.class).setup().get();
        assertEquals("证书管理", text(noAdmin, R.id.tv_title_center));
        click(noAdmin.findViewById(R.id.rela_back));
        assertTrue(noAdmin.isFinishing());

        AdminAboutActivity admin = Robolectric.buildActivity(AdminAboutActivity.class).setup().get();
        assertEquals("什么是管理员", text(admin, R.id.tv_title_center));
        assertTrue(text(admin, R.id.tv_content).contains("管理员"));
        click(admin.findViewById(R.id.rela_back));
        assertTrue(admin.isFinishing());

        AboutUsActivity us = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", text(us, R.id.tv_title_center));
        WebView web = (WebView) ((ViewGroup) us.findViewById(R.id.linear_web)).getChildAt(0);
        assertEquals(AppConfig.CA_CONFIG + "page/about_us", shadowOf(web).getLastLoadedUrl());
    }
}
