/*
 * Holds a response made of msg, an int code and a list of DataBean records with plain accessors.
 * Both classes implement Serializable; DataBean is an inner, non-static class, so each record is
 * tied to an enclosing CertGrantsBeans instance and serializing a record also writes that
 * instance.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so changing the fields
 * makes earlier serialized copies fail to load.
 */
public class CertGrantsBeans implements Serializable {

    private String msg;
    private int code;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Because the class is not static, code outside the outer class creates a record as outer.new
     * DataBean().
     */
    public class DataBean implements Serializable {

        /**
         * begin_time, end_time, grant_time and create_time are long, so values above the int limit
         * of 2147483647, such as a 13-digit 1612446323209, still fit.
         */
        private long begin_time;
        private long end_time;
        private String grant_user_name;
        /**
         * grant_type is text while grant_status, grant_security and down_status are ints, so the
         * int fields read 0 when unset and grant_type reads null.
         */
        private String grant_type;
        private long grant_time;
        private long create_time;
        /**
         * cert_id, grant_user_id, id and user_id are separate int fields; nothing here checks that
         * they relate to each other.
         */
        private int cert_id;
        private String grant_user_phone_num;
        private int grant_status;
        private int grant_user_id;
        /**
         * grant_user_id_num and grant_user_phone_num are Strings, so any leading zeros are kept.
         */
        private String grant_user_id_num;
        private int id;
        private int user_id;
        private int grant_security;
        private int down_status;

        public long getBegin_time() {
            return begin_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getGrant_user_name() {
            return grant_user_name;
        }

        public String getGrant_type() {
            return grant_type;
        }

        public long getGrant_time() {
            return grant_time;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getCert_id() {
            return cert_id;
        }

        public String getGrant_user_phone_num() {
            return grant_user_phone_num;
        }

        public int getGrant_status() {
            return grant_status;
        }

        public int getGrant_user_id() {
            return grant_user_id;
        }

        public String getGrant_user_id_num() {
            return grant_user_id_num;
        }

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getGrant_security() {
            return grant_security;
        }

        public int getDown_status() {
            return down_status;
        }

        public void setBegin_time(long begin_time) {
            this.begin_time = begin_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setGrant_user_name(String grant_user_name) {
            this.grant_user_name = grant_user_name;
        }

        public void setGrant_type(String grant_type) {
            this.grant_type = grant_type;
        }

        public void setGrant_time(long grant_time) {
            this.grant_time = grant_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setCert_id(int cert_id) {
            this.cert_id = cert_id;
        }

        public void setGrant_user_phone_num(String grant_user_phone_num) {
            this.grant_user_phone_num = grant_user_phone_num;
        }

        public void setGrant_status(int grant_status) {
            this.grant_status = grant_status;
        }

        public void setGrant_user_id(int grant_user_id) {
            this.grant_user_id = grant_user_id;
        }

        public void setGrant_user_id_num(String grant_user_id_num) {
            this.grant_user_id_num = grant_user_id_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setGrant_security(int grant_security) {
            this.grant_security = grant_security;
        }

        public void setDown_status(int down_status) {
            this.down_status = down_status;
        }
    }
}
