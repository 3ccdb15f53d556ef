package com.dranemex.ZLCertAuthMC.account;

import static com.dranemex.ZLCertAuthMC.account.AccountJobsTest.next;
import static com.dranemex.ZLCertAuthMC.account.AccountJobsTest.shown;
import static com.dranemex.ZLCertAuthMC.account.AccountJobsTest.tap;
import static com.dranemex.ZLCertAuthMC.account.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import backend.BackendServer;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.ui.activity.AboutCertActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.AboutUsActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.CertHomeActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.CertLogsctivity;
import com.dranemex.ZLCertAuthMC.ui.activity.ContactUsActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.HandBidActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.HelpCentreActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.HomeActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.LoginActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.MessageActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.MessageDetailsActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.MyCertActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.PersonalInformationActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.ProblemActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.RQCActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.SettingsActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.UserAgreementActivity;
import com.google.gson.Gson;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Screenshot;

import java.io.InputStream;
import java.time.Duration;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Home, the help pages and a stale session. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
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

    @Test
    public void homeShowsTheUserCountsNewestMessageAndOpensEachTile() throws Exception {
        String id = Backend.signIn(server, PHONE, "abc123").get("id").getAsString();
        long now = System.currentTimeMillis();
        server.seed("{\"certs\":[{\"id\":1,\"user_id\":" + id + ",\"cs_type_id\":\"1\",\"title\":\"A\"},"
                + "{\"id\":2,\"user_id\":" + id + ",\"cs_type_id\":\"2\",\"title\":\"B\"},{\"id\":3,\"user_id\":9,\"cs_type_id\":\"1\"}],"
                + "\"logs\":[{\"id\":5,\"cert_id\":1,\"user_id\":" + id + "},{\"id\":6,\"cert_id\":1,\"user_id\":" + id + "},{\"id\":7,\"cert_id\":3,\"user_id\":9}],"
                + "\"messages\":[{\"id\":8,\"user_id\":" + id + ",\"type\":2000,\"title\":\"旧消息\",\"create_time\":" + (now - 7200000) + ",\"deal\":1},"
                + "{\"id\":9,\"user_id\":" + id + ",\"type\":2005,\"title\":\"证书已授权\",\"create_time\":" + (now - 300000) + ",\"deal\":0}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("张三", text(home, R.id.tv_home_name));
        assertEquals(PHONE, text(home, R.id.tv_home_phone));
        Backend.await(() -> "2".equals(text(home, R.id.tv_my_cert_number)) && "证书已授权".equals(text(home, R.id.tv_message_content))
                && !UserUtils.getCertList().isEmpty());
        assertEquals("2", text(home, R.id.tv_cert_log_number));
        assertEquals("5分钟前", text(home, R.id.tv_message_duration));
        assertEquals(R.mipmap.message_authorize, shadowOf(home.findViewById(R.id.imgv_message_type).getBackground()).getCreatedFromResId());
        assertTrue(shown(home, R.id.imgv_message_deal));
        InstalledCertBean cached = new Gson().fromJson(UserUtils.getCertList(), InstalledCertBean.class);
        assertEquals(1, cached.getData().size());
        assertEquals("A", cached.getData().get(0).getTitle());

        View help = home.findViewById(R.id.imgv_home_help_center);
        Bitmap shot = Screenshot.take(home, "target/home.png");
        int[] at = new int[2];
        help.getLocationInWindow(at);
        assertTrue(hasTextColour(shot, at[0], at[1], help.getWidth(), help.getHeight())); // the word 帮助 on the help button

        Object[][] tiles = {{R.id.home_my_cert, MyCertActivity.class}, {R.id.linear_per_info, PersonalInformationActivity.class},
                {R.id.home_license_manage, CertHomeActivity.class}, {R.id.home_cert_log, CertLogsctivity.class},
                {R.id.home_message, MessageActivity.class}, {R.id.linear_message_detail, MessageDetailsActivity.class},
                {R.id.home_settings, SettingsActivity.class}, {R.id.imgv_home_help_center, HelpCentreActivity.class},
                {R.id.button_scan, RQCActivity.class}, {R.id.home_hand_bid, HandBidActivity.class}};
        for (Object[] tile : tiles) {
            tap(home, (Integer) tile[0]);
            Intent opened = next((Class<?>) tile[1]);
            if (tile[1] == MessageDetailsActivity.class) {
                assertEquals("9", opened.getStringExtra("msg_id"));
            }
        }
        assertTrue(shown(home, R.id.home_hand_bid)); // project type DAYI
        tap(home, R.id.imgv_home_open_side);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View main = ((ViewGroup) home.findViewById(R.id.home_layout)).getChildAt(1);
        assertEquals(720 * 0.6f, main.getTranslationX(), 1f); // the side menu shows beside the moved main screen
    }

    /** Whether the area holds pixels of the help button's dark-blue word (#1565C0), not only white and the bar's blue. */
    private static boolean hasTextColour(Bitmap shot, int left, int top, int width, int height) {
        for (int x = left; x < left + width; x++) {
            for (int y = top; y < top + height; y++) {
                int pixel = shot.getPixel(x, y);
                if (Color.green(pixel) < 115 && Color.blue(pixel) > 150) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The page the screen's web view loaded, as the stand-in serves it. */
    private static String page(Activity activity, int parent) throws Exception {
        WebView web = (WebView) ((ViewGroup) activity.findViewById(parent)).getChildAt(0);
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void helpPagesOpenWithTitleAndContent() throws Exception {
        HelpCentreActivity help = Robolectric.buildActivity(HelpCentreActivity.class).setup().get();
        assertEquals("帮助中心", text(help, R.id.tv_title_center));
        tap(help, R.id.activity_helpCentre_rlGuide);
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, next(UserAgreementActivity.class)).setup().get();
        assertEquals("用户协议", text(agreement, R.id.tv_title_center));
        assertTrue(page(agreement, R.id.activity_userAgreement_ll).contains("<h1>用户协议</h1>"));
        tap(help, R.id.activity_helpCentre_rlProblem);
        ProblemActivity problem = Robolectric.buildActivity(ProblemActivity.class, next(ProblemActivity.class)).setup().get();
        assertEquals("常见问题", text(problem, R.id.tv_title_center));
        assertTrue(page(problem, R.id.activity_problem_ll).contains("忘记登录密码怎么办"));
        tap(help, R.id.activity_helpCentre_rlContactUs);
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, next(ContactUsActivity.class)).setup().get();
        assertEquals("联系我们", text(contact, R.id.title));
        tap(help, R.id.activity_helpCentre_rlCert);
        next(AboutCertActivity.class);
        Backend.signIn(server, PHONE, "abc123");
        tap(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.rela_about_us);
        next(AboutUsActivity.class);
        tap(help, R.id.rela_back);
        assertTrue(help.isFinishing());
    }

    @Test
    public void staleTokenSendsTheUserToLogin() throws Exception {
        Backend.signIn(server, PHONE, "abc123").addProperty("api_token", "signed-in-elsewhere");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        next(LoginActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserUtils.getApiToken());
    }
}
