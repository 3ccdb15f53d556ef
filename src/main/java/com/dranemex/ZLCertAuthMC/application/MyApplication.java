/*
 * Process-wide Application that first publishes itself as a static singleton, then sets up the CA
 * library, JPush, the Logger and the face liveness SDK, in that order. It also keeps a set of live
 * activities that BaseActivity adds to and removes from, so any screen can finish all others by
 * class name. Resources are forced back to the default configuration whenever the font scale is
 * not 1, so text size ignores the user's system font setting.
 */
package com.dranemex.ZLCertAuthMC.application;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;
import cn.unitid.liveness.FaceConfig;
import cn.unitid.liveness.FaceSDKManager;
import cn.unitid.liveness.LivenessTypeEnum;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.zl.zlcalib.CaModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyApplication extends MultiDexApplication {

    /**
     * singleton application as the global instance;
     */
    private static MyApplication instance;
    /**
     * Handed to CaModel.init during onCreate, so changing it later does not affect that call.
     */
    public static boolean debugEnabled = true;
    public static boolean livenessRandomEnabled = true;
    /**
     * Handed to the face config in initFaceSdk during onCreate; the list starts empty.
     */
    public static List<LivenessTypeEnum> livenessTypes = new ArrayList<>();

    /**
     * Created lazily by addActivity, so it stays null until the first activity registers.
     */
    private Set<Activity> activities;

    /**
     * Runs after the SDK is initialised with the license: it fetches the SDK's current FaceConfig,
     * overwrites the liveness list, the random flag and the face-quality thresholds, then writes
     * the object back.
     */
    private void initFaceSdk() {
        FaceSDKManager.getInstance().initialize(this, FaceSdkConfig.LICENSE_ID, FaceSdkConfig.LICENSE_FILE_NAME);

        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        faceConfig.setLivenessTypeList(livenessTypes);
        faceConfig.setLivenessRandom(livenessRandomEnabled);
        faceConfig.setBlurnessValue(0.5f);
        faceConfig.setBrightnessValue(40);
        faceConfig.setCropFaceValue(400);
        faceConfig.setHeadPitchValue(10);
        faceConfig.setHeadRollValue(10);
        faceConfig.setHeadYawValue(10);
        faceConfig.setMinFaceSize(200);
        faceConfig.setNotFaceValue(0.6f);
        faceConfig.setOcclusionValue(0.5f);
        faceConfig.setCheckFaceQuality(true);
        faceConfig.setFaceDecodeNumberOfThreads(2);
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
    }

    private void initLogger() {
        //配置日志输出
        LogcatLogStrategy helper = new LogcatLogStrategy();
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(2)
                .logStrategy(helper)
                .tag("Logger") //日志TAG
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }
        });
    }

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        if (instance == null) return null;
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library setup, so every later caller of getInstance or getContext gets a
        // non-null value.
        instance = this;

        CaModel.getInstance().init(this, AppConfig.CA_CONFIG, debugEnabled);
        JPushInterface.setDebugMode(true);
        // 初始化 JPush
        JPushInterface.init(this);
        // Caps at 4 the number of recent notifications JPush keeps.
        JPushInterface.setLatestNotificationNumber(this,4);
        initLogger();
        initFaceSdk();
    }

    /**
     * Called from BaseActivity.initPresenter; the HashSet ignores a second add of the same
     * activity.
     */
    public void addActivity(Activity ma) {
        if (activities == null) {
            activities = new HashSet<>();
        }
        activities.add(ma);
    }


    /**
     * Finishes every tracked activity whose runtime class name differs from clsName, skipping any
     * already finishing; entries stay in the set until each activity's onDestroy calls
     * removeActivity.
     */
    public void destroyOtherActivities(String clsName) {
        Log.e("application ", "destroyOtherActivity1: " + clsName);
        for (Activity ma : activities) {
            Log.e("application ", "destroyOtherActivity:2 " + ma.getClass().getName());
            if (!ma.getClass().getName().equals(clsName)) {
                if (!ma.isFinishing()) {
                    Log.e("application ", "destroyOtherActivity3: " + ma.getClass().getName());
                    ma.finish();
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

    }

    /**
     * Does nothing when no activity was ever added.
     */
    public void removeActivity(Activity ma) {
        if (activities != null) {
            activities.remove(ma);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // For example, a system font scale of 1.3 makes this true, and the configuration is
        // replaced by defaults, which brings fontScale back to 1 for this call and later ones.
        if (resources.getConfiguration().fontScale != 1) { //非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {//非默认值
            // Calls getResources only for its reset side effect, before the superclass passes the
            // change on.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
}
