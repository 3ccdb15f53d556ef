/*
 * Holds a response of msg, an int code and a list of DataBean rows, whose field names match the
 * keys of the sample response in the comments. getData returns the stored list itself, not a copy.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.util.List;

public class GetComListBean {

    /**
     * msg : 查询用户授权信息成功
     * data : [{"company_code":"","company_name":"默认公司","company_guid":null,"userd":5,"id":5,"status":"1","grant_user_id":0},{"company_code":"","company_name":"默认公司","company_guid":null,"userd":6,"id":6,"status":"1","grant_user_id":0}]
     * code : 200
     */

    private String msg;
    /**
     * Primitive int, so an unset code reads 0 rather than null; the sample carries 200.
     */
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
     * Static nested row type; the sample's empty company_code shows that a missing value can come
     * as "" as well as null, so a null check alone misses it.
     */
    public static class DataBean {
        /**
         * company_code :
         * company_name : 默认公司
         * company_guid : null
         * userd : 5
         * id : 5
         * status : 1
         * grant_user_id : 0
         */

        private String company_code;
        private String company_name;
        /**
         * String so it can hold the null the sample shows; the int fields userd, id and
         * grant_user_id cannot, and read 0 when unset.
         */
        private String company_guid;
        private int userd;
        private int id;
        /**
         * Kept as text, as in the sample's quoted "1", so compare it with equals rather than ==.
         */
        private String status;
        private int grant_user_id;

        public String getCompany_code() {
            return company_code;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_guid() {
            return company_guid;
        }

        public int getUserd() {
            return userd;
        }

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public int getGrant_user_id() {
            return grant_user_id;
        }

        public void setCompany_code(String company_code) {
            this.company_code = company_code;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setCompany_guid(String company_guid) {
            this.company_guid = company_guid;
        }

        public void setUserd(int userd) {
            this.userd = userd;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setGrant_user_id(int grant_user_id) {
            this.grant_user_id = grant_user_id;
        }
    }
}
