/*
 * Holds one parsed result: an integer status, a message, several loosely typed Object fields and a
 * list of DataBean records, each of which may carry its own list of OwhhListBean entries. Every
 * class here only stores values: each setter assigns its single field and each getter returns it,
 * with no validation, conversion or link between fields. Nothing is computed, so a caller that
 * needs a derived value such as a formatted time must read the matching field that was set
 * alongside it. The classes declare no constructor, so each starts from its implicit public
 * no-argument one with nulls, zeros and false.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * Declares no equals or hashCode, so two instances with identical field values still compare
 * unequal by equals and act as distinct keys in hash-based collections.
 */
public class CertificateSecondListInfo {

    /**
     * A primitive int, so an instance whose status was never set reports 0, which cannot be told
     * apart from a status explicitly set to 0.
     */
    private int status;
    private String message;
    /**
     * Declared as Object, so it takes any value or null and a reader must check its runtime type
     * before casting; the same holds for binding, redisKey, path and parentData below.
     */
    private Object type;
    private Object binding;
    private Object redisKey;
    private Object path;
    private Object parentData;
    /**
     * Null until setData is called, so a caller iterating it must check for null first; an empty
     * list and a missing list are different states here.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing DataBean entries through
     * the result changes what this object holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created with new CertificateSecondListInfo.DataBean()
     * without an outer instance; like the outer class it only stores values and keeps no invariant
     * between its fields.
     */
    public static class DataBean {
        /**
         * checked - 是否选中
         * isSelect - 是否是选着模式
         */
        private boolean isSelect;
        private String id;
        private String warnMasterId;
        private String title;
        /**
         * Primitive long, so an unset value reads as 0 rather than null; the same applies to
         * warnTime, loseTime and createTime.
         */
        private long loseStartTime;//证照失效时间戳
        private Object levelId;
        private String levelName;
        private String levelIcon;
        private int warnStat;
        private Object matchStat;
        private int warnType;
        private int warnTypeChild; //证照类型
        private Object reportStat;
        private Object dismissReason;
        /**
         * warnTime and warnTimeStr are set independently and no code here derives the string from
         * the number, so updating one leaves the other unchanged; the same holds for
         * loseTime/loseTimeStr, remainTime/remainTimeStr and lastWarnTime/lastWarnTimeStr.
         */
        private long warnTime;
        private String warnTimeStr;
        private long loseTime;
        private String loseTimeStr; //证照失效时间字符串
        /**
         * An int, unlike the long time fields, so values above 2147483647 cannot be stored here.
         */
        private int remainTime;
        private String remainTimeStr;
        private String licenseId;
        private String licNo; //证照编号
        private String license;
        private int licType;
        private String licPic;
        private Object workRange;
        private String writtenName;
        private String districtId;
        private String districtName;
        private Object schoolLevel;
        private String schoolId;
        private Object schoolIds;
        private String projId;
        private String projName;
        private String supplierId;
        private String supplierName;
        private Object createAdminId;
        private Object createAdminName;
        private long createTime;
        /**
         * Primitive int like warnStat and readStat, so a record that never received a value
         * reports 0 for each.
         */
        private int stat;
        private String targetId;
        /**
         * Object rather than long, so unlike warnTime it can be null; a reader must check its
         * runtime type before using it as a number.
         */
        private Object lastWarnTime;
        private String lastWarnTimeStr;
        private Object warnInfoList;
        private String relationId;
        private Object urgencyLevel;
        private String urgencyLevelStr;
        private int readStat;
        /**
         * Independent of isSelect; neither setter touches the other flag, so a caller that changes
         * selection mode must update checked itself if the two should agree.
         */
        private boolean checked;
        /**
         * Null until setOwhhList is called; its entries are this file's OwhhListBean, a different
         * type from the OwhhListBean nested in CertificateWarningDetailInfo even though their
         * fields match.
         */
        private List<OwhhListBean> owhhList;



        /**
         * Named getIsSelect rather than isSelect, so JavaBeans introspection sees a property
         * called isSelect; renaming this getter or its setter changes that property name.
         */
        public boolean getIsSelect() {
            return isSelect;
        }

        /**
         * The parameter is named select, so the assignment needs no this prefix; renaming the
         * parameter to isSelect would make the line assign the parameter to itself and leave the
         * field unchanged.
         */
        public void setIsSelect(boolean select) {
            isSelect = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWarnMasterId() {
            return warnMasterId;
        }

        public void setWarnMasterId(String warnMasterId) {
            this.warnMasterId = warnMasterId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getLoseStartTime() {
            return loseStartTime;
        }

        public void setLoseStartTime(long loseStartTime) {
            this.loseStartTime = loseStartTime;
        }

        public Object getLevelId() {
            return levelId;
        }

        public void setLevelId(Object levelId) {
            this.levelId = levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public int getWarnStat() {
            return warnStat;
        }

        public void setWarnStat(int warnStat) {
            this.warnStat = warnStat;
        }

        public Object getMatchStat() {
            return matchStat;
        }

        public void setMatchStat(Object matchStat) {
            this.matchStat = matchStat;
        }

        public int getWarnType() {
            return warnType;
        }

        public void setWarnType(int warnType) {
            this.warnType = warnType;
        }

        public int getWarnTypeChild() {
            return warnTypeChild;
        }

        public void setWarnTypeChild(int warnTypeChild) {
            this.warnTypeChild = warnTypeChild;
        }

        public Object getReportStat() {
            return reportStat;
        }

        public void setReportStat(Object reportStat) {
            this.reportStat = reportStat;
        }

        public Object getDismissReason() {
            return dismissReason;
        }

        public void setDismissReason(Object dismissReason) {
            this.dismissReason = dismissReason;
        }

        public long getWarnTime() {
            return warnTime;
        }

        public void setWarnTime(long warnTime) {
            this.warnTime = warnTime;
        }

        public String getWarnTimeStr() {
            return warnTimeStr;
        }

        public void setWarnTimeStr(String warnTimeStr) {
            this.warnTimeStr = warnTimeStr;
        }

        public long getLoseTime() {
            return loseTime;
        }

        public void setLoseTime(long loseTime) {
            this.loseTime = loseTime;
        }

        public String getLoseTimeStr() {
            return loseTimeStr;
        }

        public void setLoseTimeStr(String loseTimeStr) {
            this.loseTimeStr = loseTimeStr;
        }

        public int getRemainTime() {
            return remainTime;
        }

        /**
         * Stores the int as given; nothing here recomputes it from loseTime or refreshes
         * remainTimeStr.
         */
        public void setRemainTime(int remainTime) {
            this.remainTime = remainTime;
        }

        public String getRemainTimeStr() {
            return remainTimeStr;
        }

        public void setRemainTimeStr(String remainTimeStr) {
            this.remainTimeStr = remainTimeStr;
        }

        public String getLicenseId() {
            return licenseId;
        }

        public void setLicenseId(String licenseId) {
            this.licenseId = licenseId;
        }

        public String getLicNo() {
            return licNo;
        }

        public void setLicNo(String licNo) {
            this.licNo = licNo;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public int getLicType() {
            return licType;
        }

        public void setLicType(int licType) {
            this.licType = licType;
        }

        public String getLicPic() {
            return licPic;
        }

        public void setLicPic(String licPic) {
            this.licPic = licPic;
        }

        public Object getWorkRange() {
            return workRange;
        }

        public void setWorkRange(Object workRange) {
            this.workRange = workRange;
        }

        public String getWrittenName() {
            return writtenName;
        }

        public void setWrittenName(String writtenName) {
            this.writtenName = writtenName;
        }

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public Object getSchoolLevel() {
            return schoolLevel;
        }

        public void setSchoolLevel(Object schoolLevel) {
            this.schoolLevel = schoolLevel;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public Object getSchoolIds() {
            return schoolIds;
        }

        public void setSchoolIds(Object schoolIds) {
            this.schoolIds = schoolIds;
        }

        public String getProjId() {
            return projId;
        }

        public void setProjId(String projId) {
            this.projId = projId;
        }

        public String getProjName() {
            return projName;
        }

        public void setProjName(String projName) {
            this.projName = projName;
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

        public Object getCreateAdminId() {
            return createAdminId;
        }

        public void setCreateAdminId(Object createAdminId) {
            this.createAdminId = createAdminId;
        }

        public Object getCreateAdminName() {
            return createAdminName;
        }

        public void setCreateAdminName(Object createAdminName) {
            this.createAdminName = createAdminName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getStat() {
            return stat;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public Object getLastWarnTime() {
            return lastWarnTime;
        }

        public void setLastWarnTime(Object lastWarnTime) {
            this.lastWarnTime = lastWarnTime;
        }

        public String getLastWarnTimeStr() {
            return lastWarnTimeStr;
        }

        public void setLastWarnTimeStr(String lastWarnTimeStr) {
            this.lastWarnTimeStr = lastWarnTimeStr;
        }

        public Object getWarnInfoList() {
            return warnInfoList;
        }

        public void setWarnInfoList(Object warnInfoList) {
            this.warnInfoList = warnInfoList;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public Object getUrgencyLevel() {
            return urgencyLevel;
        }

        public void setUrgencyLevel(Object urgencyLevel) {
            this.urgencyLevel = urgencyLevel;
        }

        public String getUrgencyLevelStr() {
            return urgencyLevelStr;
        }

        public void setUrgencyLevelStr(String urgencyLevelStr) {
            this.urgencyLevelStr = urgencyLevelStr;
        }

        public int getReadStat() {
            return readStat;
        }

        public void setReadStat(int readStat) {
            this.readStat = readStat;
        }

        /**
         * Uses the is prefix allowed for boolean getters, so the bean property is checked, whereas
         * the isSelect pair uses the get prefix.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Returns the stored list itself, so changes through it alter this record's entries.
         */
        public List<OwhhListBean> getOwhhList() {
            return owhhList;
        }

        public void setOwhhList(List<OwhhListBean> owhhList) {
            this.owhhList = owhhList;
        }
        /**
         * Static nested in DataBean, so it can be built on its own as
         * CertificateSecondListInfo.DataBean.OwhhListBean; like the classes around it, it only
         * stores what its setters receive.
         */
        public static class OwhhListBean {

            private String id;
            /**
             * businessStatus and businessStatusStr are both Object, so neither is tied to a type
             * and the string form is not derived from the status.
             */
            private Object businessStatus;
            private Object businessStatusStr;
            private Object creatorId;
            private String creator;
            /**
             * createTime and lastUpdateTime are primitive longs, so an entry never given them
             * reports 0, and no code here checks that lastUpdateTime is not earlier than
             * createTime.
             */
            private long createTime;
            private String updater;
            private long lastUpdateTime;
            /**
             * Primitive int, so an unset stat reads 0.
             */
            private int stat;
            private String warnMasterId;
            private String massage;
            private String remark;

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
        }
    }
}
