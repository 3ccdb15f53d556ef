// Stand-in for the backend's company and administrator endpoints: the companies a user administers and
// each company's administrators, added and removed by phone number.
// State: "companies" {id, company_code, company_name, company_guid, status}, "admins" {id, company_id, phone,
// user_id}; a user administers a company when an "admins" row of that company holds the user's phone_num.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AdminEndpoints {

    static void register(BackendServer server) {
        // params: api_token, page, page_size -> [companies rows + userd]; 1004 when the page is empty
        server.route("api/company/list", params -> {
            JsonObject user = server.user(params);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject company : server.table("companies")) {
                if (admin(server, company, str(user, "phone_num")) != null) {
                    JsonObject row = company.deepCopy();
                    row.add("userd", user.get("id"));
                    rows.add(row);
                }
            }
            JsonArray page = server.page(rows, params);
            if (page.size() == 0) {
                throw new BackendServer.ApiError(1004, "暂无可管理的公司");
            }
            return page;
        });
        // params: api_token, company_code, page, page_size -> [admins rows {company_id, phone, user_id}]
        server.route("api/admin/list", params -> {
            JsonObject company = adminCompany(server, server.user(params), BackendServer.require(params, "company_code"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : server.table("admins")) {
                if (str(company, "id").equals(str(row, "company_id"))) {
                    rows.add(row);
                }
            }
            return server.page(rows, params);
        });
        // params: api_token, company_code, phone_num -> no data
        server.route("api/admin/add", params -> {
            JsonObject company = adminCompany(server, server.user(params), BackendServer.require(params, "company_code"));
            String phone = phone(params);
            if (admin(server, company, phone) != null) {
                throw new BackendServer.ApiError(1002, "该手机号已是管理员");
            }
            JsonObject user = server.findBy("users", "phone_num", phone);
            JsonObject row = new JsonObject();
            row.addProperty("id", server.nextId());
            row.add("company_id", company.get("id"));
            row.addProperty("phone", phone);
            row.addProperty("user_id", user == null ? 0 : user.get("id").getAsLong());
            server.table("admins").add(row);
            return null;
        });
        // params: api_token, company_code, phone_num -> no data
        server.route("api/admin/delete", params -> {
            JsonObject company = adminCompany(server, server.user(params), BackendServer.require(params, "company_code"));
            JsonObject row = admin(server, company, phone(params));
            if (row == null) {
                throw new BackendServer.ApiError(1004, "该手机号不是管理员");
            }
            server.table("admins").remove(row);
            return null;
        });
    }

    /** The company of the code when the user administers it; 1004 / 1005 otherwise. */
    static JsonObject adminCompany(BackendServer server, JsonObject user, String companyCode) {
        JsonObject company = server.findBy("companies", "company_code", companyCode);
        if (company == null) {
            throw new BackendServer.ApiError(1004, "公司不存在");
        }
        if (admin(server, company, str(user, "phone_num")) == null) {
            throw new BackendServer.ApiError(1005, "您不是该公司的管理员");
        }
        return company;
    }

    private static JsonObject admin(BackendServer server, JsonObject company, String phone) {
        return server.find("admins", row -> str(company, "id").equals(str(row, "company_id")) && phone.equals(str(row, "phone")));
    }

    private static String phone(Map<String, String> params) {
        String phone = BackendServer.require(params, "phone_num");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new BackendServer.ApiError(1001, "手机号格式错误");
        }
        return phone;
    }

    static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
