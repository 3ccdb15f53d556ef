/*
 * Serializable response holder with an integer code, a message and a list of DataBean records.
 * Each record describes an installed certificate through ids, two serial numbers, a password, time
 * values and status values. CaModel reads the serial numbers and the password from these records
 * to choose what it passes to TWCa. Serializing the outer object also writes the list, so the List
 * implementation assigned to data must itself be serializable.
 */
package com.zl.zlcalib.beans;

import java.io.Serializable;
import java.util.List;

public class InstalledCertBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until set. getData returns the stored list itself, not a copy, so changes the caller
     * makes to it show up here.
     */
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
     * One installed certificate. Because it sits inside the serialized list, it must stay
     * Serializable, and any field type added to it must be serializable too.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive int and long fields read 0 until set, so a stored 0 cannot be told apart from
         * a value that was never set.
         */
        private int id;
        private int type;
        private int user_id;
        private int status;
        /**
         * CaModel passes this value for encryption, decryption, cert JSON of types "2" and "3",
         * and together with serial_num for PIN reset and existence checks.
         */
        private String enc_serial_number;
        /**
         * CaModel passes this value for signing and for cert JSON of every type other than "2" and
         * "3".
         */
        private String serial_num;
        private String business_id;
        private String container_id;
        /**
         * CaModel.reLoad reads this field and hands it on with the bean. It is an ordinary
         * non-transient field, so it is written out whenever the object is serialized.
         */
        private String password;
        private String grant_range;
        private String cs_type_id;
        private String cert_code;
        private String voucher_id;
        private long begin_time;
        private long end_time;
        private String title;
        private long create_time;
        /**
         * update_time is an int, while the other time fields are long, so it holds at most
         * 2147483647.
         */
        private int update_time;
        private String install_name;
        private String install_phone;
        private String install_card;
        private String use_status;
        private String award_agency;
        private int owner;
        private String download_id;
        private int down_status;
        private String out_trade_no;
        private String sign_url;
        private String ele_seal_add;
        private String cert_name;
        private String platform_id;
        /**
         * Boxed Long, so unlike the other time fields it can be null; unboxing a null into a long
         * throws NullPointerException.
         */
        private Long apply_time;
        private long down_time;
        /**
         * Starts false on every new instance. Because the accessors are isValid() and setValid(),
         * JavaBean naming treats the property as valid rather than isValid.
         */
        private boolean isValid = false;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getStatus() {
            return status;
        }

        public String getEnc_serial_number() {
            return enc_serial_number;
        }

        public String getSerial_num() {
            return serial_num;
        }

        public String getBusiness_id() {
            return business_id;
        }

        public String getContainer_id() {
            return container_id;
        }

        public String getPassword() {
            return password;
        }

        public String getGrant_range() {
            return grant_range;
        }

        public String getCs_type_id() {
            return cs_type_id;
        }

        public String getCert_code() {
            return cert_code;
        }

        public String getVoucher_id() {
            return voucher_id;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getTitle() {
            return title;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getUpdate_time() {
            return update_time;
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

        public String getUse_status() {
            return use_status;
        }

        public String getAward_agency() {
            return award_agency;
        }

        public int getOwner() {
            return owner;
        }

        public String getDownload_id() {
            return download_id;
        }

        public int getDown_status() {
            return down_status;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getSign_url() {
            return sign_url;
        }

        public String getEle_seal_add() {
            return ele_seal_add;
        }

        public String getCert_name() {
            return cert_name;
        }

        public String getPlatform_id() {
            return platform_id;
        }

        /**
         * Returns the boxed value, which may be null.
         */
        public Long getApply_time() {
            return apply_time;
        }

        public long getDown_time() {
            return down_time;
        }

        public boolean isValid() {
            return isValid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setEnc_serial_number(String enc_serial_number) {
            this.enc_serial_number = enc_serial_number;
        }

        public void setSerial_num(String serial_num) {
            this.serial_num = serial_num;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public void setContainer_id(String container_id) {
            this.container_id = container_id;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setGrant_range(String grant_range) {
            this.grant_range = grant_range;
        }

        public void setCs_type_id(String cs_type_id) {
            this.cs_type_id = cs_type_id;
        }

        public void setCert_code(String cert_code) {
            this.cert_code = cert_code;
        }

        public void setVoucher_id(String voucher_id) {
            this.voucher_id = voucher_id;
        }

        public void setBegin_time(long begin_time) {
            this.begin_time = begin_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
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

        public void setUse_status(String use_status) {
            this.use_status = use_status;
        }

        public void setAward_agency(String award_agency) {
            this.award_agency = award_agency;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public void setDownload_id(String download_id) {
            this.download_id = download_id;
        }

        public void setDown_status(int down_status) {
            this.down_status = down_status;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setSign_url(String sign_url) {
            this.sign_url = sign_url;
        }

        public void setEle_seal_add(String ele_seal_add) {
            this.ele_seal_add = ele_seal_add;
        }

        public void setCert_name(String cert_name) {
            this.cert_name = cert_name;
        }

        public void setApply_time(Long apply_time) {
            this.apply_time = apply_time;
        }

        public void setDown_time(long down_time) {
            this.down_time = down_time;
        }

        /**
         * Changes only this flag; no other field is derived from it.
         */
        public void setValid(boolean valid) {
            isValid = valid;
        }
    }
}
