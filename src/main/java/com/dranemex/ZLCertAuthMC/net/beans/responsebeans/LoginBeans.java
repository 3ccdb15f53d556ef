/*
 * Models a three-level result: a top-level code and msg with a DataBean payload, which carries a
 * UserBean, an int admin flag and a list of MessagesBean entries. Every class here is Serializable
 * and declares no serialVersionUID, so Java derives one from each class's shape. Adding, removing
 * or retyping a field changes that id and makes previously serialized instances fail to load with
 * InvalidClassException. All members are plain stored values with no checks, so a bean read before
 * its setters run holds 0, false or null.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;
import java.util.List;

public class LoginBeans implements Serializable {

    /**
     * code and msg are stored as received; this class doesn't treat any code value as success or
     * failure.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, so callers should test it before reaching into getData().getUser()
     * or getData().getMessages().
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so serializing a LoginBeans carries its DataBean, UserBean
     * and MessagesBean objects along; the List handed to setMessages must itself be Serializable,
     * as ArrayList is, or writing the object throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private UserBean user;
        /**
         * An int here, separate from the boolean admin in UserBean; nothing in these classes keeps
         * the two in step, so each must be set on its own.
         */
        private int admin;
        private List<MessagesBean> messages;

        public UserBean getUser() {
            return user;
        }

        public int getAdmin() {
            return admin;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean, and it is null rather than empty when never set.
         */
        public List<MessagesBean> getMessages() {
            return messages;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setAdmin(int admin) {
            this.admin = admin;
        }

        public void setMessages(List<MessagesBean> messages) {
            this.messages = messages;
        }

        /**
         * Holds identity, contact, device and token values as independent fields with no
         * validation; none is derived from another.
         */
        public static class UserBean implements Serializable{

            private int id;
            private String name;
            private String email;
            private String id_num;
            private String phone_num;
            private String country;
            private int certification;
            private String avatar;
            private String role;
            /**
             * Boolean, so its reader is isAdmin(), and it reads false until set.
             */
            private boolean admin;
            private int status;
            /**
             * cert_log_amount, cert_amount and cert_use_time are ints, so counts beyond 2147483647
             * can't be stored.
             */
            private int cert_log_amount;
            private int cert_amount;
            private int cert_use_time;
            /**
             * create_time and update_time are longs with no ordering rule here, so update_time may
             * be earlier than create_time if the caller sets it that way.
             */
            private long create_time;
            private long update_time;
            private int device_type;
            private String device_model;
            /**
             * Kept as one String rather than a list; any splitting of what it holds is left to
             * callers.
             */
            private String company_guids;
            private String registration_id;
            private String qiye_name;
            private String qiye_code;
            private String api_token;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getEmail() {
                return email;
            }

            public String getId_num() {
                return id_num;
            }

            public String getPhone_num() {
                return phone_num;
            }

            public String getCountry() {
                return country;
            }

            public int getCertification() {
                return certification;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRole() {
                return role;
            }

            public boolean isAdmin() {
                return admin;
            }

            public int getStatus() {
                return status;
            }

            public int getCert_log_amount() {
                return cert_log_amount;
            }

            public int getCert_amount() {
                return cert_amount;
            }

            public int getCert_use_time() {
                return cert_use_time;
            }

            public long getCreate_time() {
                return create_time;
            }

            public long getUpdate_time() {
                return update_time;
            }

            public int getDevice_type() {
                return device_type;
            }

            public String getDevice_model() {
                return device_model;
            }

            public String getCompany_guids() {
                return company_guids;
            }

            public String getRegistration_id() {
                return registration_id;
            }

            public String getQiye_name() {
                return qiye_name;
            }

            public String getQiye_code() {
                return qiye_code;
            }

            public String getApi_token() {
                return api_token;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setId_num(String id_num) {
                this.id_num = id_num;
            }

            public void setPhone_num(String phone_num) {
                this.phone_num = phone_num;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setCertification(int certification) {
                this.certification = certification;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setAdmin(boolean admin) {
                this.admin = admin;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCert_log_amount(int cert_log_amount) {
                this.cert_log_amount = cert_log_amount;
            }

            public void setCert_amount(int cert_amount) {
                this.cert_amount = cert_amount;
            }

            public void setCert_use_time(int cert_use_time) {
                this.cert_use_time = cert_use_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setUpdate_time(long update_time) {
                this.update_time = update_time;
            }

            public void setDevice_type(int device_type) {
                this.device_type = device_type;
            }

            public void setDevice_model(String device_model) {
                this.device_model = device_model;
            }

            public void setCompany_guids(String company_guids) {
                this.company_guids = company_guids;
            }

            public void setRegistration_id(String registration_id) {
                this.registration_id = registration_id;
            }

            public void setQiye_name(String qiye_name) {
                this.qiye_name = qiye_name;
            }

            public void setQiye_code(String qiye_code) {
                this.qiye_code = qiye_code;
            }

            public void setApi_token(String api_token) {
                this.api_token = api_token;
            }
        }

        /**
         * One message entry; id, obj_id and user_id are separate ints that these classes never
         * cross-check against UserBean.id or any other bean.
         */
        public static class MessagesBean implements Serializable{

            private String content;
            /**
             * Unlike the int fields, create_time is a long, so values past 2147483647 are kept
             * intact.
             */
            private long create_time;
            /**
             * deal and type are ints with no range checks, so any value, including negatives, is
             * stored as given.
             */
            private int deal;
            private int id;
            private int obj_id;
            private String title;
            private int type;
            private int user_id;

            public String getContent() {
                return content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getDeal() {
                return deal;
            }

            public int getId() {
                return id;
            }

            public int getObj_id() {
                return obj_id;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setDeal(int deal) {
                this.deal = deal;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setObj_id(int obj_id) {
                this.obj_id = obj_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
