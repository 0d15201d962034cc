/*
 * Holds an int status, a String message, several untyped Object slots and a List of flat DataBean
 * rows. Each row has String, Object, int and long fields plus a boolean select flag. The accessors
 * store and return values unchanged, except getSchoolName, which turns a null name into an empty
 * string. Nothing here creates the list or its rows, so data stays null until setData runs.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

public class ProtectSecondInfo {

    private int status;
    private String message;
    private Object type;
    private Object binding;
    private Object redisKey;
    private Object path;
    private Object parentData;
    /**
     * getData returns this same list reference, so changes made through it show up in this object,
     * and a null list is returned as null.
     */
    private List<DataBean> data;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getBinding() {
        return binding;
    }

    public void setBinding(Object binding) {
        this.binding = binding;
    }

    public Object getRedisKey() {
        return redisKey;
    }

    public void setRedisKey(Object redisKey) {
        this.redisKey = redisKey;
    }

    public Object getPath() {
        return path;
    }

    public void setPath(Object path) {
        this.path = path;
    }

    public Object getParentData() {
        return parentData;
    }

    public void setParentData(Object parentData) {
        this.parentData = parentData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Compared with ProtectDetailInfo's WarnDetailBean, the fields sit directly on each row, level
     * takes the place of schoolLevel, and batchDate is a String rather than a long. Copying
     * batchDate across therefore needs an explicit conversion, for example String.valueOf(long) in
     * one direction and Long.parseLong in the other.
     */
    public static class DataBean {

        private String sourceId;
        private Object sourceType;
        private Object paramId;
        private Object level;
        private String supplierName;
        private Object projName;
        private Object projId;
        private String materialName;
        private String materialId;
        /**
         * warnDate, prodictionDate and expirationDate are longs defaulting to 0, while batchDate
         * below is a String that defaults to null.
         */
        private long warnDate;
        private String warnMasterId;
        private String schoolName;
        private int readStat;
        private int warnStat;
        private String driverName;
        private String carCode;
        private String batchNo;
        private long prodictionDate;
        private long expirationDate;
        private String batchDate;
        /**
         * Defaults to false and is independent of every other field; nothing here sets it except
         * setSelect, so it holds whatever a caller last assigned.
         */
        private boolean select;
        private String schoolId;

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        /**
         * A boolean getter named getSelect rather than isSelect; JavaBeans introspection also
         * accepts get for a boolean, so the property is still named select.
         */
        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public Object getSourceType() {
            return sourceType;
        }

        public void setSourceType(Object sourceType) {
            this.sourceType = sourceType;
        }

        public Object getParamId() {
            return paramId;
        }

        public void setParamId(Object paramId) {
            this.paramId = paramId;
        }

        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public Object getProjName() {
            return projName;
        }

        public void setProjName(Object projName) {
            this.projName = projName;
        }

        public Object getProjId() {
            return projId;
        }

        public void setProjId(Object projId) {
            this.projId = projId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public long getWarnDate() {
            return warnDate;
        }

        public void setWarnDate(long warnDate) {
            this.warnDate = warnDate;
        }

        public String getWarnMasterId() {
            return warnMasterId;
        }

        public void setWarnMasterId(String warnMasterId) {
            this.warnMasterId = warnMasterId;
        }

        /**
         * Returns an empty string in place of null, so callers can concatenate or call methods on
         * the result directly. For example, after setSchoolName(null) this returns an empty string
         * while the field itself still holds null. The other String getters, such as
         * getSupplierName, still return null when unset.
         */
        public String getSchoolName() {
            return schoolName==null?"":schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public int getReadStat() {
            return readStat;
        }

        public void setReadStat(int readStat) {
            this.readStat = readStat;
        }

        public int getWarnStat() {
            return warnStat;
        }

        public void setWarnStat(int warnStat) {
            this.warnStat = warnStat;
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

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public long getProdictionDate() {
            return prodictionDate;
        }

        public void setProdictionDate(long prodictionDate) {
            this.prodictionDate = prodictionDate;
        }

        public long getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(long expirationDate) {
            this.expirationDate = expirationDate;
        }

        /**
         * Returns the String exactly as stored, null when unset, with no parsing or format check.
         */
        public String getBatchDate() {
            return batchDate;
        }

        public void setBatchDate(String batchDate) {
            this.batchDate = batchDate;
        }
    }
}
