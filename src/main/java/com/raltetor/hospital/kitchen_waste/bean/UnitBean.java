/*
 * Read-only recycling unit record: id, supplier name, address, contact person and phone, each
 * exposed only through a getter.
 */
package com.raltetor.hospital.kitchen_waste.bean;

/**
 * 餐厨垃圾回收单位
 */
public class UnitBean {

    private String id;
    private String supplierName;
    private String address;
    private String contacts;
    private String telephone;

    public String getId() {
        return id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getAddress() {
        return address;
    }

    public String getContacts() {
        return contacts;
    }

    public String getTelephone() {
        return telephone;
    }
}
