package com.zl.chanageicon;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.List;

public class ChangeModule extends UniModule {

    private List<String> icons = new ArrayList<>();

    @UniJSMethod
    public void icons(UniJSCallback callback){
        icons.clear();
        icons.add("QingDaoYangGuangCaiGou");
        icons.add("AppIcon");
        callback.invoke(new Data("0","获取成功",icons).toString());
    }

    @UniJSMethod
    public void changeIcon(String json,UniJSCallback callback){
        if(TextUtils.isEmpty(json)){
            callback.invoke(new Data("-1","iconName为空").toString());
            return;
        }
        String iconName;
        Gson gson = new Gson();
        try {
            iconName = gson.fromJson(json,Data.class).getIconName();
        }catch (Exception e){
            callback.invoke(new Data("-1","数据格式异常").toString());
            return;
        }
        if(TextUtils.isEmpty(iconName)){
            callback.invoke(new Data("-1","iconName为空").toString());
            return;
        }
        Context context = mUniSDKInstance.getContext();
        PackageManager pm = context.getPackageManager();
        if(iconName.equals("QingDaoYangGuangCaiGou")){
            ComponentName componentName1 = new ComponentName(context, "io.dcloud.PandoraEntry");
            pm.setComponentEnabledSetting(componentName1, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            ComponentName componentName2 = new ComponentName(context, "com.zl.chanageicon.A1");
            pm.setComponentEnabledSetting(componentName2, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }else if(iconName.equals("AppIcon")){
            ComponentName componentName1 = new ComponentName(context, "com.zl.chanageicon.A1");
            pm.setComponentEnabledSetting(componentName1, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            ComponentName componentName2 = new ComponentName(context, "io.dcloud.PandoraEntry");
            pm.setComponentEnabledSetting(componentName2, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        callback.invoke(new Data("0","成功").toString());
    }


}
