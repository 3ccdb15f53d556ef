// Stand-in for the backend's account endpoints: login mode by phone and device, SMS codes (the code is
// answered in data), registration, password login, password reset and change, logout, personal
// information, avatar upload (the image is served at the URL answered) and the home page's numbers.
// State: "users" {id, phone_num, password, name, id_num, avatar, api_token, registration_id, device_type,
// device_model, create_time}, "sms" {phone_num, code, checked}; a login writes a type-2000 message.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Random;

import static backend.AdminEndpoints.str;
import static backend.BackendServer.require;

class AccountEndpoints {

    static void register(BackendServer server) {
        // params: phone_num, registration_id -> 1009 no account or no password (SMS login),
        // 1010 password login (same device as the last login), 1011 password + SMS code (other device)
        server.route("api/user/login/check", params -> {
            JsonObject user = server.findBy("users", "phone_num", phone(params));
            if (user == null || str(user, "password").isEmpty()) {
                throw new BackendServer.ApiError(1009, "请使用短信验证码登录");
            }
            if (sameDevice(user, params)) {
                throw new BackendServer.ApiError(1010, "请输入密码登录");
            }
            throw new BackendServer.ApiError(1011, "新设备登录，请输入密码和短信验证码");
        });
        // params: phone_num -> the code (string), replacing an earlier one
        server.route("api/user/sms/send", params -> {
            String phone = phone(params);
            String code = String.format("%06d", new Random().nextInt(1000000));
            server.table("sms").removeIf(row -> phone.equals(str(row, "phone_num")));
            JsonObject row = new JsonObject();
            row.addProperty("phone_num", phone);
            row.addProperty("code", code);
            row.addProperty("checked", false);
            server.table("sms").add(row);
            return code;
        });
        // params: phone_num, sms_code -> no data; 1012 for a wrong code. The phone counts as verified
        // (for register and reset) until the code is used.
        server.route("api/user/sms/check", params -> {
            sms(server, params).addProperty("checked", true);
            return null;
        });
        // params: phone_num, sms_code, password, device_type, device_model, registration_id -> LoginBeans data;
        // creates the account or sets the password of one without; 1002 when it has a password
        server.route("api/user/register", params -> {
            String phone = phone(params);
            JsonObject user = server.findBy("users", "phone_num", phone);
            if (user != null && !str(user, "password").isEmpty()) {
                throw new BackendServer.ApiError(1002, "该手机号已设置密码，请使用密码登录");
            }
            JsonObject smsRow = sms(server, params);
            String password = require(params, "password");
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", server.nextId());
                user.addProperty("phone_num", phone);
                user.addProperty("name", "新用户");
                user.addProperty("id_num", "");
                user.addProperty("avatar", "");
                user.addProperty("create_time", System.currentTimeMillis());
                server.table("users").add(user);
            }
            user.addProperty("password", password);
            server.table("sms").remove(smsRow);
            return login(server, user, params);
        });
        // params: phone_num, password, [sms_code], device_type, device_model, registration_id -> LoginBeans data;
        // 1009 no password, 1013 wrong password, 1011 other device without code, 1012 wrong code
        server.route("api/user/login", params -> {
            JsonObject user = server.findBy("users", "phone_num", phone(params));
            if (user == null || str(user, "password").isEmpty()) {
                throw new BackendServer.ApiError(1009, "该手机号未设置密码，请使用短信验证码登录");
            }
            if (!str(user, "password").equals(params.get("password"))) {
                throw new BackendServer.ApiError(1013, "密码错误");
            }
            if (!sameDevice(user, params)) {
                if (params.getOrDefault("sms_code", "").isEmpty()) {
                    throw new BackendServer.ApiError(1011, "新设备登录，请输入短信验证码");
                }
                server.table("sms").remove(sms(server, params));
            }
            return login(server, user, params);
        });
        // params: phone_num, password, confirm_password -> no data; the phone must have passed sms/check
        server.route("api/user/password/reset", params -> {
            String phone = phone(params);
            JsonObject smsRow = server.find("sms", row -> phone.equals(str(row, "phone_num")) && row.get("checked").getAsBoolean());
            if (smsRow == null) {
                throw new BackendServer.ApiError(1014, "请先验证手机号");
            }
            JsonObject user = server.findBy("users", "phone_num", phone);
            if (user == null) {
                throw new BackendServer.ApiError(1009, "该手机号未注册");
            }
            user.addProperty("password", newPassword(params));
            server.table("sms").remove(smsRow);
            return null;
        });
        // params: api_token, old_password, password, confirm_password -> no data; 1016 wrong old password
        server.route("api/user/password/modify", params -> {
            JsonObject user = server.user(params);
            if (!str(user, "password").equals(params.get("old_password"))) {
                throw new BackendServer.ApiError(1016, "原密码错误");
            }
            user.addProperty("password", newPassword(params));
            return null;
        });
        // params: api_token -> no data; the token stops working
        server.route("api/user/logout", params -> {
            server.user(params).remove("api_token");
            return null;
        });
        // params: api_token, username (URL-encoded UTF-8), id_num -> no data
        server.route("api/user/info/update", params -> {
            JsonObject user = server.user(params);
            String name = URLDecoder.decode(require(params, "username"), StandardCharsets.UTF_8);
            String idNum = require(params, "id_num");
            if (!idNum.matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw new BackendServer.ApiError(1001, "证件号码格式错误");
            }
            user.addProperty("name", name);
            user.addProperty("id_num", idNum);
            return null;
        });
        // params: api_token, avatar (base64 image) -> {avatar1: the new avatar's URL}
        server.route("api/user/avatar/upload", params -> {
            JsonObject user = server.user(params);
            byte[] image;
            try {
                image = Base64.getDecoder().decode(require(params, "avatar"));
            } catch (IllegalArgumentException e) {
                throw new BackendServer.ApiError(1001, "头像数据错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("avatar1", server.keepFile("avatar/" + str(user, "id") + "_" + server.nextId() + ".jpg", image));
            user.add("avatar", data.get("avatar1"));
            return data;
        });
        // params: api_token, factory_type -> {certnum: my installed certificates, lognum: logs of my certificates}
        server.route("api/user/home/count", params -> {
            String userId = str(server.user(params), "id");
            String factory = params.getOrDefault("factory_type", "");
            JsonObject data = new JsonObject();
            data.addProperty("certnum", server.table("certs").stream().filter(row -> userId.equals(str(row, "user_id"))
                    && (factory.isEmpty() || str(row, "factory_type").isEmpty() || factory.equals(str(row, "factory_type")))).count());
            data.addProperty("lognum", server.table("logs").stream().filter(row -> userId.equals(str(row, "user_id"))).count());
            return data;
        });
    }

    private static String phone(Map<String, String> params) {
        String phone = require(params, "phone_num");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new BackendServer.ApiError(1001, "手机号格式错误");
        }
        return phone;
    }

    private static boolean sameDevice(JsonObject user, Map<String, String> params) {
        return str(user, "registration_id").equals(params.getOrDefault("registration_id", ""));
    }

    /** The SMS code row of the phone when sms_code matches it; 1012 otherwise. */
    private static JsonObject sms(BackendServer server, Map<String, String> params) {
        JsonObject row = server.findBy("sms", "phone_num", phone(params));
        if (row == null || !str(row, "code").equals(params.get("sms_code"))) {
            throw new BackendServer.ApiError(1012, "验证码错误");
        }
        return row;
    }

    private static String newPassword(Map<String, String> params) {
        String password = require(params, "password");
        if (!password.equals(params.get("confirm_password"))) {
            throw new BackendServer.ApiError(1001, "两次输入的密码不一致");
        }
        return password;
    }

    /** Logs the user in on the request's device: new token, type-2000 message; LoginBeans data. */
    private static JsonObject login(BackendServer server, JsonObject user, Map<String, String> params) {
        user.addProperty("api_token", server.newToken());
        user.addProperty("registration_id", params.getOrDefault("registration_id", ""));
        for (String field : new String[]{"device_type", "device_model"}) {
            if (params.containsKey(field)) {
                user.addProperty(field, params.get(field));
            }
        }
        String device = params.getOrDefault("device_model", "");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        MessageEndpoints.add(server, str(user, "id"), 2000, "您的账号于" + time + "在" + (device.isEmpty() ? "新设备" : device) + "上登录",
                "账号登录：" + str(user, "phone_num"));
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        String phone = str(user, "phone_num");
        JsonObject data = new JsonObject();
        data.add("user", answer);
        data.addProperty("admin", server.find("admins", row -> phone.equals(str(row, "phone"))) != null ? 1 : 0);
        JsonArray messages = new JsonArray();
        MessageEndpoints.mine(server, "messages", str(user, "id")).forEach(messages::add);
        data.add("messages", messages);
        return data;
    }
}
