/*
 * Serializable response holder with a code, a message and a list of DataBean order records. Each
 * record carries user, installer and location strings, several integer ids and counts, a download
 * id and a long-valued field. CaModel.downLoad passes one DataBean whole to TWCa. Members are
 * plain getters and setters with no validation.
 */
package com.zl.zlcalib.beans;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Serializing the outer object also writes this list, so the List implementation assigned here
     * must itself be serializable.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, because instances are written out as part of the outer list
     * and are passed whole to CaModel.downLoad.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive int fields read 0 until set, so 0 cannot be told apart from a missing value.
         */
        private int id;
        private String user_city;
        private String user_name;
        private String user_email;
        private String qiye_name;
        private String user_province;
        private String user_code;
        private String cs_type_id;
        private String container_id;
        private String install_name;
        private String install_phone;
        private String install_card;
        private String seal_image_url;
        private String ou;
        private int business_type_id;
        private int admin_user_id;
        private int cert_order_num;
        private String out_trade_no;
        private int status;
        /**
         * An int here, whereas CaModel.getCertJson compares its certType as a String, so passing
         * this value there needs a conversion such as String.valueOf.
         */
        private int cert_type;
        private String qiye_code;
        private String download_id;
        /**
         * Primitive long, so an absent value reads 0; by contrast,
         * InstalledCertBean.DataBean.apply_time is a boxed Long and may be null.
         */
        private long shenqing_time;
        /**
         * An int here, while DownLoadBeans.DataBean.cert_id is a String, so comparing the two
         * needs a conversion.
         */
        private int cert_id;
        private String user_country;
        /**
         * No range check; zero or negative values are stored as given.
         */
        private int valid_months;
        /**
         * Kept separately from cert_order_num; setting either one does not update the other.
         */
        private int cert_order_num_count;

        public int getId() {
            return id;
        }

        public String getUser_city() {
            return user_city;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_email() {
            return user_email;
        }

        public String getQiye_name() {
            return qiye_name;
        }

        public String getUser_province() {
            return user_province;
        }

        public String getUser_code() {
            return user_code;
        }

        public String getCs_type_id() {
            return cs_type_id;
        }

        public String getContainer_id() {
            return container_id;
        }

        public String getInstall_name() {
            return install_name;
        }

        public String getInstall_phone() {
            return install_phone;
        }

        public String getInstall_card() {
            return install_card;
        }

        public String getSeal_image_url() {
            return seal_image_url;
        }

        public String getOu() {
            return ou;
        }

        public int getBusiness_type_id() {
            return business_type_id;
        }

        public int getAdmin_user_id() {
            return admin_user_id;
        }

        public int getCert_order_num() {
            return cert_order_num;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public int getStatus() {
            return status;
        }

        public int getCert_type() {
            return cert_type;
        }

        public String getQiye_code() {
            return qiye_code;
        }

        public String getDownload_id() {
            return download_id;
        }

        public long getShenqing_time() {
            return shenqing_time;
        }

        public int getCert_id() {
            return cert_id;
        }

        public String getUser_country() {
            return user_country;
        }

        public int getValid_months() {
            return valid_months;
        }

        public int getCert_order_num_count() {
            return cert_order_num_count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_city(String user_city) {
            this.user_city = user_city;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public void setQiye_name(String qiye_name) {
            this.qiye_name = qiye_name;
        }

        public void setUser_province(String user_province) {
            this.user_province = user_province;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public void setCs_type_id(String cs_type_id) {
            this.cs_type_id = cs_type_id;
        }

        public void setContainer_id(String container_id) {
            this.container_id = container_id;
        }

        public void setInstall_name(String install_name) {
            this.install_name = install_name;
        }

        public void setInstall_phone(String install_phone) {
            this.install_phone = install_phone;
        }

        public void setInstall_card(String install_card) {
            this.install_card = install_card;
        }

        public void setSeal_image_url(String seal_image_url) {
            this.seal_image_url = seal_image_url;
        }

        public void setOu(String ou) {
            this.ou = ou;
        }

        public void setBusiness_type_id(int business_type_id) {
            this.business_type_id = business_type_id;
        }

        public void setAdmin_user_id(int admin_user_id) {
            this.admin_user_id = admin_user_id;
        }

        public void setCert_order_num(int cert_order_num) {
            this.cert_order_num = cert_order_num;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCert_type(int cert_type) {
            this.cert_type = cert_type;
        }

        public void setQiye_code(String qiye_code) {
            this.qiye_code = qiye_code;
        }

        public void setDownload_id(String download_id) {
            this.download_id = download_id;
        }

        public void setShenqing_time(long shenqing_time) {
            this.shenqing_time = shenqing_time;
        }

        public void setCert_id(int cert_id) {
            this.cert_id = cert_id;
        }

        public void setUser_country(String user_country) {
            this.user_country = user_country;
        }

        public void setValid_months(int valid_months) {
            this.valid_months = valid_months;
        }

        public void setCert_order_num_count(int cert_order_num_count) {
            this.cert_order_num_count = cert_order_num_count;
        }
    }
}
