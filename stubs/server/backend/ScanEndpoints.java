// Stand-in for the scan-to-sign endpoints, and for the system that shows the QR code: a scan request
// (guid) holds what is to be signed; the app asks for it with the QR code's url and guid and hands in
// the signature and the signer's certificate.
// State: "scans" {guid, url, title, message, type (use, e.g. "1" sign), certType (certificate type),
// status (0 waiting, 1 signed), signed_data, cert}.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import static backend.AdminEndpoints.str;
import static backend.BackendServer.require;

class ScanEndpoints {

    static void register(BackendServer server) {
        // the QR system's side. params: title, message, [type], [certType] -> {url, guid}: the QR code's content
        server.route("api/scan/create", params -> {
            JsonObject row = new JsonObject();
            row.addProperty("guid", UUID.randomUUID().toString());
            row.addProperty("url", server.baseUrl() + "scan");
            row.addProperty("title", require(params, "title"));
            row.addProperty("message", require(params, "message"));
            row.addProperty("type", params.getOrDefault("type", "1"));
            row.addProperty("certType", BackendServer.parse(params.get("certType"), 0));
            row.addProperty("status", 0);
            server.table("scans").add(row);
            JsonObject qr = new JsonObject();
            qr.add("url", row.get("url"));
            qr.add("guid", row.get("guid"));
            return qr;
        });
        // params: url, guid -> {title, message, type, certType}; 1004 unknown code, 1005 already signed
        server.route("api/scan/info", params -> {
            JsonObject scan = scan(server, params);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"title", "message", "type", "certType"}) {
                data.add(field, scan.get(field));
            }
            return data;
        });
        // params: url, guid, signed_data, cert, cert_info -> no data; the request is signed
        server.route("api/scan/sign", params -> {
            JsonObject scan = scan(server, params);
            scan.addProperty("signed_data", require(params, "signed_data"));
            scan.addProperty("cert", params.getOrDefault("cert", ""));
            scan.addProperty("status", 1);
            return null;
        });
    }

    private static JsonObject scan(BackendServer server, Map<String, String> params) {
        String url = require(params, "url");
        JsonObject scan = server.findBy("scans", "guid", require(params, "guid"));
        if (scan == null || !url.equals(str(scan, "url"))) {
            throw new BackendServer.ApiError(1004, "二维码无效");
        }
        if (scan.get("status").getAsInt() != 0) {
            throw new BackendServer.ApiError(1005, "二维码已使用");
        }
        return scan;
    }
}
