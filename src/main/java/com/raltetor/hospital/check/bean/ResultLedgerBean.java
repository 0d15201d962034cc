/*
 * Holds one ledger row: goods and supplier ids and names, a double quantity beside several
 * quantity-like strings, units, a batch number, dates as longs and a warning flag as int, each
 * behind a getter and setter. It implements Serializable, so instances can travel by Java
 * serialization, for example in a Bundle or inside the serializable list held by
 * CheckDetailBean.resultLedger. No constructor or validation exists, so unset fields keep Java
 * defaults.
 */
package com.raltetor.hospital.check.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and bytes written before the change can no longer be read back.
 */
public class ResultLedgerBean implements Serializable {

    private String id;
    private String masterId;
    /**
     * Declared Object; serialization succeeds only if the value held at runtime is itself
     * serializable, otherwise NotSerializableException is thrown.
     */
    private Object waresId;
    private String supplierMaterialId;
    private String supplierMaterialName;
    private String name;
    private String supplierId;
    private String supplierName;
    /**
     * The only numeric quantity; otherQuantity, deliveryNumber and changeNum are strings and need
     * parsing for arithmetic.
     */
    private double quantity;
    private String otherQuantity;
    private String batchNo;//出库批次号
    private long expirationDate;//货品有效期
    private String supplierMaterialUnits;
    private String spce;
    private String amountUnit;
    /**
     * Long like expirationDate, so 0 means it was never set.
     */
    private long productionDate;
    /**
     * Object like waresId, with the same serialization rule for whatever value it holds.
     */
    private Object productionName;
    /**
     * Warning flag kept as int rather than boolean, so values other than 0 and 1 can be stored.
     */
    private int warnTrue;
    private String deliveryNumber;
    private String rate;  //费率
    private String changeNum;  //调出批次数量的转换

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public Object getWaresId() {
        return waresId;
    }

    public void setWaresId(Object waresId) {
        this.waresId = waresId;
    }

    public String getSupplierMaterialName() {
        return supplierMaterialName;
    }

    public void setSupplierMaterialName(String supplierMaterialName) {
        this.supplierMaterialName = supplierMaterialName;
    }

    public String getSupplierMaterialId() {
        return supplierMaterialId;
    }

    public void setSupplierMaterialId(String supplierMaterialId) {
        this.supplierMaterialId = supplierMaterialId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Returns 0.0 when never set, which reads the same as a real zero quantity.
     */
    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getOtherQuantity() {
        return otherQuantity;
    }

    public void setOtherQuantity(String otherQuantity) {
        this.otherQuantity = otherQuantity;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getSupplierMaterialUnits() {
        return supplierMaterialUnits;
    }

    public void setSupplierMaterialUnits(String supplierMaterialUnits) {
        this.supplierMaterialUnits = supplierMaterialUnits;
    }

    public String getSpce() {
        return spce;
    }

    public void setSpce(String spce) {
        this.spce = spce;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public long getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(long productionDate) {
        this.productionDate = productionDate;
    }

    public Object getProductionName() {
        return productionName;
    }

    public void setProductionName(Object productionName) {
        this.productionName = productionName;
    }

    public int getWarnTrue() {
        return warnTrue;
    }

    public void setWarnTrue(int warnTrue) {
        this.warnTrue = warnTrue;
    }

    public String getDeliveryNumber() {
        return deliveryNumber;
    }

    public void setDeliveryNumber(String deliveryNumber) {
        this.deliveryNumber = deliveryNumber;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(String changeNum) {
        this.changeNum = changeNum;
    }
}
