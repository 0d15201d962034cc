/*
 * Set-only record: every field is a String with a setter and no getter, including the date and the
 * bucket count. Callers therefore format dates and numbers as text before setting them.
 */
package com.raltetor.hospital.kitchen_waste.bean;

/**
 * 新增/编辑餐厨垃圾回收记录时提交的数据（转成json发送）
 */
public class KitchenBean {

    private String id;
    private String sourceId;
    private String recyclerId;         //回收单位id
    private String recyclerName;       //回收单位
    /**
     * A String here, while KitchenList.DataBean returns the recycling date as a long.
     */
    private String recyclerDate;       //回收日期
    /**
     * The bucket count is kept as text, not as a number.
     */
    private String recyclerNumber;     //数量（桶）
    private String contact;            //回收人
    private String documentsPictures;  //单据图片
    private String recyclerDocuments;

    public void setId(String id) {
        this.id = id;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setRecyclerId(String recyclerId) {
        this.recyclerId = recyclerId;
    }

    public void setRecyclerName(String recyclerName) {
        this.recyclerName = recyclerName;
    }

    public void setRecyclerDate(String recyclerDate) {
        this.recyclerDate = recyclerDate;
    }

    public void setRecyclerNumber(String recyclerNumber) {
        this.recyclerNumber = recyclerNumber;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDocumentsPictures(String documentsPictures) {
        this.documentsPictures = documentsPictures;
    }

    public void setRecyclerDocuments(String recyclerDocuments) {
        this.recyclerDocuments = recyclerDocuments;
    }
}
