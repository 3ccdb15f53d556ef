// Stand-in for the backend's certificate endpoints: my installed certificates and the orders for my phone
// number, a company's orders not yet installed and its installed certificates, the installer details of an
// order, a certificate's grant range and use status (each change logged), the PIN kept with a certificate,
// the SMS code for a PIN reset and the face check of an installer.
// State: "orders" (OrderListBean rows), "certs" (InstalledCertBean rows; CaEndpoints adds installations; an
// order is installed when a certs row has its download_id; a certificate's company is its qiye_code, else
// its order's), "logs" (rows served by MessageEndpoints), "cert_sms" {phone_num, code}.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.function.Predicate;

import static backend.AdminEndpoints.str;
import static backend.BackendServer.require;

class CertEndpoints {

    static void register(BackendServer server) {
        // params: api_token, owner, factory_type, page, page_size -> [certs rows of the user]
        server.route("api/cert/installed", params -> {
            String userId = str(server.user(params), "id");
            return server.page(rows(server, "certs", row -> userId.equals(str(row, "user_id"))
                    && matches(row, params, "owner") && matches(row, params, "factory_type")), params);
        });
        // params: api_token, phone_num, factory_type -> [orders rows of the phone not installed]
        server.route("api/cert/order/list", params -> {
            server.user(params);
            String phone = require(params, "phone_num");
            return rows(server, "orders", row -> phone.equals(str(row, "install_phone"))
                    && matches(row, params, "factory_type") && !installed(server, row));
        });
        // params: api_token, qiYe_code, factory_type -> [orders rows of the company not installed]
        server.route("api/company/order/list", params -> {
            String code = str(AdminEndpoints.adminCompany(server, server.user(params), require(params, "qiYe_code")), "company_code");
            return rows(server, "orders", row -> code.equals(str(row, "qiye_code"))
                    && matches(row, params, "factory_type") && !installed(server, row));
        });
        // params: api_token, order_cert_id, install_name, install_card, install_phone -> no data
        server.route("api/company/order/update", params -> {
            JsonObject order = server.findBy("orders", "id", require(params, "order_cert_id"));
            if (order == null) {
                throw new BackendServer.ApiError(1004, "订单不存在");
            }
            AdminEndpoints.adminCompany(server, server.user(params), str(order, "qiye_code"));
            for (String field : new String[]{"install_name", "install_card", "install_phone"}) {
                order.addProperty(field, require(params, field));
            }
            return null;
        });
        // params: api_token, qiYe_code, factory_type, page, page_size -> [certs rows of the company]
        server.route("api/company/cert/list", params -> {
            String code = str(AdminEndpoints.adminCompany(server, server.user(params), require(params, "qiYe_code")), "company_code");
            return server.page(rows(server, "certs", row -> code.equals(company(server, row))
                    && matches(row, params, "factory_type")), params);
        });
        // params: api_token, cert_id, grant_range ("1,3": 1 login, 2 sign, 3 encrypt, 4 decrypt), use_status (1/0)
        // -> no data; logs type 6 for a new range, 4 / 5 for enabling / disabling
        server.route("api/cert/grant/update", params -> {
            JsonObject user = server.user(params);
            JsonObject cert = cert(server, params);
            AdminEndpoints.adminCompany(server, user, company(server, cert));
            String range = range(params.get("grant_range"));
            String use = params.getOrDefault("use_status", str(cert, "use_status"));
            if (!use.matches("[01]")) {
                throw new BackendServer.ApiError(1001, "启用状态错误");
            }
            if (use.equals("1") && range.isEmpty()) {
                throw new BackendServer.ApiError(1006, "请先设置证书授权范围");
            }
            if (!range.equals(range(str(cert, "grant_range")))) {
                log(server, user, cert, 6, "授权范围改为" + range);
            }
            if (!use.equals(str(cert, "use_status"))) {
                log(server, user, cert, use.equals("1") ? 4 : 5, use.equals("1") ? "启用证书" : "禁用证书");
            }
            cert.addProperty("grant_range", range);
            cert.addProperty("use_status", use);
            return null;
        });
        // params: api_token, cert_id, password -> no data; logs type 3
        server.route("api/cert/password/update", params -> {
            JsonObject user = server.user(params);
            JsonObject cert = cert(server, params);
            if (!str(user, "id").equals(str(cert, "user_id"))) {
                throw new BackendServer.ApiError(1005, "无权修改该证书");
            }
            cert.addProperty("password", require(params, "password"));
            log(server, user, cert, 3, "修改证书密码");
            return null;
        });
        // params: api_token, phone_num -> the code (string), kept until checked
        server.route("api/cert/sms/send", params -> {
            server.user(params);
            String phone = require(params, "phone_num");
            String code = String.format("%06d", new Random().nextInt(1000000));
            server.table("cert_sms").removeIf(row -> phone.equals(str(row, "phone_num")));
            JsonObject row = new JsonObject();
            row.addProperty("phone_num", phone);
            row.addProperty("code", code);
            server.table("cert_sms").add(row);
            return code;
        });
        // params: api_token, phone_num, sms_code -> no data; 1002 for a wrong code
        server.route("api/cert/sms/check", params -> {
            server.user(params);
            JsonObject row = server.findBy("cert_sms", "phone_num", require(params, "phone_num"));
            if (row == null || !str(row, "code").equals(require(params, "sms_code"))) {
                throw new BackendServer.ApiError(1002, "验证码错误");
            }
            server.table("cert_sms").remove(row);
            return null;
        });
        // params: name, id_card, image (base64) -> {result: 1003 when an order's installer has that name and
        // ID card, else 1002}
        server.route("api/cert/face/check", params -> {
            require(params, "image");
            String name = require(params, "name");
            String card = require(params, "id_card");
            JsonObject data = new JsonObject();
            data.addProperty("result", server.find("orders", row -> name.equals(str(row, "install_name"))
                    && card.equalsIgnoreCase(str(row, "install_card"))) != null ? 1003 : 1002);
            return data;
        });
    }

    private static List<JsonObject> rows(BackendServer server, String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.table(table)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A filter the request gives matches rows that have the same value or none. */
    private static boolean matches(JsonObject row, Map<String, String> params, String field) {
        String want = params.get(field);
        return want == null || want.isEmpty() || str(row, field).isEmpty() || want.equals(str(row, field));
    }

    private static boolean installed(BackendServer server, JsonObject order) {
        String downloadId = str(order, "download_id");
        return !downloadId.isEmpty() && server.findBy("certs", "download_id", downloadId) != null;
    }

    static String company(BackendServer server, JsonObject cert) {
        JsonObject order = server.findBy("orders", "download_id", str(cert, "download_id"));
        return cert.has("qiye_code") || order == null ? str(cert, "qiye_code") : str(order, "qiye_code");
    }

    private static JsonObject cert(BackendServer server, Map<String, String> params) {
        JsonObject cert = server.findBy("certs", "id", require(params, "cert_id"));
        if (cert == null) {
            throw new BackendServer.ApiError(1004, "证书不存在");
        }
        return cert;
    }

    /** The grant range as sorted distinct digits 1-4 joined by commas; 1001 for anything else. */
    private static String range(String value) {
        TreeSet<String> items = new TreeSet<>();
        for (String item : (value == null ? "" : value).split(",")) {
            if (!item.trim().isEmpty()) {
                if (!item.trim().matches("[1-4]")) {
                    throw new BackendServer.ApiError(1001, "授权范围错误");
                }
                items.add(item.trim());
            }
        }
        return String.join(",", items);
    }

    /** A logs row: what was done (type) to which certificate, by whom, when (ms). */
    private static void log(BackendServer server, JsonObject user, JsonObject cert, int type, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId());
        row.add("cert_id", cert.get("id"));
        row.add("user_id", cert.get("user_id"));
        row.addProperty("user_name", str(user, "name"));
        row.addProperty("cert_title", str(cert, "cert_name"));
        row.addProperty("cert_type", cert.has("type") ? cert.get("type").getAsInt() : 0);
        row.addProperty("type", type);
        row.addProperty("content", content);
        row.addProperty("result", 1);
        row.addProperty("create_time", System.currentTimeMillis());
        server.table("logs").add(row);
    }
}
