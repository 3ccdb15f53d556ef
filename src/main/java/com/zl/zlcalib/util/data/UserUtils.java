/*
 * Maps the logged-in user's fields to LoginSp tags in the "userData" file. Each getter reads one
 * tag and each setter writes it. String getters return "" for a tag that was never set, and
 * isAdmin returns false. removeUserInfo clears the session fields but leaves several tags in
 * place.
 */
package com.zl.zlcalib.util.data;

public class UserUtils {

    public static String getUserId() {
        return LoginSp.get("user_id");
    }

    public static String getApiToken() {
        return LoginSp.get("api_token");
    }
    public static String getCertList() {
        return LoginSp.get("certList");
    }

    public static String getJpushRegistId() {
        return LoginSp.get("jpushRegistId");
    }

    public static String getName() {
        return LoginSp.get("name");
    }

    public static String getIDNum() {
        return LoginSp.get("id_num");
    }

    public static String getPhoneNum() {
        return LoginSp.get("phone_num");
    }

    public static String getAvatar() {
        return LoginSp.get("avatar");
    }

    public static String getPwd() {
        return LoginSp.get("pwd");
    }

    public static String getSelectedCompanyCode() {
        return LoginSp.get("company_code");
    }

    public static String getSelectedCompanyName() {
        return LoginSp.get("company_name");
    }

    /**
     * The first-login flag is stored as a String through save, unlike isadmin, which goes through
     * saveBoolean.
     */
    public static String getIsFirstLogin() {
        return LoginSp.get("isFirstLogin");
    }
    public static String getLoginUserChanged() {
        return LoginSp.get("LoginUserChanged");
    }

    /**
     * isadmin is the only boolean tag. SharedPreferences.getBoolean throws ClassCastException if
     * the same key was ever stored as a String, so it must always be written through setIsAdmin.
     */
    public static boolean isAdmin() {
        return LoginSp.getBoolean("isadmin");
    }



    public static void setUserId(String userId) {
        LoginSp.save("user_id", userId);
    }

    public static void setApiToken(String apiToken) {
        LoginSp.save("api_token", apiToken);
    }
    public static void setCertList(String certList) {
        LoginSp.save("certList", certList);
    }

    public static void setJpushRegistId(String registId) {
        LoginSp.save("jpushRegistId", registId);
    }

    public static void setName(String name) {
        LoginSp.save("name", name);
    }

    public static void setIDNum(String id_num) {
        LoginSp.save("id_num", id_num);
    }

    public static void setPhoneNum(String phone_num) {
        LoginSp.save("phone_num", phone_num);
    }

    public static void setAvatar(String avatar) {
        LoginSp.save("avatar", avatar);
    }

    public static void setPwd(String pwd) {
        LoginSp.save("pwd", pwd);
    }

    public static void setSelectedCompanyCode(String company_code) {
        LoginSp.save("company_code", company_code);
    }

    public static void setSelectedCompanyName(String company_name) {
        LoginSp.save("company_name", company_name);
    }
    public static void setIsFirstLogin(String isFirstLgin) {
        LoginSp.save("isFirstLogin", isFirstLgin);
    }

    public static void setIsAdmin(boolean isadmin) {
        // Uses saveBoolean so the stored type matches the getBoolean read in isAdmin.
        LoginSp.saveBoolean("isadmin", isadmin);
    }

    public static void setLoginUserChanged(String value) {
        LoginSp.save("LoginUserChanged", value);
    }

    /**
     * Removes nine tags. certList, jpushRegistId, phone_num, isFirstLogin and isadmin are not
     * removed and keep their values, while the removed string tags read as "" afterwards.
     */
    public static void removeUserInfo() {
        // Each removal goes through apply, so it takes effect in memory immediately and is written
        // to disk asynchronously.
        LoginSp.remove("user_id");
        LoginSp.remove("api_token");
        LoginSp.remove("name");
        LoginSp.remove("id_num");
        LoginSp.remove("avatar");
        LoginSp.remove("pwd");
        LoginSp.remove("company_code");
        LoginSp.remove("company_name");
        LoginSp.remove("LoginUserChanged");
    }

}
