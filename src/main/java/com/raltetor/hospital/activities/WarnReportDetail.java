/*
 * Shows one warning report. onInitData reads the id and readStat that the list screen put in the
 * intent bundle, and loadData posts them with the stored token to the detail endpoint. onResponse
 * then fills the title, date and HTML body from the reply's report object. The sender line is a
 * fixed label, not data from the reply. Only the back image does anything when clicked.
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
import com.raltetor.hospital.bean.ReportDetailBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import okhttp3.MediaType;

public class WarnReportDetail extends BaseActivity {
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
    Context mContext = MCApplication.getInstance();
    private ArrayList<ReportDetailBean.DataBean.ReportDtoBean> mList = new ArrayList<>();
    @InjectView(R.id.textCenter)
    TextView textCenter;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_warn_report_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        // The title bar text is a fixed string resource, set after injection so textCenter is no
        // longer null.
        textCenter.setText(R.string.report_report_detail);
    }

    @Override
    protected void onInitData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Precondition: the starting intent must carry an extras bundle. getInt gives 0 when
        // readStat is absent.
        String id = bundle.getString("id");
        int readStat = bundle.getInt("readStat");
        loadData(id, readStat);
    }

    private void loadData(String id, int readStat) {
        String edutk = VPreferenceUtils.get(mContext, "token", "").toString();
        // readStat is sent back as received from the list, together with the report id and the
        // stored token.
        String content = "id=" + id + "&readStat=" + readStat + "&edutk=" + edutk;
        VOkHttpUtils
                .postString()
                .url(MCApi.WARN_REPORT_DETAIL_URL)
                .id(MCApi.WARN_REPORT_DETAIL_ID)
                .tag(mContext)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(content)
                .build()
                .execute(callBack);
    }

    @Override
    protected void setData(Object data, int type) {

    }

    @Override
    protected void onResponse(String response, int id) {
        // Replies for other request ids are ignored, so this handler acts only on the detail
        // request's answer.
        if (id == MCApi.WARN_REPORT_DETAIL_ID) {
            Log.d("--liyang", "notice+onResponse: " + response);
            ReportDetailBean warnReportDetail = RestServiceJson.getWarnReportDetail(response);
            if (warnReportDetail != null) {
                // A reply without a report object leaves the screen unchanged.
                if (warnReportDetail.getData().getReportDto() != null) {
                    mList.add(warnReportDetail.getData().getReportDto());
                    String title = warnReportDetail.getData().getReportDto().getName();
                    String date = warnReportDetail.getData().getReportDto().getCreateTimeStr();
                    String content = warnReportDetail.getData().getReportDto().getComment();
                    txtTitle.setText(title);
                    txtSender.setText("教委运营后台");
                    txtDatetime.setText(date);
                    final WebSettings settings = mWebView.getSettings();
                    // SINGLE_COLUMN lays the HTML body out in one column fitted to the view width.
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // The comment field is rendered as HTML against a base URL from a string
                    // resource, so relative links and images in it resolve against that URL; the
                    // null history URL adds no history entry.
                    mWebView.loadDataWithBaseURL(getString(R.string.noticedetail),
                            content,
                            "text/html",
                            "utf-8",
                            null);
                }
            }

        }

    }

    @OnClick({R.id.imageLeft, R.id.webview, R.id.txt_title, R.id.txt_sender, R.id.txt_datetime})
    public void onClick(View view) {
        // Only the back image has a case; clicks on the title, sender, date and web view fall
        // through.
        switch (view.getId()) {
            case R.id.imageLeft:
                this.finish();
                break;
        }
    }
}
