/*
 * Holds a response of msg, an int code and a list of DataBean rows whose fields match the keys of
 * the sample response given in the comments; accessors store and return values as they are, with
 * no copying or checks. Only DataBean implements Serializable; the outer class does not.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;
import java.util.List;

public class GrantCertsBeans {

    /**
     * msg : 返回当前用户证书列表成功
     * data : [{"password":"","award_agency":"","end_time":1607501603928,"begin_time":1604909592767,"ele_seal_add":"","type":1,"id":5,"owner":0,"status":0,"serial_num":"","update_time":1604909592768,"create_time":1604909592767,"title":"CFCS测试","user_id":3,"down_status":0,"down_time":1604909592768}]
     * code : 200
     */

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
     * Inner, non-static class: every row keeps a reference to its enclosing GrantCertsBeans, so
     * outside it a row is built as outer.new DataBean().
     */
    public class DataBean implements Serializable {
        /**
         * password :
         * award_agency :
         * end_time : 1607501603928
         * begin_time : 1604909592767
         * ele_seal_add :
         * type : 1
         * id : 5
         * owner : 0
         * status : 0
         * serial_num :
         * update_time : 1604909592768
         * create_time : 1604909592767
         * title : CFCS测试
         * user_id : 3
         * down_status : 0
         * down_time : 1604909592768
         */

        private String password;
        /**
         * The sample gives empty strings for password, award_agency, ele_seal_add and serial_num,
         * so an empty value arrives as "" rather than null and a null check alone misses it.
         */
        private String award_agency;
        /**
         * end_time, begin_time, update_time, create_time and down_time are long because sample
         * values such as 1607501603928 are larger than the int maximum 2147483647.
         */
        private long end_time;
        private long begin_time;
        private String ele_seal_add;
        /**
         * type, owner, status and down_status are ints that read 0 when unset, the same as the 0
         * values in the sample, so an unset field cannot be told apart from a real 0.
         */
        private int type;
        /**
         * id, owner and user_id are separate ints; the sample has id 5 and user_id 3, so they are
         * not interchangeable.
         */
        private int id;
        private int owner;
        private int status;
        private String serial_num;
        private long update_time;
        private long create_time;
        private String title;
        private int user_id;
        private int down_status;
        private long down_time;

        /**
         * Returns the stored string unchanged; the class neither masks nor clears it.
         */
        public String getPassword() {
            return password;
        }

        public String getAward_agency() {
            return award_agency;
        }

        public long getEnd_time() {
            return end_time;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public String getEle_seal_add() {
            return ele_seal_add;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public int getOwner() {
            return owner;
        }

        public int getStatus() {
            return status;
        }

        public String getSerial_num() {
            return serial_num;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getDown_status() {
            return down_status;
        }

        public long getDown_time() {
            return down_time;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setAward_agency(String award_agency) {
            this.award_agency = award_agency;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setBegin_time(long begin_time) {
            this.begin_time = begin_time;
        }

        public void setEle_seal_add(String ele_seal_add) {
            this.ele_seal_add = ele_seal_add;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSerial_num(String serial_num) {
            this.serial_num = serial_num;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setDown_status(int down_status) {
            this.down_status = down_status;
        }

        public void setDown_time(long down_time) {
            this.down_time = down_time;
        }
    }
}
