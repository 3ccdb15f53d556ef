// Stand-in for the backend's message and certificate-log endpoints: a user's messages page by page, one
// message, marking it read; a certificate's logs page by page and one log (for the certificate's owner and the
// administrators of its company).
// State: "messages" {id, user_id, type, title, content, create_time (ms), deal (1 read, 0 unread), obj_id},
// written by add() (a login writes type 2000) or seeded; "logs" {id, cert_id, user_id, user_name,
// cert_title, cert_type, type, content, result, create_time}, written by CertEndpoints or seeded.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.AdminEndpoints.str;
import static backend.BackendServer.require;

class MessageEndpoints {

    static void register(BackendServer server) {
        // params: api_token, page, page_size -> [my messages, newest first]
        server.route("api/message/list", params -> server.page(mine(server, "messages", str(server.user(params), "id")), params));
        // params: api_token, id -> the message
        server.route("api/message/detail", params -> one(server, "messages", params, "消息不存在"));
        // params: api_token, id -> no data; the message is read (deal 1)
        server.route("api/message/deal", params -> {
            one(server, "messages", params, "消息不存在").addProperty("deal", 1);
            return null;
        });
        // params: api_token, cert_id, page, page_size -> [logs of the certificate I own or administer, newest first]
        server.route("api/cert/log/list", params -> {
            JsonObject user = server.user(params);
            String certId = require(params, "cert_id");
            List<JsonObject> rows = new ArrayList<>(server.table("logs"));
            rows.removeIf(row -> !certId.equals(str(row, "cert_id")) || !readable(server, user, row));
            return server.page(newestFirst(rows), params);
        });
        // params: api_token, id -> the log
        server.route("api/cert/log/detail", params -> one(server, "logs", params, "日志不存在"));
    }

    /** Writes an unread message for the user. */
    static void add(BackendServer server, String userId, int type, String title, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId());
        row.addProperty("user_id", Long.parseLong(userId));
        row.addProperty("type", type);
        row.addProperty("title", title);
        row.addProperty("content", content);
        row.addProperty("create_time", System.currentTimeMillis());
        row.addProperty("deal", 0);
        row.addProperty("obj_id", 0);
        server.table("messages").add(row);
    }

    /** The user's rows of the table, newest first. */
    static List<JsonObject> mine(BackendServer server, String table, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.table(table)) {
            if (userId.equals(str(row, "user_id"))) {
                rows.add(row);
            }
        }
        return newestFirst(rows);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject row) -> number(row, "create_time"))
                .thenComparingLong(row -> number(row, "id")).reversed());
        return rows;
    }

    private static long number(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsLong() : 0;
    }

    /** A row is the user's (user_id), or a log of a certificate of a company the user administers. */
    private static boolean readable(BackendServer server, JsonObject user, JsonObject row) {
        if (str(user, "id").equals(str(row, "user_id"))) {
            return true;
        }
        JsonObject cert = row.has("cert_id") ? server.findBy("certs", "id", str(row, "cert_id")) : null;
        if (cert == null) {
            return false;
        }
        try {
            AdminEndpoints.adminCompany(server, user, CertEndpoints.company(server, cert));
            return true;
        } catch (BackendServer.ApiError e) {
            return false;
        }
    }

    /** The readable row with the request's id; 1004 otherwise. */
    private static JsonObject one(BackendServer server, String table, Map<String, String> params, String missing) {
        JsonObject user = server.user(params);
        String id = require(params, "id");
        JsonObject row = server.find(table, r -> id.equals(str(r, "id")) && readable(server, user, r));
        if (row == null) {
            throw new BackendServer.ApiError(1004, missing);
        }
        return row;
    }
}
