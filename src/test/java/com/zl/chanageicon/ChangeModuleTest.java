package com.zl.chanageicon;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import io.dcloud.feature.uniapp.UniSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangeModuleTest {

    @Test
    public void listsTheIconsAndSwitchesTheLauncherEntry() {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        ComponentName entry = new ComponentName(context, "io.dcloud.PandoraEntry");
        ComponentName alias = new ComponentName(context, "com.zl.chanageicon.A1");
        ChangeModule module = new ChangeModule();
        module.mUniSDKInstance = new UniSDKInstance(context);
        List<Object> answers = new ArrayList<>();

        module.icons(answers::add);
        module.changeIcon("{\"iconName\":\"QingDaoYangGuangCaiGou\"}", answers::add);
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(entry));
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias));
        module.changeIcon("{\"iconName\":\"AppIcon\"}", answers::add);
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(entry));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias));
        module.changeIcon("", answers::add);
        module.changeIcon("{}", answers::add);
        module.changeIcon("[", answers::add);

        assertEquals(Arrays.asList("{\"code\":\"0\",\"message\":\"获取成功\",\"icons\":[\"QingDaoYangGuangCaiGou\",\"AppIcon\"]}",
                "{\"code\":\"0\",\"message\":\"成功\"}", "{\"code\":\"0\",\"message\":\"成功\"}",
                "{\"code\":\"-1\",\"message\":\"iconName为空\"}", "{\"code\":\"-1\",\"message\":\"iconName为空\"}",
                "{\"code\":\"-1\",\"message\":\"数据格式异常\"}"), answers);
    }
}
