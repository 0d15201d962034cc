/*
 * Lets a user compose a notice with a title, a body and a list of receivers, and posts it to the
 * server as a form body. The push icon opens a receiver picker chosen by the stored user type.
 * onActivityResult then replaces nameList and rebuilds the grid, and tapping a grid item reopens
 * the list in SeeSchoolActivity. The right-hand text runs push(), which validates title, receivers
 * and body in that order before loadData sends the request under CREATE_ID. onResponse opens
 * NoticeActivity and closes this screen when the status is 200. nameList, title, content and
 * sourceType are shared by these steps, and the back arrow offers a save/discard popup when
 * anything has been entered.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.GirdAdapter2;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.CreateBean;
import com.raltetor.hospital.bean.TwonStudyBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.MediaType;

public class CreateToastActivity extends BaseActivity {

    @InjectView(R.id.et_issue_title)
    EditText etIssueTitle;
    @InjectView(R.id.push)
    ImageView push;
    @InjectView(R.id.notice_message)
    EditText noticeMessage;
    @InjectView(R.id.gv_push)
    GridView gvPush;
    @InjectView(R.id.seeschool)
    RelativeLayout seeschool;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rightText)
    TextView rightText;
    private GirdAdapter2 adapter = null;
    /**
     * Request codes for the two receiver pickers, checked in onActivityResult together with the
     * result codes 400 and 600.
     */
    public static int REQUEST_CODE = 1000;
    public static int REQUESTTWO_CODE = 2000;
    private Context mContent = this;
    String title;
    String content;
    /**
     * 接收对方标识
     */
    private ArrayList<TwonStudyBean.DataBean> nameList;
    /**
     * Message what-value the handler reacts to; other values are passed to the superclass
     * unchanged.
     */
    public static final int M_TYPE = 3;
    /**
     * Read from the "userType" preference in onInitFindView. 0 opens UIChooseReceiver, 2 opens
     * AreaChooseReceiver, 1 hides the push icon and blocks sending, and any other value makes the
     * push icon do nothing.
     */
    int sourceType;

    /**
     * For M_TYPE messages, replaces nameList with the "list" entry of the message's bundle when it
     * is present. The grid adapter is not rebuilt here, so the grid keeps its previous contents.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle;
            bundle = msg.getData();

            switch (msg.what){
                case M_TYPE:
                    Object object = bundle.getSerializable("list");
                    if (object!=null){
                        nameList = (ArrayList<TwonStudyBean.DataBean>) object;
                        Log.i("iiii",nameList.toString());
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_issue;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onInitFindView(Bundle bundle) {
        ButterKnife.inject(this);
        textCenter.setText( getString(R.string.toast));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText( getString(R.string.push));
        rightText.setTextColor(getResources().getColor(R.color.colorTabSelected));
        rightText.setEnabled(true);
        initView();

        // The stored value is unboxed through an int cast, so a "userType" saved as anything other
        // than an Integer would throw here.
        sourceType = (int) VPreferenceUtils.get(mContent,"userType",0);
        if (sourceType == 1){
            push.setVisibility(View.GONE);
        }
    }

    private void initView() {
        etIssueTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (VStringUtil.isNotEmpty(etIssueTitle.getText().toString()) &&
                        VStringUtil.isNotEmpty(noticeMessage.getText().toString()) &&
                        nameList != null) {
                }
            }
        });

        noticeMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (VStringUtil.isNotEmpty(etIssueTitle.getText().toString()) &&
                        VStringUtil.isNotEmpty(noticeMessage.getText().toString()) &&
                        nameList != null) {

                }
            }
        });
    }


    /**
     * An empty or null list leaves the grid and adapter as they were, instead of showing an empty
     * grid.
     */
    private void showAdapter() {
        if (nameList!=null && nameList.size()>0){
            adapter = new GirdAdapter2(mContent,nameList);
            adapter.setList(nameList);
            gvPush.setAdapter(adapter);
        }
    }

    /**
     * Only the first failing check is reported. An empty title wins over missing receivers, which
     * wins over an empty body. nameList is tested only for null, so an empty list passes and
     * reaches loadData.
     */
    private void push() {
        title = etIssueTitle.getText().toString().trim();
        content = noticeMessage.getText().toString().trim();
        String sourceId = VPreferenceUtils.get(mContent, "sourceId", "").toString();
        String userName = VPreferenceUtils.get(mContent, "account", "").toString();
        if (VStringUtil.isEmpty(title)){
            ToastCommon.toast(mContext, getString(R.string.show_title));
        }else if (nameList == null){
            ToastCommon.toast(mContext, getString(R.string.show_send_to));
        }else if (VStringUtil.isEmpty(content)){
            ToastCommon.toast(mContext, getString(R.string.show_notice));
        }else {
            // sourceType 1 passes validation but still gets a toast instead of a request.
            if (sourceType == 1){
                ToastCommon.toast(mContext,getString(R.string.show_school));
            }else {
                loadData(title,content,sourceId,userName,nameList);
            }
        }
    }


    @Override
    protected void onInitData() {
    }


    @Override
    protected void onResponse(String response, int id) {
        // Replies under other ids are ignored. If parsing returns null nothing is shown, and any
        // status other than 200 keeps the user on this screen with the server's message.
        if (id == MCApi.CREATE_ID){
            Log.d("--he", "onResponse: "+response);
            CreateBean create = RestServiceJson.getCreateInfo(response);
            if (create != null){
                if (create.getStatus() == 200){
                    Toast.makeText(mContext,create.getMessage(),Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext,NoticeActivity.class));
                    finish();
                }else {
                    Toast.makeText(mContext,create.getMessage(),Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    @Override
    protected void setData(Object result, int id) {

    }

    /**
     * 创建通知服务器
     */

    private void loadData(String title, String content, String sendId, String sendName, ArrayList<TwonStudyBean.DataBean> nameList) {
            // Builds "id,name" pairs joined by ";" with no trailing separator. For example,
            // receivers (7, "A") and (9, "B") give "7,A;9,B", and an empty list gives an empty
            // string.
            StringBuffer receiveIdsNamess = new StringBuffer();
            int size = nameList.size();
            for (int i = 0; i < size; i++) {
                receiveIdsNamess.append(nameList.get(i).getId());
                receiveIdsNamess.append(",");
                receiveIdsNamess.append(nameList.get(i).getName());
                if (i != size - 1)
                    receiveIdsNamess.append(";");
            }

//receiveIdsNamess,ids+","+name字符串
        String edutk = VPreferenceUtils.get(this, "token", "").toString();
        // Only title and content go through encodeParam. The token, the sender pair and the
        // receiver string are inserted as they are, so a name containing & or = changes how the
        // form splits.
        String content1 = "title="+encodeParam(title)+"&edutk="+edutk+"&content="+encodeParam(content)+"&sendIdsNames="+sendId+","+sendName
                +"&receiveIdsNames="+receiveIdsNamess;

        // The body is sent as a pre-built form string, with the media type declaring UTF-8 form
        // encoding to match encodeParam.
        VOkHttpUtils.postString()
                .url(MCApi.CREATE_URL)
                .id(MCApi.CREATE_ID)
                .tag(mContent)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(content1)
                .build()
                .execute(callBack);
    }

    /**
     * 表单参数编码，避免用户输入的 & = 等字符破坏参数
     */
    private static String encodeParam(String value) {
        // Uses form encoding, so spaces become "+" and reserved characters become percent escapes.
        // For example, "a&b=c" becomes "a%26b%3Dc".
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this fallback to the raw text
            // is not reached in practice.
            return value;
        }
    }

    @OnClick({R.id.push, R.id.notice_message, R.id.seeschool, R.id.imageLeft, R.id.rightText})
    public void onClick(View view) {
        // Title and content are refreshed on every click, so the back-arrow check below sees the
        // current text. noticeMessage and seeschool clicks match no case and do nothing.
        title = etIssueTitle.getText().toString().trim();
        content = noticeMessage.getText().toString().trim();
        switch (view.getId()){
            case R.id.imageLeft:
                // The screen closes directly only when nothing has been entered and no receivers
                // were picked. Otherwise the save/discard popup is shown.
                if (VStringUtil.isEmpty(title) && VStringUtil.isEmpty(content) && nameList== null){
                    finish();
                }else {
                    showPop();
                }
                break;
            case R.id.rightText:
                push();
                break;
            case R.id.push:
                // The result of each picker comes back through onActivityResult under the request
                // code given here.
                if (sourceType==0){
                    Intent intent = new Intent(mContent, UIChooseReceiver.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }else if (sourceType==2) {

                    Intent intent2 = new Intent(mContent, AreaChooseReceiver.class);
                    startActivityForResult(intent2, REQUESTTWO_CODE);
                }
                break;
        }
    }

    /**
     * 接收方选择结果：REQUEST_CODE 来自 UIChooseReceiver，REQUESTTWO_CODE 来自 AreaChooseReceiver，
     * 111 来自 SeeSchoolActivity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
          // Each recognised request/result pair replaces nameList with the returned "list" and
          // puts a new adapter on the grid. Unmatched pairs, such as a cancelled picker, keep the
          // previous receivers.
          if (requestCode == REQUEST_CODE && resultCode == 400) {
              nameList = (ArrayList<TwonStudyBean.DataBean>)data.getExtras().getSerializable("list");
                adapter = new GirdAdapter2(mContent, nameList);
                gvPush.setAdapter(adapter);
            } else if (requestCode == REQUESTTWO_CODE && resultCode == 600) {
              nameList = (ArrayList<TwonStudyBean.DataBean>)data.getExtras().getSerializable("list");
              adapter = new GirdAdapter2(mContent, nameList);
              gvPush.setAdapter(adapter);
          } else if (requestCode == 111 && resultCode == 222) {

              nameList = (ArrayList<TwonStudyBean.DataBean>)data.getExtras().getSerializable("list");
              adapter = new GirdAdapter2(mContent, nameList);
              gvPush.setAdapter(adapter);
          }

        // Registered again after every result, including unmatched ones. Each tap passes the
        // current nameList to SeeSchoolActivity under request code 111, whose reply is handled by
        // the third branch above.
        gvPush.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent3 = new Intent(mContent, SeeSchoolActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", nameList);
                intent3.putExtras(bundle);
                startActivityForResult(intent3,111);

            }
        });
    }
    /**
     * The three buttons of save_pop are handled in turn: tv_no_confirm closes this screen,
     * tv_yes_confirm opens NoticeActivity without closing it, and tv_set_cancel only dismisses the
     * popup.
     */
    private void showPop() {
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.save_pop, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvConfirm = (TextView) view.findViewById(R.id.tv_no_confirm);
        final TextView  saveConfirm = (TextView) view.findViewById(R.id.tv_yes_confirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_set_cancel);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation(push, Gravity.BOTTOM, 0, 0);

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // finish() is called before dismiss(), so the popup is closed only after the
                // activity has been asked to finish.
                finish();
                window.dismiss();
            }
        });
        saveConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContent, NoticeActivity.class));
                window.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                window.dismiss();
            }
        });
    }
}
