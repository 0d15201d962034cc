/*
 * Builds the table of server requests for the client, where each entry pairs an int ID with a URL
 * string made by joining one base address and a fixed path. The base comes from the mc.api.url
 * system property, or a built-in default if the property is unset. It is read once when the class
 * is initialized, so every URL here shares that base and none of them changes afterward. The int
 * IDs are compile-time constants, while the URL strings are computed at class load. Some paths
 * appear under more than one name and ID.
 */
package com.raltetor.hospital.base;

/**
 * Declares no methods and no explicit constructor, and all of its fields are static final, so code
 * uses it only by naming its constants.
 */
public class MCApi implements LocalIP {
    /**
     * Read once, during class initialization: setting mc.api.url after any field here has first
     * been touched leaves every URL unchanged. Each path below starts with "/", so the base should
     * not end with a slash. For example, a base of "h/" joined with "/user/modifyPwd" gives
     * "h//user/modifyPwd".
     */
    private static final String HTTPURL = System.getProperty("mc.api.url", "https://api.example");

    // 登录接口
    public static final int LOGIN_ID = 1000;
    /**
     * HTTPURL comes from a method call, so it is not a compile-time constant, and neither is this
     * String. Reading LOGIN_URL therefore triggers initialization of this class. LOGIN_ID, by
     * contrast, is a constant int that the compiler copies into the classes that use it, so
     * changing its value only takes effect once those classes are recompiled.
     */
    public static final String LOGIN_URL = HTTPURL + "/user/v2/login";

    // 修改密码接口
    public static final int REST_ID = 1001;
    /**
     * The result is the base directly followed by "/user/modifyPwd", with no trailing slash. To
     * add a path segment, a caller must supply its own "/" first.
     */
    public static final String REST_URL = HTTPURL + "/user/modifyPwd";

    // 教育局退出登陆接口
    public static final int EDULOGOUT_ID = 1002;
    /**
     * Unlike REST_URL, this ends with "/", so any text a caller concatenates onto it becomes the
     * next path segment directly.
     */
    public static final String EDULOGOUT_URL = HTTPURL + "/user/eduLogout/";

    // 进入app初始化接口
    public static final int MAINPAGE_ID = 1003;
    public static final String MAINPAGE_URL = HTTPURL + "/index/mainPage";

    // 食品安全初始化接口
    public static final int SELECTINIT_ID = 1004;
    public static final String SELECTINIT_URL = HTTPURL + "/foodTraceNew/selectInit";

    // 教育局食品安全主页接口
    public static final int FOODTRACE_ID = 1005;
    /**
     * The version suffix is part of the literal path, so moving this call to another server
     * version means editing this string. The matching ID does not change with it.
     */
    public static final String FOODTRACE_URL = HTTPURL + "/foodTraceNew/selectSchool/v3";
    // 教育局食品安全主页菜品接口
    public static final int FOODTRACE1_ID = 1006;
    public static final String FOODTRACE1_URL = HTTPURL + "/foodTraceNew/selectVoteDishes/v3";

    // 供应商详情接口
    public static final int SUPPLIERDETAILS_ID = 1007;
    public static final String SUPPLIERDETAILS_URL = HTTPURL + "/foodTraceNew/supplierDetails/v2";

    // 教育局扫码详情接口
    public static final int DISHESDETAIL_ID = 1008;
    /**
     * Ends with a slash, like EDULOGOUT_URL, while the other foodTraceNew paths above end without
     * one.
     */
    public static final String DISHESDETAIL_URL = HTTPURL + "/foodTraceNew/dishesDetail/v3/";

    // 食材追溯接口
    public static final int TRACEWARES_ID = 1009;
    public static final String TRACEWARES_URL = HTTPURL + "/foodTraceNew/traceMaterial/v3";

    // 教育局底帐详情接口
    public static final int LEDGERDETAIL_ID = 1010;
    public static final String LEDGERDETAIL_URL = HTTPURL + "/foodTraceNew/ledgerDetail";
    // 头按钮下面流转到供应商
    public static final int TRACESUPPLIER_ID = 1011;
    public static final String TRACESUPPLIER_URL = HTTPURL + "/foodTraceNew/traceSupplier/v4";

    // 选择套餐
    public static final int SELECTPACKAGES_ID = 1012;
    public static final String TSELECTPACKAGES_URL = HTTPURL + "/foodTraceNew/selectPackages/v2";
    // 选择候选定结果
    public static final int SELECTVOTERESULT_ID = 1013;
    public static final String SELECTVOTERESULT_URL = HTTPURL + "/foodTraceNew/selectVoteResult/v3";

    // 更换供应商查询接口
    public static final int GETSUPPLIERINIT_ID = 1014;
    /**
     * This path and the checkNew entries that follow share the "/checkNew" prefix. Most of them
     * carry a "/v3" suffix, but COMPANYDETAILS_URL has none.
     */
    public static final String GETSUPPLIERINIT_URL = HTTPURL + "/checkNew/getSupplierInit/v3";
    // 获取食材和保存选中食材的接口
    public static final int GETWARESINIT_ID = 1015;
    public static final String GETWARESINIT_URL = HTTPURL + "/checkNew/getWaresInit/v3";
    // 尽调首页接口
    public static final int INVESTIGATIONINDEX_ID = 1016;
    public static final String INVESTIGATIONINDEX_URL = HTTPURL + "/checkNew/getInvestigationIndex/v3";

    // 食材详情接口
    public static final int WAREDETAIL_ID = 1017;
    public static final String WAREDETAIL_URL = HTTPURL + "/checkNew/wareDetail/v3";

    // 获取供应商列表
    public static final int COMPANYLIST_ID = 1018;
    public static final String COMPANYLIST_URL = HTTPURL + "/checkNew/getCompanyList/v3";
    // 获取供应商详情
    public static final int COMPANYDETAILS_ID = 1019;
    public static final String COMPANYDETAILS_URL = HTTPURL + "/checkNew/companyDetails";

    // 获取扫码详情-学校列表
    public static final int SCHOOLLIST_ID = 1020;
    public static final String SCHOOLLIST_URL = HTTPURL + "/checkNew/getSchoolList/v3";

    // 查询学校日期的接口
    public static final int SELECTLEDGER_ID = 1021;
    public static final String SELECTLEDGER_URL = HTTPURL + "/checkNew/getLedgerDate/v3";
    // 插入底帐详情接口
    public static final int INSET_LEDGERDETAIL_ID = 1022;
    public static final String INSET_LEDGERDETAIL_URL = HTTPURL + "/checkNew/ledgerDetail/v3";
    // 全部检索
    public static final int FINDNOTIFYSEARCHALL_ID = 1023;
    /**
     * Differs from FINDNOTIFYSEARCHTYPE_URL below and from TOAST_HEALTHY_URL only in the last path
     * segment. All three sit under "/information".
     */
    public static final String FINDNOTIFYSEARCHALL_URL = HTTPURL + "/information/findAllInformationList";
    //按类型检索
    public static final int FINDNOTIFYSEARCHTYPE_ID = 1024;
    public static final String FINDNOTIFYSEARCHTYPE_URL = HTTPURL + "/information/findInformationList";

    // 查询学校名称
    public static final int CHECK_SCHOOL_MY_ID = 1025;
    /**
     * Uses the same path as SCHOOL_GET_INFO_URL, "/user/getUserInfo/". Only the ID (1025 versus
     * 1036) tells the two entries apart.
     */
    public static final String CHECK_SCHOOL_MY_URL = HTTPURL + "/user/getUserInfo/";

    //根据学校Id查询详情
    public static final int SCHOOL_DETAIL_ID = 1026;
    public static final String SCHOOL_DETAIL_URL = HTTPURL + "/checkNew/getSchoolDetail/v2";

    //修改用户信息
    public static final int CHANGE_USERINFO_ID = 1027;
    public static final String CHANGE_USERINFO_URL = HTTPURL + "/user/changeUserName";

    //查询推送接口
    public static final int CHECK_PUSH_ID = 1028;
    public static final String CHECK_PUSH_URL = HTTPURL + "/pushSetting/checkPushSetting";


    //更新推送接口
    public static final int UPDATE_PUSH_ID = 1029;
    /**
     * The path is sent exactly as spelled here, so editing any letter of it changes which server
     * endpoint the request reaches.
     */
    public static final String UPDATE_PUSH_URL = HTTPURL + "/pushSetting/updataPushSetting";

    //更换手机号检验
    public static final int CHACK_PHONENUM_ID = 1030;
    public static final String CHACK_PHONENUM_URL = HTTPURL + "/user/chackPhoneNum";

    //修改手机验证码
    public static final int VERIFYCODE_ID = 1031;
    /**
     * Uses the same path as GETCODE_URL further down; only the ID differs (1031 here, 10091
     * there).
     */
    public static final String VERIFYCODE_URL = HTTPURL + "/user/getVerifyCode/";

    public static final int VERSION_ID = 1032;
    /**
     * Built the same way as the other URLs, so it also follows the mc.api.url base. It ends with a
     * slash for a caller-supplied segment.
     */
    public static  final  String VERSION_URL = HTTPURL + "/version/view/";
    //修改手机检验
    public static final int CHANGE_USERPHONE_ID = 1033;
    public static final String CHANGE_USERPHONE_URL = HTTPURL + "/user/changeUserPhone";

    //供货商模块
    //物流告警数量
    public static final int LICENCE_SIZE_ID = 1034;
    /**
     * Here the "/v2" segment sits before the module name, whereas earlier paths put their version
     * at the end. The same "/v2/logisticsWarn" prefix is shared by the logistics-alert entries
     * below.
     */
    public static final String LICENCE_SIZE_URL = HTTPURL + "/v2/logisticsWarn/logisticsWarnHandleCount/";
    //根据母批号查询子批号
    public static final int STOCK_BATCH_ID = 1035;
    /**
     * Shares the "/stockbatch" prefix with the stock-check entries at the end of the class. Like
     * CHECK_LIST_URL and CHECK_DETAIL_URL, it ends with a slash.
     */
    public static final String STOCK_BATCH_URL = HTTPURL + "/stockbatch/masterBatchNo/";

    //企业端获取学校信息
    public static final int SCHOOL_GET_INFO_ID = 1036;
    public static final String SCHOOL_GET_INFO_URL = HTTPURL + "/user/getUserInfo/";
    //教育局获取学校信息
    public static final int EDU_GET_INFO_ID = 1037;
    /**
     * Same module and shape as SCHOOL_GET_INFO_URL, but a different final segment,
     * "getEduUserInfo".
     */
    public static final String EDU_GET_INFO_URL = HTTPURL + "/user/getEduUserInfo/";

    //留样-供应商模块
    //留样台账表
    public static final int RESERVE_LIST_ID = 1038;
    /**
     * The four "/reserveSample" paths from here through RESERVE_EDIT_URL all end with a slash, so
     * each expects a segment to be appended.
     */
    public static final String RESERVE_LIST_URL = HTTPURL + "/reserveSample/reserveList/";

    //月包装日期
    public static final int MONTH_DATE_ID = 1039;
    public static final String MONTH_DATE_URL = HTTPURL + "/reserveSample/monthPackageDate/";

    //留样清单信息
    public static final int RESERVE_INFO_ID = 1040;
    public static final String RESERVE_INFO_URL = HTTPURL + "/reserveSample/reserveInfo/";

    //编辑提交留样清单
    public static final int RESERVE_EDIT_ID = 1041;
    public static final String RESERVE_EDIT_URL = HTTPURL + "/reserveSample/reserveEdit/";

    //获取回收商
    public static final int GET_RECYCLER_ID = 1042;
    /**
     * Only GET_RECYCLER_URL and SUPPLIER_URL in this "/recycler" group lack a trailing slash. The
     * two save paths have one.
     */
    public static final String GET_RECYCLER_URL = HTTPURL + "/recycler/getRecycler";

    //添加或编辑供应商
    public static final int ADD_SUPPLIER_ID = 1043;
    public static final String ADD_SUPPLIER_URL = HTTPURL + "/recycler/saveSupplier/";

    //供应商清单
    public static final int SUPPLIER_ID = 1044;
    public static final String SUPPLIER_URL = HTTPURL + "/recycler/supplier";

    //添加或编辑回收商
    public static final int ADD_RECYCLER_ID = 1045;
    public static final String ADD_RECYCLER_URL = HTTPURL + "/recycler/save/";








    //证照列表
    public final static int WARNCERTIFICATEHOME_ID = 1019;
    public final static String WARNCERTIFICATEHOME_URL = HTTPURL + "/licWarn/getLicencePage";

    //证照告警查询初始化
    public final static int WARNCERTIFICATESCREEN_ID = 1088;
    /**
     * Points at "/foodTrace/selectInit", not at "/foodTraceNew/selectInit" as SELECTINIT_URL does,
     * so the two init entries reach different paths.
     */
    public final static String WARNCERTIFICATESCREEN_URL = HTTPURL + "/foodTrace/selectInit";

    //证照告警查询证照类型
    public final static int WARNCERTIFICATETYPESCREEN_ID = 1089;
    public final static String WARNCERTIFICATETYPESCREEN_URL = HTTPURL + "/licWarn/getLicType";

    //证照告警查询区域
    public final static int  WARNAREASCREEN_ID = 1065;
    /**
     * Lives under "/licWarn" like the surrounding certificate-alert entries. Its final segment is
     * sent with the mixed case shown.
     */
    public final static String WARNAREASCREEN_URL = HTTPURL + "/licWarn/getDistrictlist";


    //证照告警列表数据
    public final static int WARNCERTIFICATELIST_ID = 1019;
    public final static String WARNCERTIFICATELIST_URL = HTTPURL + "/licWarn/list";

    //证照告警标记已读
    public final static int WARNCERTIFICATETAGREAD_ID = 1029;
    /**
     * The same "/licWarn/licReadSetObj" path also backs WARNPROTECTTAGREAD_URL and
     * WARNCHECKTAGREAD_URL. Those three mark-as-read entries differ only in their IDs: 1029, 1061
     * and 1469.
     */
    public final static String WARNCERTIFICATETAGREAD_URL = HTTPURL + "/licWarn/licReadSetObj";

    //查询告警详情
    public final static int WARNCERTIFICATEDETAIL_ID = 1020;
    /**
     * Under "/licWarn", whereas WARNPROTECTDETAIL_URL and WARNCHECKDETAIL_URL use the same final
     * segment under "/materialWarn". Same last name, different module.
     */
    public final static String WARNCERTIFICATEDETAIL_URL = HTTPURL + "/licWarn/getWarnInfoList";


    //点击解除告警
    public final static int CLEANWARNCERTIFI_ID = 1987;
    /**
     * Identical to CLEANWARNPROTECT_URL; the two entries differ only in their IDs, 1987 and 1079.
     */
    public final static String CLEANWARNCERTIFI_URL = HTTPURL + "/licWarn/cancelWarning";


    //查询证照结果
    public final static int WARNCERTIFICATECHECKDETAIL_ID = 1186;
    public final static String WARNCERTIFICATECHECKDETAIL_URL = HTTPURL + "/licWarn/getLicense";

    //发送告警
    public final static int WARNCERTIFICATESEND_ID = 1191;
    public final static String WARNCERTIFICATESEND_URL = HTTPURL + "/licWarn/send";

    //--------------------------------------------------------------------------------------------------------------------------
    //定时任务，主页面
    public final static int CHECK_PUSH_ID1 = 10281;
    //校谱列表数据
    public final static int SCHEDULE_ID = 1111;
    public final static String SCHEDULE_URL = HTTPURL + "/school/querySchoolterm";

    // 通知列表
    public final static int MESSAGE_LIST_ID = 11100;
    /**
     * The IDs from here through PROTECT_SEARCH_ID step by 100, running from 11100 to 11800.
     */
    public final static String MESSAGE_LIST_URL = HTTPURL + "/message/getMessageCount";

    // 告警通知列表
    public final static int WARN_MESSAGE_ID = 11200;
    public final static String WARN_MESSAGE_URL = HTTPURL + "/message/getwarnMessageList";

    // 上报列表
    public final static int WARN_REPORT_ID = 11300;
    public final static String WARN_REPORT_URL = HTTPURL + "/message/getwarnReportList";

    // 点击告警通知
    public final static int WARN_MESSAGE_DETAIL_ID = 11400;
    public final static String WARN_MESSAGE_DETAIL_URL = HTTPURL + "/message/getwarnMessageView";

    // 点击上报
    public final static int WARN_REPORT_DETAIL_ID = 11500;
    public final static String WARN_REPORT_DETAIL_URL = HTTPURL + "/message/getwarnReportView";

    //证照告警
    public final static int CERTI_SEARCH_ID = 11600;
    /**
     * This school lookup and the two below share the final segment "getSchool" but sit under three
     * different modules: "/licWarn", "/v2/logisticsWarn" and "/materialWarn".
     */
    public final static String CERTI_SEARCH_URL = HTTPURL + "/licWarn/getSchool";

    //物流告警
    public final static int LOGIS_SEARCH_ID = 11700;
    public final static String LOGIS_SEARCH_URL = HTTPURL + "/v2/logisticsWarn/getSchool";

    //留样告警
    public final static int PROTECT_SEARCH_ID = 11800;
    public final static String PROTECT_SEARCH_URL = HTTPURL + "/materialWarn/getSchool";

    //根据周数查询我的或管理的学校，周菜谱
    public final static int MENU_ID = 10006;
    public final static String MENU_URL = HTTPURL + "/school/getWeekDishes";

    //根据日期选择查询单校一天的菜谱
    public final static int MENU_SELECT__ID = 10007;
    public final static String MENU_SELECT_URL = HTTPURL + "/school/getDayDishes";

    // 根据周数查询哪些天有菜谱
    public final static int MENU_DATA_ID = 12006;
    /**
     * Shares the "/school" prefix with the menu entries around it. Only TAB_DATA_URL and these
     * menu paths read from it.
     */
    public final static String MENU_DATA_URL = HTTPURL + "/school/datePoint";

    // 查询套餐接口
    public final static int TAB_DATA_ID = 12026;
    public final static String TAB_DATA_URL = HTTPURL + "/school/getMenuGroupDishes";



    //待办任务列表
    public final static int NOTICE_ID = 10120;
    /**
     * The "/task" entries from here through AREACREATETWON_URL use IDs in the 10000s, separate
     * from the numbering of the earlier blocks.
     */
    public final static String NOTICE_URL = HTTPURL + "/task/getTaskListById";

    //待办任务详情接口
    public final static int NOTICEDETAIL_ID = 10003;
    public final static String NOTICEDETAIL_URL = HTTPURL + "/task/findTaskByPara";

    //派单createTwon
    public final static int CREATETWON_ID = 10004;
    public final static String CREATETWON_URL = HTTPURL + "/task/chooseReceive";

    //发送任务
    public final static int CREATE_ID = 10005;
    public final static String CREATE_URL = HTTPURL + "/task/sendTask";

    //查询待办任务列表
    public final static int SEARCHTOAST_ID = 10020;
    public final static String SEARCHTOAST_URL = HTTPURL + "/task/findTask";

    //根据区县查询食品公司
    public final static int AREACREATETWON_ID = 10010;
    public final static String AREACREATETWON_URL = HTTPURL + "/task/chooseSchool";

    //查询用户名是否存在
    public final static int CHECKUSERNAME_ID = 10090;
    /**
     * Ends with a slash, so any text appended to it becomes the last path segment of the request.
     */
    public final static String CHECKUSERNAME_URL = HTTPURL + "/user/checkUserName/";

    //--------------------------------------------------------------------------------------------------------------------------

    //定点留样确认接口
    public final static int CLEANWARNPROTECT_ID = 1079;
    public final static String CLEANWARNPROTECT_URL = HTTPURL + "/licWarn/cancelWarning";

    //留样告警结果
    public final static int WARNPROTECTHOME_ID = 1228;
    /**
     * Together with the entries up to WARNPROTECTSEND_URL, mixes "/materialWarn" and "/licWarn"
     * paths within one group. Check the module prefix before moving an entry.
     */
    public final static String WARNPROTECTHOME_URL = HTTPURL + "/materialWarn/getMaterialPage";

    //留样告警查询
    public final static int WARNPROTECTSCREEN_ID = 1089;
    public final static String WARNPROTECTSCREEN_URL = HTTPURL + "/materialWarn/list";

    //查询留样告警详情
    public final static int WARNPROTECTDETAIL_ID = 1044;
    public final static String WARNPROTECTDETAIL_URL = HTTPURL + "/materialWarn/getWarnInfoList";

    //留样告警标记已读
    public final static int WARNPROTECTTAGREAD_ID = 1061;
    public final static String WARNPROTECTTAGREAD_URL = HTTPURL + "/licWarn/licReadSetObj";

    //发送告警
    public final static int WARNPROTECTSEND_ID = 1085;
    public final static String WARNPROTECTSEND_URL = HTTPURL + "/materialWarn/send";

    //----------------------------------------------------------------------------------------------------------------------------
    //检查告警
    //----------------------------------------------------------------------------------------------------------------------------
    public final static int WARNCHECKHOME_ID = 1466;
    /**
     * The check-alert IDs run 1466 to 1470, but they are not listed in numeric order:
     * WARNCHECKDETAIL_ID (1468) comes after WARNCHECKTAGREAD_ID (1469).
     */
    public final static String WARNCHECKHOME_URL = HTTPURL + "/materialWarn/getCheckPage";

    //检查告警列表
    public final static int WARNCHECKLIST_ID = 1467;
    public final static String WARNCHECKLIST_URL = HTTPURL + "/materialWarn/checkList";

    //检查告警标记已读
    public final static int WARNCHECKTAGREAD_ID = 1469;
    public final static String WARNCHECKTAGREAD_URL = HTTPURL + "/licWarn/licReadSetObj";

    //检查告警详情
    public final static int WARNCHECKDETAIL_ID = 1468;
    public final static String WARNCHECKDETAIL_URL = HTTPURL + "/materialWarn/getWarnInfoList";

    //发送检查告警
    public final static int WARNCHECKSEND_ID = 1470;
    public final static String WARNCHECKSEND_URL = HTTPURL + "/materialWarn/sendCheck";

    //----------------------------------------------------------------------------------------------------------------------------
    //物流告警
    //--------------------------------------------------------------------------------------------------------------------------
    public final static int WARNDELIVERYHOME_ID = 1223;
    /**
     * Ends with "/", as do WARNDELIVERYDETAILLIST_URL and WARNRECORDLIST_URL. The list, status,
     * read-mark and send paths in this group have no trailing slash.
     */
    public final static String WARNDELIVERYHOME_URL = HTTPURL + "/v2/logisticsWarn/logisticsWarnHandle/";

    //--------------------------------------------------------------------------------------------------------------------------
    //物流告警列表
    public final static int WARNDELIVERYLIST_ID = 1224;
    public final static String WARNDELIVERYLIST_URL = HTTPURL + "/v2/logisticsWarn/logisticsWarnList";

    //--------------------------------------------------------------------------------------------------------------------------
    //物流告警详情
    public final static int WARNDELIVERYDETAILLIST_ID = 1544;
    public final static String WARNDELIVERYDETAILLIST_URL = HTTPURL + "/v2/logisticsWarn/getLogisticsWarnView/";

    //---------------------------------------------------------------------------------------------------------------------------
    //定点配送确认接口
    public final static int CLEANWARNDELIVERY_ID = 1456;
    /**
     * Unlike the certificate and sample confirm entries, this goes to
     * "/v2/logisticsWarn/updateWarningStatus" rather than "/licWarn/cancelWarning".
     */
    public final static String CLEANWARNDELIVERY_URL = HTTPURL + "/v2/logisticsWarn/updateWarningStatus";

    //---------------------------------------------------------------------------------------------------------------------------
    //查询告警记录的接口
    public final static int WARNRECORDLIST_ID = 1081;
    public final static String WARNRECORDLIST_URL = HTTPURL + "/v2/logisticsWarn/getlogisticsWarnList/";


    //---------------------------------------------------------------------------------------------------------------------
    //物流告警标记已读
    public final static int WARNDELIVERYTAGREAD_ID = 1055;
    public final static String WARNDELIVERYTAGREAD_URL = HTTPURL + "/v2/logisticsWarn/logisticsReadSetObj";

    //发送告警
    public final static int WARNDELIVERYSEND_ID = 1099;
    public final static String WARNDELIVERYSEND_URL = HTTPURL + "/v2/logisticsWarn/sendLogisticsWarn";

    //-----------------------------------------------------------------------------------------------------------------------
    //资讯
    public final static int TOAST_ID = 10000;
    /**
     * The ID and URL names here do not share a stem (TOAST_ID with TOAST_HEALTHY_URL), so search
     * for both when changing this pair.
     */
    public final static String TOAST_HEALTHY_URL = HTTPURL + "/information/getInformationList";

    //资讯详情
    public final static int TOASTDETAIL_ID = 10001;
    /**
     * The path is sent exactly as spelled, so correcting its spelling would change the endpoint
     * that is requested.
     */
    public final static String TOAST_DETAIL_URL = HTTPURL + "/information/findInformationDetial";

    //----------------------------------------------------------------------------------------------------------------------

    public static final int GETCODE_ID = 10091;
    public static final String GETCODE_URL = HTTPURL + "/user/getVerifyCode/";

    public static final int REPASSWORD_ID = 10092;
    /**
     * No trailing slash here, unlike GETCODE_URL just above, so the two are not built to take an
     * appended segment in the same way.
     */
    public static final String REPASSWORD_URL = HTTPURL + "/user/resetPassword";

    // 自动盘点-检测-完成
    public static final int CHECK_LIST_ID = 1815;
    /**
     * The stock-check IDs run consecutively from 1815 to 1819. CHECK_LIST_URL, CHECK_DETAIL_URL
     * and CHECK_UPDATE_URL end with a slash, while the token and second-recognition paths do not.
     */
    public static final String CHECK_LIST_URL = HTTPURL + "/stockbatch/list/";
    // 自动盘点-详情
    public static final int CHECK_DETAIL_ID = 1816;
    public static final String CHECK_DETAIL_URL = HTTPURL + "/stockbatch/master/";
    // 自动盘点-获取七牛上传token
    public static final int CHECK_QNTOKEN_ID = 1817;
    /**
     * Requests an upload token through this server's "/stockbatch" path. The base comes from
     * mc.api.url like every other entry.
     */
    public static final String CHECK_QNTOKEN_URL = HTTPURL + "/stockbatch/getQiniuToken";
    // 确认修改
    public static final int CHECK_UPDATE_ID = 1818;
    public static final String CHECK_UPDATE_URL = HTTPURL + "/stockbatch/updateImageAndNum/";
    // 二次识别修改
    public static final int SECOND_UPDATE_ID = 1819;
    /**
     * The last entry of the class. It shares the "/stockbatch" prefix but has no version or
     * trailing slash.
     */
    public static final String SECOND_UPDATE_URL = HTTPURL + "/stockbatch/modifyPic";

}
