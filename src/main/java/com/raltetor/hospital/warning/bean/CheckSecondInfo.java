/*
 * Holds a list-shaped result: the same envelope fields as CheckDetailInfo, but with data as a List
 * of DataBean rows instead of a single nested object. Each DataBean is a flat warning row that
 * mirrors most fields of CheckDetailInfo's WarnDetailBean, with several of them loosened to
 * Object. Each row also adds a select flag, which the shown code only stores and returns. As in
 * the other bean, every accessor just reads or writes a field, so returned lists and objects are
 * shared, not copied.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * A fresh instance has status and countPage at 0 and data at null rather than an empty list, so
 * size() or a for-each loop on getData() throws until setData runs.
 */
public class CheckSecondInfo {

    private int status;
    private int countPage;
    private String message;
    /**
     * type, binding, redisKey, path and parentData are Object, so a reader must check the runtime
     * type before casting.
     */
    private Object type;
    private Object binding;
    private Object redisKey;
    private Object path;
    private Object parentData;
    /**
     * The list reference is held as given. Its element order and any duplicate rows are whatever
     * the caller stored.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCountPage() {
        return countPage;
    }

    public void setCountPage(int countPage) {
        this.countPage = countPage;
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

    /**
     * Returns the same list object each time, so a change to a row, such as flipping select, is
     * seen by every holder of this instance or of the list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row type that can be built without an outer instance. A new row has select
     * false, the ints and longs at 0, and every reference field null.
     */
    public static class DataBean {

        private String warningMaterialId;
        private String sourceId;
        private Object sourceType;
        private Object paramId;
        private Object schoolLevel;
        private String supplierName;
        /**
         * Object here, while WarnDetailBean has a String field of the same name. Reading it as
         * text needs a cast or String.valueOf, and String.valueOf on a null Object yields the
         * four-letter text "null".
         */
        private Object projName;
        private Object projId;
        private String materialName;
        private String materialId;
        /**
         * A long that reads 0 when unset, so a real value of 0 and a missing one cannot be told
         * apart.
         */
        private long warnDate;
        private Object searchWarnDate;
        private String warnMasterId;
        private String schoolName;
        private Object schoolsName;
        private int readStat;
        private int warnStat;
        /**
         * Object, unlike the String field of the same name in WarnDetailBean, so it needs the same
         * type check as projName before use as text.
         */
        private Object driverName;
        private String carCode;
        private String batchNo;
        private Object prodictionDate;
        private Object expirationDate;
        private long batchDate;
        /**
         * No element type is declared, so a caller must test instanceof List and cast the elements
         * itself; a wrong guess fails only at runtime.
         */
        private Object owhhList;
        /**
         * Object here but String in WarnDetailBean, so moving values between the two classes needs
         * a conversion.
         */
        private Object obj;
        private String districtId;
        private int warnType;
        private String ledgerId;
        private String schoolId;
        // 是否选择
        private boolean select;

        /**
         * The only method that changes select. It has no link to readStat or warnStat, so
         * selecting a row leaves those fields untouched.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Named getSelect, not isSelect, so code that looks up accessors by name must ask for
         * getSelect. It returns false for any row whose setter never ran.
         */
        public boolean getSelect() {
            return select;
        }

        public String getWarningMaterialId() {
            return warningMaterialId;
        }

        public void setWarningMaterialId(String warningMaterialId) {
            this.warningMaterialId = warningMaterialId;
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

        public Object getSchoolLevel() {
            return schoolLevel;
        }

        public void setSchoolLevel(Object schoolLevel) {
            this.schoolLevel = schoolLevel;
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

        public Object getSearchWarnDate() {
            return searchWarnDate;
        }

        public void setSearchWarnDate(Object searchWarnDate) {
            this.searchWarnDate = searchWarnDate;
        }

        public String getWarnMasterId() {
            return warnMasterId;
        }

        public void setWarnMasterId(String warnMasterId) {
            this.warnMasterId = warnMasterId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public Object getSchoolsName() {
            return schoolsName;
        }

        public void setSchoolsName(Object schoolsName) {
            this.schoolsName = schoolsName;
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

        public Object getDriverName() {
            return driverName;
        }

        public void setDriverName(Object driverName) {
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

        public Object getProdictionDate() {
            return prodictionDate;
        }

        public void setProdictionDate(Object prodictionDate) {
            this.prodictionDate = prodictionDate;
        }

        public Object getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(Object expirationDate) {
            this.expirationDate = expirationDate;
        }

        public long getBatchDate() {
            return batchDate;
        }

        public void setBatchDate(long batchDate) {
            this.batchDate = batchDate;
        }

        public Object getOwhhList() {
            return owhhList;
        }

        public void setOwhhList(Object owhhList) {
            this.owhhList = owhhList;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public int getWarnType() {
            return warnType;
        }

        public void setWarnType(int warnType) {
            this.warnType = warnType;
        }

        public String getLedgerId() {
            return ledgerId;
        }

        public void setLedgerId(String ledgerId) {
            this.ledgerId = ledgerId;
        }

        /**
         * String here, unlike the Object schoolId in OwhhListBean, so the two values can be
         * compared directly only after converting that one to text.
         */
        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }
    }
}
