package example;

import android.app.Application;

import com.google.gson.Gson;
import com.zl.chanageicon.ChangeModule;
import com.zl.twca.TwcaWxMoudle;
import com.zl.zlcalib.Config;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The uni-app host's part, and no more: creates the module with a context, calls its @UniJSMethods with the JSON and
 * prints what the callback receives. System properties: -Dmodule=twca|chanageicon (twca), -Dmethod=name[,name...]
 * (init,getLocalList; called in order on one module instance), -Djson='{...}' (given to each call; by default the
 * shipped licence as initParam and a PIN as infoParam).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class UniHostExample {

    @Test
    public void call() throws Exception {
        Map<String, Object> defaults = new LinkedHashMap<>();
        defaults.put("initParam", Collections.singletonMap("license", Config.config));
        defaults.put("infoParam", Collections.singletonMap("pin", "123456"));
        String json = System.getProperty("json", new Gson().toJson(defaults));
        UniModule module = "chanageicon".equals(System.getProperty("module")) ? new ChangeModule() : new TwcaWxMoudle();
        module.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        for (String name : System.getProperty("method", "init,getLocalList").split(",")) {
            UniJSCallback callback = data -> System.out.println(name + " -> " + data);
            boolean found = false;
            for (Method method : module.getClass().getMethods()) {
                if (method.getName().equals(name) && method.isAnnotationPresent(UniJSMethod.class)) {
                    found = true;
                    System.out.println(name + " <- " + (method.getParameterCount() == 2 ? json : ""));
                    if (method.getParameterCount() == 2) {
                        method.invoke(module, json, callback);
                    } else {
                        method.invoke(module, callback);
                    }
                }
            }
            if (!found) {
                System.out.println(name + ": no such @UniJSMethod on " + module.getClass().getSimpleName());
            }
        }
    }
}
