package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;
import java.util.List;

/**
 * 一张证书的日志列表（分页，新的在前）
 */
public class CertLogChildListBeans implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String user_name;
        private int type;// 0 登录 1 文件加密 2 文件解密 3 修改证书密码 4-8 授权 9 文件电子签名 10 撤销签章
        private String content;
        private long create_time;
        private int num;// 在分组里的序号（从 1 开始），界面自己设置

        public int getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
