package com.zl.chanageicon;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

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
        ChangeModule module = new ChangeModule();
        module.mUniSDKInstance = new UniSDKInstance(context);
        List<Object> answers = new ArrayList<>();

        module.icons(answers::add);
        assertEquals(Arrays.asList("io.dcloud.PandoraEntry"), launchers(context));
        module.changeIcon("{\"iconName\":\"QingDaoYangGuangCaiGou\"}", answers::add);
        assertEquals(Arrays.asList("com.zl.chanageicon.A1"), launchers(context));
        module.changeIcon("{\"iconName\":\"AppIcon\"}", answers::add);
        assertEquals(Arrays.asList("io.dcloud.PandoraEntry"), launchers(context));
        module.changeIcon("", answers::add);
        module.changeIcon("{}", answers::add);
        module.changeIcon("[", answers::add);

        assertEquals(Arrays.asList("{\"code\":\"0\",\"message\":\"获取成功\",\"icons\":[\"QingDaoYangGuangCaiGou\",\"AppIcon\"]}",
                "{\"code\":\"0\",\"message\":\"成功\"}", "{\"code\":\"0\",\"message\":\"成功\"}",
                "{\"code\":\"-1\",\"message\":\"iconName为空\"}", "{\"code\":\"-1\",\"message\":\"iconName为空\"}",
                "{\"code\":\"-1\",\"message\":\"数据格式异常\"}"), answers);
    }

    /** The launcher's entries, as a home screen asks for them. */
    private static List<String> launchers(Context context) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            names.add(info.activityInfo.name);
        }
        return names;
    }
}
