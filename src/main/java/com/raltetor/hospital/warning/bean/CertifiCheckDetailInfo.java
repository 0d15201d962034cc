/*
 * Holds a response envelope with a status code, a message, a nested DataBean and several
 * Object-typed fields. Both classes are plain private fields with a getter and setter each, and
 * have no checks, defaults or derived values, so any value set is returned unchanged. Fields typed
 * Object keep whatever value was stored, so readers must check the runtime type before casting.
 * Unset int and long fields read as 0 and unset reference fields read as null.
 */
package com.raltetor.hospital.warning.bean;

public class CertifiCheckDetailInfo {

    /**
     * Null until setData is called; callers must check getData for null before reading any
     * DataBean field.
     */
    private DataBean data;
    /**
     * type, parentData, path, binding and redisKey are plain Object slots; their getters return
     * the stored reference with no conversion.
     */
    private Object type;
    private Object parentData;
    /**
     * Reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int status;
    private Object path;
    private Object binding;
    private Object redisKey;
    /**
     * Null when never set, so callers that show it must handle null.
     */
    private String message;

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

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference, so later changes made to the passed DataBean are also seen through
     * getData.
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
     * Static, so it can be built without an envelope and keeps no link back to one.
     */
    public static class DataBean {

        /**
         * arge is kept exactly as given; nothing here parses or converts it.
         */
        private String arge;
        private Object beforAndEqualsLicEndDate;
        private Object certificateNo;
        private Object certificateType;
        private String creator;
        /**
         * dataMatching, reviewed, stat, useing, warnFlag and cerSource are ints that read 0 when
         * never set.
         */
        private int dataMatching;
        /**
         * giveLicDate, giveLicDateStr and giveLicDateStrE are independent fields: setting one
         * leaves the other two unchanged, so they can disagree.
         */
        private Object giveLicDate;
        private String giveLicDateStr;
        private Object giveLicDateStrE;
        private String healthexamineOrganization;
        /**
         * id and ids are separate fields, and setting either one leaves the other unchanged.
         */
        private String id;
        private Object ids;
        /**
         * Typed Object, so the stored value is returned with no assumption about whether it holds
         * a list.
         */
        private Object imageList;
        private String inspectInstitution;
        private Object ints;
        private String jobOrganization;
        /**
         * A long that reads 0 when never set; nothing here converts it to a date.
         */
        private long lastUpdateTime;
        /**
         * licEndDate, licEndDateStr and licEndDateStrE are stored independently, like the
         * give-date trio above.
         */
        private Object licEndDate;
        private String licEndDateStr;
        private Object licEndDateStrE;
        private String licName;
        private String licNo;
        private String licPic;
        /**
         * licStartDate and licStartDateStr are stored independently, and this pair has no third
         * form.
         */
        private Object licStartDate;
        private String licStartDateStr;
        /**
         * licType and licTypeStr are separate fields; setting the int does not fill in licTypeStr.
         */
        private int licType;
        private Object licTypeStr;
        private String occupationRange;
        private String operation;
        private Object projId;
        private Object projName;
        /**
         * relationId and relationIds are stored separately, and setting one leaves the other
         * unchanged.
         */
        private String relationId;
        private Object relationIds;
        private int reviewed;
        /**
         * schoolId and schoolName are Object-typed, unlike the String ids elsewhere in this bean,
         * so callers needing text must convert them.
         */
        private Object schoolId;
        private Object schoolName;
        private Object source;
        /**
         * The int stat and the Object status are separate fields with no link between them.
         */
        private int stat;
        private Object status;
        /**
         * supplierId and supplierIds follow the same single-versus-plural split as id and ids.
         */
        private String supplierId;
        private Object supplierIds;
        private String supplierName;
        private int useing;
        private Object wareIds;
        private int warnFlag;
        private String writtenName;

        private int cerSource;

        private Object updater;

        /**
         * Reads 0 when never set, like lastUpdateTime.
         */
        private long createTime;


        public String getArge() {
            return arge;
        }

        public void setArge(String arge) {
            this.arge = arge;
        }

        public Object getBeforAndEqualsLicEndDate() {
            return beforAndEqualsLicEndDate;
        }

        public void setBeforAndEqualsLicEndDate(Object beforAndEqualsLicEndDate) {
            this.beforAndEqualsLicEndDate = beforAndEqualsLicEndDate;
        }

        public Object getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(Object certificateNo) {
            this.certificateNo = certificateNo;
        }

        public Object getCertificateType() {
            return certificateType;
        }

        public void setCertificateType(Object certificateType) {
            this.certificateType = certificateType;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public int getDataMatching() {
            return dataMatching;
        }

        public void setDataMatching(int dataMatching) {
            this.dataMatching = dataMatching;
        }

        public Object getGiveLicDate() {
            return giveLicDate;
        }

        public void setGiveLicDate(Object giveLicDate) {
            this.giveLicDate = giveLicDate;
        }

        public String getGiveLicDateStr() {
            return giveLicDateStr;
        }

        public void setGiveLicDateStr(String giveLicDateStr) {
            this.giveLicDateStr = giveLicDateStr;
        }

        public Object getGiveLicDateStrE() {
            return giveLicDateStrE;
        }

        public void setGiveLicDateStrE(Object giveLicDateStrE) {
            this.giveLicDateStrE = giveLicDateStrE;
        }

        public String getHealthexamineOrganization() {
            return healthexamineOrganization;
        }

        public void setHealthexamineOrganization(String healthexamineOrganization) {
            this.healthexamineOrganization = healthexamineOrganization;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getIds() {
            return ids;
        }

        public void setIds(Object ids) {
            this.ids = ids;
        }

        public Object getImageList() {
            return imageList;
        }

        public void setImageList(Object imageList) {
            this.imageList = imageList;
        }

        public String getInspectInstitution() {
            return inspectInstitution;
        }

        public void setInspectInstitution(String inspectInstitution) {
            this.inspectInstitution = inspectInstitution;
        }

        public Object getInts() {
            return ints;
        }

        public void setInts(Object ints) {
            this.ints = ints;
        }

        public String getJobOrganization() {
            return jobOrganization;
        }

        public void setJobOrganization(String jobOrganization) {
            this.jobOrganization = jobOrganization;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public Object getLicEndDate() {
            return licEndDate;
        }

        public void setLicEndDate(Object licEndDate) {
            this.licEndDate = licEndDate;
        }

        public String getLicEndDateStr() {
            return licEndDateStr;
        }

        public void setLicEndDateStr(String licEndDateStr) {
            this.licEndDateStr = licEndDateStr;
        }

        public Object getLicEndDateStrE() {
            return licEndDateStrE;
        }

        public void setLicEndDateStrE(Object licEndDateStrE) {
            this.licEndDateStrE = licEndDateStrE;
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

        public String getLicPic() {
            return licPic;
        }

        public void setLicPic(String licPic) {
            this.licPic = licPic;
        }

        public Object getLicStartDate() {
            return licStartDate;
        }

        public void setLicStartDate(Object licStartDate) {
            this.licStartDate = licStartDate;
        }

        public String getLicStartDateStr() {
            return licStartDateStr;
        }

        public void setLicStartDateStr(String licStartDateStr) {
            this.licStartDateStr = licStartDateStr;
        }

        public int getLicType() {
            return licType;
        }

        public void setLicType(int licType) {
            this.licType = licType;
        }

        public Object getLicTypeStr() {
            return licTypeStr;
        }

        public void setLicTypeStr(Object licTypeStr) {
            this.licTypeStr = licTypeStr;
        }

        public String getOccupationRange() {
            return occupationRange;
        }

        public void setOccupationRange(String occupationRange) {
            this.occupationRange = occupationRange;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public Object getProjId() {
            return projId;
        }

        public void setProjId(Object projId) {
            this.projId = projId;
        }

        public Object getProjName() {
            return projName;
        }

        public void setProjName(Object projName) {
            this.projName = projName;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public Object getRelationIds() {
            return relationIds;
        }

        public void setRelationIds(Object relationIds) {
            this.relationIds = relationIds;
        }

        public int getReviewed() {
            return reviewed;
        }

        public void setReviewed(int reviewed) {
            this.reviewed = reviewed;
        }

        /**
         * Returns Object, so callers must check the runtime type before treating the value as
         * text.
         */
        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
            this.schoolId = schoolId;
        }

        public Object getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(Object schoolName) {
            this.schoolName = schoolName;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public int getStat() {
            return stat;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }

        /**
         * Returns the Object-typed status, which is independent of the int from getStat.
         */
        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public Object getSupplierIds() {
            return supplierIds;
        }

        public void setSupplierIds(Object supplierIds) {
            this.supplierIds = supplierIds;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public int getUseing() {
            return useing;
        }

        public void setUseing(int useing) {
            this.useing = useing;
        }

        public Object getWareIds() {
            return wareIds;
        }

        public void setWareIds(Object wareIds) {
            this.wareIds = wareIds;
        }

        public int getWarnFlag() {
            return warnFlag;
        }

        public void setWarnFlag(int warnFlag) {
            this.warnFlag = warnFlag;
        }

        public String getWrittenName() {
            return writtenName;
        }

        public void setWrittenName(String writtenName) {
            this.writtenName = writtenName;
        }

        public int getCerSource() {
            return cerSource;
        }

        public void setCerSource(int cerSource) {
            this.cerSource = cerSource;
        }

        public Object getUpdater() {
            return updater;
        }

        public void setUpdater(Object updater) {
            this.updater = updater;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
