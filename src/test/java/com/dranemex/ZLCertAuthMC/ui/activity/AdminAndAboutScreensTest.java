package com.dranemex.ZLCertAuthMC.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dranemex.ZLCertAuthMC.R;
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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The admin screens opened from AdminInfoActivity's title menu, and the plain about screens. */
@RunWith(RobolectricTestRunner.class)
public class AdminAndAboutScreensTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        server.seed("{\"users\":[{\"id\":1,\"phone_num\":\"13800000001\",\"api_token\":\"t1\"}],"
                + "\"companies\":[{\"id\":10,\"company_code\":\"C1\",\"company_name\":\"公司一\"}],"
                + "\"admins\":[{\"id\":20,\"company_id\":10,\"phone\":\"13800000001\",\"user_id\":1}]}");
        UserUtils.setApiToken("t1");
        UserUtils.setUserId("1");
        UserUtils.setPhoneNum("13800000001");
        UserUtils.setSelectedCompanyCode("C1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RecyclerView admins(Activity activity) {
        return activity.findViewById(R.id.recyclerview_admin);
    }

    private static String phoneAt(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_admin_phone)).getText().toString();
    }

    /** Taps an entry of the title menu and returns the screen it starts. */
    private static Intent menu(Activity info, String entry) {
        info.findViewById(R.id.image_title_right).performClick();
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (entry.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
            }
        }
        return shadowOf(info).getNextStartedActivity();
    }

    @Test
    public void titleMenuAddsAndDeletesAdministrators() throws Exception {
        ActivityController<AdminInfoActivity> info = Robolectric.buildActivity(AdminInfoActivity.class).setup();
        Backend.await(() -> admins(info.get()).getChildCount() == 1);

        Intent add = menu(info.get(), "添加管理员");
        assertEquals(AdminAddActivity.class.getName(), add.getComponent().getClassName());
        AdminAddActivity adder = Robolectric.buildActivity(AdminAddActivity.class, add).setup().get();
        EditText phone = adder.findViewById(R.id.edt_phone);
        phone.setText("123");
        adder.findViewById(R.id.btn_add).performClick();
        assertEquals("手机号不能为空或格式错误", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        adder.findViewById(R.id.btn_add).performClick();
        Backend.await(() -> "该手机号已是管理员".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("13900000002");
        adder.findViewById(R.id.btn_add).performClick();
        Backend.await(adder::isFinishing);

        info.pause().resume();
        Backend.await(() -> admins(info.get()).getChildCount() == 2);
        assertEquals("13900000002", phoneAt(admins(info.get()), 1));

        Intent delete = menu(info.get(), "删除管理员");
        AdminDeleteActivity deleter = Robolectric.buildActivity(AdminDeleteActivity.class, delete).setup().get();
        Backend.await(() -> admins(deleter).getChildCount() == 2);
        admins(deleter).getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定删除管理员13900000002？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(() -> admins(deleter).getChildCount() == 1);
        assertEquals("13800000001", phoneAt(admins(deleter), 0));

        info.pause().resume();
        Backend.await(() -> admins(info.get()).getChildCount() == 1);
    }

    /** The page the screen's web view loaded, as the stand-in serves it. */
    private static String page(Activity activity) throws Exception {
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.linear_web)).getChildAt(0);
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aboutScreensShowTitleAndContent() throws Exception {
        AboutUsActivity us = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) us.findViewById(R.id.tv_title_center)).getText().toString());
        assertTrue(page(us).contains("<h1>关于我们</h1>"));

        AboutCertActivity cert = Robolectric.buildActivity(AboutCertActivity.class).setup().get();
        assertEquals("关于证书", ((TextView) cert.findViewById(R.id.tv_title_center)).getText().toString());
        assertTrue(page(cert).contains("<h1>关于证书</h1>"));

        AdminAboutActivity admin = Robolectric.buildActivity(AdminAboutActivity.class).setup().get();
        assertEquals("什么是管理员", ((TextView) admin.findViewById(R.id.tv_title_center)).getText().toString());
        assertTrue(((TextView) admin.findViewById(R.id.tv_content)).getText().toString().contains("管理员"));
        admin.findViewById(R.id.rela_back).performClick();
        assertTrue(admin.isFinishing());
    }
}
