/*
 * Shows one warning message. It reads the message id and read state from the launching intent's
 * extras and posts them with the stored token. On a reply tagged WARN_MESSAGE_DETAIL_ID, it fills
 * the title, sender and date and renders the HTML body in a WebView. Views are bound in
 * onInitFindView before onInitData sends the request.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.bean.MessageDetailBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import okhttp3.MediaType;

public class WarnMessageDetail extends BaseActivity {


    @InjectView(R.id.txt_title)
    TextView txtTitle;
    @InjectView(R.id.txt_sender)
    TextView txtSender;
    @InjectView(R.id.txt_datetime)
    TextView txtDatetime;
    @InjectView(R.id.webview)
    WebView mWebView;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;


    /**
     * The application context is used for preferences, the request tag and nothing tied to this
     * activity's lifetime.
     */
    Context mContext = MCApplication.getInstance();

    /**
     * Each reply that carries a message appends it here.
     */
    private ArrayList<MessageDetailBean.DataBean.MessageDtoBean> mList = new ArrayList<>();


    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_warn_message_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        // The header shows a fixed string resource, not the message title.
        textCenter.setText(R.string.report_message_detail);

    }

    @Override
    protected void onInitData() {
        Intent intent = getIntent();
        // Requires the bundle that WarnMessageActivity builds with "id" and "readStat". Without
        // any extras, getExtras returns null and the next line throws; getInt gives 0 if only
        // readStat is absent.
        Bundle bundle = intent.getExtras();
        String id = bundle.getString("id");
        int readStat = bundle.getInt("readStat");
        loadData(id, readStat);
    }

    @Override
    protected void setData(Object o, int id) {

    }

    private void loadData(String id, int readStat) {
        String edutk = VPreferenceUtils.get(mContext, "token", "").toString();
        // For id 7, readStat 0 and token abc, the form body is "id=7&readStat=0&edutk=abc".
        String concat = "id=" + id + "&" + "readStat=" + readStat+"&edutk=" + edutk;

        VOkHttpUtils.postString().url(MCApi.WARN_MESSAGE_DETAIL_URL).id(MCApi.WARN_MESSAGE_DETAIL_ID).tag(mContext)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(concat)
                .build()
                .execute(callBack);
    }


    @Override
    protected void onResponse(String response, int id) {
        switch (id) {
            case MCApi.WARN_MESSAGE_DETAIL_ID:
                Log.d("--devlog", "notice+onResponse: " + response);
                MessageDetailBean warn = RestServiceJson.getWarnMessageDetail(response);
                // Skips the reply when parsing failed or there is no message object; getData
                // itself is expected to be non-null.
                if (warn != null && warn.getData().getMessageDto() != null) {
                    mList.add(warn.getData().getMessageDto());
                    String title = warn.getData().getMessageDto().getTitle();
                    // Sender label depends on the message type; unknown types count as system messages
                    if (warn.getData().getMessageDto().getMessageType() == 1) {
                        txtSender.setText("系统");
                    } else if (warn.getData().getMessageDto().getMessageType() == 2) {
                        txtSender.setText("教委运营后台");
                    } else {
                        txtSender.setText("系统");
                    }

                    String date = warn.getData().getMessageDto().getCreateTimeStr();

                    String content = warn.getData().getMessageDto().getMessage();



                    txtTitle.setText(title);
                    txtDatetime.setText(date);
                    WebSettings webSettings = mWebView.getSettings();
                    // SINGLE_COLUMN fits the content into one column as wide as the WebView.
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // The HTML body is loaded with a base URL from a string resource, so relative
                    // links and images resolve against it. It is decoded as UTF-8, and no history
                    // URL is given.
                    mWebView.loadDataWithBaseURL(getString(R.string.noticedetail), content, "text/html", "utf-8", null);

                }
                break;
        }

    }

    /**
     * Five bound views send clicks here, but only imageLeft acts, by closing the screen.
     */
    @OnClick({R.id.txt_title, R.id.txt_sender, R.id.txt_datetime, R.id.webview, R.id.imageLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageLeft:
                finish();
                break;
            default:
                break;
        }
    }
}
