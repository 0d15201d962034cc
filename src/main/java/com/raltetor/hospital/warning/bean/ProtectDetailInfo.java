/*
 * Holds a three-level tree of plain mutable objects. The outer level has an int status, a String
 * message, several untyped Object slots and one DataBean. The DataBean's WarnDetailBean carries
 * the detail fields and a list of OwhhListBean entries. Every member is a private field whose
 * getter and setter store and return the value unchanged, with no checks, copies or derived
 * values. Callers reach the deepest data by walking getData(), then getWarnDetail(), then
 * getOwhhList(), and must check each step for null, because nothing here creates the nested
 * objects.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with status 0 and
 * every reference field null, and it is filled only through the setters.
 */
public class ProtectDetailInfo {

    private int status;
    private String message;
    /**
     * type, binding, redisKey, path and parentData are declared as Object, so they accept any
     * value including null, and a caller must cast or test with instanceof before using one as a
     * specific type.
     */
    private Object type;
    private Object binding;
    private Object redisKey;
    private Object path;
    /**
     * Stays null until setData runs, so calling getData().getWarnDetail() on a fresh instance
     * throws NullPointerException.
     */
    private DataBean data;
    private Object parentData;


    /**
     * Returns 0 when the status was never set, since int fields default to zero, so an unset
     * status cannot be told apart from an explicit 0.
     */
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

    /**
     * Returns the stored reference itself, so setters called on the returned DataBean change the
     * nested data of this object.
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
     * Static nested class, so it can be built as new ProtectDetailInfo.DataBean() without an outer
     * instance; it holds two int flags and the WarnDetailBean.
     */
    public static class DataBean {

        /**
         * isDeliveryAttr and isWarn are ints rather than booleans, so any int value is kept as
         * given and an unset flag reads as 0.
         */
        private int isDeliveryAttr;
        private WarnDetailBean warnDetail;
        private int isWarn;


        /**
         * The getter keeps the field's Is prefix after get, so JavaBeans introspection names the
         * property isDeliveryAttr.
         */
        public int getIsDeliveryAttr() {
            return isDeliveryAttr;
        }

        public void setIsDeliveryAttr(int isDeliveryAttr) {
            this.isDeliveryAttr = isDeliveryAttr;
        }

        /**
         * Returns null until setWarnDetail runs, because DataBean never creates a WarnDetailBean
         * itself.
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
         * Also static, so it can be built without a DataBean. Its fields mix String, Object, int
         * and long types, and owhhList is its only collection.
         */
        public static class WarnDetailBean {

            private String sourceId;
            private Object sourceType;
            private Object paramId;
            private Object schoolLevel;
            private String supplierName;
            private Object projName;
            private Object projId;
            private String materialName;
            private String materialId;
            /**
             * warnDate, prodictionDate, expirationDate and batchDate are longs that default to 0,
             * and the code gives them no unit or epoch, so an unset date reads as 0 and cannot be
             * told apart from an explicit 0.
             */
            private long warnDate;
            private String warnMasterId;
            /**
             * schoolName is a String and schoolsName an Object; they are separate fields with
             * separate accessors, so setting one leaves the other unchanged.
             */
            private String schoolName;
            private Object schoolsName;
            /**
             * readStat, warnStat and warnType are plain ints with no range check; any int is kept
             * as given, and unset ones read 0.
             */
            private int readStat;
            private int warnStat;
            private String driverName;
            private String carCode;
            private String batchNo;
            private long prodictionDate;
            private long expirationDate;
            private long batchDate;
            private String obj;
            private String districtId;
            private int warnType;
            private String ledgerId;
            private String schoolId;
            /**
             * Stays null until setOwhhList runs and no empty list is ever created, so iterating
             * getOwhhList() on a fresh instance throws NullPointerException.
             */
            private List<OwhhListBean> owhhList;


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

            /**
             * Returns a String, while OwhhListBean.getSchoolId below returns an Object, so the two
             * ids are not interchangeable without a cast or conversion.
             */
            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            /**
             * Returns the same List instance that was passed to setOwhhList, so adding or removing
             * elements through it changes this bean, and later changes to the caller's list show
             * up here too.
             */
            public List<OwhhListBean> getOwhhList() {
                return owhhList;
            }

            public void setOwhhList(List<OwhhListBean> owhhList) {
                this.owhhList = owhhList;
            }

            /**
             * Static nested entry type for owhhList. Each entry has its own id, creator and update
             * fields, a stat int and its own warnMasterId, which nothing here compares with the
             * enclosing WarnDetailBean's warnMasterId.
             */
            public static class OwhhListBean {

                private String id;
                private Object businessStatus;
                private Object businessStatusStr;
                private Object creatorId;
                private String creator;
                /**
                 * createTime and lastUpdateTime are longs defaulting to 0; nothing orders them or
                 * checks that the update time is not earlier than the creation time.
                 */
                private long createTime;
                private String updater;
                private long lastUpdateTime;
                private int stat;
                private String warnMasterId;
                private String massage;
                private String remark;
                /**
                 * Declared as Object, whereas WarnDetailBean.schoolId is a String. Copying from
                 * here to there needs a conversion such as String.valueOf, which turns a null
                 * reference into the four-letter text null rather than a null String.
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

                public String getUpdater() {
                    return updater;
                }

                public void setUpdater(String updater) {
                    this.updater = updater;
                }

                public long getLastUpdateTime() {
                    return lastUpdateTime;
                }

                public void setLastUpdateTime(long lastUpdateTime) {
                    this.lastUpdateTime = lastUpdateTime;
                }

                /**
                 * Returns the raw int with no constants or checks defining which values are valid;
                 * unset reads 0.
                 */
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

                /**
                 * The accessor pair keeps the field's spelling, so JavaBeans introspection names
                 * the property massage.
                 */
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
        }
    }
}
