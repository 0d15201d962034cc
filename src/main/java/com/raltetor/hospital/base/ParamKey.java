/*
 * Holds constants shared across the app: delays in milliseconds, zero-based list positions, server
 * status values, footer view types, keys for intents and SharedPreferences, and request and result
 * codes for activity results. Several keys share one string value, so they address the same stored
 * entry.
 */
package com.raltetor.hospital.base;

/**
 * Fields of an interface are implicitly public static final, so each entry is a constant; callers
 * can use them without an instance.
 */
public interface ParamKey {

    /**
     * 持续时间
     */
    int FIRST_DELAYED = 1000;
    /**
     * FIRST_DELAYED is 1000 ms (1 s) and SECOND_DELAYED is 4 * 1000 = 4000 ms (4 s).
     */
    int SECOND_DELAYED = 4 * 1000;

    /**
     * leftlist的item数量
     */
    int FIRST_POSITION = 0;
    /**
     * These positions are zero-based: the first item is 0 and the fifth is 4.
     */
    int SECOND_POSITION = 1;
    int THIRD_POSITION = 2;
    int FOURTH_POSITION = 3;
    int FIFTH_POSITION = 4;

    /**
     * 返回的数据列表长度
     */
    int LIST_SIZE = 0;

    /**
     * 请求成功标志
     */
    int RESPONSE_STATUS = 200;

    /**
     * 未登录之类的标志
     */
    String FORBBIDEN_STATUS = "403";

    /**
     * 接收数据返回值
     */
    int RESU_CODE = 400;
    /**
     * RESU_CODE 400, RESULT_CODE 300, RESUL_CODE 500 and R_CODE 600 are all distinct, but their
     * names are nearly the same, so pick by value. RESPONSE_STATUS is an int (200), while
     * FORBBIDEN_STATUS is the String "403", so each must be compared with a value of its own type.
     */
    int RESULT_CODE = 300;
    int RESUL_CODE = 500;
    int R_CODE = 600;

    /**
     * footview类型
     */
    int CITY_EDUCATION = 0;
    /**
     * The values do not follow declaration order: CITY_EDUCATION is 0, SCHOOL is 1 and
     * AREA_EDUCATION is 2.
     */
    int AREA_EDUCATION = 2;
    String EDUTK = "edutk";
    int SCHOOL = 1;

    /**
     * 密码修改参数
     */
    String PHONENUM = "phoneNum";
    String NEWPWD = "newPwd";
    String OLDPWD = "oldPwd";

    /**
     * 音频key
     */
    String EVENT_BUS_ASSET = "event.asset";        //音频通道

    /**
     * tittle key
     */
    String EDIT_INPUT = "edit_input";
    String HOME_RETRO = "home_retro";
    String BTN_VOICE = "btn_voice";
    String BTN_SHOCK = "btn_shock";
    String BTN_PUSH = "btn_push";
    String BTN_WARN = "btn_warn";
    String TYPE = "TYPE";
    /**
     * TOKEN and SP_USERTOKEN are both "token", so they read and write the same key.
     */
    String TOKEN = "token";

    /**
     * 更多界面权限
     */
    String HOME_DEVIATE = "home_deviate";
    String HOME_PAPER = "home_paper";
    String HOME_USER = "home_user";
    String HOME_SCOPE = "home_scope";
    String HOME_CHECK = "home_check";
    String HOME_HEALTH = "home_health";
    String WARN_RETRO = "warn_retro";

    /**
     * sp key
     */
    String SP_USERNO = "userNo";
    /**
     * This key is the same string as TOKEN.
     */
    String SP_USERTOKEN = "token";
    String SP_USERTYPE = "userType";        //登陆类型
    /**
     * final static adds nothing here, since interface fields already have it. SP_NAME and
     * SP_UNIT_NAME are both "name".
     */
    final static String SP_NAME = "name";
    String SP_TITLENAME = "titleName";
    String SP_TITLESUPPLYERNAME = "titleSupplyerName";
    String SP_SUPPLIERNAME = "supplierName";
    String SP_ROLENAME = "roleName";
    String SP_ROLEID = "roleId";
    String SP_ID = "id";
    String SP_PWD = "pwd";
    String SP_IS_ADMIN = "isAdmin";
    String SP_SUPPLIERID = "supplierid";
    /**
     * SP_ACCOUNTNAME and LOGINACCOUNT are both "account".
     */
    String SP_ACCOUNTNAME = "account";
    String SP_SOURCETYPE_VALUE = "sourceTypeValue";

    String SP_WARESNAME = "waresName";
    String SP_WARESSUPPLIERID = "waresSupplierId";
    String SP_WARESID = "waresId";
    String SP_SOURCEID = "sourceId";

    String SP_NOTIFICATION = "notification";
    String SP_ANNOUNCEMENT = "announcement";//推送

    /**
     * This is the same string as SP_NAME, so within one preference file the unit name and the user
     * name would overwrite each other.
     */
    String SP_UNIT_NAME = "name";
    String SP_UNIT_CONTACT = "contact";
    String SP_UNIT_PHONE = "phone";
    String SP_UNIT_ADDRESS = "address";
    String SP_HEALTHEDU = "healthEdu";
    String SP_CANTEENMODE = "canteenMode";
    String SP_BIND_PHONE = "bindingPhone";
    String SP_WARNREPORT = "warnReport";
    String SP_WARNINFO = "warnInfo";

    /**
     * 头布局文字key
     */
    String TITTLE_NAME = "tittle";
    String TITTLE_RIGHT_NAME = "tittle_right";
    String LOGINACCOUNT = "account";
    String MACCOUNT = "mCount";

    /**
     * 完善信息key
     */
    String PERSONAL_NAME = "personalName";
    String PERSONAL_PHONE = "personalPhone";
    String PERSONAL_USER = "personalUser";
    String SCHOOLIDMENU = "schoolIdMenu";

    /**
     * 我的信息
     */
    String PERON_PARAM = "person_param";
    String PASSWORD = "password";

    /**
     * 返回值和
     * 完善信息
     */
    int PERSONAL_ADDRESS_REQUESTCODE = 10002;
    /**
     * The request codes run in a row from 10002 to 10009. CHECK_PHONE_* at the end use 10000 and
     * 10001, so the two groups do not overlap.
     */
    int PERSONAL_LEAGUE_REQUESTCODE = 10003;
    int PERSONAL_LEAGUE_PHONE_REQUESTCODE = 10004;
    int PERSONAL_CONTACT_REQUESTCODE = 10005;
    int PERSONAL_EDUCATION_REQUESTCODE = 10006;
    int PERSONAL_SCHOOL_REQUESTCODE = 10007;
    int MY_MESSAGE_NAME_REQUESTCODE = 10008;
    int MY_MESSAGE_PHONE_REQUESTCODE = 10009;

    /**
     * 选择学校返回值
     */
    int LIST_REQUEST_CODE = 111;
    /**
     * 111 and 222 form a separate pair from SEND_* (11 and 22), so these results can be told apart
     * in one onActivityResult.
     */
    int LIST_RESULT_CODE = 222;

    /**
     * 发送水机，晨检信息
     */
    int SEND_REQUEST_CODE = 11;
    int SEND_RESULT_CODE = 22;

    int CHECK_PHONE_RESULTCODEE = 10000;
    int CHECK_PHONE_REQUESTCODE = 10001;
}
