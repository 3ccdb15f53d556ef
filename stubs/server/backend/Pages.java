// Stand-in for the backend's web pages (help, agreement, common problems, ...): plain HTML by path.
package backend;

import java.util.HashMap;
import java.util.Map;

class Pages {
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        page("page/agreement", "用户协议", "使用本应用即表示您同意本协议。我们只为证书的申请、安装和使用收集必要的信息，"
                + "并按隐私政策保护您的个人信息。");
        page("page/problem", "常见问题", "忘记登录密码怎么办？在登录页点击“忘记密码”，用短信验证码重新设置。"
                + "换了手机怎么登录？新设备登录需要输入密码和短信验证码。");
        page("page/about_us", "关于我们", "本应用提供数字证书的下载、管理、授权和扫码签名服务。");
        page("page/about_cert", "关于证书", "数字证书是网络身份的电子凭证，可用于登录、签名和加密，请妥善保管证书密码。");
    }

    private static void page(String path, String title, String body) {
        PAGES.put(path, "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>");
    }

    static boolean has(String path) {
        return PAGES.containsKey(path);
    }

    static String get(String path) {
        return PAGES.get(path);
    }
}
