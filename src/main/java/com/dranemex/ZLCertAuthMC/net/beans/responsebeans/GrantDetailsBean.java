/*
 * Holds a single-record response: msg, an int code and one DataBean that nests a UserBean and a
 * GrantBean, each with plain accessors. Unlike the list responses, data is one object, so reaching
 * the grant means going through data and then grant, and every level stays null until its setter
 * is called.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

public class GrantDetailsBean {

    private String msg;
    /**
     * One object, not a list; getData returns null when nothing was set, so check it before
     * calling getUser or getGrant.
     */
    private DataBean data;
    private int code;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested class, like UserBean and GrantBean inside it, so each can be created without
     * an outer instance.
     */
    public static class DataBean {

        private UserBean user;
        private GrantBean grant;

        public UserBean getUser() {
            return user;
        }

        public GrantBean getGrant() {
            return grant;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setGrant(GrantBean grant) {
            this.grant = grant;
        }

        public static class UserBean {

            /**
             * All three user fields are Strings, so phone_num and id_num keep any leading zeros
             * and are never parsed.
             */
            private String phone_num;
            private String id_num;
            private String name;

            public String getPhone_num() {
                return phone_num;
            }

            public String getId_num() {
                return id_num;
            }

            public String getName() {
                return name;
            }

            public void setPhone_num(String phone_num) {
                this.phone_num = phone_num;
            }

            public void setId_num(String id_num) {
                this.id_num = id_num;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class GrantBean {
            /**
             * cert_id : 17
             * grant_security : 3
             * grant_type : 授权_企业
             * grant_status : 0
             * grant_time : 1612446323209
             * user_id : 1
             * id : 41
             * grant_user_id : 4
             * create_time : 1612446323209
             */

            private int cert_id;
            private int grant_security;
            /**
             * grant_type is text, as in the sample, while grant_status and grant_security are ints
             * that read 0 when unset, the same as the 0 grant_status in the sample.
             */
            private String grant_type;
            private int grant_status;
            /**
             * grant_time and create_time are long: the sample value 1612446323209 is larger than
             * the int maximum 2147483647, so an int field could not hold it.
             */
            private long grant_time;
            private int user_id;
            /**
             * id, cert_id, user_id and grant_user_id are four separate ints; in the sample they
             * are 41, 17, 1 and 4, so none of them stands in for another.
             */
            private int id;
            private int grant_user_id;
            private long create_time;

            public int getCert_id() {
                return cert_id;
            }

            public int getGrant_security() {
                return grant_security;
            }

            public String getGrant_type() {
                return grant_type;
            }

            public int getGrant_status() {
                return grant_status;
            }

            public long getGrant_time() {
                return grant_time;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getId() {
                return id;
            }

            public int getGrant_user_id() {
                return grant_user_id;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCert_id(int cert_id) {
                this.cert_id = cert_id;
            }

            public void setGrant_security(int grant_security) {
                this.grant_security = grant_security;
            }

            public void setGrant_type(String grant_type) {
                this.grant_type = grant_type;
            }

            public void setGrant_status(int grant_status) {
                this.grant_status = grant_status;
            }

            public void setGrant_time(long grant_time) {
                this.grant_time = grant_time;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setGrant_user_id(int grant_user_id) {
                this.grant_user_id = grant_user_id;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }
        }
    }
}
