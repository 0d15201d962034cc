/*
 * Shows a form for sending one of four warning notices, picked by the "pagerType" extra. The form
 * pre-fills the recipient and message, counts characters against a 99 limit and, after the user
 * confirms, posts the text to that type's endpoint. onInitFindView reads the stored user ids and
 * the intent extras, fills the widgets for the type, then calls init to set the title and attach
 * the text watcher. Pressing send copies the trimmed text into mDesc, which the send methods read.
 * onResponse shows the result and closes the screen when the status is 200.
 */
package com.raltetor.hospital.warning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.utils.AlertDialog;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.bean.TagBean;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.util.VPreferenceUtils;

/**
 * 预警通知
 */
public class WarningAlertActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "DeliveryWarningAlertAct";

	/**
	 * The values the "pagerType" extra may carry; each selects both a prefill branch and a send
	 * method, and any other value gets no prefill and sends nothing on confirm.
	 */
	public static final int PAGER_TYPE_PROTECT = 1; //保修期即将到期通知  代表是供应商
	public static final int PAGER_TYPE_DELIVERY = 2; //未及时签收通知 代表是供应商
	public static final int PAGER_TYPE_CERTIFI = 3; //证件到期通知 代表是供应商
	public static final int PAGER_TYPE_CHECK = 4; //验货通知 代表是供应商

	public static final int WARNSTATUNTREATED = 1;// 未处理
	public static final int WARNSTATUNDERREVIEW = 2;// 处理中
	public static final int WARNSTATBACK = 3;// 已退回
	public static final int WARNSTATCLEAN = 4;// 已清零

	@InjectView(R.id.top_title)
	TextView mTopTitle;
	@InjectView(R.id.send_title)
	TextView mSendTitle;
	@InjectView(R.id.send_et)
	EditText mSendEt;
	@InjectView(R.id.num_tv)
	TextView mNumTv;
	@InjectView(R.id.warn_text_tv)
	TextView mWarnTextTv;

	private String mSourceId; // 来源id

	private String mSchoolId; // 学校id
	private int mSourceType; //登录来源类型
	private int mPagerType; //供应商类型

	/**
	 * Sent as "warningId", or as "relationId" for the delivery type.
	 */
	private String mWarnMasterId; // 预警通知所属的id

	/**
	 * Used for the top bar and for the empty-text and confirm messages.
	 */
	private String mTitleStr; //页面标题
	/**
	 * Set only when send is pressed, just before the confirm dialog, so every send method reads
	 * the text as it was at that moment.
	 */
	private String mDesc; // 输入框内容


	@Override
	protected int onInitLayoutID() {
		return R.layout.activity_protect_alert;
	}

	@Override
	protected void onInitFindView(Bundle savedInstanceState) {
		// Injection must come first, because the switch below writes into the injected widgets.
		ButterKnife.inject(this);

		mSourceId = VPreferenceUtils.get(this, "sourceId","").toString();
		// The cast requires "userType" to be stored as an Integer; -1 is the default when it is
		// missing.
		mSourceType = (Integer) VPreferenceUtils.get(this, "userType",-1);

		Intent intent = getIntent();
		// The default 0 matches no case, so the form is left empty.
		mPagerType = intent.getIntExtra("pagerType", 0); //供应商类型
		mWarnMasterId = intent.getStringExtra("warnMasterId");//预警通知所属的id
		String obj = intent.getStringExtra("obj"); //送货人

		mSchoolId = intent.getStringExtra("schoolId");
		String warningObject = intent.getStringExtra("warningObject");//标题内容
		String licNo = intent.getStringExtra("licNo");//证件编号
		String license = intent.getStringExtra("license");//证件名称
		String loseTimeStr = intent.getStringExtra("loseTimeStr");//到期时间
		mTitleStr = intent.getStringExtra("titleStr");

		long batchDate  = intent.getLongExtra("batchDate",0);
		String schoolName = intent.getStringExtra("schoolName");
		String meterialName = intent.getStringExtra("meterialName");
		switch (mPagerType) {
			case PAGER_TYPE_PROTECT:  //保修期即将到期通知
				mSendTitle.setText(obj);

				String ss = TimeUtils.longToStringTime("yyyy-MM-dd",batchDate);
				mSendEt.setText(ss+"由"+obj+"向"
						+schoolName+"配送的\""+meterialName+"\"存在过保质期现象，请尽快处理!");
				String content = mSendEt.getText().toString().trim();
				// Puts the cursor at the end of the pre-filled text; the counter is set by hand
				// because the text watcher is only attached later, in init.
				mSendEt.setSelection(content.length());
				mNumTv.setText(content.length() + "/99");

				break;
			// Only the recipient is filled here, so the message box starts empty and the counter
			// is never set in this branch.
			case PAGER_TYPE_DELIVERY: //未及时签收通知
				mSendTitle.setText(warningObject);//未及时签收的  --》 供应商名称

				break;
			case PAGER_TYPE_CERTIFI: //证件到期通知
				mSendTitle.setText(obj);//送货人员

				mSendEt.setText("证件编号为" + licNo + "的" + license + "于" + loseTimeStr + "到期，请及时补办更新。");
				String contentStr = mSendEt.getText().toString().trim();
				mSendEt.setSelection(contentStr.length());
				mNumTv.setText(contentStr.length() + "/99");
				break;
			case PAGER_TYPE_CHECK:
				String name = intent.getStringExtra("titleName");
				mSendTitle.setText(name);//送货人员
				String checkContentStr = "请仔细核查配送用料数量的准确性!";
				mSendEt.setText(checkContentStr);
				mSendEt.setSelection(checkContentStr.length());
				mNumTv.setText(checkContentStr.length() + "/99");

				// Replaces the title taken from the intent. It must happen before init, which
				// builds the top title from mTitleStr, so the bar reads "警告通知".
				mTitleStr = "警告";
                mWarnTextTv.setText("发送成功后将通知团餐公司,并消除该警示");

				break;
		}

		// Runs after the switch so that initView sees the final title and the watcher does not
		// react to the pre-fill.
		init();
	}

	@Override
	protected void onInitData() {

	}

	private void init() {
		initView();
		initEvent();
	}

	private void initEvent() {
		mSendEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Counts the trimmed text, so leading and trailing spaces are not counted. A paste
				// that makes 105 characters is cut to the first 99, and the counter shows "99/99".
				// The setText call fires this method again with 99 characters, and that call takes
				// the normal path.
				String contentStr = s.toString().trim();
				if (contentStr.length() > 99) {//最多99个字符
					contentStr = contentStr.substring(0, 99);
					mSendEt.setText(contentStr);
					mNumTv.setText(contentStr.length() + "/99");
					//设置新的选择位置
					mSendEt.setSelection(contentStr.length());
					return;
				}
				mNumTv.setText(contentStr.length() + "/99");
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void initView() {
		// Finds the same view that injection already put in mTopTitle.
		TextView topTitle = (TextView) findViewById(R.id.top_title);

		topTitle.setText(mTitleStr+"通知");
	}

	/**
	 * 供应商  发送保修期即将到期通知
	 */
	private void sendProtectWarn() {
		PostFormBuilder builder = VOkHttpUtils.post();
		// The stored login token goes in the "edutk" header; every send method builds its request
		// the same way.
		builder.addHeader("edutk", VPreferenceUtils.get(this,"token","").toString());
		// The warranty, certificate and check requests send the same five parameters and differ
		// only in url and id.
		builder.url(MCApi.WARNPROTECTSEND_URL)
				.id(MCApi.WARNPROTECTSEND_ID)
				.addParams("warningId",mWarnMasterId)
				.addParams("sourceId",mSourceId)
				.addParams("sourceType", mSourceType+"")
				.addParams("schoolId",mSchoolId)
				.addParams("desc",mDesc)
				.tag(this)
				.build()
				.execute(callBack);
	}

	/**
	 * 供应商证件到期通知  供应商
	 */
	private void sendCertifiWarn() {
		PostFormBuilder builder = VOkHttpUtils.post();
		builder.addHeader("edutk", VPreferenceUtils.get(this,"token","").toString());
		builder.url(MCApi.WARNCERTIFICATESEND_URL)
				.id(MCApi.WARNCERTIFICATESEND_ID)
				.addParams("warningId",mWarnMasterId)
				.addParams("sourceId",mSourceId)
				.addParams("sourceType", mSourceType+"")
				.addParams("schoolId",mSchoolId)
				.addParams("desc",mDesc)
				.tag(this)
				.build()
				.execute(callBack);
	}

	/**
	 * 供应商  未及时签收通知
	 */
	private void sendDeliveryWarn() {
		PostFormBuilder builder = VOkHttpUtils.post();
		builder.addHeader("edutk", VPreferenceUtils.get(this,"token","").toString());
		// This request sends "relationId" in place of "warningId" and leaves out sourceType and
		// schoolId.
		builder.url(MCApi.WARNDELIVERYSEND_URL)
				.id(MCApi.WARNDELIVERYSEND_ID)
				.addParams("relationId",mWarnMasterId)
				.addParams("sourceId",mSourceId)
				.addParams("desc",mDesc)
				.tag(this)
				.build()
				.execute(callBack);
	}

	/**
	 * 发送验货通知
	 */
	private void sendCheckWarn() {
	    PostFormBuilder builder = VOkHttpUtils.post();
		builder.addHeader("edutk", VPreferenceUtils.get(this,"token","").toString());
		builder.url(MCApi.WARNCHECKSEND_URL)
				.id(MCApi.WARNCHECKSEND_ID)
				.addParams("warningId",mWarnMasterId)
				.addParams("sourceId",mSourceId)
				.addParams("sourceType",mSourceType +"")
				.addParams("schoolId",mSchoolId)
				.addParams("desc",mDesc)
				.tag(this)
				.build()
				.execute(callBack);
    }

	@Override
	protected void setData(Object result, int id) {

	}

	@Override
	protected void onResponse(String result, int id) {
		// A reply that cannot be parsed gets a generic error toast. Status 200 closes the screen;
		// any other status only shows a failure toast, so the user can send again.
		TagBean tagBean = RestServiceJson.getTagBean(result);
		if(tagBean == null){
			ToastCommon.toast(mContext,getResources().getString(R.string.get_data_exstion));
			return;
		}
		if(tagBean.getStatus() == 200){
			ToastCommon.toast(mContext,"发送成功");
			finish();
		}else{
			ToastCommon.toast(mContext,"发送失败");
		}
	}

	@OnClick({R.id.ll_back, R.id.send_bt,R.id.base_view_ll})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回键
			case R.id.ll_back:
				finish();
				break;

			// A tap on the background hides the soft keyboard that was opened for the message box.
			case R.id.base_view_ll:
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mSendEt.getWindowToken(), 0);

				break;
			//发送按钮
			case R.id.send_bt:
				mDesc = mSendEt.getText().toString().trim();
				// Because the text is trimmed first, text made only of spaces counts as empty and
				// is never sent.
				if (mDesc == null || mDesc.equals("")) {
					ToastCommon.toast(mContext,mTitleStr+"内容不能为空!!!");
				} else {
					AlertDialog alertDialog = new AlertDialog(this).builder()
							.setTitle("提示")
							.setMsg("发送后"+mTitleStr+"信息将无法撤回,\n您确定要"+mTitleStr+"吗?")
							.setPositiveButton("确定", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Sends to the same type that chose the pre-fill; an unknown
									// type does nothing.
									switch (mPagerType){
										case PAGER_TYPE_PROTECT:  //保修期即将到期通知
											sendProtectWarn();
											break;
										case PAGER_TYPE_DELIVERY: //未及时签收通知
											sendDeliveryWarn();
											break;
										case PAGER_TYPE_CERTIFI: //证件到期通知
											sendCertifiWarn();
											break;
										case PAGER_TYPE_CHECK:
											sendCheckWarn();
										break;
									}
								}
							})
							.setNegativeButton("取消");

					// Styles the dialog's title and message before it is shown.
					alertDialog.setTitleText(17, R.color.title_color);
					alertDialog.setMessageText(14, R.color.color_text_normal);
					alertDialog.show();
				}
				break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Every close, whether from the back bar or a successful send, passes through here and
		// plays the same exit animation.
		overridePendingTransition(R.anim.stand, R.anim.splash);
	}
}
