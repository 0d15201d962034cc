/*
 * Holds a reply as plain mutable fields: a numeric status, a message, a nested payload and an
 * untyped extra value. The payload, DataBean, groups four lists, and one of them holds
 * SupplierListBean records with many supplier attributes. No method here computes anything: each
 * getter returns its field and each setter replaces it. Whatever code fills an instance decides
 * which fields are set, so callers must check for null before use. Getters return the stored
 * references, not copies, so changes made through them are seen by every holder of the same
 * instance.
 */
package com.raltetor.hospital.recipe.bean;

import com.raltetor.hospital.bean.EduMenuGroupDtoListBean;

import java.util.List;

/**
 * 科学配餐点菜初始化数据
 */
public class WeekFirstInfo {

    /**
     * A primitive int, so a fresh instance reports 0 here until setStatus is called; reading this
     * field alone cannot tell an unset status from an explicit 0.
     */
    private int status;
    /**
     * Null until set; nothing here supplies default text, so display code should guard against a
     * missing message.
     */
    private String message;
    /**
     * The payload stays null on a new instance, so getData().getDishesDtosList() throws
     * NullPointerException unless setData was called first with a non-null value.
     */
    private DataBean data;
    /**
     * Declared as Object, so it can hold any value, including null; callers must test its runtime
     * type with instanceof before casting, or a wrong cast fails with ClassCastException.
     */
    private Object parentData;

    /**
     * Plain read with no side effects; repeated calls return the same number until setStatus
     * changes it.
     */
    public int getStatus() {
        return status;
    }

    /**
     * No range check is made: any int, negative values included, is stored as given.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Stores the reference as given; an empty string and null are kept as two distinct states.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same DataBean reference that was stored, not a copy, so edits made through it
     * change this reply's payload for every other reader.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given reference as is; passing null clears the payload, and later changes to the
     * passed object stay visible through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns whatever was last stored, typed only as Object, so the caller decides how to
     * interpret it.
     */
    public Object getParentData() {
        return parentData;
    }

    /**
     * Accepts any object without checking it; the last value set wins, and null is allowed.
     */
    public void setParentData(Object parentData) {
        this.parentData = parentData;
    }

    /**
     * Static nested class, so instances can be created without an outer WeekFirstInfo and keep no
     * link to one. Its four list fields are independent: any of them may be null while the others
     * are filled.
     */
    public static class DataBean {
        /**
         * Null until set; an empty list and a null list are different states, so loops over
         * getDishesDtosList need a null check first.
         */
        private List<DishesListBean> dishesDtosList;
        /**
         * Boxed Long elements may be null; unboxing one, as in long t = getDatePoint().get(0),
         * throws NullPointerException when that element is null.
         */
        private List<Long> datePoint;
        /**
         * Uses the imported EduMenuGroupDtoListBean type from the shared bean package, so a change
         * to that class also changes what this payload carries.
         */
        private List<EduMenuGroupDtoListBean> eduMenuGroupDtoList;
        /**
         * Holds SupplierListBean entries declared below; nothing here removes duplicates, so the
         * same supplier id can appear more than once if the filled data repeats it.
         */
        private List<SupplierListBean> supplierList;

        /**
         * Returns the live list; adding or removing elements through it changes this DataBean's
         * contents directly.
         */
        public List<SupplierListBean> getSupplierList() {
            return supplierList;
        }

        /**
         * Replaces the whole list reference rather than merging; entries held before are dropped
         * from this bean.
         */
        public void setSupplierList(List<SupplierListBean> supplierList) {
            this.supplierList = supplierList;
        }

        /**
         * Same sharing rule as the supplier list: the returned list is the stored one, not a copy.
         */
        public List<DishesListBean> getDishesDtosList() {
            return dishesDtosList;
        }

        public void setDishesDtosList(List<DishesListBean> dishesDtosList) {
            this.dishesDtosList = dishesDtosList;
        }

        /**
         * Element order is whatever order the list had when it was set, as nothing here sorts it.
         */
        public List<Long> getDatePoint() {
            return datePoint;
        }

        /**
         * Stores the reference, so a caller that keeps and later changes its own list also changes
         * what getDatePoint returns.
         */
        public void setDatePoint(List<Long> datePoint) {
            this.datePoint = datePoint;
        }

        public List<EduMenuGroupDtoListBean> getEduMenuGroupDtoList() {
            return eduMenuGroupDtoList;
        }

        public void setEduMenuGroupDtoList(List<EduMenuGroupDtoListBean> eduMenuGroupDtoList) {
            this.eduMenuGroupDtoList = eduMenuGroupDtoList;
        }

        /**
         * Static nested record with one getter and setter pair per field and no other behavior.
         * Fields typed as Object accept any runtime value, so readers must check instanceof before
         * casting, and fields typed as String may still be null.
         */
        public static class SupplierListBean {

            /**
             * Kept as a String, so comparisons should use equals rather than ==, since two equal
             * ids can be separate String objects.
             */
            private String id;

            private String supplierName;
            /**
             * Typed Object, unlike the String id above, so it may hold a number, text or null;
             * code should not assume it equals id.
             */
            private Object supplierId;
            private Object waresName;
            private Object receiverId;
            private Object scopeId;
            private Object scopeName;
            private Object scopeIds2;
            private Object scopeName2;
            private Object supplierCode;
            private Object spec;
            /**
             * A String that is null until set, like the other String fields in this record.
             */
            private String address;
            private Object provinces;
            private Object city;
            private Object area;
            /**
             * Primitive int defaulting to 0, so an absent value reads the same as an explicit type
             * 0.
             */
            private int supplierType;
            private String businessLicense;
            private Object organizationCode;
            private Object foodServiceCode;
            private Object foodServiceCodeDate;
            private Object foodServiceCodeDateStr;
            private String foodBusinessCode;
            /**
             * Unlike the other date fields here, which are typed Object, this one is a primitive
             * long, so it defaults to 0 and can never be null.
             */
            private long foodBusinessCodeDate;
            private Object foodBusinessCodeDateStr;
            private Object foodCirculationCode;
            private Object foodCirculationCodeDate;
            private Object foodCirculationCodeDateStr;
            private Object foodProduceCode;
            private Object foodProduceCodeDate;
            private Object foodProduceCodeDateStr;
            private Object code;
            private Object abbr;
            private String corporation;
            private String contactWay;
            private Object longitude;
            private Object latitude;
            private Object creator;
            /**
             * Primitive long: a new instance reports 0 until setCreateTime is called, and 0 is
             * also a value a setter may store.
             */
            private long createTime;
            /**
             * Same rule as createTime: defaults to 0, never null, and is not kept in step with
             * createTime by any code here.
             */
            private long lastUpdateTime;
            /**
             * Primitive int with default 0; nothing here restricts which numbers may be stored.
             */
            private int stat;
            /**
             * Also defaults to 0, so an unset reviewed and an explicit 0 cannot be told apart.
             */
            private int reviewed;
            private Object committeeId;
            private Object areaName;
            private Object proLicenseDtoList;
            private Object schools;
            private Object schoolIds;
            private Object schoolNames;
            private Object licName;
            private Object licNo;
            private Object licType;
            private Object licEndDate;
            private Object licPic;
            private Object source;
            private Object idCard;
            private Object idType;
            private Object schoolId;
            /**
             * One of the few String fields among mostly Object fields; it is still null until set.
             */
            private String updater;
            private Object regTime;
            private Object corporationWay;
            private Object qaPerson;
            private Object qaWay;
            private Object regCapital;
            private Object annualSales;
            private Object regAddress;
            /**
             * Separate from contactWay above; each is set on its own, so one may be filled while
             * the other is null.
             */
            private String contacts;
            private Object companyImage;
            private Object licensesLists;
            private Object email;
            private Object scImgUrl;
            private Object ltImgUrl;
            private Object qtImgUrl;
            private Object blImgUrl;
            private Object cdNoType;
            private Object cdNo;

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

            public Object getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(Object supplierId) {
                this.supplierId = supplierId;
            }

            public Object getWaresName() {
                return waresName;
            }

            public void setWaresName(Object waresName) {
                this.waresName = waresName;
            }

            public Object getReceiverId() {
                return receiverId;
            }

            public void setReceiverId(Object receiverId) {
                this.receiverId = receiverId;
            }

            public Object getScopeId() {
                return scopeId;
            }

            public void setScopeId(Object scopeId) {
                this.scopeId = scopeId;
            }

            public Object getScopeName() {
                return scopeName;
            }

            public void setScopeName(Object scopeName) {
                this.scopeName = scopeName;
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

            public Object getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(Object supplierCode) {
                this.supplierCode = supplierCode;
            }

            public Object getSpec() {
                return spec;
            }

            public void setSpec(Object spec) {
                this.spec = spec;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            /**
             * Returns the primitive value, so callers never need a null check here, unlike the
             * Object getters.
             */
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
             * Returns the raw long; a result of 0 may mean the value was never set.
             */
            public long getFoodBusinessCodeDate() {
                return foodBusinessCodeDate;
            }

            /**
             * Accepts any long, negative values included, without validation.
             */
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

            public Object getCreator() {
                return creator;
            }

            public void setCreator(Object creator) {
                this.creator = creator;
            }

            public long getCreateTime() {
                return createTime;
            }

            /**
             * Overwrites the stored time; nothing updates lastUpdateTime as a side effect.
             */
            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(long lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            /**
             * Returns 0 on an instance where setStat was never called.
             */
            public int getStat() {
                return stat;
            }

            public void setStat(int stat) {
                this.stat = stat;
            }

            public int getReviewed() {
                return reviewed;
            }

            public void setReviewed(int reviewed) {
                this.reviewed = reviewed;
            }

            public Object getCommitteeId() {
                return committeeId;
            }

            public void setCommitteeId(Object committeeId) {
                this.committeeId = committeeId;
            }

            public Object getAreaName() {
                return areaName;
            }

            public void setAreaName(Object areaName) {
                this.areaName = areaName;
            }

            public Object getProLicenseDtoList() {
                return proLicenseDtoList;
            }

            public void setProLicenseDtoList(Object proLicenseDtoList) {
                this.proLicenseDtoList = proLicenseDtoList;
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

            /**
             * Returns an Object; casting it to a specific type fails with ClassCastException if
             * the stored value is of another type.
             */
            public Object getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(Object schoolId) {
                this.schoolId = schoolId;
            }

            /**
             * May return null when the updater was never set.
             */
            public String getUpdater() {
                return updater;
            }

            public void setUpdater(String updater) {
                this.updater = updater;
            }

            public Object getRegTime() {
                return regTime;
            }

            public void setRegTime(Object regTime) {
                this.regTime = regTime;
            }

            public Object getCorporationWay() {
                return corporationWay;
            }

            public void setCorporationWay(Object corporationWay) {
                this.corporationWay = corporationWay;
            }

            public Object getQaPerson() {
                return qaPerson;
            }

            public void setQaPerson(Object qaPerson) {
                this.qaPerson = qaPerson;
            }

            public Object getQaWay() {
                return qaWay;
            }

            public void setQaWay(Object qaWay) {
                this.qaWay = qaWay;
            }

            public Object getRegCapital() {
                return regCapital;
            }

            public void setRegCapital(Object regCapital) {
                this.regCapital = regCapital;
            }

            public Object getAnnualSales() {
                return annualSales;
            }

            public void setAnnualSales(Object annualSales) {
                this.annualSales = annualSales;
            }

            public Object getRegAddress() {
                return regAddress;
            }

            public void setRegAddress(Object regAddress) {
                this.regAddress = regAddress;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public Object getCompanyImage() {
                return companyImage;
            }

            public void setCompanyImage(Object companyImage) {
                this.companyImage = companyImage;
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

            public Object getScImgUrl() {
                return scImgUrl;
            }

            public void setScImgUrl(Object scImgUrl) {
                this.scImgUrl = scImgUrl;
            }

            public Object getLtImgUrl() {
                return ltImgUrl;
            }

            public void setLtImgUrl(Object ltImgUrl) {
                this.ltImgUrl = ltImgUrl;
            }

            public Object getQtImgUrl() {
                return qtImgUrl;
            }

            public void setQtImgUrl(Object qtImgUrl) {
                this.qtImgUrl = qtImgUrl;
            }

            public Object getBlImgUrl() {
                return blImgUrl;
            }

            public void setBlImgUrl(Object blImgUrl) {
                this.blImgUrl = blImgUrl;
            }

            /**
             * Like the other Object getters, the result needs an instanceof check before any cast.
             */
            public Object getCdNoType() {
                return cdNoType;
            }

            public void setCdNoType(Object cdNoType) {
                this.cdNoType = cdNoType;
            }

            /**
             * Returns exactly the object last stored, or null on a fresh instance.
             */
            public Object getCdNo() {
                return cdNo;
            }

            /**
             * Stores any object without conversion; the same reference is later returned by
             * getCdNo.
             */
            public void setCdNo(Object cdNo) {
                this.cdNo = cdNo;
            }
        }

    }
}
