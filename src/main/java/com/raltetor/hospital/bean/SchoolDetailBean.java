/*
 * Carries one school's detail: name, legal person and their phone, contact person and phone,
 * address, and a list of licences. Unlike most response beans here it has no status or message, so
 * it is read as the inner data of some other response. Every field, including those of each
 * licence, is only read through getters.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 学校详情
 */
public class SchoolDetailBean {

    private String schoolName;          //学校名称
    private String corporation;         //法人
    private String corporationWay;      //法人电话
    private String contacts;            //联系人
    private String mobileNo;            //联系电话
    private String address;             //地址
    /**
     * Null or empty when the school has no licences; each entry pairs a licence name and number
     * with a picture reference for display.
     */
    private List<LicenseDtoListBean> licenseDtoList; //证照

    public String getSchoolName() {
        return schoolName;
    }

    public String getCorporation() {
        return corporation;
    }

    public String getCorporationWay() {
        return corporationWay;
    }

    public String getContacts() {
        return contacts;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getAddress() {
        return address;
    }

    public List<LicenseDtoListBean> getLicenseDtoList() {
        return licenseDtoList;
    }

    /**
     * Each entry has the same three fields as a supplier's licence entry, so the two can be shown
     * the same way.
     */
    public static class LicenseDtoListBean {
        private String licName;         //证照名称
        private String licNo;           //证照编号
        private String licPic;          //证照图片

        public String getLicName() {
            return licName;
        }

        public String getLicNo() {
            return licNo;
        }

        public String getLicPic() {
            return licPic;
        }
    }
}
