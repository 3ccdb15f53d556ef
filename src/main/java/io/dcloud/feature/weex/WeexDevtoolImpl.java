/*
 * Reads a JSON debug config from the boot app's www folder on external storage and, when the file
 * exists, switches the Weex engine into remote JS debug mode aimed at a websocket debug proxy.
 * With a single IP the proxy URL is built directly and a new thread starts debugging; with a
 * comma-separated list a background thread probes each address with a short websocket handshake
 * and starts debugging on the first that opens. Static fields hold the probe result, the address
 * being tried and the overall socket status, shared between the caller, the ping thread and OkHttp
 * callbacks. A local-broadcast receiver, registered once and cleared on unregister, forwards
 * reload broadcasts to the Weex instance manager.
 */
package io.dcloud.feature.weex;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.devtools.inspector.elements.android.ActivityTracker;
import com.taobao.weex.devtools.inspector.protocol.module.DOM;
import com.taobao.weex.utils.WXLogUtils;

import dc.squareup.okhttp3.OkHttpClient;
import dc.squareup.okhttp3.Request;
import dc.squareup.okhttp3.Response;
import dc.squareup.okhttp3.WebSocket;
import dc.squareup.okhttp3.WebSocketListener;

import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.adapter.io.DHFile;
import io.dcloud.common.adapter.util.Logger;
import io.dcloud.common.adapter.util.PlatformUtil;
import io.dcloud.common.util.BaseInfo;
import io.dcloud.common.util.PdrUtil;
import io.dcloud.common.util.RuningAcitvityUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class WeexDevtoolImpl extends StandardFeature {
    /**
     * Full path of the debug config file, rebuilt on every initDebugEnvironment call.
     */
    private static String mDebugPath;
    private static BroadcastReceiver mReloadReceiver;

    /**
     * Overall status exposed to callers; within this class it is written only through its setter,
     * which the ping thread calls with "socketFailed" when no listed address opened.
     */
    private static String mDebugSocketStatus;

    public static String getDebugSocketStatus() {
        Logger.d("haha","getDebugSocketStatus");
        return mDebugSocketStatus;
    }

    public static void setDebugSocketStatus(String settedDebugSocketStatus) {
        Logger.d("haha","setDebugSocketStatus = " + settedDebugSocketStatus);
        mDebugSocketStatus = settedDebugSocketStatus;
    }

    /**
     * Address currently being probed, or the single configured IP; the ping thread updates it
     * before each attempt.
     */
    private static String mCurrentPingIP;
    public static String getCurrentPingIP() {
        return mCurrentPingIP;
    }

    public static void setCurrentPingIP(String currentPingIP) {
        mCurrentPingIP = currentPingIP;
    }

    // Returns "true" when a debug config file was found and read, otherwise "false"
    public static String initDebugEnvironment(Application application) {
        String appName = RuningAcitvityUtil.getAppName(application);
        // For example an app name "com.example.app" and boot app "A" give
        // ".../Android/data/com.example.app/apps/A/www/__nvue_debug__".
        mDebugPath = Environment.getExternalStorageDirectory() + File.separator
                + "Android/data/" + appName + "/apps/" + BaseInfo.sDefaultBootApp
                + "/www/__nvue_debug__";
        File debugfile = new File(mDebugPath);
        if (debugfile.exists()) {
            Logger.d("haha","存在调试文件，解析");
            byte[] redDatas = DHFile.readAll(debugfile);
            // An unreadable file counts as no config, and activity tracking is not started.
            if (redDatas == null) {
                return "false";
            }
            ActivityTracker.get().beginTrackingIfPossible(application);

            try {
                JSONObject contentJson = new JSONObject(new String(redDatas));
                // optString yields "" for a missing key, so a missing ip reaches the empty check
                // below and returns "false", while a missing port or channelId still produces a
                // URL.
                String ip = contentJson.optString("ip");
                String protocol = "ws://";
                String port = contentJson.optString("port");
                String channelId = contentJson.optString("channelId");
                String host;

                // One-element array so the anonymous Runnable can write the chosen address back
                // into this final local.
                final String[] currentLinkableIP = new String[1];

                if(ip.contains(",")){
                    Logger.d("haha","多IP ==== ping");
                    final String[] ipArr = ip.split(",");
                    Thread pingIPThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            OkHttpClient.Builder builder = new OkHttpClient.Builder();
                            // A three-second connect timeout bounds how long an unreachable
                            // address holds up the loop.
                            builder.connectTimeout(3000, TimeUnit.MILLISECONDS);
                            OkHttpClient client = builder.build();
                            for (int i = 0; i < ipArr.length; i++) {
                                String iIP = ipArr[i];
                                Logger.d("haha","遍历循环连接第"+i+"个ip = "+iIP);

                                String currentPingIP = iIP;
                                // Setters are called by reflection using class and method names,
                                // so renaming either stops these updates.
                                PlatformUtil.invokeMethod("io.dcloud.feature.weex.WeexDevtoolImpl", "setCurrentPingIP", null, new Class[]{String.class}, new Object[]{currentPingIP});
                                // 发送广播，通知debugtool界面展示当前ping的ip
                                if (WXEnvironment.getApplication() != null){
                                    Intent intent = new Intent("io.dcloud.debug.ping");
                                    intent.putExtra("pingIP",iIP);
                                    LocalBroadcastManager.getInstance(WXEnvironment.getApplication()).sendBroadcast(intent);
                                }

                                String tempHost = protocol + iIP + ":" + port + "/debugProxy/native/" + channelId;
                                Request requestOnePort = new Request.Builder().url(tempHost).build();
                                EchoWebSocketListener listenerOnePort = new EchoWebSocketListener();
                                // newWebSocket returns at once; the outcome arrives on an OkHttp
                                // callback thread through mSocketStatus, which the loop below
                                // polls every 200 ms.
                                client.newWebSocket(requestOnePort, listenerOnePort);
                                //等待连接结果返回
                                while(mSocketStatus == null){
                                    SystemClock.sleep(200);
                                }
                                if ("socketSuccess".equalsIgnoreCase(mSocketStatus)) {
                                    Logger.d("haha","socket通 = "+iIP+" ;debugSocketStatus = " + mSocketStatus);
                                    currentLinkableIP[0] = iIP;
                                    mSocketStatus = null;
                                    // Status is cleared before this call, which blocks the ping
                                    // thread until the engine is initialized.
                                    startWeexDebug(tempHost);
                                    break;
                                } else if ("socketFailed".equalsIgnoreCase(mSocketStatus)) {
                                    //出错
                                }
                                // Cleared so the wait for the next address starts from null
                                // instead of reusing this attempt's result.
                                mSocketStatus = null;
                            }

                            if (currentLinkableIP[0] == null){
                                PlatformUtil.invokeMethod("io.dcloud.feature.weex.WeexDevtoolImpl", "setDebugSocketStatus", null, new Class[]{String.class}, new Object[]{"socketFailed"});
                            }
                        }
                    });
                    pingIPThread.start();
                    // A null host tells the code below that the ping thread owns debug startup.
                    host = null;
                }else {
                    Logger.d("haha","单ip直接连接");
                    currentLinkableIP[0] = ip;
                    host = protocol + currentLinkableIP[0] + ":" + port + "/debugProxy/native/" + channelId;
                }

                // With several IPs this runs right after the ping thread starts, so the stored
                // value can be null and may be overwritten by the ping thread's own updates.
                PlatformUtil.invokeMethod("io.dcloud.feature.weex.WeexDevtoolImpl", "setCurrentPingIP", null, new Class[]{String.class}, new Object[]{currentLinkableIP[0]});

                Logger.d("haha","所有ip = "+ip);
                Logger.d("haha","connect host = "+host);
                // An empty ip returns here before any connect thread starts; with several IPs the
                // ping thread is already running by this point.
                if (PdrUtil.isEmpty(ip)) {
                    Logger.d("haha","解析失败");
                    return "false";
                }
                Logger.d("haha","解析成功，开始调试");
                DOM.setNativeMode(false);

                Logger.d("haha","thread = "+Looper.myLooper());
                String finalHost = host;
                // Runs off the caller's thread because startWeexDebug sleeps until the engine is
                // ready.
                Thread connectThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        startWeexDebug(finalHost);
                    }
                });
                // with several IPs the ping thread starts the debugger on the one that answers
                if (finalHost != null) {
                    connectThread.start();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return "false";
            }
            // "true" means the config was parsed, not that a connection succeeded; with several
            // IPs that result arrives later through the debug socket status.
            return "true";
        }

        return "false";
    }

     /**
      * Written by listener callbacks and polled by the ping thread; volatile so the polling loop
      * sees the callback's write.
      */
     private static volatile String mSocketStatus;

    /**
     * Probe-only listener that closes the socket with the normal code 1000 as soon as it opens;
     * debugging itself uses the connection Weex makes after reload.
     */
    private static final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            mSocketStatus = "socketSuccess";
            webSocket.close(1000, "close");
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Does not overwrite a success already reported by onOpen.
            if(mSocketStatus == null) {
                mSocketStatus = "socketFailed";
            }
        }
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Logger.d("haha", "onClose=====================");
        }
    }

    private static void startWeexDebug(final String host){
        // Polls once a second until the engine is initialized, blocking whichever thread called
        // it.
        while(!WXSDKEngine.isInitialized()){
            Logger.d("haha","WXSDKEngine未启动");
            SystemClock.sleep(1000);
        }
        SystemClock.sleep(1000);

        // Environment flags and the reload are applied on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                Logger.d("haha","开启js_debug模式");
                // A null host keeps whatever proxy URL was set before.
                if(host != null){
                    WXEnvironment.sRemoteDebugProxyUrl = host;//这里会reload，所以先设置上这两个属性
                }
                WXEnvironment.sDebugServerConnectable = true;
                WXEnvironment.sRemoteDebugMode = true;
                WXLogUtils.setIsDebug(false);
                WXSDKEngine.reload();
            }
        });
    }

    public static void registerReloadReceiver(Application application) {
        // The null check makes repeated registration a no-op.
        if (mReloadReceiver == null) {
            mReloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The instance manager is reached by reflection; if it returns no instance,
                    // the broadcast is ignored.
                    Object self = PlatformUtil.invokeMethod("io.dcloud.feature.weex.WeexInstanceMgr","self",null);
                    if (self != null){
                        PlatformUtil.invokeMethod("io.dcloud.feature.weex.WeexInstanceMgr","weexDebugReload",self);
                    }
                }
            };

            // The receiver fires for both the server broadcast and the JS framework reload action.
            IntentFilter intentFilter = new IntentFilter("SERVER_SEND_BROAD_CAST");
            intentFilter.addAction("js_framework_reload");
            LocalBroadcastManager.getInstance(application).registerReceiver(mReloadReceiver, intentFilter);
        }
    }

    public static void unregisterReceiver(Context context) {
        if (mReloadReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mReloadReceiver);
            // Clearing the field lets registerReloadReceiver create and register a new receiver
            // later.
            mReloadReceiver = null;
        }
    }
}
