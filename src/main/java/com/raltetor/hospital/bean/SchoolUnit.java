/*
 * Holds one school's profile as a plain mutable bean: identity and contact text, review and
 * supply-mode codes, licence records and a list of picture entries. Each field has a getter and
 * setter that store and return the value unchanged, with no validation, copying or cross-field
 * checks, so the calls can be made in any order. The int codes start at 0 when never set. The
 * nested picture type wraps one string per image.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 功能描述：学校信息
 */
public class SchoolUnit {

    private String sourceId;                //采购单位ID

    private String schoolName;              //学校名称

    /**
     * As a primitive it starts at 0, so a new instance reads as not yet reviewed until setReviewed
     * is called.
     */
    private int reviewed;                   //0未审核1已审核

    private String schoolNum;               //学校编号

    private String schoolLogo;              //学校logo

    private String schoolNature;            //单位属性

    private String address;                 //学校地址

    private String corporation;             //法定代表人

    private String corporationWay;          //法定代表人方式

    private String mobileNo;                //手机

    private String contacts;                //联系人

    private String committeeId;             //食品安全委员会

    private String committeeName;           //食品安全委员会名称

    private String level;                   //申报等级

    private String levelInfo;               //等级申报最新时间

    /**
     * Starts at 0, which matches neither listed mode, so a reader can tell an unset value from a
     * chosen one.
     */
    private int canteenMode;                //供应模式 1自供 2外购

    /**
     * Also defaults to 0, outside the listed codes 1 and 2.
     */
    private int purchaseMode;               //1自采 2统一采购

    private String ledgerType;              //台帐方式

    /**
     * Typed Object, so a value of any type can be stored and comes back as stored; a reader must
     * check or cast it before comparing it with the listed codes.
     */
    private Object eduType;                 //学校类型 0中小学 1幼儿园

    private String email;

    /**
     * Starts at 0 when unset, which is neither listed code.
     */
    private int isAdmin;                    //1管理员 2角色

    /**
     * Despite its name this holds an int using the same 1/2 codes as isAdmin, and it also starts
     * at 0 when unset.
     */
    private int roleName;                   //1管理员 2角色

    /**
     * Both licence-list fields are untyped Objects, so nothing here fixes their shape; this class
     * never fills the typed licence slots below from them.
     */
    private Object appProLicDto;            //许可证列表大对象

    private Object appProLicList;           //许可证列表大对象

    /**
     * The setter stores the caller's list reference and the getter hands back that same list, so
     * changes made through either side show up in this object; null until set.
     */
    private List<SchoolPicListBean> schoolPicList;      //学校图片

    /**
     * Each single licence kind has its own slot holding one ProLicense, and each slot is null
     * until its setter is called.
     */
    private ProLicense proLicense0;         //营业执照

    private ProLicense proLicense1;         //卫生许可证

    private ProLicense proLicense4;         //食品经营许可证

    private ProLicense proLicense5;         //集中配送（中央厨房）食品经营许可证

    /**
     * Unlike the single slots this holds many records; it is null until set and, like the picture
     * list, shared by reference with the caller.
     */
    private List<ProLicense> proLicense12;  //从业人员健康证

    public ProLicense getProLicense1() {
        return proLicense1;
    }

    public void setProLicense1(ProLicense proLicense1) {
        this.proLicense1 = proLicense1;
    }

    public ProLicense getProLicense0() {
        return proLicense0;
    }

    public void setProLicense0(ProLicense proLicense0) {
        this.proLicense0 = proLicense0;
    }

    public ProLicense getProLicense4() {
        return proLicense4;
    }

    public void setProLicense4(ProLicense proLicense4) {
        this.proLicense4 = proLicense4;
    }

    public ProLicense getProLicense5() {
        return proLicense5;
    }

    public void setProLicense5(ProLicense proLicense5) {
        this.proLicense5 = proLicense5;
    }

    public List<ProLicense> getProLicense12() {
        return proLicense12;
    }

    public void setProLicense12(List<ProLicense> proLicense12) {
        this.proLicense12 = proLicense12;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getReviewed() {
        return reviewed;
    }

    public void setReviewed(int reviewed) {
        this.reviewed = reviewed;
    }

    public String getSchoolNum() {
        return schoolNum;
    }

    public void setSchoolNum(String schoolNum) {
        this.schoolNum = schoolNum;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public void setSchoolLogo(String schoolLogo) {
        this.schoolLogo = schoolLogo;
    }

    public String getSchoolNature() {
        return schoolNature;
    }

    public void setSchoolNature(String schoolNature) {
        this.schoolNature = schoolNature;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getCorporationWay() {
        return corporationWay;
    }

    public void setCorporationWay(String corporationWay) {
        this.corporationWay = corporationWay;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getCommitteeId() {
        return committeeId;
    }

    public void setCommitteeId(String committeeId) {
        this.committeeId = committeeId;
    }

    public String getCommitteeName() {
        return committeeName;
    }

    public void setCommitteeName(String committeeName) {
        this.committeeName = committeeName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(String levelInfo) {
        this.levelInfo = levelInfo;
    }

    public int getCanteenMode() {
        return canteenMode;
    }

    public void setCanteenMode(int canteenMode) {
        this.canteenMode = canteenMode;
    }

    public int getPurchaseMode() {
        return purchaseMode;
    }

    public void setPurchaseMode(int purchaseMode) {
        this.purchaseMode = purchaseMode;
    }

    public String getLedgerType() {
        return ledgerType;
    }

    public void setLedgerType(String ledgerType) {
        this.ledgerType = ledgerType;
    }

    public Object getEduType() {
        return eduType;
    }

    public void setEduType(Object eduType) {
        this.eduType = eduType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getRoleName() {
        return roleName;
    }

    public void setRoleName(int roleName) {
        this.roleName = roleName;
    }

    public Object getAppProLicDto() {
        return appProLicDto;
    }

    public void setAppProLicDto(Object appProLicDto) {
        this.appProLicDto = appProLicDto;
    }

    public Object getAppProLicList() {
        return appProLicList;
    }

    public void setAppProLicList(Object appProLicList) {
        this.appProLicList = appProLicList;
    }

    public List<SchoolPicListBean> getSchoolPicList() {
        return schoolPicList;
    }

    public void setSchoolPicList(List<SchoolPicListBean> schoolPicList) {
        this.schoolPicList = schoolPicList;
    }

    /**
     * Static nested type, so an entry holds no reference to any SchoolUnit and can be built on its
     * own; each entry carries one picture string.
     */
    public static class SchoolPicListBean {

        private String schoolPic;               //学校图片信息

        public String getSchoolPic() {
            return schoolPic;
        }

        public void setSchoolPic(String schoolPic) {
            this.schoolPic = schoolPic;
        }
    }
}
