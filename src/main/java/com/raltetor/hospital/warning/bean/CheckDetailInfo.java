/*
 * Holds one result record as a tree of plain mutable objects: an outer envelope with a status
 * code, a page count, a message and several untyped slots, one DataBean under data, one
 * WarnDetailBean under that, and two lists of row beans under the detail. Each class only stores
 * and returns values through getter and setter pairs, and nothing is computed, checked or copied.
 * Every getter therefore hands back the very reference its matching setter received. Callers walk
 * the tree from the top: getData, then getWarnDetail, then getOwhhList or getMaterialDiffs. Each
 * step needs a null check, since any object level that was never set reads as null.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * Outer level of the tree. A fresh instance has status and countPage at 0 and every reference
 * field at null until a setter runs.
 */
public class CheckDetailInfo {

    /**
     * Declared as int, so an unset status and a real status of 0 look the same; a check such as
     * status == 0 also matches an instance whose setter was never called.
     */
    private int status;
    private int countPage;
    private String message;
    /**
     * type, binding, redisKey and path are declared as Object, so any value fits. A reader must
     * test the runtime type with instanceof before casting; otherwise a mismatched value throws
     * ClassCastException at the cast.
     */
    private Object type;
    private Object binding;
    private Object redisKey;
    private Object path;
    /**
     * The only typed child of this level. Here data is a single DataBean, while CheckSecondInfo
     * declares data as a List of its own DataBean, so code for one class cannot read the other's
     * data without changes.
     */
    private DataBean data;
    /**
     * Untyped like the slots above; nothing in these classes ties it to data or sets it from data.
     */
    private Object parentData;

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

    /**
     * Returns null until setData is called, so a chain such as getData().getWarnDetail() throws
     * NullPointerException on an unset instance.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getParentData() {
        return parentData;
    }

    public void setParentData(Object parentData) {
        this.parentData = parentData;
    }

    /**
     * Static nested, so it can be built with new CheckDetailInfo.DataBean() without an outer
     * instance. It carries two int flags and the single warning detail.
     */
    public static class DataBean {

        /**
         * isDeliveryAttr and isWarn are ints, not booleans, so any int value is accepted and both
         * read 0 when unset. The accessors keep the "is" inside the property name, which gives
         * getIsWarn and setIsWarn rather than isWarn.
         */
        private int isDeliveryAttr;
        private int isWarn;
        private WarnDetailBean warnDetail;

        public int getIsDeliveryAttr() {
            return isDeliveryAttr;
        }

        public void setIsDeliveryAttr(int isDeliveryAttr) {
            this.isDeliveryAttr = isDeliveryAttr;
        }

        /**
         * Null until setWarnDetail runs; the returned object is shared, so edits made through it
         * change this bean's detail.
         */
        public WarnDetailBean getWarnDetail() {
            return warnDetail;
        }

        public void setWarnDetail(WarnDetailBean warnDetail) {
            this.warnDetail = warnDetail;
        }

        public int getIsWarn() {
            return isWarn;
        }

        public void setIsWarn(int isWarn) {
            this.isWarn = isWarn;
        }
        /**
         * Flat record of one warning: identifiers, names, int status fields, three long time
         * values and two child lists. It mixes String, Object and primitive fields, so only the
         * int and long fields have a non-null default.
         */
        public static class WarnDetailBean {

            private String rateScope;
            private String warningMaterialId;
            private String sourceId;
            /**
             * sourceType, paramId and schoolLevel are Object, so their runtime type depends on
             * whatever value was passed in; callers must check it before casting.
             */
            private Object sourceType;
            private Object paramId;
            private Object schoolLevel;
            private String supplierName;
            private String projName;
            private Object projId;
            private String materialName;
            private String materialId;
            /**
             * warnDate, batchDate and deliveryDate are longs. Each reads 0 when never set, and
             * values larger than the int range fit without overflow.
             */
            private long warnDate;
            /**
             * Kept separately from the long warnDate above; setting one does not change the other.
             */
            private Object searchWarnDate;
            private String warnMasterId;
            private String schoolName;
            /**
             * Independent of schoolName: one is a String and this one is an Object, and neither
             * setter touches the other field.
             */
            private Object schoolsName;
            /**
             * readStat and warnStat are plain ints with no range check, so negative or out-of-set
             * values are stored as given.
             */
            private int readStat;
            private int warnStat;
            private String driverName;
            private String carCode;
            private String batchNo;
            /**
             * prodictionDate and expirationDate are Object, unlike batchDate, which is a long.
             * Comparing or sorting them needs a cast to whatever runtime type they hold.
             */
            private Object prodictionDate;
            private Object expirationDate;
            private long batchDate;
            /**
             * String here but Object in CheckSecondInfo.DataBean, so copying obj from that class
             * into this one needs a cast or a conversion.
             */
            private String obj;
            private String districtId;
            /**
             * warnType and ledgerType, like the other ints, accept any value; code that branches
             * on them must handle values it does not expect, including the default 0.
             */
            private int warnType;
            private String ledgerId;
            private String schoolId;
            private String districtName;
            private String driverPhone;
            private int ledgerType;
            private long deliveryDate;
            /**
             * Typed as a List of OwhhListBean here, while CheckSecondInfo.DataBean declares a
             * field of the same name as plain Object.
             */
            private List<OwhhListBean> owhhList;
            /**
             * Null until set. Nothing here keeps its entries in step with materialId or
             * materialName on this detail.
             */
            private List<MaterialDiffsBean> materialDiffs;

            public String getRateScope() {
                return rateScope;
            }

            public void setRateScope(String rateScope) {
                this.rateScope = rateScope;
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

            public String getProjName() {
                return projName;
            }

            public void setProjName(String projName) {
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

            public String getObj() {
                return obj;
            }

            public void setObj(String obj) {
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

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            public void setDriverPhone(String driverPhone) {
                this.driverPhone = driverPhone;
            }

            public int getLedgerType() {
                return ledgerType;
            }

            public void setLedgerType(int ledgerType) {
                this.ledgerType = ledgerType;
            }

            public long getDeliveryDate() {
                return deliveryDate;
            }

            public void setDeliveryDate(long deliveryDate) {
                this.deliveryDate = deliveryDate;
            }

            /**
             * Returns the stored list itself, so adding to or removing from the result changes
             * this bean's contents. It is null until set, so iteration needs a null check first.
             */
            public List<OwhhListBean> getOwhhList() {
                return owhhList;
            }

            /**
             * Stores the caller's list reference as given, so later changes the caller makes to
             * that list show through this bean; passing null clears it.
             */
            public void setOwhhList(List<OwhhListBean> owhhList) {
                this.owhhList = owhhList;
            }

            /**
             * Same sharing rule as getOwhhList: the live list or null, never a copy.
             */
            public List<MaterialDiffsBean> getMaterialDiffs() {
                return materialDiffs;
            }

            public void setMaterialDiffs(List<MaterialDiffsBean> materialDiffs) {
                this.materialDiffs = materialDiffs;
            }

            /**
             * Row bean under owhhList. It shares the id, audit and stat fields with
             * MaterialDiffsBean, but the two are unrelated types, so code handling both must treat
             * them separately.
             */
            public static class OwhhListBean {

                private String id;
                private Object businessStatus;
                private Object businessStatusStr;
                private Object creatorId;
                private String creator;
                /**
                 * A long that reads 0 when unset, unlike lastUpdateTime below, which is Object and
                 * reads null.
                 */
                private long createTime;
                private Object updater;
                private Object lastUpdateTime;
                private int stat;
                /**
                 * Same name as the field in WarnDetailBean, but nothing in these classes links the
                 * two values or checks that they match.
                 */
                private String warnMasterId;
                /**
                 * Stored and returned as given, with no trimming or length limit.
                 */
                private String massage;
                private String remark;
                /**
                 * Object here but String in WarnDetailBean, so comparing the two needs a
                 * conversion, for example via equals on String.valueOf of each.
                 */
                private Object schoolId;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getBusinessStatus() {
                    return businessStatus;
                }

                public void setBusinessStatus(Object businessStatus) {
                    this.businessStatus = businessStatus;
                }

                public Object getBusinessStatusStr() {
                    return businessStatusStr;
                }

                public void setBusinessStatusStr(Object businessStatusStr) {
                    this.businessStatusStr = businessStatusStr;
                }

                public Object getCreatorId() {
                    return creatorId;
                }

                public void setCreatorId(Object creatorId) {
                    this.creatorId = creatorId;
                }

                public String getCreator() {
                    return creator;
                }

                public void setCreator(String creator) {
                    this.creator = creator;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public Object getUpdater() {
                    return updater;
                }

                public void setUpdater(Object updater) {
                    this.updater = updater;
                }

                public Object getLastUpdateTime() {
                    return lastUpdateTime;
                }

                public void setLastUpdateTime(Object lastUpdateTime) {
                    this.lastUpdateTime = lastUpdateTime;
                }

                public int getStat() {
                    return stat;
                }

                public void setStat(int stat) {
                    this.stat = stat;
                }

                public String getWarnMasterId() {
                    return warnMasterId;
                }

                public void setWarnMasterId(String warnMasterId) {
                    this.warnMasterId = warnMasterId;
                }

                public String getMassage() {
                    return massage;
                }

                public void setMassage(String massage) {
                    this.massage = massage;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public Object getSchoolId() {
                    return schoolId;
                }

                public void setSchoolId(Object schoolId) {
                    this.schoolId = schoolId;
                }
            }

            /**
             * Row bean under materialDiffs. Each row holds one material's identifiers and several
             * quantity fields, all as text.
             */
            public static class MaterialDiffsBean {

                private String id;
                private Object businessStatus;
                private Object businessStatusStr;
                private Object creatorId;
                private String creator;
                private long createTime;
                private Object updater;
                private Object lastUpdateTime;
                private int stat;
                /**
                 * Spelled warnMaterialId here but warningMaterialId in WarnDetailBean; they are
                 * separate fields, and the setters copy nothing between them.
                 */
                private String warnMaterialId;
                private String materialId;
                private String materialName;
                /**
                 * All quantity and ratio fields are Strings. Arithmetic needs parsing first:
                 * Double.parseDouble("12.5") gives 12.5, while a null value throws
                 * NullPointerException and text such as "abc" throws NumberFormatException.
                 */
                private String actualQuantity;
                private String deliveryNumber;
                private String otherQuantity;
                private String conversion;
                private String receiptsRatio;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getBusinessStatus() {
                    return businessStatus;
                }

                public void setBusinessStatus(Object businessStatus) {
                    this.businessStatus = businessStatus;
                }

                public Object getBusinessStatusStr() {
                    return businessStatusStr;
                }

                public void setBusinessStatusStr(Object businessStatusStr) {
                    this.businessStatusStr = businessStatusStr;
                }

                public Object getCreatorId() {
                    return creatorId;
                }

                public void setCreatorId(Object creatorId) {
                    this.creatorId = creatorId;
                }

                public String getCreator() {
                    return creator;
                }

                public void setCreator(String creator) {
                    this.creator = creator;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public Object getUpdater() {
                    return updater;
                }

                public void setUpdater(Object updater) {
                    this.updater = updater;
                }

                public Object getLastUpdateTime() {
                    return lastUpdateTime;
                }

                public void setLastUpdateTime(Object lastUpdateTime) {
                    this.lastUpdateTime = lastUpdateTime;
                }

                public int getStat() {
                    return stat;
                }

                public void setStat(int stat) {
                    this.stat = stat;
                }

                public String getWarnMaterialId() {
                    return warnMaterialId;
                }

                public void setWarnMaterialId(String warnMaterialId) {
                    this.warnMaterialId = warnMaterialId;
                }

                public String getMaterialId() {
                    return materialId;
                }

                public void setMaterialId(String materialId) {
                    this.materialId = materialId;
                }

                public String getMaterialName() {
                    return materialName;
                }

                public void setMaterialName(String materialName) {
                    this.materialName = materialName;
                }

                /**
                 * Returns the raw text exactly as stored, so whitespace or unit suffixes, if
                 * present, must be removed by the caller before parsing.
                 */
                public String getActualQuantity() {
                    return actualQuantity;
                }

                public void setActualQuantity(String actualQuantity) {
                    this.actualQuantity = actualQuantity;
                }

                public String getDeliveryNumber() {
                    return deliveryNumber;
                }

                public void setDeliveryNumber(String deliveryNumber) {
                    this.deliveryNumber = deliveryNumber;
                }

                public String getOtherQuantity() {
                    return otherQuantity;
                }

                public void setOtherQuantity(String otherQuantity) {
                    this.otherQuantity = otherQuantity;
                }

                public String getConversion() {
                    return conversion;
                }

                public void setConversion(String conversion) {
                    this.conversion = conversion;
                }

                /**
                 * No ratio is derived from actualQuantity or deliveryNumber here; the value is
                 * only what setReceiptsRatio last stored.
                 */
                public String getReceiptsRatio() {
                    return receiptsRatio;
                }

                /**
                 * Accepts any string, including null or empty. Callers that parse the ratio must
                 * handle both of those cases.
                 */
                public void setReceiptsRatio(String receiptsRatio) {
                    this.receiptsRatio = receiptsRatio;
                }
            }
        }
    }
}
