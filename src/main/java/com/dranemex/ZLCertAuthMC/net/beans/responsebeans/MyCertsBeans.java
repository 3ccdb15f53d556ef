/*
 * Wraps a list of certificate records under a code and msg pair. Each DataBean record holds
 * identifiers, timestamps, status ints, strings and an optional list of
 * CertLogChildListBeans.DataBean children. Both classes are Serializable with no declared
 * serialVersionUID, so changing their fields changes the derived id and breaks loading of earlier
 * serialized forms. Setters store and getters return the same references, including the lists,
 * without copying or checking.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;
import java.util.List;

public class MyCertsBeans implements Serializable {

    private String msg;
    private int code;
    /**
     * Null until setData runs; an empty result and an unset one are different states, so callers
     * should test for both.
     */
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
     * Declared without static, so each DataBean is an inner class tied to an enclosing
     * MyCertsBeans instance and can only be created through one, as in outer.new DataBean();
     * serializing a DataBean also writes that enclosing object.
     */
    public class DataBean implements Serializable {

        private int id;
        private int type;
        private String title;
        private int owner;
        private String serial_num;
        private int user_id;
        private String password;
        /**
         * begin_time, end_time and down_time are longs set independently, so nothing here
         * guarantees begin_time is before end_time.
         */
        private long begin_time;
        private long end_time;
        private long down_time;
        /**
         * down_status and status are plain ints with no range checks; a record never given them
         * reads 0.
         */
        private int down_status;
        private long create_time;
        private long update_time;
        private String award_agency;

        private int status;
        private String ele_seal_add;
        /**
         * Holds child records of another response class; it reads null, not an empty list, until
         * setChildlist is called, and the List passed in must be Serializable for the record to
         * serialize.
         */
        private List<CertLogChildListBeans.DataBean> childlist;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getOwner() {
            return owner;
        }

        public String getSerial_num() {
            return serial_num;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getPassword() {
            return password;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public long getDown_time() {
            return down_time;
        }

        public int getDown_status() {
            return down_status;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public String getAward_agency() {
            return award_agency;
        }

        public int getStatus() {
            return status;
        }

        public String getEle_seal_add() {
            return ele_seal_add;
        }

        public List<CertLogChildListBeans.DataBean> getChildlist() {
            return childlist;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public void setSerial_num(String serial_num) {
            this.serial_num = serial_num;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setBegin_time(long begin_time) {
            this.begin_time = begin_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setDown_time(long down_time) {
            this.down_time = down_time;
        }

        public void setDown_status(int down_status) {
            this.down_status = down_status;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setAward_agency(String award_agency) {
            this.award_agency = award_agency;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setEle_seal_add(String ele_seal_add) {
            this.ele_seal_add = ele_seal_add;
        }

        public void setChildlist(List<CertLogChildListBeans.DataBean> childlist) {
            this.childlist = childlist;
        }
    }
}
