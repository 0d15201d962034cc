/*
 * Runs process-wide setup once when the app process starts: the Baidu map SDK, one OkHttp client
 * with in-memory cookies, the image loader, debug logging, a log4j configurator, the crash
 * handler, JPush, and the default warning-filter lists. It keeps a static reference to itself so
 * other code can reach the shared filter lists through getInstance. The year, month and type lists
 * are filled once in onCreate. The area, level and certificate-type lists start empty and are
 * filled by the three setters, each of which replaces the earlier contents.
 */
package com.raltetor.hospital.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.raltetor.hospital.utils.CrashHandler;
import com.raltetor.hospital.warning.bean.AreaScreenInfo;
import com.raltetor.hospital.warning.bean.CertificateScreenInfo;
import com.raltetor.hospital.warning.bean.CertificateTypeScreenInfo;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.cookie.CookieJarImpl;
import com.xy.network.okhttp.cookie.store.MemoryCookieStore;

import com.xy.util.VLogUtil;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.apache.log4j.Level;

public class MCApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null until the process has created the
     * Application.
     */
    private static MCApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before every init step, so code reached from those steps can already call
        // getInstance.
        instance = this;
        // 初始化百度地图SDK
        SDKInitializer.initialize(this);
        // 初始化OKHttp
        initOkHttp();
        //初始化ImageLoader
        initImageLoader(getApplicationContext());
        //初始化Log
        initLog();
        // 初始化Log4j
        initLogger();
        // 初始化异常处理器
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.initCrashHandler(getApplicationContext());
        // 初始化极光
        initJPushSDK();
        // 初始化预警筛选条件
        initWarnScreen();
    }

    /**
     * @描述：初始化极光SDK
     */
    private void initJPushSDK() {
        // Debug mode is switched on before init, so the SDK's own start-up is logged too.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here because attachBaseContext runs before onCreate, so classes in
        // secondary dex files can be loaded by the initializers onCreate calls.
        MultiDex.install(this);
    }

    public static MCApplication getInstance() {
        return instance;
    }

    /**
     * 初始化Log4j 用于日志输出到sd卡
     */
    private void initLogger() {
        // The log path is built as external storage root / app label / "sunshinelunch" / log.txt,
        // and the app label comes from getApplicationName. The size limit is 1024 * 1024 * 5 =
        // 5,242,880 bytes, and immediate flush writes each entry out as soon as it is logged.
        LogConfigurator logConfigurator = new LogConfigurator();
        logConfigurator.setFileName(Environment.getExternalStorageDirectory()
                + File.separator +  getApplicationName() + File.separator + "sunshinelunch" + File.separator + "log.txt");
        logConfigurator.setRootLevel(Level.DEBUG);
        logConfigurator.setLevel("org.apache", Level.DEBUG);
        logConfigurator
                .setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
        logConfigurator.setMaxFileSize(1024 * 1024 * 5);
        logConfigurator.setImmediateFlush(true);
    }

    /**
     * 初始化Log
     */
    private void initLog() {
        VLogUtil.setDebug(Macro.LOG);
    }

    /**
     * 初始化ImageLoader 用于加载网络图片
     *
     * @param context
     */
    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context);
        // Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below normal UI work.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // LIFO loads the most recently requested image first, which suits lists that scroll
        // quickly.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * 初始化OkHttp
     */
    private void initOkHttp() {
        // The cookie store lives only in memory, so cookies last while the process lives and are
        // shared by every request made through this client.
        CookieJarImpl cookieJar = new CookieJarImpl(new MemoryCookieStore());
        // 20000 ms gives a 20-second limit for both connecting and reading.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .build();
        VOkHttpUtils.initClient(okHttpClient, getApplicationContext());
    }

    /**
     * Reads the label the package manager reports for this package; initLogger uses it as a
     * directory name.
     */
    private String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * 预警筛选条件
     */
    public List<String> areas = new ArrayList<>();
    /**
     * Each String list holds display labels. In areas, schoolLvs and certificates, "全部" sits at
     * index 0 before the fetched values, so label index i + 1 matches bean index i in mAreaList,
     * mLevelList or mTypeList.
     */
    public List<String> schoolLvs = new ArrayList<>();
    public List<String> certificates = new ArrayList<>();
    public List<String> timeLefts = new ArrayList<>();
    public List<String> timeRights = new ArrayList<>();
    public List<String> types = new ArrayList<>();
    public List<CertificateScreenInfo.DataBean.LevelListBean> mLevelList = new ArrayList<>();
    public List<AreaScreenInfo.DataBean> mAreaList = new ArrayList<>();
    public List<CertificateTypeScreenInfo.DataBean> mTypeList = new ArrayList<>();

    /**
     * Fills twelve years and twelve months. Because i + 2017 is added as ints before the ""
     * concatenation, i = 0 gives "2017" and i = 11 gives "2028". The months are "01" to "12".
     */
    private void initWarnScreen() {
        for (int i = 0; i < 12; i++) {
            timeLefts.add(i + 2017 + "");
            // Only months 1 to 9 get a leading "0", so each month label is two digits wide.
            if (i + 1 < 10) {
                timeRights.add("0" + (i + 1));
            } else {
                timeRights.add((i + 1) + "");
            }
        }
        // These are fixed warning-type labels, with the "all" entry first.
        types.add("全部");
        types.add("位置偏离");
        types.add("终端未开启");
    }
    /**
     * Both lists are cleared first, so repeated calls replace the contents instead of adding to
     * them. "全部" is added only while handling index 0, so an empty input leaves schoolLvs empty
     * with no "全部" entry. For example, levels [A, B] give mLevelList [A, B] and schoolLvs ["全部",
     * A's value, B's value]. A null input throws at addAll after both lists have already been
     * cleared.
     */
    public void setLevelList(List<CertificateScreenInfo.DataBean.LevelListBean> levelList) {
        mLevelList.clear();
        schoolLvs.clear();
        mLevelList.addAll(levelList);
        for (int i = 0; i < levelList.size(); i++) {
            if (i == 0) {
                schoolLvs.add("全部");
            }
            schoolLvs.add(levelList.get(i).getValue());
        }
    }
    /**
     * Works the same way as setLevelList. The parameter has the same name as the field, so this.
     * is needed to reach the field; the loop reads the parameter.
     */
    public void setAreaList(List<AreaScreenInfo.DataBean> mAreaList) {
        this.mAreaList.clear();
        areas.clear();
        this.mAreaList.addAll(mAreaList);
        for (int i = 0; i < mAreaList.size(); i++) {
            if (i == 0) {
                areas.add("全部");
            }
            areas.add(mAreaList.get(i).getValue());
        }
    }
    /**
     * Works the same way as setLevelList, filling certificates from each type's getValue.
     */
    public void setTypeList(List<CertificateTypeScreenInfo.DataBean> mTypeList) {
        this.mTypeList.clear();
        certificates.clear();
        this.mTypeList.addAll(mTypeList);
        for (int i = 0; i < mTypeList.size(); i++) {
            if (i == 0) {
                certificates.add("全部");
            }
            certificates.add(mTypeList.get(i).getValue());
        }
    }
}
