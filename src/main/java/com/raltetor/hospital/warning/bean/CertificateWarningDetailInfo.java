/*
 * Holds one parsed detail result: an integer status, a message, loosely typed Object fields and a
 * single DataBean, which wraps two int flags and a WarnDetailBean record that in turn may list
 * OwhhListBean entries. Data flows only through setters into fields and back out through getters;
 * no method validates, converts or relates one field to another. The nesting is strict: a caller
 * reads getData, then getWarnDetail, then getOwhhList, and any of these returns null if it was
 * never set. None of the classes declares a constructor, so each starts with nulls, zeros and
 * false from its implicit no-argument one.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * Shares the outer field names of CertificateSecondListInfo but is a separate type with no common
 * supertype beyond Object, and its data holds one DataBean instead of a list; with no equals
 * override, instances compare by identity.
 */
public class CertificateWarningDetailInfo {

    /**
     * Primitive int: an unset status reads 0, indistinguishable from an explicit 0.
     */
    private int status;
    private String message;
    /**
     * Object-typed like binding, redisKey, path and parentData, so these accept any value or null
     * and need a runtime type check before a cast.
     */
    private Object type;
    private Object binding;
    private Object redisKey;
    private Object path;
    /**
     * A single record rather than a list; null until setData is called, so
     * getData().getWarnDetail() throws NullPointerException on an instance whose data was never
     * set.
     */
    private DataBean data;
    private Object parentData;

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
     * Returns the stored DataBean itself, so setter calls made on the result change this object's
     * data.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; passing null makes later getData calls return null.
     */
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
     * Static nested class, creatable without an outer instance; holds licStat and isWarn as plain
     * ints beside the nested warnDetail record, with no rule tying isWarn to whether warnDetail is
     * present.
     */
    public static class DataBean {

        private int licStat;       // 证照状态
        private int isWarn;  // 是否预警
        /**
         * Null until setWarnDetail is called; isWarn can be nonzero while this is null, since
         * neither setter checks the other.
         */
        private WarnDetailBean warnDetail;

        public int getLicStat() {
            return licStat;
        }

        public void setLicStat(int licStat) {
            this.licStat = licStat;
        }

        public WarnDetailBean getWarnDetail() {
            return warnDetail;
        }

        public void setWarnDetail(WarnDetailBean warnDetail) {
            this.warnDetail = warnDetail;
        }

        /**
         * Named getIsWarn, so bean introspection exposes the property as isWarn; because it
         * returns int, the is-prefixed getter form for booleans does not apply.
         */
        public int getIsWarn() {
            return isWarn;
        }

        public void setIsWarn(int isWarn) {
            this.isWarn = isWarn;
        }

        /**
         * Static nested in DataBean; it has the same field names as
         * CertificateSecondListInfo.DataBean except that it lacks isSelect and adds objName, and
         * several fields typed String or long there are Object here, so copying between the two
         * needs a cast or conversion for each such field.
         */
        public static class WarnDetailBean {
            /**
             * checked - 是否选中
             * objName - 当前被检查人
             * owhhList -证照处理人
             */

            private String id;
            private String warnMasterId;
            private String title;
            private long loseStartTime; //证照失效起始时间戳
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
             * Object here, while the list record declares warnTime as long, so this one can be
             * null and must be type-checked or cast before arithmetic; warnTimeStr beside it is
             * set separately and not derived from it.
             */
            private Object  warnTime;
            private String warnTimeStr;
            /**
             * loseTime and loseTimeStr are set independently; changing one through its setter
             * leaves the other as it was.
             */
            private long loseTime;
            private String loseTimeStr; //失效时间字符串
            /**
             * An int, narrower than the long time fields, and nothing here computes it from
             * loseTime or refreshes remainTimeStr.
             */
            private int remainTime;
            private String remainTimeStr;
            private String licenseId;
            private String licNo; //证照编号
            private String license;
            private int licType;
            private String licPic;
            private Object workRange;
            private String writtenName; //被检查人名称
            /**
             * Object here though the list record uses String for districtId; districtName stays a
             * String, so the two may hold values of different types.
             */
            private Object districtId;
            private String districtName;
            private Object schoolLevel;
            /**
             * Object here but String in the list record; the same widening applies to
             * lastWarnTimeStr, relationId and urgencyLevelStr below.
             */
            private Object schoolId;
            private Object schoolIds;
            private String projId;
            private String projName;
            private String supplierId;
            private String supplierName;
            private Object createAdminId;
            private Object createAdminName;
            /**
             * Primitive long; an unset createTime reads 0.
             */
            private long createTime;
            private int stat;
            private String targetId;
            private Object lastWarnTime;
            /**
             * Typed Object even though its name pairs it with lastWarnTime, so a caller wanting
             * text must check the runtime type and convert it rather than assume a String.
             */
            private Object lastWarnTimeStr;
            private Object warnInfoList;
            private Object relationId;
            private Object urgencyLevel;
            private Object urgencyLevelStr;
            private int readStat;
            /**
             * Not linked to any other field; setChecked alters only this flag.
             */
            private boolean checked;
            /**
             * The list record has no matching field, so code filling this record from a list
             * record has nothing to copy into it and it stays null unless set explicitly.
             */
            private String objName;
            /**
             * Null until setOwhhList is called; its element type is this file's own OwhhListBean,
             * so a List of the list file's OwhhListBean cannot be passed to setOwhhList.
             */
            private List<OwhhListBean> owhhList;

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

            public Object getWarnTime() {
                return warnTime;
            }

            public void setWarnTime(Object warnTime) {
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

            /**
             * Primitive int like warnType and warnTypeChild, so each reads 0 when never set.
             */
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

            public Object getDistrictId() {
                return districtId;
            }

            public void setDistrictId(Object districtId) {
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

            public Object getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(Object schoolId) {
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

            /**
             * Primitive int; no code here relates stat to warnStat or readStat, each being set on
             * its own.
             */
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

            public Object getLastWarnTimeStr() {
                return lastWarnTimeStr;
            }

            public void setLastWarnTimeStr(Object lastWarnTimeStr) {
                this.lastWarnTimeStr = lastWarnTimeStr;
            }

            public Object getWarnInfoList() {
                return warnInfoList;
            }

            public void setWarnInfoList(Object warnInfoList) {
                this.warnInfoList = warnInfoList;
            }

            public Object getRelationId() {
                return relationId;
            }

            public void setRelationId(Object relationId) {
                this.relationId = relationId;
            }

            public Object getUrgencyLevel() {
                return urgencyLevel;
            }

            public void setUrgencyLevel(Object urgencyLevel) {
                this.urgencyLevel = urgencyLevel;
            }

            public Object getUrgencyLevelStr() {
                return urgencyLevelStr;
            }

            public void setUrgencyLevelStr(Object urgencyLevelStr) {
                this.urgencyLevelStr = urgencyLevelStr;
            }

            public int getReadStat() {
                return readStat;
            }

            public void setReadStat(int readStat) {
                this.readStat = readStat;
            }

            /**
             * Uses the is prefix because checked is a boolean, so bean introspection sees a
             * property named checked.
             */
            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getObjName() {
                return objName;
            }

            public void setObjName(String objName) {
                this.objName = objName;
            }

            /**
             * Returns the stored list, not a copy; edits through it change this record.
             */
            public List<OwhhListBean> getOwhhList() {
                return owhhList;
            }

            /**
             * Keeps the given reference, so the caller and this record share one list afterwards.
             */
            public void setOwhhList(List<OwhhListBean> owhhList) {
                this.owhhList = owhhList;
            }

            /**
             * Nested three levels deep, so its full name is
             * CertificateWarningDetailInfo.DataBean.WarnDetailBean.OwhhListBean; it is static, so
             * it can be created without any enclosing instance.
             */
            public static class OwhhListBean {

                private String id;
                /**
                 * businessStatus and businessStatusStr are both Object, and the setter of one
                 * never touches the other, so the string form is not derived here.
                 */
                private Object businessStatus;
                private Object businessStatusStr;
                private Object creatorId;
                private String creator;
                /**
                 * createTime and lastUpdateTime are primitive longs defaulting to 0, and no code
                 * here checks their order.
                 */
                private long createTime;
                private String updater;
                private long lastUpdateTime;
                /**
                 * Primitive int; an entry never given a stat reports 0.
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

                /**
                 * remark and massage are separate Strings; each setter stores only its own value,
                 * and either may be null.
                 */
                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }
        }
    }
}
