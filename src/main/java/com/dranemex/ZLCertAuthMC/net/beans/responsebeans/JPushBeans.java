/*
 * Stores the fields of one pushed message as plain values, each written by its setter and returned
 * unchanged by its getter; nothing here parses, checks or links the fields. The int and long
 * fields read 0 and the String fields null until set, so a consumer cannot tell a missing number
 * from an explicit 0.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

public class JPushBeans {
    private int status;// 消息推送类型?详情查看说明
    private int apply_user_id;// 当前消息接受者用户的id
    private int cert_id;    // 证书id
    private int caozuo_type;// 操作对应界面
    private String caozuo_title;// 操作对应界面Title
    private String url;// 需要预览或下载文件的路径
    private String guid; // 扫码二维码使用
    /**
     * type and value are separate setters with no check that both are filled for the same preview.
     */
    private int type; // 需要预览wps的文件类型
    private String value;    // 需要预览wps的模板ID
    private String title;// wps文档名称
    /**
     * Held as a long, unlike the int fields, so values beyond the int range survive; it is set
     * independently of guid even though both serve the scanning case.
     */
    private long date; // 扫码二维码使用
    private String extMessage; // 自定义消息

    public int getApply_user_id() {
        return apply_user_id;
    }

    public String getCaozuo_title() {
        return caozuo_title;
    }

    public int getCaozuo_type() {
        return caozuo_type;
    }

    public int getCert_id() {
        return cert_id;
    }

    public long getDate() {
        return date;
    }

    public String getExtMessage() {
        return extMessage;
    }

    public String getGuid() {
        return guid;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public void setApply_user_id(int apply_user_id) {
        this.apply_user_id = apply_user_id;
    }

    public void setCaozuo_title(String caozuo_title) {
        this.caozuo_title = caozuo_title;
    }

    public void setCaozuo_type(int caozuo_type) {
        this.caozuo_type = caozuo_type;
    }

    public void setCert_id(int cert_id) {
        this.cert_id = cert_id;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setExtMessage(String extMessage) {
        this.extMessage = extMessage;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
