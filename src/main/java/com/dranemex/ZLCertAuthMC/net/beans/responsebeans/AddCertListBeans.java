/*
 * Holds one response: msg, an int code, name and ID_number strings, a selected flag and a list of
 * DataBean rows, all reached through plain getters and setters. Both the outer class and DataBean
 * implement Serializable, so a whole instance, list included, can be written with Java
 * serialization as long as the list implementation is serializable too. getData returns the stored
 * list itself, so changes made through it show up in this object.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding or removing
 * a field makes earlier serialized copies fail to load.
 */
public class AddCertListBeans implements Serializable {

    private String msg;
    private String ID_number;
    private String name;
    /**
     * Primitive int, so an unset code reads 0 rather than null.
     */
    private int code;
    /**
     * Null until setData is called; code that iterates it has to handle that.
     */
    private List<DataBean> data;
    /**
     * This outer flag is separate from each DataBean's own selected; setting one never changes the
     * other.
     */
    private boolean selected;

    public String getMsg() {
        return msg;
    }

    public String getID_number() {
        return ID_number;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setID_number(String ID_number) {
        this.ID_number = ID_number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Static nested class, so rows can be built and serialized without an enclosing
     * AddCertListBeans instance.
     */
    public static class DataBean implements Serializable{

        /**
         * Every field apart from selected is a String, including Valid_Months and
         * Cert_ShouQuan_GeShu, so any number they carry stays as text and must be parsed by the
         * caller.
         */
        private String User_Country;
        private String QiYe_Code;
        private String Business_Type_Id;
        private String Valid_Months;
        private String User_Email;
        private String User_Code;
        private String User_Province;
        private String Cert_ShouQuan_GeShu;
        private String Out_Trade_No;
        private String User_City;
        private String User_Name;
        private String QiYe_Name;
        private String User_Phone_Number;
        private String ShenQing_Time;
        /**
         * Defaults to false and changes only through setSelected.
         */
        private boolean selected;

        public String getUser_Country() {
            return User_Country;
        }

        public String getQiYe_Code() {
            return QiYe_Code;
        }

        public String getBusiness_Type_Id() {
            return Business_Type_Id;
        }

        public String getValid_Months() {
            return Valid_Months;
        }

        public String getUser_Email() {
            return User_Email;
        }

        public String getUser_Code() {
            return User_Code;
        }

        public String getUser_Province() {
            return User_Province;
        }

        public String getCert_ShouQuan_GeShu() {
            return Cert_ShouQuan_GeShu;
        }

        public String getOut_Trade_No() {
            return Out_Trade_No;
        }

        public String getUser_City() {
            return User_City;
        }

        public String getUser_Name() {
            return User_Name;
        }

        public String getQiYe_Name() {
            return QiYe_Name;
        }

        public String getUser_Phone_Number() {
            return User_Phone_Number;
        }

        public String getShenQing_Time() {
            return ShenQing_Time;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setUser_Country(String User_Country) {
            this.User_Country = User_Country;
        }

        public void setQiYe_Code(String QiYe_Code) {
            this.QiYe_Code = QiYe_Code;
        }

        public void setBusiness_Type_Id(String Business_Type_Id) {
            this.Business_Type_Id = Business_Type_Id;
        }

        public void setValid_Months(String Valid_Months) {
            this.Valid_Months = Valid_Months;
        }

        public void setUser_Email(String User_Email) {
            this.User_Email = User_Email;
        }

        public void setUser_Code(String User_Code) {
            this.User_Code = User_Code;
        }

        public void setUser_Province(String User_Province) {
            this.User_Province = User_Province;
        }

        public void setCert_ShouQuan_GeShu(String Cert_ShouQuan_GeShu) {
            this.Cert_ShouQuan_GeShu = Cert_ShouQuan_GeShu;
        }

        public void setOut_Trade_No(String Out_Trade_No) {
            this.Out_Trade_No = Out_Trade_No;
        }

        public void setUser_City(String User_City) {
            this.User_City = User_City;
        }

        public void setUser_Name(String User_Name) {
            this.User_Name = User_Name;
        }

        public void setQiYe_Name(String QiYe_Name) {
            this.QiYe_Name = QiYe_Name;
        }

        public void setUser_Phone_Number(String User_Phone_Number) {
            this.User_Phone_Number = User_Phone_Number;
        }

        public void setShenQing_Time(String ShenQing_Time) {
            this.ShenQing_Time = ShenQing_Time;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
