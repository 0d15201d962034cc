/*
 * Holds one check task's detail as plain mutable fields, each with a getter and setter, so code
 * can fill and read it by property name. Besides ids and the receiver, supplier, driver and car,
 * it carries point coordinates as strings, start and end coordinates as doubles, times as longs,
 * status codes as ints, goods text, a list of ResultLedgerBean rows and two lists of nested
 * ImageListBean entries. There is no constructor or validation: unset fields keep Java defaults,
 * zero for numbers, false for editTrue and null for strings, objects and lists. Getters return the
 * stored references, so lists read out and changed also change this bean.
 */
package com.raltetor.hospital.check.bean;

import java.util.List;

public class CheckDetailBean {

    private String id;
    private long actionDate;
    private String wareBatchNo;
    private String warnMasterId;
    /**
     * Same name as the int extra the list adapter sends to CheckDetailActivity; that adapter
     * branches on its parity.
     */
    private int deliveryAttr;
    /**
     * Declared Object, so any value type can be stored; readers must check or cast the type before
     * use.
     */
    private Object userId;
    private String driverName;
    private String carCode;
    private String receiverId;
    private String receiverName;
    private String sourceId;
    private int ledgerType;
    private String supplyName;
    /**
     * Both cater type fields are Object, unlike the other text fields, so reading a name needs a
     * type check or cast.
     */
    private Object caterTypeId;
    private Object caterTypeName;
    private String outset;
    /**
     * The four point coordinates are strings, unlike the double start and end coordinates, so they
     * must be parsed before any arithmetic and may fail to parse.
     */
    private String datumPointLng;
    private String datumPointLat;
    private String projectPointLng;
    private String projectPointLat;
    /**
     * Doubles default to 0.0 when never set, which cannot be told apart from a real zero
     * coordinate.
     */
    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;
    /**
     * Declared Object; no numeric range type is enforced here.
     */
    private Object range;
    private int warning;
    private String stock;
    private String materials;
    /**
     * Same name as the int extra the list adapter sends, where 3 is the status that shows the
     * check date.
     */
    private int haulStatus;
    private Object image;
    /**
     * Both times default to 0 when unset, so a zero means the value was never filled.
     */
    private long startTime;
    private long endTime;
    /**
     * Untyped Object, separate from the typed resultLedger list below; the two are not linked in
     * this class.
     */
    private Object ledgerList;
    private long deliveryDate;
    /**
     * Defaults to false when never set, so a missing value reads the same as an explicit false.
     */
    private boolean editTrue;
    private String rateScope;
    /**
     * Null until set, so iterating it on a fresh bean throws NullPointerException.
     */
    private List<ResultLedgerBean> resultLedger;
    /**
     * imageList2 and imageList share the ImageListBean type but are separate lists with separate
     * accessors.
     */
    private List<ImageListBean> imageList2;
    private List<ImageListBean> imageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getActionDate() {
        return actionDate;
    }

    public void setActionDate(long actionDate) {
        this.actionDate = actionDate;
    }

    public String getWareBatchNo() {
        return wareBatchNo;
    }

    public void setWareBatchNo(String wareBatchNo) {
        this.wareBatchNo = wareBatchNo;
    }

    public int getDeliveryAttr() {
        return deliveryAttr;
    }

    public void setDeliveryAttr(int deliveryAttr) {
        this.deliveryAttr = deliveryAttr;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getLedgerType() {
        return ledgerType;
    }

    public void setLedgerType(int ledgerType) {
        this.ledgerType = ledgerType;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public Object getCaterTypeId() {
        return caterTypeId;
    }

    public void setCaterTypeId(Object caterTypeId) {
        this.caterTypeId = caterTypeId;
    }

    public Object getCaterTypeName() {
        return caterTypeName;
    }

    public void setCaterTypeName(Object caterTypeName) {
        this.caterTypeName = caterTypeName;
    }

    public String getOutset() {
        return outset;
    }

    public void setOutset(String outset) {
        this.outset = outset;
    }

    public String getDatumPointLng() {
        return datumPointLng;
    }

    public void setDatumPointLng(String datumPointLng) {
        this.datumPointLng = datumPointLng;
    }

    public String getDatumPointLat() {
        return datumPointLat;
    }

    public void setDatumPointLat(String datumPointLat) {
        this.datumPointLat = datumPointLat;
    }

    public String getProjectPointLng() {
        return projectPointLng;
    }

    public void setProjectPointLng(String projectPointLng) {
        this.projectPointLng = projectPointLng;
    }

    public String getProjectPointLat() {
        return projectPointLat;
    }

    public void setProjectPointLat(String projectPointLat) {
        this.projectPointLat = projectPointLat;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    public Object getRange() {
        return range;
    }

    public void setRange(Object range) {
        this.range = range;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getMaterials() {
        return materials;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public int getHaulStatus() {
        return haulStatus;
    }

    public void setHaulStatus(int haulStatus) {
        this.haulStatus = haulStatus;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Object getLedgerList() {
        return ledgerList;
    }

    public void setLedgerList(Object ledgerList) {
        this.ledgerList = ledgerList;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * Boolean getter named with get rather than is; callers use this exact name.
     */
    public boolean getEditTrue() {
        return editTrue;
    }

    public void setEditTrue(boolean editTrue) {
        this.editTrue = editTrue;
    }

    public String getRateScope() {
        return rateScope;
    }

    public void setRateScope(String rateScope) {
        this.rateScope = rateScope;
    }

    public String getWarnMasterId() {
        return warnMasterId;
    }

    public void setWarnMasterId(String warnMasterId) {
        this.warnMasterId = warnMasterId;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this bean.
     */
    public List<ResultLedgerBean> getResultLedger() {
        return resultLedger;
    }

    public void setResultLedger(List<ResultLedgerBean> resultLedger) {
        this.resultLedger = resultLedger;
    }

    /**
     * Same rule as the ledger list: the stored reference comes back and may be null.
     */
    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public List<ImageListBean> getImageList2() {
        return imageList2;
    }

    /**
     * Stores the given reference as is; later changes to that list show through this bean.
     */
    public void setImageList2(List<ImageListBean> imageList2) {
        this.imageList2 = imageList2;
    }

    /**
     * Static nested, so it is created without an outer CheckDetailBean; it pairs an id string with
     * an image string and has the same default-null rule.
     */
    public static class ImageListBean {

        private String id;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
