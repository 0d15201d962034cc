/*
 * Holds one detail response as plain mutable data. A top-level status, message and untyped
 * parentData wrap a DataBean of supplier record fields. That DataBean in turn owns a list of
 * ProLicenseDtoListBean entries. No method computes, validates or converts anything: each getter
 * returns the field as stored and each setter overwrites it, so whatever fills these objects
 * decides every value. Reading goes top-down, through getData, then the DataBean accessors, then
 * getProLicenseDtoList and each entry's accessors, and the levels share nothing beyond the
 * references the setters link together.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * Top-level envelope with no declared constructor, so only the implicit no-argument one exists. A
 * fresh instance starts with status 0 and every reference field null, so code that calls getData
 * before any setter runs must handle null before reaching into DataBean.
 */
public class UnitDetailBean {

    /**
     * Plain int, so a status that was never set and one explicitly set to 0 read back the same;
     * nothing in this class gives any status value a meaning.
     */
    private int status;
    private String message;
    private DataBean data;
    /**
     * Declared as Object, so the compiler knows nothing of its shape; readers must test with
     * instanceof or cast, and a wrong cast fails only at run time with ClassCastException.
     */
    private Object parentData;

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int without a range check, replacing the previous value outright.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned
     * DataBean are seen by every other holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole reference; null is accepted, after which getData returns null and any
     * chained call such as getData().getId() throws NullPointerException.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getParentData() {
        return parentData;
    }

    /**
     * Stores whatever object is passed, of any class, with no type check; the mismatch surfaces
     * only when a reader casts the result of getParentData.
     */
    public void setParentData(Object parentData) {
        this.parentData = parentData;
    }

    /**
     * Static nested, so it holds no link to an enclosing UnitDetailBean and can be built alone as
     * new UnitDetailBean.DataBean(); it also has only the implicit no-argument constructor.
     */
    public static class DataBean {

        private String id;
        private String supplierName;
        private Object committeeId;
        private String address;
        /**
         * supplierType, stat and reviewed are int and default to 0, while the Object and String
         * fields default to null, so a missing value reads as 0 for the first group and null for
         * the second.
         */
        private int supplierType;
        private String businessLicense;
        private Object organizationCode;
        private String corporation;
        private String contactWay;
        private Object longitude;
        private Object latitude;
        private Object provinces;
        private Object city;
        private Object area;
        private Object areaName;
        /**
         * createTime and lastUpdateTime are long and default to 0L. createTimeStr further down is
         * a separate String that no method derives from createTime, so after setCreateTime(5L)
         * alone, getCreateTimeStr still returns null.
         */
        private long createTime;
        private long lastUpdateTime;
        private int stat;
        private Object schools;
        private Object schoolIds;
        private Object schoolNames;
        private Object licName;
        private Object licNo;
        private Object licType;
        /**
         * Typed Object here but long in ProLicenseDtoListBean, so copying between the two levels
         * needs a conversion; a cast to long succeeds only when the stored object is a Long.
         */
        private Object licEndDate;
        private Object licPic;
        private Object source;
        private int reviewed;
        /**
         * Four groups follow a code, date, date-string and picture pattern. Only the
         * foodBusinessCode group gives its code and date concrete types (String and long); the
         * rest are Object, so code treating the groups alike must branch on type.
         */
        private Object foodServiceCode;
        private Object foodServiceCodeDate;
        private Object foodServiceCodeDateStr;
        private String foodBusinessCode;
        /**
         * A long, so getFoodBusinessCodeDate returns 0 rather than null when nothing was set, and
         * a caller cannot tell an absent date from a stored 0.
         */
        private long foodBusinessCodeDate;
        private Object foodBusinessCodeDateStr;
        private Object foodCirculationCode;
        private Object foodCirculationCodeDate;
        private Object foodCirculationCodeDateStr;
        private Object foodProduceCode;
        private Object foodProduceCodeDate;
        private Object foodProduceCodeDateStr;
        private Object idCard;
        private Object idType;
        private Object schoolId;
        private String updater;
        private Object sourceId;
        private Object dishesName;
        private String contacts;
        /**
         * Kept as a String, unlike createTime, so no parsing, format check or range check happens
         * on it here.
         */
        private String regTime;
        private String regAddress;
        private String corporationWay;
        private Object foodProduceCodePic;
        private Object foodCirculationCodePic;
        private Object foodServiceCodePic;
        private Object foodBusinessCodePic;
        private Object businessLicensePic;
        private String companyImage;
        private Object refuseReason;
        private Object wwwdomain;
        private Object beginRow;
        private Object startTime;
        private Object endTime;
        private Object companyType;
        private Object scopeName;
        private Object code;
        private Object abbr;
        private Object creator;
        private String qaPerson;
        private String qaWay;
        private String regCapital;
        private String annualSales;
        /**
         * Untyped and independent of proLicenseDtoList; neither setter reads or changes the other
         * field, so the two can disagree.
         */
        private Object licensesLists;
        private Object email;
        private Object scopeIds2;
        private Object scopeName2;
        private String createTimeStr;
        /**
         * Starts null, not empty; callers iterating the result of getProLicenseDtoList must check
         * for null first, or a for-each loop throws NullPointerException.
         */
        private List<ProLicenseDtoListBean> proLicenseDtoList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        /**
         * Returns Object, so comparing it with a String id needs equals on a matching type; equals
         * between objects of different classes usually returns false rather than failing.
         */
        public Object getCommitteeId() {
            return committeeId;
        }

        public void setCommitteeId(Object committeeId) {
            this.committeeId = committeeId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getSupplierType() {
            return supplierType;
        }

        public void setSupplierType(int supplierType) {
            this.supplierType = supplierType;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public Object getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(Object organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getCorporation() {
            return corporation;
        }

        public void setCorporation(String corporation) {
            this.corporation = corporation;
        }

        public String getContactWay() {
            return contactWay;
        }

        public void setContactWay(String contactWay) {
            this.contactWay = contactWay;
        }

        /**
         * Returns Object, not a number type; arithmetic needs a cast to the class actually stored,
         * and a cast to any other class throws ClassCastException.
         */
        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public Object getProvinces() {
            return provinces;
        }

        public void setProvinces(Object provinces) {
            this.provinces = provinces;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public Object getArea() {
            return area;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public Object getAreaName() {
            return areaName;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public int getStat() {
            return stat;
        }

        /**
         * Accepts any int; the same field name exists in ProLicenseDtoListBean, but the two values
         * are stored separately and never compared.
         */
        public void setStat(int stat) {
            this.stat = stat;
        }

        public Object getSchools() {
            return schools;
        }

        public void setSchools(Object schools) {
            this.schools = schools;
        }

        public Object getSchoolIds() {
            return schoolIds;
        }

        public void setSchoolIds(Object schoolIds) {
            this.schoolIds = schoolIds;
        }

        public Object getSchoolNames() {
            return schoolNames;
        }

        public void setSchoolNames(Object schoolNames) {
            this.schoolNames = schoolNames;
        }

        public Object getLicName() {
            return licName;
        }

        public void setLicName(Object licName) {
            this.licName = licName;
        }

        public Object getLicNo() {
            return licNo;
        }

        public void setLicNo(Object licNo) {
            this.licNo = licNo;
        }

        public Object getLicType() {
            return licType;
        }

        public void setLicType(Object licType) {
            this.licType = licType;
        }

        public Object getLicEndDate() {
            return licEndDate;
        }

        public void setLicEndDate(Object licEndDate) {
            this.licEndDate = licEndDate;
        }

        public Object getLicPic() {
            return licPic;
        }

        public void setLicPic(Object licPic) {
            this.licPic = licPic;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public int getReviewed() {
            return reviewed;
        }

        /**
         * Takes an int here, while ProLicenseDtoListBean.setReviewed takes Object, so the same
         * name carries different types on the two levels.
         */
        public void setReviewed(int reviewed) {
            this.reviewed = reviewed;
        }

        public Object getFoodServiceCode() {
            return foodServiceCode;
        }

        public void setFoodServiceCode(Object foodServiceCode) {
            this.foodServiceCode = foodServiceCode;
        }

        public Object getFoodServiceCodeDate() {
            return foodServiceCodeDate;
        }

        public void setFoodServiceCodeDate(Object foodServiceCodeDate) {
            this.foodServiceCodeDate = foodServiceCodeDate;
        }

        public Object getFoodServiceCodeDateStr() {
            return foodServiceCodeDateStr;
        }

        public void setFoodServiceCodeDateStr(Object foodServiceCodeDateStr) {
            this.foodServiceCodeDateStr = foodServiceCodeDateStr;
        }

        public String getFoodBusinessCode() {
            return foodBusinessCode;
        }

        public void setFoodBusinessCode(String foodBusinessCode) {
            this.foodBusinessCode = foodBusinessCode;
        }

        /**
         * Returns the primitive directly, so it never yields null; check for 0 if an unset value
         * matters.
         */
        public long getFoodBusinessCodeDate() {
            return foodBusinessCodeDate;
        }

        public void setFoodBusinessCodeDate(long foodBusinessCodeDate) {
            this.foodBusinessCodeDate = foodBusinessCodeDate;
        }

        public Object getFoodBusinessCodeDateStr() {
            return foodBusinessCodeDateStr;
        }

        public void setFoodBusinessCodeDateStr(Object foodBusinessCodeDateStr) {
            this.foodBusinessCodeDateStr = foodBusinessCodeDateStr;
        }

        public Object getFoodCirculationCode() {
            return foodCirculationCode;
        }

        public void setFoodCirculationCode(Object foodCirculationCode) {
            this.foodCirculationCode = foodCirculationCode;
        }

        public Object getFoodCirculationCodeDate() {
            return foodCirculationCodeDate;
        }

        public void setFoodCirculationCodeDate(Object foodCirculationCodeDate) {
            this.foodCirculationCodeDate = foodCirculationCodeDate;
        }

        public Object getFoodCirculationCodeDateStr() {
            return foodCirculationCodeDateStr;
        }

        public void setFoodCirculationCodeDateStr(Object foodCirculationCodeDateStr) {
            this.foodCirculationCodeDateStr = foodCirculationCodeDateStr;
        }

        public Object getFoodProduceCode() {
            return foodProduceCode;
        }

        public void setFoodProduceCode(Object foodProduceCode) {
            this.foodProduceCode = foodProduceCode;
        }

        public Object getFoodProduceCodeDate() {
            return foodProduceCodeDate;
        }

        public void setFoodProduceCodeDate(Object foodProduceCodeDate) {
            this.foodProduceCodeDate = foodProduceCodeDate;
        }

        public Object getFoodProduceCodeDateStr() {
            return foodProduceCodeDateStr;
        }

        public void setFoodProduceCodeDateStr(Object foodProduceCodeDateStr) {
            this.foodProduceCodeDateStr = foodProduceCodeDateStr;
        }

        public Object getIdCard() {
            return idCard;
        }

        public void setIdCard(Object idCard) {
            this.idCard = idCard;
        }

        public Object getIdType() {
            return idType;
        }

        public void setIdType(Object idType) {
            this.idType = idType;
        }

        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
            this.schoolId = schoolId;
        }

        public String getUpdater() {
            return updater;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }

        public Object getSourceId() {
            return sourceId;
        }

        public void setSourceId(Object sourceId) {
            this.sourceId = sourceId;
        }

        public Object getDishesName() {
            return dishesName;
        }

        public void setDishesName(Object dishesName) {
            this.dishesName = dishesName;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getRegTime() {
            return regTime;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        public String getRegAddress() {
            return regAddress;
        }

        public void setRegAddress(String regAddress) {
            this.regAddress = regAddress;
        }

        public String getCorporationWay() {
            return corporationWay;
        }

        public void setCorporationWay(String corporationWay) {
            this.corporationWay = corporationWay;
        }

        public Object getFoodProduceCodePic() {
            return foodProduceCodePic;
        }

        public void setFoodProduceCodePic(Object foodProduceCodePic) {
            this.foodProduceCodePic = foodProduceCodePic;
        }

        public Object getFoodCirculationCodePic() {
            return foodCirculationCodePic;
        }

        public void setFoodCirculationCodePic(Object foodCirculationCodePic) {
            this.foodCirculationCodePic = foodCirculationCodePic;
        }

        public Object getFoodServiceCodePic() {
            return foodServiceCodePic;
        }

        public void setFoodServiceCodePic(Object foodServiceCodePic) {
            this.foodServiceCodePic = foodServiceCodePic;
        }

        public Object getFoodBusinessCodePic() {
            return foodBusinessCodePic;
        }

        public void setFoodBusinessCodePic(Object foodBusinessCodePic) {
            this.foodBusinessCodePic = foodBusinessCodePic;
        }

        public Object getBusinessLicensePic() {
            return businessLicensePic;
        }

        public void setBusinessLicensePic(Object businessLicensePic) {
            this.businessLicensePic = businessLicensePic;
        }

        public String getCompanyImage() {
            return companyImage;
        }

        public void setCompanyImage(String companyImage) {
            this.companyImage = companyImage;
        }

        public Object getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(Object refuseReason) {
            this.refuseReason = refuseReason;
        }

        public Object getWwwdomain() {
            return wwwdomain;
        }

        public void setWwwdomain(Object wwwdomain) {
            this.wwwdomain = wwwdomain;
        }

        public Object getBeginRow() {
            return beginRow;
        }

        public void setBeginRow(Object beginRow) {
            this.beginRow = beginRow;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getCompanyType() {
            return companyType;
        }

        public void setCompanyType(Object companyType) {
            this.companyType = companyType;
        }

        public Object getScopeName() {
            return scopeName;
        }

        public void setScopeName(Object scopeName) {
            this.scopeName = scopeName;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public Object getAbbr() {
            return abbr;
        }

        public void setAbbr(Object abbr) {
            this.abbr = abbr;
        }

        public Object getCreator() {
            return creator;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public String getQaPerson() {
            return qaPerson;
        }

        public void setQaPerson(String qaPerson) {
            this.qaPerson = qaPerson;
        }

        public String getQaWay() {
            return qaWay;
        }

        public void setQaWay(String qaWay) {
            this.qaWay = qaWay;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public void setRegCapital(String regCapital) {
            this.regCapital = regCapital;
        }

        public String getAnnualSales() {
            return annualSales;
        }

        public void setAnnualSales(String annualSales) {
            this.annualSales = annualSales;
        }

        public Object getLicensesLists() {
            return licensesLists;
        }

        public void setLicensesLists(Object licensesLists) {
            this.licensesLists = licensesLists;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getScopeIds2() {
            return scopeIds2;
        }

        public void setScopeIds2(Object scopeIds2) {
            this.scopeIds2 = scopeIds2;
        }

        public Object getScopeName2() {
            return scopeName2;
        }

        public void setScopeName2(Object scopeName2) {
            this.scopeName2 = scopeName2;
        }

        /**
         * Returns only what setCreateTimeStr stored; it is not computed from getCreateTime.
         */
        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        /**
         * Hands back the same List object that was passed to setProLicenseDtoList, so adding or
         * removing entries through the result changes this DataBean's contents directly.
         */
        public List<ProLicenseDtoListBean> getProLicenseDtoList() {
            return proLicenseDtoList;
        }

        /**
         * Stores the reference without copying, so later changes the caller makes to its own list
         * show through this bean. Null lists, null elements and duplicate entries are all kept as
         * given, since nothing checks them.
         */
        public void setProLicenseDtoList(List<ProLicenseDtoListBean> proLicenseDtoList) {
            this.proLicenseDtoList = proLicenseDtoList;
        }

        /**
         * Static nested inside DataBean and reached as
         * UnitDetailBean.DataBean.ProLicenseDtoListBean. Each instance is one element of
         * proLicenseDtoList and keeps no reference back to the DataBean that holds it.
         */
        public static class ProLicenseDtoListBean {

            private String id;
            private String licName;
            private String licNo;
            /**
             * An int here but Object in DataBean, so code matching entries against the parent's
             * licType must convert one side.
             */
            private int licType;
            /**
             * licStartDate and licEndDate are independent longs with no ordering check, so a
             * setter accepts an end value below the start; both are 0 until set.
             */
            private long licStartDate;
            private long licEndDate;
            private String licPic;
            private long createTime;
            private long lastUpdateTime;
            private int stat;
            /**
             * relationId and supplierId are plain Strings. Nothing here links either one to the
             * enclosing DataBean's id, so keeping them consistent is up to whoever fills the list.
             */
            private String relationId;
            private int cerSource;
            private Object schoolName;
            /**
             * Object here while DataBean.supplierName is String, so the parent's value can be
             * assigned in, but reading this one back as a String needs a cast.
             */
            private Object supplierName;
            private Object reviewed;
            private Object source;
            private Object wareIds;
            /**
             * String here but Object in DataBean, and updater below is the reverse (Object here,
             * String in DataBean), so copying either field between levels needs a cast one way.
             */
            private String creator;
            private Object writtenName;
            private String supplierId;
            private Object updater;
            /**
             * Separate from licPic: setting one leaves the other unchanged, and the two can
             * disagree.
             */
            private Object licPicAll;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLicName() {
                return licName;
            }

            public void setLicName(String licName) {
                this.licName = licName;
            }

            public String getLicNo() {
                return licNo;
            }

            public void setLicNo(String licNo) {
                this.licNo = licNo;
            }

            public int getLicType() {
                return licType;
            }

            public void setLicType(int licType) {
                this.licType = licType;
            }

            public long getLicStartDate() {
                return licStartDate;
            }

            public void setLicStartDate(long licStartDate) {
                this.licStartDate = licStartDate;
            }

            /**
             * Returns the primitive long, never null; compare against getLicStartDate only after
             * confirming both were set, since either reads 0 when missing.
             */
            public long getLicEndDate() {
                return licEndDate;
            }

            public void setLicEndDate(long licEndDate) {
                this.licEndDate = licEndDate;
            }

            public String getLicPic() {
                return licPic;
            }

            public void setLicPic(String licPic) {
                this.licPic = licPic;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(long lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public int getStat() {
                return stat;
            }

            public void setStat(int stat) {
                this.stat = stat;
            }

            public String getRelationId() {
                return relationId;
            }

            public void setRelationId(String relationId) {
                this.relationId = relationId;
            }

            public int getCerSource() {
                return cerSource;
            }

            public void setCerSource(int cerSource) {
                this.cerSource = cerSource;
            }

            public Object getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(Object schoolName) {
                this.schoolName = schoolName;
            }

            public Object getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(Object supplierName) {
                this.supplierName = supplierName;
            }

            /**
             * Returns Object, so unlike DataBean.getReviewed it can return null; comparing it with
             * an int needs a null check and a cast.
             */
            public Object getReviewed() {
                return reviewed;
            }

            public void setReviewed(Object reviewed) {
                this.reviewed = reviewed;
            }

            public Object getSource() {
                return source;
            }

            public void setSource(Object source) {
                this.source = source;
            }

            public Object getWareIds() {
                return wareIds;
            }

            public void setWareIds(Object wareIds) {
                this.wareIds = wareIds;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public Object getWrittenName() {
                return writtenName;
            }

            public void setWrittenName(Object writtenName) {
                this.writtenName = writtenName;
            }

            public String getSupplierId() {
                return supplierId;
            }

            /**
             * Stores the id as given, with no check for null, empty text or a match against any
             * DataBean id.
             */
            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public Object getUpdater() {
                return updater;
            }

            public void setUpdater(Object updater) {
                this.updater = updater;
            }

            /**
             * May hold any object or null; callers must test its class before use.
             */
            public Object getLicPicAll() {
                return licPicAll;
            }

            public void setLicPicAll(Object licPicAll) {
                this.licPicAll = licPicAll;
            }
        }
    }
}
