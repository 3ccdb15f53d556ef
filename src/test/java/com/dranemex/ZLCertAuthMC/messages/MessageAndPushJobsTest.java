package com.dranemex.ZLCertAuthMC.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.functionaldevice.push.MyJCommonService;
import com.dranemex.ZLCertAuthMC.functionaldevice.push.MyJPushMessageReceiver;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.ui.activity.HomeActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.LoginActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.MessageActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.MessageDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zl.zlcalib.net.HttpUtil;
import com.zl.zlcalib.util.data.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import support.Backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Messages (list, one message) and the JPush broadcasts the app receives. */
@RunWith(RobolectricTestRunner.class)
public class MessageAndPushJobsTest {
    private static final String PKG = "com.dranemex.ZLCertAuthMC";
    private static final long T0 = 1709254800000L;
    private BackendServer server;
    private JsonObject user;
    private Application app;

    /** 12 unread messages of the user (701-712, 消息1-消息12, newest last) and a newer one of another user. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start();
        user = Backend.signIn(server, "13800000001", "abc12345");
        StringBuilder seed = new StringBuilder("{\"messages\":[{\"id\":800,\"user_id\":999,\"type\":2001,\"title\":\"别人的\",\"create_time\":")
                .append(T0 * 2).append(",\"deal\":0}");
        for (int i = 1; i <= 12; i++) {
            seed.append(",{\"id\":").append(700 + i).append(",\"user_id\":").append(user.get("id")).append(",\"type\":2001,")
                    .append("\"title\":\"消息").append(i).append("\",\"content\":\"内容").append(i).append("\",\"create_time\":")
                    .append(T0 + i * 60000L).append(",\"deal\":0}");
        }
        server.seed(seed.append("]}").toString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int deal(String id) {
        return server.findBy("messages", "id", id).get("deal").getAsInt();
    }

    /** Sends a broadcast as JPush does (the app's package as category) and runs the receivers. */
    private void push(String action, String extraJson, String alert) {
        Intent intent = new Intent(action).addCategory(PKG);
        intent.putExtra("cn.jpush.android.EXTRA", extraJson);
        intent.putExtra("cn.jpush.android.ALERT", alert);
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", alert);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String opened(int type, int msgId) {
        return "{\"extra_key\":\"{\\\"type\\\":" + type + ",\\\"msg_id\\\":" + msgId + ",\\\"date\\\":" + T0 + "}\"}";
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void messagesPageByPageOpenAndReloadOnReturn() throws Exception {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.measureListView);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        ((MyRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        Backend.await(() -> list.getAdapter().getCount() == 12);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("消息12", ((TextView) first.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgv_message_deal).getVisibility());

        list.performItemClick(first, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("712", open.getStringExtra("msg_id"));
        Robolectric.buildActivity(MessageDetailsActivity.class, open).setup();
        Backend.await(() -> deal("712") == 1);

        controller.pause().resume();
        Backend.await(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.imgv_message_deal).getVisibility() == View.GONE);
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void loginMessageFromHomeIsShownAndRead() throws Exception {
        Map<String, String> login = new HashMap<>();
        login.put("phone_num", "13800000001");
        login.put("password", "abc12345");
        login.put("registration_id", "");
        JsonObject answer = JsonParser.parseString(HttpUtil.postSync("api/user/login", login)).getAsJsonObject();
        UserUtils.setApiToken(answer.getAsJsonObject("data").getAsJsonObject("user").get("api_token").getAsString());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View mark = home.get().findViewById(R.id.imgv_message_deal);
        Backend.await(() -> !"暂无消息".equals(text(home.get(), R.id.tv_message_content)) && mark.getVisibility() == View.VISIBLE);

        home.get().findViewById(R.id.linear_message_detail).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(MessageDetailsActivity.class, open).setup().get();
        Backend.await(() -> "账号登录".equals(text(details, R.id.tv_message_type)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(details, R.id.tv_sent_time));
        Backend.await(() -> deal(open.getStringExtra("msg_id")) == 1);

        home.pause().resume();
        Backend.await(() -> mark.getVisibility() == View.GONE);
    }

    @Test
    public void registrationIdGoesWithTheLogin() throws Exception {
        push("cn.jpush.android.intent.REGISTRATION", null, "reg-9");
        assertEquals("reg-9", UserUtils.getJpushRegistId());
        user.addProperty("registration_id", "reg-9");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.tv_button).performClick();
        // check and login carry the id: same device as the last login, password only (else 1011 asks for a code)
        Backend.await(() -> activity.findViewById(R.id.rela_passward).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rela_message_code).getVisibility());
        ((EditText) activity.findViewById(R.id.edt_passward)).setText("abc12345");
        activity.findViewById(R.id.tv_button).performClick();
        Backend.await(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.find("messages", row -> row.get("type").getAsInt() == 2000
                && row.get("user_id").getAsString().equals(user.get("id").getAsString())) != null);
    }

    @Test
    public void openedNotificationsByType() throws Exception {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", opened(2003, 705), "推送文字");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity details = Robolectric.buildActivity(MessageDetailsActivity.class, open).setup().get();
        assertEquals("推送文字", text(details, R.id.tv_message_content));
        assertEquals("2024-03-01", text(details, R.id.tv_sent_time));
        Backend.await(() -> deal("705") == 1);

        // 2007: the message is loaded from the stand-in
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", opened(2007, 706), "推送文字");
        Activity loaded = Robolectric.buildActivity(MessageDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Backend.await(() -> "消息6".equals(text(loaded, R.id.tv_message_content)) && deal("706") == 1);

        // not JSON, or only received: logged, nothing opens, the user stays
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "no json", "推送文字");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", opened(2003, 705), "自定义");
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", opened(2003, 705), "通知");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(logged("extras is not a valid json") && logged("接受到推送下来的自定义消息") && logged("message : 通知"));

        // 2000: signed out elsewhere
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", opened(2000, 707), "下线");
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", UserUtils.getUserId() + UserUtils.getApiToken());
    }

    @Test
    public void jpushReceiverAndServiceAreDeclaredAndRun() {
        Intent message = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(PKG).setPackage(PKG);
        assertEquals(MyJPushMessageReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(message, 0).get(0).activityInfo.name);
        app.sendBroadcast(message);
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage(PKG);
        assertEquals(MyJCommonService.class.getName(), app.getPackageManager().resolveService(service, 0).serviceInfo.name);
        Robolectric.buildService(MyJCommonService.class, service).create();
    }
}
