/*
 * Shows one notification's details and lets the user open lists of who has and has not read it.
 * onInitData reads the notification id from the launching intent and the session values from
 * preferences, then posts a form request. The reply comes back through onResponse, which fills the
 * header text views, stores the reader-name lists and renders the HTML body in the web view.
 * Clicks on the read or unread counts pass both name lists to UIRecieverDetail, but only after a
 * successful response has set them.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.NoticeDetailBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class UINotificationDetail extends BaseActivity {
    @InjectView(R.id.txt_title)
    TextView txtTitle;
    @InjectView(R.id.txt_sender)
    TextView txtSender;
    @InjectView(R.id.txt_datetime)
    TextView txtDatetime;
    @InjectView(R.id.txt_read)
    TextView txtRead;
    @InjectView(R.id.txt_unread)
    TextView txtUnread;
    @InjectView(R.id.webview)
    WebView mWebView;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rightText)
    TextView rightText;
    /**
     * Both stay null until a successful detail response arrives, and the read/unread click
     * handlers do nothing while either is null.
     */
    String receiveNames;
    String notReadNames;
    /**
     * The activity itself serves as the context for preferences and navigation and as the network
     * request tag.
     */
    private Context mContent=this;
    private Handler mHandler=new Handler();
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Injection must run before any bound field is used, or textCenter would still be null on
        // the next line.
        ButterKnife.inject(this);
        textCenter.setText(getString(R.string.toast));
    }

    @Override
    protected void onInitData() {
        // The launching intent must carry extras holding "id" and "readstat" strings; getInt
        // returns 0 for a missing "taskType".
        Intent it = getIntent();
        //获取Bundle
        Bundle bundle = it.getExtras();
        String id = bundle.getString("id");
        String readstat=bundle.getString("readstat");
        int taskType=bundle.getInt("taskType");
        // Falls back to an empty string when no sourceId has been stored.
        String sourceId= VPreferenceUtils.get(mContent,"sourceId","").toString();
        loadData(id,sourceId,readstat,taskType);
    }

    @Override
    protected void onResponse(String response, int id) {
        // The id passed with the request picks the case; responses with any other id are ignored.
        switch (id) {
            case MCApi.NOTICEDETAIL_ID:
                final NoticeDetailBean noticeDetailBean = RestServiceJson.getNoticeDetail(response);
                // A null parse result or any status other than 200 leaves the screen unchanged.
                if (noticeDetailBean != null && noticeDetailBean.getStatus() == 200) {
                    txtTitle.setText(noticeDetailBean.getData().getTitle());
                    txtSender.setText(noticeDetailBean.getData().getCreateName());
                    txtDatetime.setText(noticeDetailBean.getData().getCreateDate());
                    // Null counts are skipped, so the layout's existing text stays in place.
                    if(noticeDetailBean.getData().getReads()!=null){
                        txtRead.setText(noticeDetailBean.getData().getReads());
                    }
                    if(noticeDetailBean.getData().getNotReads()!=null){
                        txtUnread.setText(noticeDetailBean.getData().getNotReads());
                    }
                    receiveNames=noticeDetailBean.getData().getReadNames();//已读人姓名
                    notReadNames=noticeDetailBean.getData().getNotReadNames();//未读人姓名
                    String des=noticeDetailBean.getData().getContent();
                    WebSettings settings=mWebView.getSettings();
                    // SINGLE_COLUMN layout fits the HTML content to the view's width.
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // The HTML content is loaded as a string with a literal base URL and no
                    // history URL.
                    mWebView.loadDataWithBaseURL("通知描述",des,"text/html","utf-8",null);
                }
                break;


                default:
                    break;

        }
    }

    /**
     * Builds an unencoded form body by concatenation, e.g. id "12", token "abc", taskType 3,
     * sourceId "7", readstat "0" give "id=12&edutk=abc&taskType=3&sourceId=7&readstat=0".
     */
    private void loadData(String id,String sourceId,  String readstat,int taskType) {
        String edutk=VPreferenceUtils.get(UINotificationDetail.this,"token","").toString();
        String jsonparams = "id="+id+
                "&edutk="+edutk
                +"&taskType="+taskType
                +"&sourceId="+sourceId
                +"&readstat="+readstat;

        // Tagging the request with NOTICEDETAIL_ID is what routes the reply to the matching case
        // in onResponse.
        VOkHttpUtils.postString().url(MCApi.NOTICEDETAIL_URL).id(MCApi.NOTICEDETAIL_ID)
                .tag(mContent).mediaType( MediaType.parse( "application/x-www-form-urlencoded; charset=utf-8" ))
                .content(jsonparams).build().execute(callBack);
    }

    /**
     * Left empty; results are handled in onResponse instead.
     */
    @Override
    protected void setData(Object result, int id) {

    }

    @OnClick({R.id.txt_title, R.id.txt_sender, R.id.txt_read, R.id.txt_datetime, R.id.webview, R.id.txt_unread, R.id.imageLeft, R.id.textCenter, R.id.rightText})
    public void onClick(View view) {
        // Only imageLeft, txt_unread and txt_read act; clicks on the other bound views match no
        // case and do nothing.
        switch (view.getId()) {
            case R.id.imageLeft:
                finish();
                break;
            // Opens the receiver list with both name lists and type 1.
            case R.id.txt_unread:
                              if(receiveNames!=null&&notReadNames!=null){
                                  Intent intent=new Intent();
                                  intent.setClass(mContent,UIRecieverDetail.class);
                                  Bundle bundle=new Bundle();
                                  bundle.putString("receiveNames",receiveNames);
                                  bundle.putString("notReadNames",notReadNames);
                                  bundle.putInt("type",1);
                                  intent.putExtras(bundle);
                                  startActivity(intent);
                              }
                break;
            // Same as the unread case but without a "type" extra.
            case R.id.txt_read:
                if(receiveNames!=null&&notReadNames!=null){
                    Intent intent=new Intent();
                    intent.setClass(mContent,UIRecieverDetail.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("receiveNames",receiveNames);
                    bundle.putString("notReadNames",notReadNames);
                    intent.putExtras(bundle);

                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering happens before super.onDestroy so the activity leaves the default EventBus
        // while it is still valid.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
