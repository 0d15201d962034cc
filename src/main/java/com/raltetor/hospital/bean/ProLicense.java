/*
 * Holds one licence or certificate record as a plain data holder. It has only fields and their
 * getters and setters, with no checks and no links between fields. Dates come in several forms:
 * start as a string; end, issue, creation and update times as longs; plus formatted strings that
 * are stored separately.
 */
package com.raltetor.hospital.bean;

public class ProLicense {

    /**
     * id : 自动生成
     * licName : 证件名称
     * licNo : 证件编号
     * licPic : 证件图片，可多张
     * licType : 证件类型
     * licTypeStr : 证件类型的字符串
     * licStartDate : 开证日期
     * licEndDate : 到期日期
     * licStartDateStr : 开证字符串
     * licEndDateStr : 到期日期的字符串
     * licEndDateStrE : 到期日期的字符串英文
     * createTime : 创建时间
     * lastUpdateTime : 最后修改时间
     * stat : 0外部送货证 1直接采购证
     * relationId : 健康证供应商内ID
     * cerSource : 0,1 //0网络收集 1手工填写
     * schoolName :单位名字
     * supplierName supplierId创建供应商id 健康证里的供应商id
     * reviewed : 审核情况
     * source : 供应商id
     * waresIds : 供应商关联货物id
     * creator : 创建人
     * updater : 更新人
     */

    private String id;
    private String licName;
    private String licNo;
    /**
     * licType is the numeric type; licTypeStr carries its text separately, and setting one does
     * not change the other.
     */
    private int licType;
    private String licTypeStr;
    /**
     * The start date is held as a String, while licEndDate is a long, so each needs different
     * handling.
     */
    private String licStartDate;
    /**
     * Setting the end date leaves licEndDateStr and licEndDateStrE unchanged; each form must be
     * set on its own.
     */
    private long licEndDate;
    private String licStartDateStr;
    private String licEndDateStr;
    private String licEndDateStrE;
    /**
     * licPic is a single String even though the block above says a licence can have several
     * pictures, so any splitting is up to the caller.
     */
    private String licPic;
    private String writtenName;
    /**
     * Creation and last-update times are longs and read as 0 if never set.
     */
    private long createTime;
    private long lastUpdateTime;
    /**
     * Per the block above, 0 means external delivery licence and 1 means direct purchase licence.
     * 0 is also the default, so an unset record reads as external.
     */
    private int stat;
    private String relationId;
    private String giveLicDateStr;//发证日期字符串
    private String giveLicDateStrE;//发证日期字符串英文
    /**
     * Per the block above, 0 means collected from the network and 1 means filled in by hand. An
     * unset value reads as 0.
     */
    private int cerSource;
    private String schoolName;
    private String supplierName;
    /**
     * This is a plain int, and the block above does not list its values.
     */
    private int reviewed;
    private String source;
    /**
     * The field and its accessors use wareIds, while the block above spells it waresIds.
     */
    private String wareIds;
    private String creator;
    private String updater;
    /**
     * Per its note, the valid values are 1 to 3, but as a primitive it reads 0 when absent, which
     * is none of them.
     */
    private int dataMatching;//（非必需）值1,2,3 1：一致 2：注册名不一致 3：证件状态为注销或作废 (状态只有用户审核过并且datamatching为1 才能显示在手机)
    private String healthexamineOrganization;//（非必需）供应商健康证体检机构
    private String inspectInstitution;//（非必需）经营许可证营业所
    private String occupationRange;//（非必需）经营许可证范围
    private String schoolId;//（非必需）单位id
    private String ints;//（非必需）健康证ID
    /**
     * This is a String whose note lists three states: empty, within the next month, and expired.
     */
    private String beforAndEqualsLicEndDate;//（非必需）空，未来一个月，已过期
  /** 0 为不启用
     * 1为 未启用
     * 2为 启用*/
    private int useing;//（非必需）0 为不启用
    private String jobOrganization;//（非必需）经营许可证经营场所
    private String certificateType;//（非必需）办证经营许可证
    private String certificateNo;//（非必需）经营许可证编号
    private String operation;//（非必需）经营许可证运营主体

    /**
     * The issue date is a long; giveLicDateStr and giveLicDateStrE hold its text forms and must be
     * set separately.
     */
    private long giveLicDate;//	发证日期
    /**
     * imageList is a single String, not a List, so any splitting into images is up to the caller.
     */
    private String imageList;//	图片列表
    /**
     * The status codes "1" to "3" are strings, so compare them as text, unlike the int stat.
     */
    private String status;//	健康证状态 1:未备注 2:已备注 3:已删除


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

    public String getLicTypeStr() {
        return licTypeStr;
    }

    public void setLicTypeStr(String licTypeStr) {
        this.licTypeStr = licTypeStr;
    }

    public String getLicStartDate() {
        return licStartDate;
    }

    public void setLicStartDate(String licStartDate) {
        this.licStartDate = licStartDate;
    }

    public long getLicEndDate() {
        return licEndDate;
    }

    public void setLicEndDate(long licEndDate) {
        this.licEndDate = licEndDate;
    }

    public String getLicStartDateStr() {
        return licStartDateStr;
    }

    public void setLicStartDateStr(String licStartDateStr) {
        this.licStartDateStr = licStartDateStr;
    }

    public String getLicEndDateStr() {
        return licEndDateStr;
    }

    public void setLicEndDateStr(String licEndDateStr) {
        this.licEndDateStr = licEndDateStr;
    }

    public String getLicEndDateStrE() {
        return licEndDateStrE;
    }

    public void setLicEndDateStrE(String licEndDateStrE) {
        this.licEndDateStrE = licEndDateStrE;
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getReviewed() {
        return reviewed;
    }

    public void setReviewed(int reviewed) {
        this.reviewed = reviewed;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getWareIds() {
        return wareIds;
    }

    public void setWareIds(String wareIds) {
        this.wareIds = wareIds;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getWrittenName() {
        return writtenName;
    }

    public void setWrittenName(String writtenName) {
        this.writtenName = writtenName;
    }

    /**
     * Reads supplierId, which is declared further down; a method can use a field declared anywhere
     * in the class.
     */
    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Returns 0 when the value was never set, which falls outside the documented 1 to 3.
     */
    public int getDataMatching() {
        return dataMatching;
    }

    public void setDataMatching(int dataMatching) {
        this.dataMatching = dataMatching;
    }

    public String getInspectInstitution() {
        return inspectInstitution;
    }

    public void setInspectInstitution(String inspectInstitution) {
        this.inspectInstitution = inspectInstitution;
    }

    public String getHealthexamineOrganization() {
        return healthexamineOrganization;
    }

    public void setHealthexamineOrganization(String healthexamineOrganization) {
        this.healthexamineOrganization = healthexamineOrganization;
    }

    public String getOccupationRange() {
        return occupationRange;
    }

    public void setOccupationRange(String occupationRange) {
        this.occupationRange = occupationRange;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getInts() {
        return ints;
    }

    public void setInts(String ints) {
        this.ints = ints;
    }

    public String getBeforAndEqualsLicEndDate() {
        return beforAndEqualsLicEndDate;
    }

    public void setBeforAndEqualsLicEndDate(String beforAndEqualsLicEndDate) {
        this.beforAndEqualsLicEndDate = beforAndEqualsLicEndDate;
    }

    public int getUseing() {
        return useing;
    }

    public void setUseing(int useing) {
        this.useing = useing;
    }

    public String getJobOrganization() {
        return jobOrganization;
    }

    public void setJobOrganization(String jobOrganization) {
        this.jobOrganization = jobOrganization;
    }

    /**
     * Per the block above, this is the id of the supplier that created the record, kept apart from
     * source, which the block also calls a supplier id.
     */
    private String supplierId;



    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Returns 0 when no issue date was set.
     */
    public long getGiveLicDate() {
        return giveLicDate;
    }

    public void setGiveLicDate(long giveLicDate) {
        this.giveLicDate = giveLicDate;
    }

    public String getGiveLicDateStr() {
        return giveLicDateStr;
    }

    public void setGiveLicDateStr(String giveLicDateStr) {
        this.giveLicDateStr = giveLicDateStr;
    }

    public String getGiveLicDateStrE() {
        return giveLicDateStrE;
    }

    public void setGiveLicDateStrE(String giveLicDateStrE) {
        this.giveLicDateStrE = giveLicDateStrE;
    }

    /**
     * The raw string is returned exactly as stored.
     */
    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    /**
     * Returns null when no status was set, so compare it as "1".equals(getStatus()) rather than
     * calling a method on the result.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
