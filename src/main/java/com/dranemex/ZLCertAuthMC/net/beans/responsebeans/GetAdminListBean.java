/*
 * Holds msg, an int code and a list of DataBean rows; getData hands back the stored list itself,
 * so edits through it change this object.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.util.List;

public class GetAdminListBean {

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
     * Static nested class, so rows can be made without a GetAdminListBean instance.
     */
    public static class DataBean {

        private int company_id;
        private String phone;
        private int user_id;
        /**
         * Explicitly false, matching the default; the accessors are isSelect and setSelect, and
         * only setSelect changes it.
         */
        private boolean isSelect=false;

        public int getCompany_id() {
            return company_id;
        }

        public String getPhone() {
            return phone;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
