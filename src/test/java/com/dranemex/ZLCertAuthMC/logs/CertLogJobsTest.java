package com.dranemex.ZLCertAuthMC.logs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.ui.activity.CertLogDetailActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.CertLogDetailListActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.CertLogsctivity;
import com.google.gson.JsonObject;
import com.zl.zlcalib.net.HttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Backend;

import java.util.HashMap;
import java.util.Map;

/** Certificate logs: the groups screen, one certificate's log list and one log. */
@RunWith(RobolectricTestRunner.class)
public class CertLogJobsTest {
    private static final long T0 = Backend.time("2024-03-01 09:00");
    private BackendServer server;
    private JsonObject user;

    /** 11 installed certificates (101-111); certificate 101 has 11 older logs and one written by a PIN change. */
    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        user = Backend.signIn(server, "13800000001", "abc12345");
        StringBuilder seed = new StringBuilder("{\"certs\":[");
        for (int i = 1; i <= 11; i++) {
            seed.append(i > 1 ? "," : "").append("{\"id\":").append(100 + i).append(",\"user_id\":").append(user.get("id"))
                    .append(",\"cert_name\":\"证书").append(i).append("\",\"type\":1,\"begin_time\":").append(T0)
                    .append(",\"end_time\":").append(T0).append("}");
        }
        seed.append("],\"logs\":[");
        for (int i = 0; i < 11; i++) {
            seed.append(i > 0 ? "," : "").append("{\"id\":").append(500 + i).append(",\"cert_id\":101,\"user_id\":")
                    .append(user.get("id")).append(",\"user_name\":\"李四\",\"cert_title\":\"证书1\",\"cert_type\":1,\"type\":")
                    .append(i).append(",\"content\":\"日志").append(i).append("\",\"result\":0,\"create_time\":")
                    .append(T0 + i * 60000L).append("}");
        }
        // a log of another user's certificate
        seed.append(",{\"id\":600,\"cert_id\":300,\"user_id\":999,\"type\":0,\"create_time\":").append(T0).append("}]}");
        server.seed(seed.toString());
        Map<String, String> change = new HashMap<>();
        change.put("api_token", user.get("api_token").getAsString());
        change.put("cert_id", "101");
        change.put("password", "123456");
        HttpUtil.postSync("api/cert/password/update", change);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void groupsPageAndExpandIntoLogs() throws Exception {
        CertLogsctivity activity = Robolectric.buildActivity(CertLogsctivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.asyncExpandableCollectionView);
        Backend.await(() -> list.getChildCount() == 10);
        assertEquals("证书1", text(list.getChildAt(0), R.id.tv_cert_name));
        assertEquals("2024-03-01-2024-03-01", text(list.getChildAt(0), R.id.tv_valid_time));
        ((MyRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        Backend.await(() -> list.getChildCount() == 11);
        assertEquals("证书11", text(list.getChildAt(10), R.id.tv_cert_name));

        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.progressBar).getVisibility());
        Backend.await(() -> list.getChildCount() == 23);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.progressBar).getVisibility());
        View first = list.getChildAt(1);
        assertEquals("张三", text(first, R.id.tv_name));
        assertEquals("修改证书密码", text(first, R.id.tv_grant_type));
        assertEquals(R.mipmap.cert_log_modify, shadowOf(first.findViewById(R.id.imgv_grant_type).getBackground()).getCreatedFromResId());
        assertEquals("修改证书密码", text(first, R.id.tv_content));
        View third = list.getChildAt(3);
        assertEquals("文件电子签名", text(third, R.id.tv_grant_type));
        assertEquals("2024-03-01 09:09", text(third, R.id.tv_time));
        assertEquals(View.VISIBLE, third.findViewById(R.id.tv_read_more).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_read_more).getVisibility());

        third.findViewById(R.id.tv_read_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertLogDetailListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("101", more.getStringExtra("cert_id"));
        third.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertLogDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("509", detail.getStringExtra("log_id"));

        // a certificate without logs: the other group closes, this one says so
        list.getChildAt(13).performClick();
        Backend.await(() -> list.getChildAt(1).findViewById(R.id.tv_null_log).getVisibility() == View.VISIBLE);
        assertEquals(11, list.getChildCount());
    }

    @Test
    public void oneCertificatesLogsPageByPage() throws Exception {
        Intent intent = new Intent().putExtra("cert_id", "101");
        Activity activity = Robolectric.buildActivity(CertLogDetailListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.measureListView);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        ((MyRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        Backend.await(() -> list.getAdapter().getCount() == 12);
        View row = list.getAdapter().getView(11, null, list);
        assertEquals("李四", text(row, R.id.tv_name));
        assertEquals("登录", text(row, R.id.tv_grant_type));
        assertEquals("日志0", text(row, R.id.tv_content));
        list.performItemClick(row, 11, 11);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertLogDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("500", detail.getStringExtra("log_id"));
    }

    @Test
    public void oneLogAndAnotherUsersLog() throws Exception {
        Activity activity = Robolectric.buildActivity(CertLogDetailActivity.class, new Intent().putExtra("log_id", "504"))
                .setup().get();
        Backend.await(() -> text(activity.getWindow().getDecorView(), R.id.tv_result).equals("失败"));
        View root = activity.getWindow().getDecorView();
        assertEquals("证书1", text(root, R.id.tv_use_person));
        assertEquals("2024-03-01 09:04:00", text(root, R.id.tv_use_time));
        assertEquals("证书1（机构证书）", text(root, R.id.tv_CA));
        assertEquals("授权", text(root, R.id.tv_purpos));
        assertEquals("日志4", text(root, R.id.tv_use_content));

        Robolectric.buildActivity(CertLogDetailActivity.class, new Intent().putExtra("log_id", "600")).setup();
        Backend.await(() -> "日志不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
