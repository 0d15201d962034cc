/*
 * Hosts the app's main screen: a fragment navigator that switches tabs under a bottom bar, a left
 * sliding menu for account actions, and a title bar whose look depends on the tab and the stored
 * user type. Bottom-bar clicks and String events from EventBus both change tabs through
 * setCurrentTab, which moves the navigator, the bar selection and the title bar together. On start
 * it reads the stored device alias and account id and has a Handler register them as JPush tags.
 * Logout clears those tags, wipes preferences except name and password, and returns to the login
 * screen.
 */
package com.raltetor.hospital.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.raltetor.hospital.R;
import com.raltetor.hospital.base.AppManager;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.fragments.HomeFragment;
import com.raltetor.hospital.frame.BottomNavigatorView;
import com.raltetor.hospital.frame.FragmentAdapter;
import com.raltetor.hospital.personal.view.EduUnitActivity;
import com.raltetor.hospital.personal.view.PersonalActivity;
import com.raltetor.hospital.personal.view.SchoolUnitActivity;
import com.raltetor.hospital.personal.view.SettingActivity;
import com.raltetor.hospital.recipe.fragment.WeekMenuFragment;
import com.raltetor.hospital.utils.StatusBarUtil;
import com.raltetor.hospital.utils.Tool;
import com.raltetor.hospital.warning.fragment.RetroWarnFragment;
import com.umeng.analytics.MobclickAgent;
import com.xy.fragmentnavigator.VFragmentNavigator;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.callback.StringCallback;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ssit.com.commonlibrary.view.common.VShowTipDialog;

public class MainActivity extends SlidingFragmentActivity implements View.OnClickListener,
        BottomNavigatorView.OnBottomNavigatorViewItemClickListener {
    /**
     * Created in onCreate before the first setCurrentTab call, which depends on it; its state is
     * written in onSaveInstanceState and handed back through onCreate(savedInstanceState).
     */
    public VFragmentNavigator mNavigator;
    private BottomNavigatorView bottomNavigatorView;
    private static final int DEFAULT_POSITION = 0 ;
    private static final int RESET_POSITION = 2 ;
    private ImageView ivUser,ivTitle,ivMessage,ivSearch;
    public  TextView tvTitle;
    private LinearLayout ll_reset,ll_out,ll_set,llUnit,ll_school;
    private TextView tvBehind;
    private ImageView viewTest;
    private RelativeLayout llBehind;
    public  RelativeLayout rlMain;
    /**
     * Compared with the stored userType. When they are equal, initView hides the school entry and
     * the test image, the unit entry opens SchoolUnitActivity, and tab 1 shows a yellow title bar;
     * any other value takes the other branches.
     */
    private int SOURCETYPE = 1;

    /**
     * Read once in initView from the userType preference, defaulting to 0, so a changed user type
     * shows only after the activity is created again.
     */
    int sourceType;
    private boolean CLICKED = true;
    private String sourceId = null;//设备别名,极光推送使用
    private String id;
    /**
     * Reused by every Handler message and cleared first each time, so each setTags call sends only
     * the tags of that message.
     */
    private Set<String> sets = new HashSet<>();//极光推送设置tag

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtil.StatusBarLightMode(this);
        // Resets the warning fragment's static page counter to 0 each time this screen is created.
        RetroWarnFragment.mCurrPage = 0;
        setBehindContentView(R.layout.leftmenu);// 设置菜单
        // Adds this activity to the app-wide activity list; onDestroy removes it.
        AppManager.getAppManager().addActivity(this);
        initState();
        // Sticky subscription: at registration the last String posted as sticky is delivered to
        // onMessageEvent at once, as well as later posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        SlidingMenu menu = getSlidingMenu();
        menu.setMode(SlidingMenu.LEFT);//设置左右滑菜单
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);//设置要使菜单滑动,触碰屏幕的范围
        menu.setShadowWidthRes(R.dimen.shadow_width);//设置阴影图片的宽度
        menu.setShadowDrawable(R.drawable.shadow);//设置阴影图片
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);//设置滑动菜单的视图的宽度
        menu.setFadeDegree(0.35f);//设置淡入淡出的比例

        // Runs after both the main and the menu content views are set, so lookups can reach views
        // in either, and before setClick, which attaches listeners to the views found here.
        initView();
        setClick();
        // Fragments come from FragmentAdapter and are placed in R.id.container; the saved state is
        // passed in to match onSaveInstanceState below.
        mNavigator = new VFragmentNavigator(getSupportFragmentManager(), new FragmentAdapter(this),R.id.container);
        mNavigator.setDefaultPosition(DEFAULT_POSITION);
        mNavigator.onCreate(savedInstanceState);

        bottomNavigatorView = (BottomNavigatorView)findViewById(R.id.bottomNavigatorView);
        if(bottomNavigatorView != null)
            bottomNavigatorView.setOnBottomNavigatorViewItemClickListener(this);

        // Syncs the bar and the title bar with whatever position the navigator settled on, so a
        // restored tab does not keep the default header.
        setCurrentTab(mNavigator.getCurrentPosition());

        String sourceId1 = VPreferenceUtils.get(this, "sourceId", "").toString();//设备别名
        String id1 = VPreferenceUtils.get(this, "id", "").toString();//登陆帐号

        // Dashes become dots before the values are used as JPush tags, e.g. a stored "ab-12-c" is
        // sent as "ab.12.c". This must happen before RegisterClient, which checks sourceId.
        sourceId = sourceId1.replace("-",".");
        id = id1.replace("-",".");

        RegisterClient();

    }

    /**
     * On API 19 and above, makes the status and navigation bars translucent so the layout draws
     * behind them; older versions are left unchanged.
     */
    private void initState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the menu header with the stored account each time the screen comes back; an
        // empty value leaves the previous text.
        String account = VPreferenceUtils.get(this, "account", "").toString();
        if(!VStringUtil.isEmpty(account)){
            tvBehind.setText(account);
        }
    }

    /**
     * 接收eventbus传递过来的消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        //首页视图点击事件
        if(event.equals("home_retro")){
            // Each event string is matched exactly and on its own, and unmatched strings do
            // nothing. "home_retro" opens tab 1, "warn_retro" and "home_user" open or close the
            // menu, and the four other home_ events all open tab 2.
            setCurrentTab(1);
        }
        if(event.equals("warn_retro")){
            toggle();
        }
        //首页侧滑（抽屉）点击事件
        if(event.equals("home_user")){
            toggle();
        }
        if (event.equals("home_deviate")){
            setCurrentTab(2);
        }
        if (event.equals("home_paper")){
            setCurrentTab(2);
        }
        if (event.equals("home_scope")){
            setCurrentTab(2);
        }
        if (event.equals("home_check")){
            setCurrentTab(2);
        }
    }

    /**
     * Must run after initView, since every view it touches is looked up there; it also fills the
     * menu header with the stored account, as onResume does again later.
     */
    private void setClick() {
        ivUser.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        ll_out.setOnClickListener(this);
        ll_set.setOnClickListener(this);
        ll_reset.setOnClickListener(this);
        ll_out.setOnClickListener(this);
        ll_school.setOnClickListener(this);
        llUnit.setOnClickListener(this);
        llBehind.setOnClickListener(this);
        String account = VPreferenceUtils.get(this, "account", "").toString();
        if(!VStringUtil.isEmpty(account)){
            tvBehind.setText(account);
        }
    }
    private void initView() {
        ivUser = (ImageView) findViewById(R.id.iv_main_user);
        ivTitle = (ImageView) findViewById(R.id.iv_main_title);
        ivSearch = (ImageView)findViewById(R.id.iv_main_title_search);
        ivMessage = (ImageView) findViewById(R.id.iv_main_title_message);
        tvTitle = (TextView) findViewById(R.id.tv_main);
        ll_reset = (LinearLayout) findViewById(R.id.ll_reset_pwd);
        ll_set = (LinearLayout) findViewById(R.id.ll_set);
        ll_out = (LinearLayout) findViewById(R.id.ll_login_out);
        llUnit = (LinearLayout) findViewById(R.id.ll_unit);
        tvBehind = (TextView) findViewById(R.id.tv_behind_title);
        llBehind = (RelativeLayout) findViewById(R.id.ll_behind_title);
        rlMain = (RelativeLayout) findViewById(R.id.rl_main);
        ll_school = (LinearLayout) findViewById(R.id.ll_school);
        viewTest = (ImageView)findViewById(R.id.imageViewTest);
        // The cast unboxes the stored value; the 0 default means a missing preference never
        // matches SOURCETYPE.
        sourceType = (int) VPreferenceUtils.get(this, "userType", 0);
        if(sourceType == SOURCETYPE) {
            ll_school.setVisibility(View.GONE);
            viewTest.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the navigator's state with the activity's, so onCreate can hand it back after the
        // activity is recreated.
        mNavigator.onSaveInstanceState(outState);
    }
    @Override
    public void onBottomNavigatorViewItemClick(int position, View view) {
        // Only this route posts "event.asset" after showing tab 2; the onMessageEvent routes into
        // tab 2 call setCurrentTab directly and post nothing.
        setCurrentTab(position);
        if (position == 2){
            EventBus.getDefault().post("event.asset");
        }
    }

    /**
     * 显示对应位置的Fragment并更新标题栏
     * @param position
     */
    private void setCurrentTab(int position) {
        // Each call first shows the fragment, selects the bar item and resets the header
        // background to white. The branches below then change only the header parts their tab
        // needs, so a view a branch doesn't touch keeps its state from an earlier tab. Positions
        // outside 0 to 3 get only these first three steps.
        mNavigator.showFragment(position);
        bottomNavigatorView.select(position);
        rlMain.setBackgroundResource(R.color.white);
        if (position == 0){
            rlMain.setVisibility(View.GONE);

            // The fragment now showing is asked to reload its warning count only when it is a
            // HomeFragment, so every return to tab 0 refreshes it.
            if(mNavigator.getCurrentFragment() instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) mNavigator.getCurrentFragment();
                if (homeFragment !=null){
                    homeFragment.requestWarnNum();
                }
            }

        }

        if (position == 1){
            // When the user type equals SOURCETYPE, tab 1 gets a visible yellow header with a text
            // title and white icons; for any other user type, tab 1 has no header.
            if (sourceType == SOURCETYPE){
                rlMain.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.GONE);
                ivTitle.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);

                tvTitle.setText(getResources().getString(R.string.retro_lunch));
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                rlMain.setBackgroundResource(R.color.holo__yellow_light);
                ivUser.setImageResource(R.mipmap.user_icon);
                ivMessage.setImageResource(R.mipmap.title_message);
            }else{
                rlMain.setVisibility(View.GONE);
            }
        }
        if (position == 2){
            rlMain.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
            ivTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        }
        // Tab 3 switches to the yellow icons and black title text, the reverse of tab 1's white
        // icons on yellow; the background stays the white set above.
        if (position == 3){
            ivUser.setImageResource(R.mipmap.user_yellow);
            ivMessage.setImageResource(R.mipmap.message_yellow);
            rlMain.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.daily));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from the header, the menu entries and the menu header all arrive here and are
        // told apart by view id; ids without a case are ignored.
        switch (v.getId()){
            case R.id.iv_main_user:
                toggle();
                break;
            case R.id.iv_main_title_message:
                Intent intent = new Intent(MainActivity.this,InformActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_reset_pwd:
                Intent intentReset = new Intent(MainActivity.this,ResetActivity.class);
                startActivity(intentReset);
                break;
            case R.id.ll_behind_title:
                Intent intentPersonal = new Intent(MainActivity.this,PersonalActivity.class);
                startActivity(intentPersonal);
                break;
            case R.id.ll_set:
                Intent intentSetting = new Intent(MainActivity.this,SettingActivity.class);
                startActivity(intentSetting);
                break;
            case R.id.ll_unit:
                // The same user-type check as in initView decides which unit screen opens.
                if (sourceType == SOURCETYPE ){
                    startActivity(new Intent(MainActivity.this,SchoolUnitActivity.class));
                }else {
                    startActivity(new Intent(MainActivity.this,EduUnitActivity.class));
                }
                break;
            case R.id.ll_title:
                // instanceof is also false for a null fragment, so the popup opens only while the
                // week-menu fragment is showing.
                if(mNavigator.getCurrentFragment() instanceof WeekMenuFragment) {
                    WeekMenuFragment weekMenuFragment = (WeekMenuFragment)mNavigator.getCurrentFragment();
                    if(weekMenuFragment != null)
                        weekMenuFragment.showPopupFlight();
                }
                break;
            case R.id.ll_school:
                Intent intentSchool = new Intent(this,SchoolScheduleActivity.class);
                startActivity(intentSchool);
                break;
            case R.id.ll_login_out:
                String token = VPreferenceUtils.get(this, "token", "").toString();
                // With no stored token no request is made, so the logout entry does nothing.
                if (!VStringUtil.isEmpty(token)){
                    requestOut(token);
                }
                break;
        }
    }

    private void requestOut(final String token) {
        // Shows a blocking dialog, which both callbacks close before they act.
        final VShowTipDialog instance = VShowTipDialog.getInstance();
        instance.showDialog(this);
        String param = "token="+token;
        try {
            // Sends a GET to the logout URL with the token appended, a 5000 ms connect timeout,
            // and this activity as tag so onDestroy can cancel it.
            VOkHttpUtils.get()
                    .url(MCApi.EDULOGOUT_URL + token)
                    .id(MCApi.EDULOGOUT_ID)
                    .tag(this)
                    .build()
                    .connTimeOut(5000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request still signs the user out locally. The token is
                            // dropped, analytics sign-off and tag clearing run, and preferences
                            // are wiped except name and pwd, which are read before clear and
                            // written back after it.
                            instance.closeDialog();
                            VPreferenceUtils.remove(MainActivity.this, "token");
                            MobclickAgent.onProfileSignOff();
                            unRegisterClient();
                            String name = VPreferenceUtils.get(MainActivity.this, "name", "").toString();
                            String password = VPreferenceUtils.get(MainActivity.this, "pwd", "").toString();
                            VPreferenceUtils.clear(MainActivity.this);
                            VPreferenceUtils.put(MainActivity.this, "name", name);
                            VPreferenceUtils.put(MainActivity.this, "pwd", password);
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            instance.closeDialog();
                            // Only a response carrying EDULOGOUT_ID signs out. It runs the same
                            // steps as onError apart from the separate token removal, which clear
                            // already covers.
                            switch (id) {
                                case MCApi.EDULOGOUT_ID:
                                    MobclickAgent.onProfileSignOff();
                                    unRegisterClient();
                                    String name = VPreferenceUtils.get(MainActivity.this, "name", "").toString();
                                    String password = VPreferenceUtils.get(MainActivity.this, "pwd", "").toString();
                                    VPreferenceUtils.clear(MainActivity.this);
                                    VPreferenceUtils.put(MainActivity.this, "name", name);
                                    VPreferenceUtils.put(MainActivity.this, "pwd", password);
                                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                    break;
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    private static final int MSG_SET_ALIAS = 100;
    private static final int MSG_SET_CANCEL = 101;
    /**
     * An empty sourceId shows a toast and skips registration, so no tags are set in this session;
     * otherwise tagging is handed to mHandler.
     */
    private void RegisterClient(){
        if (TextUtils.isEmpty(sourceId)) {
            Toast.makeText(this, "设备别名不允许为空", Toast.LENGTH_SHORT).show();
            return;
        }
        //调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, sourceId));
    }
    private void unRegisterClient(){
        // Queues a tag reset; the empty string passed as the message object is never read by the
        // handler.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_CANCEL, ""));
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 needs nothing more. For 6002, and only while connected, the registration
            // message is queued again after 1000 * 60 = 60000 ms; any other code is dropped
            // without a retry.
            switch (code) {
                case 0:
                    break;
                case 6002:
                    if(Tool.isConnected(getApplicationContext())){
                        // 延迟 60 秒来调用 Handler 设置别名
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Builds the tags from the current sourceId and id fields rather than msg.obj,
                    // so a delayed retry uses whatever those fields hold when it runs. If the two
                    // are equal, the HashSet keeps a single tag.
                    sets.clear();
                    sets.add(sourceId);
                    sets.add(id);
                    JPushInterface.setTags(getApplicationContext(),sets, mAliasCallback);
                    break;
                case MSG_SET_CANCEL:
                    // Setting an empty set replaces the device's tags, which is how
                    // unRegisterClient drops the previous user's tags.
                    sets.clear();
                    JPushInterface.setTags(getApplicationContext(),sets, mAliasCallback);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels pending requests tagged with this activity, such as logout, then leaves the
        // activity list and EventBus before the superclass teardown.
        VOkHttpUtils.getInstance().cancelTag(this);
        AppManager.getAppManager().removeActivity(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
