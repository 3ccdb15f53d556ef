package com.dranemex.ZLCertAuthMC.handbid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import backend.BackendServer;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.ui.activity.HandBidActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.HomeActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.SequelActivityHis;
import com.dranemex.ZLCertAuthMC.ui.activity.VerifiedActivity;
import com.zl.zlcalib.util.data.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import support.Backend;

/** The hand-bid portal page with its "android" bridge, and the plain remaining screens. */
@RunWith(RobolectricTestRunner.class)
public class HandBidJobsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title_center)).getText().toString();
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void handBidShowsThePortalWithTheAndroidBridge() throws Exception {
        String userId = Backend.signIn(server, "13800000001", "abc123").get("id").getAsString();
        server.seed("{\"certs\":[{\"id\":1,\"user_id\":" + userId + ",\"cs_type_id\":\"1\",\"platform_id\":\"P1\","
                + "\"use_status\":\"1\",\"serial_num\":\"S1\",\"enc_serial_number\":\"E1\",\"cert_name\":\"签名证书\"}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.await(() -> UserUtils.getCertList().contains("\"S1\""));
        home.findViewById(R.id.home_hand_bid).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(HandBidActivity.class.getName(), open.getComponent().getClassName());

        HandBidActivity bid = Robolectric.buildActivity(HandBidActivity.class, open).setup().get();
        assertEquals("掌上开标", title(bid));
        WebView web = (WebView) ((ViewGroup) bid.findViewById(R.id.activity_handBid_ll)).getChildAt(0);
        ShadowWebView page = shadowOf(web);
        // only the URL it was asked to load: under Robolectric the web view connects nowhere
        assertTrue(page.getLastLoadedUrl().startsWith("https://"));
        assertTrue(page.getLastLoadedUrl().endsWith("/portal-app-web/res/app-page/login.html"));

        // the device holds no certificates: the cached one of the platform is not found on it
        HandBidActivity.JsBridge bridge = (HandBidActivity.JsBridge) page.getJavascriptInterface("android");
        assertEquals("[]", bridge.submitCertList(0, "P1"));
        assertEquals("[]", bridge.submitCertList(1, "P2"));
        assertFalse(bridge.verifyCertPwd("S1", "111111", "JSESSION"));
        assertEquals("1", bridge.certDec("S1", "111111", "not an envelope"));

        // the user followed a link inside the page
        page.pushEntryToHistory(page.getLastLoadedUrl());
        page.pushEntryToHistory("about:blank");
        back(bid);
        assertFalse(bid.isFinishing());
        assertEquals(1, page.getGoBackInvocations());
        back(bid);
        assertTrue(bid.isFinishing());
    }

    @Test
    public void verifiedAndSequelScreensShowTheirTitlesAndCloseOnBack() {
        VerifiedActivity verified = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        assertEquals("实名认证", title(verified));
        verified.findViewById(R.id.rela_back).performClick();
        assertTrue(verified.isFinishing());

        SequelActivityHis sequel = Robolectric.buildActivity(SequelActivityHis.class).setup().get();
        assertEquals("证书续期", title(sequel));
        sequel.findViewById(R.id.rela_back).performClick();
        assertTrue(sequel.isFinishing());
    }
}
