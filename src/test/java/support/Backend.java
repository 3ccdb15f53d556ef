package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.zl.zlcalib.util.data.UserUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in where the app looks for it, and waits for answers on the main looper. */
public final class Backend {

    public static final int PORT = Integer.getInteger("backend.port", 18089);

    public static BackendServer start() throws Exception {
        return new BackendServer().start(PORT);
    }

    /** Puts a user with a password and a session on the stand-in and stores the session as login does. */
    public static JsonObject signIn(BackendServer server, String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", server.nextId());
        user.addProperty("phone_num", phone);
        user.addProperty("password", password);
        user.addProperty("name", "张三");
        user.addProperty("id_num", "110101199003071234");
        user.addProperty("avatar", "");
        user.addProperty("registration_id", "");
        user.addProperty("api_token", server.newToken());
        server.table("users").add(user);
        UserUtils.setUserId(user.get("id").getAsString());
        UserUtils.setApiToken(user.get("api_token").getAsString());
        UserUtils.setName("张三");
        UserUtils.setPhoneNum(phone);
        UserUtils.setIDNum(user.get("id_num").getAsString());
        UserUtils.setPwd(password);
        return user;
    }

    /** The instant of a local date and time written "yyyy-MM-dd HH:mm", as the app's DateUtils reads it back. */
    public static long time(String text) {
        return LocalDateTime.parse(text.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
