/*
 * Turns raw JSON response strings into typed bean objects, one static method per response shape,
 * all delegating to VGsonUtils.fromJson with a Gson TypeToken that names the target type. The
 * class holds no fields and no method depends on call order: each takes the response text, builds
 * an anonymous TypeToken subclass so that the full type, including any type argument such as
 * BaseBean<MyMessage>, is available at runtime, and returns the parsed object. Each method catches
 * any Exception from parsing, prints its stack trace and returns null instead, so callers see null
 * rather than an exception and must check for it before reading fields.
 */
package com.raltetor.hospital.utils;

import com.google.gson.reflect.TypeToken;
import com.raltetor.hospital.bean.AreaReciveBean;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.bean.CheckVersion;
import com.raltetor.hospital.bean.CreateBean;
import com.raltetor.hospital.bean.ForgetPassWordBean;
import com.raltetor.hospital.bean.GroupCompanyBean;
import com.raltetor.hospital.bean.GroupDetail;
import com.raltetor.hospital.bean.HomeBean;
import com.raltetor.hospital.bean.InformaNumBean;
import com.raltetor.hospital.bean.InformationBean;
import com.raltetor.hospital.bean.InsetInformationBean;
import com.raltetor.hospital.bean.InsetMonthMenu;
import com.raltetor.hospital.bean.InsetSchoolBean;
import com.raltetor.hospital.bean.InsetSupBean;
import com.raltetor.hospital.bean.InsetSupplierBean;
import com.raltetor.hospital.bean.InspectionBean;
import com.raltetor.hospital.bean.LoginBean;
import com.raltetor.hospital.bean.MenuData;
import com.raltetor.hospital.bean.MessageDetailBean;
import com.raltetor.hospital.bean.MonthMenu;
import com.raltetor.hospital.bean.MyMessage;
import com.raltetor.hospital.bean.NoticeBean;
import com.raltetor.hospital.bean.NoticeDetailBean;
import com.raltetor.hospital.bean.PickDetail;
import com.raltetor.hospital.bean.ReportDetailBean;
import com.raltetor.hospital.bean.Reset;
import com.raltetor.hospital.bean.RetroFoodBean;
import com.raltetor.hospital.bean.RetroSpectBean;
import com.raltetor.hospital.bean.ScheduleBean;
import com.raltetor.hospital.bean.SchoolDetailBean;
import com.raltetor.hospital.bean.SchoolUnit;
import com.raltetor.hospital.bean.SearchHistoryInfo;
import com.raltetor.hospital.bean.SearchSchoolBean;
import com.raltetor.hospital.bean.SearchTypeInfo;
import com.raltetor.hospital.bean.SupplierBean;
import com.raltetor.hospital.bean.ToastBean;
import com.raltetor.hospital.bean.TwonStudyBean;
import com.raltetor.hospital.bean.UnitDetailBean;
import com.raltetor.hospital.bean.VarietyBean;
import com.raltetor.hospital.bean.WarnMessageBean;
import com.raltetor.hospital.bean.WarnReportBean;
import com.raltetor.hospital.bean.WarnSearchBean;
import com.raltetor.hospital.bean.WarningPlaceDetailInfo;
import com.raltetor.hospital.bean.WeekMenuBean;
import com.raltetor.hospital.check.activity.UpImBean;
import com.raltetor.hospital.check.bean.CheckBaseBean;
import com.raltetor.hospital.check.bean.CheckBean;
import com.raltetor.hospital.check.bean.CheckDetailBean;
import com.raltetor.hospital.check.bean.QNToken;
import com.raltetor.hospital.daily.bean.SampleDetail;
import com.raltetor.hospital.daily.bean.SampleMonth;
import com.raltetor.hospital.daily.bean.SampleRetention;
import com.raltetor.hospital.kitchen_waste.bean.KitchenList;
import com.raltetor.hospital.kitchen_waste.bean.UnitBean;
import com.raltetor.hospital.personal.bean.CheckPush;
import com.raltetor.hospital.recipe.bean.WeekFirstInfo;
import com.raltetor.hospital.recipe.bean.WeekSecondInfo;
import com.raltetor.hospital.warning.bean.AreaScreenInfo;
import com.raltetor.hospital.warning.bean.CertifiCheckDetailInfo;
import com.raltetor.hospital.warning.bean.CertificateHomeInfo;
import com.raltetor.hospital.warning.bean.CertificateScreenInfo;
import com.raltetor.hospital.warning.bean.CertificateSecondListInfo;
import com.raltetor.hospital.warning.bean.CertificateTypeScreenInfo;
import com.raltetor.hospital.warning.bean.CertificateWarningDetailInfo;
import com.raltetor.hospital.warning.bean.CheckDetailInfo;
import com.raltetor.hospital.warning.bean.CheckHomeInfo;
import com.raltetor.hospital.warning.bean.CheckSecondInfo;
import com.raltetor.hospital.warning.bean.DeliveryDetailInfo;
import com.raltetor.hospital.warning.bean.DeliveryHomeInfo;
import com.raltetor.hospital.warning.bean.DeliveryRecordInfo;
import com.raltetor.hospital.warning.bean.DeliverySecondListInfo;
import com.raltetor.hospital.warning.bean.ProtectCleanWarnBean;
import com.raltetor.hospital.warning.bean.ProtectDetailInfo;
import com.raltetor.hospital.warning.bean.ProtectHomeInfo;
import com.raltetor.hospital.warning.bean.ProtectSecondInfo;
import com.raltetor.hospital.warning.bean.TagBean;
import com.xy.util.VGsonUtils;

/**
 * json解析
 *
 */

public class RestServiceJson {


    /**
     * Targets the raw BaseBean, so the token names no type argument for BaseBean's parameter;
     * typed variants such as getMyMessage pass BaseBean<T> when the payload class matters.
     */
    public static BaseBean getBaseInfo(String response) {
        // Starts as null: if fromJson throws, the assignment below never runs and this null is
        // what the caller receives.
        BaseBean baseInfo=null;
        try {
            // The trailing braces create an anonymous TypeToken subclass, which is how Gson
            // captures the full, possibly generic, target type at runtime.
            baseInfo= VGsonUtils.fromJson(response, new TypeToken<BaseBean>() {
            });
        }catch (Exception e){
            // The exception is printed to standard error and not rethrown, so the only failure
            // signal a caller gets is the null return.
            e.printStackTrace();
        }
        return baseInfo;
    }

    /**
     * Worked case: text that fromJson can map yields a LoginBean; text that makes it throw skips
     * the assignment and the method returns null.
     */
    public static LoginBean getLogin(String response) {
        LoginBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<LoginBean>() {});
            }catch (Exception e){
            // Only Exception and its subclasses are caught; an Error such as OutOfMemoryError
            // thrown during parsing still propagates to the caller.
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Parses into Reset under the same contract: a parsed object on success, null after any caught
     * parsing exception.
     */
    public static Reset getReset(String response) {
        Reset info=null;

        try {
            info= VGsonUtils.fromJson(response, new TypeToken<Reset>() {});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns a HomeBean, or null when parsing throws; nothing is cached, so each call parses the
     * given text anew.
     */
    public static HomeBean getHome(String response) {
        HomeBean info=null;

        try {
            info= VGsonUtils.fromJson(response, new TypeToken<HomeBean>() {});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * The name getTToast is used as it stands; it parses into ToastBean and returns null on any
     * caught parsing exception.
     */
    public static ToastBean getTToast(String response) {
        ToastBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<ToastBean>() {});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }



    /**
     * getTRetro maps the response onto RetroSpectBean, a different class from the RetroFoodBean
     * that getRetroFood produces.
     */
    public static RetroSpectBean getTRetro(String response) {
        RetroSpectBean info=null;
        try {
        info= VGsonUtils.fromJson(response, new TypeToken<RetroSpectBean>() {});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Despite the short name getSearch, the target is SearchSchoolBean, not SearchHistoryInfo or
     * SearchTypeInfo, which have their own methods further down.
     */
    public static SearchSchoolBean getSearch(String response) {
        SearchSchoolBean info=null;
        try {
        info= VGsonUtils.fromJson(response, new TypeToken<SearchSchoolBean>() {});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }


    /**
     * Parses into RetroFoodBean; since getTRetro also takes a plain String, the method chosen, not
     * the input, fixes which bean the text is mapped onto.
     */
    public static RetroFoodBean getRetroFood(String response) {
        RetroFoodBean info=null;
        try {
          info= VGsonUtils.fromJson(response, new TypeToken<RetroFoodBean>() {});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getUnit yields UnitDetailBean, which is unrelated to the UnitBean that getUnitBean wraps in
     * a BaseBean near the end of the class.
     */
    public static UnitDetailBean getUnit(String response) {
        UnitDetailBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<UnitDetailBean>() {});
            }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Produces a NoticeBean; the detail shape is parsed separately by getNoticeDetail, so each
     * kind of response needs its own method.
     */
    public static NoticeBean getNotice(String response) {
        NoticeBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<NoticeBean>() {});
            }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Parses into NoticeDetailBean: on a caught exception the stack trace is printed and null is
     * returned.
     */
    public static NoticeDetailBean getNoticeDetail(String response) {
        NoticeDetailBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<NoticeDetailBean>() {});
            }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Yields a ScheduleBean or null; no parsed field is checked here, so any checks on their
     * values fall to the caller.
     */
    public static ScheduleBean getSchedule(String response) {
        ScheduleBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<ScheduleBean>() {});
            }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * The name getTwonDetail stands as written; the target class is TwonStudyBean, and a failed
     * parse returns null.
     */
    public static TwonStudyBean getTwonDetail(String response) {
        TwonStudyBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<TwonStudyBean>() {});
            }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }


    /**
     * Maps the response onto AreaReciveBean; like every method here it is static, so no
     * RestServiceJson instance is needed to call it.
     */
    public static AreaReciveBean getAreaDetail(String response) {
        AreaReciveBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<AreaReciveBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns an InformationBean, distinct from InformaNumBean (getInform) and
     * InsetInformationBean (getInsetInformationBean), which have their own parsers.
     */
    public static InformationBean getInformation(String response) {
        InformationBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<InformationBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getPick parses into PickDetail; a null return means fromJson threw and the trace went to
     * standard error, or fromJson itself returned null.
     */
    public static PickDetail getPick(String response) {
        PickDetail info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<PickDetail>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    //获取供应商
    public static SupplierBean getSupplier(String response) {
        // A null return here means the text could not be parsed into SupplierBean; callers must
        // guard against null before using it.
        SupplierBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<SupplierBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    //获取品种
    public static VarietyBean getVariety(String response) {
        // The result is a VarietyBean; as with getSupplier, parsing failures surface only as null.
        VarietyBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<VarietyBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    //获取第一周食谱
    public static WeekFirstInfo getFirstWeek(String response) {
        // Parses the WeekFirstInfo shape; the second week uses the separate WeekSecondInfo class
        // through getSecondWeek, so the two are not interchangeable.
        WeekFirstInfo info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<WeekFirstInfo>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static WeekSecondInfo getSecondWeek(String response) {
        WeekSecondInfo info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<WeekSecondInfo>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    //获取食谱模版
    public static MenuData getMenuData(String response) {
        // Maps the response onto MenuData; no fields are checked here, so the caller decides
        // whether the parsed object is complete.
        MenuData info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<MenuData>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Produces WarningPlaceDetailInfo, or null when parsing throws.
     */
    public static WarningPlaceDetailInfo getPlaceDetailInfo(String response) {
        WarningPlaceDetailInfo info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<WarningPlaceDetailInfo>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Parses into CreateBean with the same try, print, return-null shape as the methods above, so
     * a new parser can copy it with only the type changed.
     */
    public static CreateBean getCreateInfo(String response) {
        CreateBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<CreateBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getInform returns InformaNumBean, which is a different class from the InformationBean
     * returned by getInformation.
     */
    public static InformaNumBean getInform(String response) {
        InformaNumBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<InformaNumBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Yields a WarnMessageBean; its detail counterpart, MessageDetailBean, comes from
     * getWarnMessageDetail below.
     */
    public static WarnMessageBean getWarnMessage(String response) {
        WarnMessageBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<WarnMessageBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getWarnMessageDetail returns MessageDetailBean; a null value signals a caught parse failure.
     */
    public static MessageDetailBean getWarnMessageDetail(String response) {
        MessageDetailBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<MessageDetailBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns WarnReportBean, or null if fromJson throws; the report detail shape is handled by
     * getWarnReportDetail.
     */
    public static WarnReportBean getWarnReport(String response) {
        WarnReportBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<WarnReportBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Parses into ReportDetailBean; nothing here checks which response the text came from, so the
     * caller must pass the matching one.
     */
    public static ReportDetailBean getWarnReportDetail(String response) {
        ReportDetailBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<ReportDetailBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static WarnSearchBean getWarnSearch(String response) {
        WarnSearchBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<WarnSearchBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns MonthMenu; InsetMonthMenu, a separate class, has its own parser getInsetMonthMenu
     * further down.
     */
    public static MonthMenu getMonthMenu(String response) {
        MonthMenu info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<MonthMenu>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Parses into WeekMenuBean, which is separate from the WeekFirstInfo and WeekSecondInfo
     * classes used by getFirstWeek and getSecondWeek.
     */
    public static WeekMenuBean getWeekMenuBean(String response) {
        WeekMenuBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<WeekMenuBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns InsetSupplierBean; the shorter InsetSupBean has its own method right after, and the
     * two classes are not interchangeable.
     */
    public static InsetSupplierBean getInsetSupplier(String response) {
        InsetSupplierBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<InsetSupplierBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static InsetSupBean getInsetSup(String response) {
        InsetSupBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<InsetSupBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Maps onto InsetInformationBean; as elsewhere, the assignment only happens when fromJson
     * returns normally.
     */
    public static InsetInformationBean getInsetInformationBean(String response) {
        InsetInformationBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<InsetInformationBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns GroupCompanyBean; GroupDetail, parsed by getGroupDetail, is a separate type.
     */
    public static GroupCompanyBean getGroupCompanyBean(String response) {
        GroupCompanyBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<GroupCompanyBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static GroupDetail getGroupDetail(String response) {
        GroupDetail info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<GroupDetail>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static InsetSchoolBean getInsetSchoolBean(String response) {
        InsetSchoolBean info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<InsetSchoolBean>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getSearchInfo returns SearchHistoryInfo; the name leaves out History, so match on the return
     * type when choosing a parser.
     */
    public static SearchHistoryInfo getSearchInfo(String response) {
        SearchHistoryInfo info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<SearchHistoryInfo>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns SearchTypeInfo; with getSearchInfo and getSearch there are three search parsers
     * here, each bound to its own class.
     */
    public static SearchTypeInfo getSearchTypeInfo(String response) {
        SearchTypeInfo info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<SearchTypeInfo>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static InsetMonthMenu getInsetMonthMenu(String response) {
        InsetMonthMenu info=null;
        try {
            info= VGsonUtils.fromJson(response, new TypeToken<InsetMonthMenu>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * First of the wrapped results: BaseBean's type parameter resolves to MyMessage here instead
     * of staying unspecified as in getBaseInfo.
     */
    public  static BaseBean<MyMessage> getMyMessage(String response){
        BaseBean<MyMessage> info = null;
        try{
            // A class literal cannot express BaseBean<MyMessage>, but the TypeToken's generic
            // superclass keeps MyMessage available to Gson.
            info = VGsonUtils.fromJson(response,new TypeToken<BaseBean<MyMessage>>(){});
        }catch (Exception e){
            // A parsing exception never reaches the caller; it only turns into null after its
            // trace is printed.
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same wrapped pattern with SchoolDetailBean as BaseBean's type argument; the returned object
     * is the BaseBean, not the SchoolDetailBean itself.
     */
    public static BaseBean<SchoolDetailBean> getSchoolDetail(String response){
        BaseBean<SchoolDetailBean> info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<BaseBean<SchoolDetailBean>>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getCheckUserName returns a ForgetPassWordBean, unwrapped, so callers read that bean directly
     * rather than through BaseBean.
     */
    public static ForgetPassWordBean getCheckUserName(String response){
        ForgetPassWordBean info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<ForgetPassWordBean>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static BaseBean<CheckPush> getCheckPush(String response){
        BaseBean<CheckPush> info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<BaseBean<CheckPush>>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Produces a plain CheckVersion, not wrapped in BaseBean; a null result leaves the caller
     * without any parsed data.
     */
    public static CheckVersion getCheckVersion(String response){
        CheckVersion info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CheckVersion>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Parses into TagBean; it and the parsers from here through getCheckWarnDetail target classes
     * from the warning bean package.
     */
    public static TagBean getTagBean(String response){
        TagBean info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<TagBean>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns CertificateHomeInfo or null; each certificate shape below has its own parser and
     * class.
     */
    public static CertificateHomeInfo getCertificateHome(String response){
        CertificateHomeInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CertificateHomeInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Yields CertificateScreenInfo; CertificateTypeScreenInfo is a separate class with its own
     * method next.
     */
    public static CertificateScreenInfo getCertificateScreen(String response){
        CertificateScreenInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CertificateScreenInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static CertificateTypeScreenInfo getCertificateTypeScreen(String response){
        CertificateTypeScreenInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CertificateTypeScreenInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns AreaScreenInfo, unrelated to the AreaReciveBean from getAreaDetail despite the
     * shared Area prefix.
     */
    public static AreaScreenInfo getAreaScreen(String response){
        AreaScreenInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<AreaScreenInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Produces one CertificateSecondListInfo object rather than a Java List; the List in the name
     * belongs to the bean.
     */
    public static CertificateSecondListInfo getCertificateSecondList(String response){
        CertificateSecondListInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CertificateSecondListInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getCertificateDetail returns CertificateWarningDetailInfo; CertifiCheckDetailInfo, with the
     * shortened Certifi prefix, is a different class parsed by the next method.
     */
    public static CertificateWarningDetailInfo getCertificateDetail(String response){
        CertificateWarningDetailInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CertificateWarningDetailInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }


    public static CertifiCheckDetailInfo getCertifiCheckDetail(String response){
        CertifiCheckDetailInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CertifiCheckDetailInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns DeliveryHomeInfo; the delivery list, record and detail shapes follow, each with a
     * separate class.
     */
    public static DeliveryHomeInfo getDeliveryHome(String response){
        DeliveryHomeInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<DeliveryHomeInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Parses into DeliverySecondListInfo, a single bean despite the List in the method name.
     */
    public static DeliverySecondListInfo getDeliverySecondList(String response){
        DeliverySecondListInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<DeliverySecondListInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getRecordList returns one DeliveryRecordInfo object, not a java.util.List.
     */
    public static DeliveryRecordInfo getRecordList(String response){
        DeliveryRecordInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<DeliveryRecordInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static DeliveryDetailInfo getDeliveryDetailList(String response){
        DeliveryDetailInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<DeliveryDetailInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Produces ProtectHomeInfo, the first of the protect parsers, under the same parse-or-null
     * rule.
     */
    public static ProtectHomeInfo getProtectHome(String response){
        ProtectHomeInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<ProtectHomeInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getProtectScreen returns ProtectSecondInfo; the method name says Screen while the class says
     * Second, so match on the return type.
     */
    public static ProtectSecondInfo getProtectScreen(String response){
        ProtectSecondInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<ProtectSecondInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static ProtectDetailInfo getProtectDetail(String response){
        ProtectDetailInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<ProtectDetailInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns ProtectCleanWarnBean; its class name ends in Bean rather than Info like its
     * neighbours, though the parse works identically.
     */
    public static ProtectCleanWarnBean getProtectClean(String response){
        ProtectCleanWarnBean info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<ProtectCleanWarnBean>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Yields CheckHomeInfo from the warning package, distinct from the check package's CheckBean
     * that getCheckList wraps.
     */
    public static CheckHomeInfo getCheckHome(String response){
        CheckHomeInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CheckHomeInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getCheckScreen returns CheckSecondInfo, following the same Screen versus Second naming as
     * getProtectScreen.
     */
    public static CheckSecondInfo getCheckScreen(String response){
        CheckSecondInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CheckSecondInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getCheckWarnDetail returns the warning package's CheckDetailInfo, while getCheckDetail below
     * returns the check package's CheckDetailBean wrapped in CheckBaseBean; the two are easy to
     * confuse.
     */
    public static CheckDetailInfo getCheckWarnDetail(String response){
        CheckDetailInfo info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CheckDetailInfo>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns BaseBean typed with InspectionBean; the type argument rides on the anonymous
     * TypeToken subclass as in getMyMessage.
     */
    public static BaseBean<InspectionBean> getInspection(String response){
        BaseBean<InspectionBean> info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<BaseBean<InspectionBean>>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static  BaseBean<SchoolUnit> getSchoolUnit(String response){
        BaseBean<SchoolUnit> info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<BaseBean<SchoolUnit>>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns BaseBean with SampleRetention as its type argument; the per-sample detail uses
     * getSampleDetail next.
     */
    public static  BaseBean<SampleRetention> getSample(String response){
        BaseBean<SampleRetention> info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<BaseBean<SampleRetention>>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Yields BaseBean typed with SampleDetail; the BaseBean, not the SampleDetail, is what callers
     * receive.
     */
    public static  BaseBean<SampleDetail> getSampleDetail(String response){
        BaseBean<SampleDetail> info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<BaseBean<SampleDetail>>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Unlike the two sample parsers above, SampleMonth is parsed directly, without a BaseBean
     * wrapper.
     */
    public static  SampleMonth getSampleMonth(String response){
        SampleMonth info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<SampleMonth>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    public static  KitchenList getKitchenList(String response){
        KitchenList info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<KitchenList>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Parses BaseBean typed with UnitBean from the kitchen_waste package, different from the
     * UnitDetailBean returned by getUnit.
     */
    public static BaseBean<UnitBean> getUnitBean(String response){
        BaseBean<UnitBean> info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<BaseBean<UnitBean>>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }


    /**
     * Switches wrapper: CheckBaseBean, not BaseBean, carries CheckBean here, so the returned
     * object is a CheckBaseBean typed with CheckBean.
     */
    public static CheckBaseBean<CheckBean> getCheckList(String response){
        CheckBaseBean<CheckBean> info = null;
        try{
            // The nested generic in this token is what lets CheckBean be known at runtime; without
            // the anonymous subclass, type erasure would drop it.
            info = VGsonUtils.fromJson(response,new TypeToken<CheckBaseBean<CheckBean>>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns CheckBaseBean typed with CheckDetailBean, or null after a caught parsing exception.
     */
    public static CheckBaseBean<CheckDetailBean> getCheckDetail(String response){
        CheckBaseBean<CheckDetailBean> info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CheckBaseBean<CheckDetailBean>>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }


    /**
     * Parses a CheckBaseBean typed with QNToken; a null return leaves the caller without that
     * object, so it must check before use.
     */
    public static CheckBaseBean<QNToken> getQNToken(String response){
        CheckBaseBean<QNToken> info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<CheckBaseBean<QNToken>>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * getCompleteImgs parses into UpImBean, imported from the check activity package rather than a
     * bean package, and not wrapped.
     */
    public static UpImBean getCompleteImgs(String response){
        UpImBean info = null;
        try{
            info = VGsonUtils.fromJson(response,new TypeToken<UpImBean>(){});
        }catch (Exception e){
            e.printStackTrace();
        }
        // Like every method in the class, this returns the parsed object or null; no parsing
        // exception is left for the caller to catch.
        return info;
    }
}
