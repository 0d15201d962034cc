/*
 * Lets the user narrow a choice down to county, level and school through three VSettingItem rows,
 * then opens a follow-up screen for the chosen school. On init it posts sourceType to the
 * select-init endpoint, and parseData caches the county and level lists in retro, list and
 * listLevel and fills default rows. Tapping the county or level row opens a popup built from those
 * lists, and the pick there sets countyId or limitKey. The school row opens SearchActivity, and
 * its result comes back through onActivityResult. The clear icons and pickers reset the rows
 * below, and onClick goes on only once a school name is shown.
 */
package com.raltetor.hospital.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.RetroSpectActivity;
import com.raltetor.hospital.activities.SearchActivity;
import com.raltetor.hospital.adapter.SelectPopAdapter;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.RetroSpectBean;
import com.raltetor.hospital.daily.view.SampleRetentionActivity;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.common.VSettingItem;

public class DailyInvestRetroFragment extends VDataFragment implements VSettingItem.OnSettingItemClickListener {

    public static final String TAG = DailyInvestRetroFragment.class.getSimpleName();



    /**
     * Request code for the school search; onActivityResult acts on it only together with result
     * code 300.
     */
    public static int REQUEST_RETRO = 100;

    @InjectView(R.id.vset_county)
    VSettingItem vsetCounty;
    @InjectView(R.id.vset_limit)
    VSettingItem vsetLimit;
    @InjectView(R.id.vset_school)
    VSettingItem vsetSchool;
    @InjectView(R.id.bt_confirm)
    Button btConfirm;



    /**
     * Last parsed init response. It is null until parseData runs, and while it is null each picker
     * returns without opening anything.
     */
    private RetroSpectBean retro;

    /**
     * Tells which popup is open: 1 for the county list and 2 for the level list. showPopWindow
     * compares it with SCHOOL_TYPE and LIMIT_TYPE to pick the title.
     */
    int currentSelcet = 0;
    /**
     * Backing list for the popup. Each picker empties the list it does not show, and the
     * item-click handler reads whichever list is non-empty.
     */
    private ArrayList<RetroSpectBean.DataBean.EduCommitteeDtoListBean> list = new ArrayList<>();
    private ArrayList<RetroSpectBean.DataBean.LevelListBean> listLevel = new ArrayList<>();
    /**
     * COUNTY_TYPE and LIMIT_TYPE are compared with sourceType. SCHOOL_TYPE and LIMIT_TYPE are
     * compared with currentSelcet, so there a value of 1 means the county popup.
     */
    private int SCHOOL_TYPE = 1;
    private int COUNTY_TYPE = 0;
    private int LIMIT_TYPE = 2;
    private int sourceType; //0：县级，2：局级

    /**
     * Holds the id of the county picked in the popup, and limitKey holds the key of the picked
     * level. Both stay null until chosen, the delete icons clear them, and selectSchool passes
     * each to the search screen only when it is set.
     */
    private String countyId;
    private String limitKey;
    /**
     * Canteen mode returned with the chosen school; onClick writes it to preferences on confirm.
     */
    private int canteenMode = 0;


    /**
     * Stores the text under "tag", which onClick reads to choose the next screen. The fragment
     * needs to be created here so that argument exists.
     */
    public static Fragment newInstance(String text) {
        DailyInvestRetroFragment retroFragment = new DailyInvestRetroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", text);
        retroFragment.setArguments(bundle);
        return retroFragment;
    }

    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_retro_daily;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }



    @Override
    protected void onInitFindView(View rootView) {
        ButterKnife.inject(this, rootView);
        // Reads the "userType" preference, which defaults to 0 (county level). It sets the county
        // row's setItem flag here, and later the request parameter and the branches in parseData,
        // selectCounty and selectSchool.
        sourceType = (Integer) VPreferenceUtils.get(getActivity(), "userType", 0);
        if (sourceType == LIMIT_TYPE){ //局级
            vsetCounty.setItem(false);
        }else {
            vsetCounty.setItem(true);
        }
        setClick();
    }

    /**
     * Wires each row's clear icon so that clearing a row also clears every row below it. Each
     * clear puts the confirm button back to layout_confirm_shape.
     */
    private void setClick() {
        vsetCounty.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the county resets all three rows to the mine_account placeholder and
                // drops both keys. After that, selectSchool no longer sends a picked county or
                // level.
                vsetCounty.setValueInfo(getResources().getString(R.string.mine_account));
                vsetLimit.setValueInfo(getResources().getString(R.string.mine_account));
                vsetSchool.setValueInfo(getResources().getString(R.string.mine_account));
                vsetCounty.setDelete();
                vsetLimit.setDelete();
                vsetSchool.setDelete();
                countyId = null;
                limitKey = null;
                btConfirm.setBackgroundResource(R.drawable.layout_confirm_shape);
            }
        });

        // Clearing the level keeps the county but drops the school and limitKey.
        vsetLimit.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vsetLimit.setValueInfo(getResources().getString(R.string.mine_account));
                vsetSchool.setValueInfo(getResources().getString(R.string.mine_account));
                vsetLimit.setDelete();
                vsetSchool.setDelete();
                btConfirm.setBackgroundResource(R.drawable.layout_confirm_shape);
                limitKey = null;
            }
        });

        // Only the text is reset here. limitKey and the stored "schoolIdMenu" stay as they were.
        vsetSchool.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vsetSchool.setValueInfo(getResources().getString(R.string.mine_account));
                vsetSchool.setDelete();
                btConfirm.setBackgroundResource(R.drawable.layout_confirm_shape);
            }
        });
    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {
        // All three rows report taps to onSettingItemClick, which dispatches on the view id.
        vsetCounty.setOnSettingItemClickListener(this);
        vsetLimit.setOnSettingItemClickListener(this);
        vsetSchool.setOnSettingItemClickListener(this);
        // requestRetro sends sourceType, so onInitFindView must already have read it from
        // preferences.
        requestRetro();


    }

    /**
     * Posts sourceType with the stored token in the "edutk" header. Tagging the request with this
     * fragment lets onDestroy cancel it if it is still pending.
     */
    private void requestRetro() {
        String sourceParams = "?sourceType=" + sourceType;
       VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(getActivity(), "token", "").toString())
                .url(MCApi.SELECTINIT_URL)
                .id(MCApi.SELECTINIT_ID)
                .addParams("sourceType", sourceType+"")
                .tag(this)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String s, int id) {
        // Only the select-init response is handled; other ids are ignored.
        if (id == MCApi.SELECTINIT_ID) {
            Log.d("--he", "retrofragment: " + s);
            parseData(s);
        }
    }

    private void parseData(String s) {
         // A null parse result is skipped with no message. A non-200 status toasts the server
         // message instead.
         retro = RestServiceJson.getTRetro(s);
        if(retro != null) {

            if (retro.getStatus() == 200) {
                if (retro.getData() != null) {

                    // Each cached list is replaced only when the response brings a non-empty one,
                    // so an empty list leaves the earlier contents in place.
                    if (retro.getData().getEduCommitteeDtoList() != null && retro.getData().getEduCommitteeDtoList().size() > 0) {
                        list.clear();
                        list.addAll(retro.getData().getEduCommitteeDtoList());

                    }
                    if (retro.getData().getLevelList() != null && retro.getData().getLevelList().size() > 0) {
                        listLevel.clear();
                        listLevel.addAll(retro.getData().getLevelList());
                    }

                    if (sourceType == LIMIT_TYPE){ //局级
                        //如果县级列表不为空
                        if (retro.getData().getEduCommitteeDtoList() != null && retro.getData().getEduCommitteeDtoList().size() > 0) {
                            // The server index is 1-based, so an index of 1 shows list.get(0). A
                            // null index leaves the county row untouched.
                            if (retro.getData().getEduCommitteeDtoListIndex() !=null){
                                vsetCounty.setValueInfo(list.get(retro.getData().getEduCommitteeDtoListIndex() - 1).getName());
                            }
                        }else{
                            // With no county list, the stored "account" value is shown in the
                            // county row.
                            vsetCounty.setValueInfo(VPreferenceUtils.get(getActivity(),"account","").toString());
                        }
                        vsetLimit.setDelete();
                    }else if (sourceType == COUNTY_TYPE){ //县级
                        vsetCounty.setDelete();
                        vsetLimit.setDelete();
                    }
                }
            }
            else{
                ToastCommon.toast(getActivity(),retro.getMessage());
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.bt_confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.bt_confirm) {
            String countyStr = vsetCounty.getValueInfo().toString();
            String limitStr = vsetLimit.getValueInfo().toString();
            String schoolStr = vsetSchool.getValueInfo().toString();
            // If the school row still shows the mine_account placeholder, no school was chosen and
            // the click does nothing. Otherwise canteenMode is saved before either screen opens.
            if (!schoolStr.equals(getResources().getString(R.string.mine_account))) {
                VPreferenceUtils.put(getActivity(), "canteenMode", canteenMode);
                // The "tag" argument from newInstance decides the screen. One label opens
                // RetroSpectActivity; any other label opens SampleRetentionActivity with the
                // school name and position 1.
                if (getArguments().get("tag").equals("食安追溯")) {
                    Intent intent = new Intent(getActivity(), RetroSpectActivity.class);
                    intent.putExtra("sourceType",sourceType);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), SampleRetentionActivity.class);
                    intent.putExtra("sourceType",sourceType);
                    intent.putExtra("schoolName",schoolStr);
                    intent.putExtra("mPosition",1);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onSettingItemClick(View view) {
        switch (view.getId()) {
            case R.id.vset_county:
                selectCounty(); //选择县级
                break;
            case R.id.vset_limit:
                selectLimit(); //选择局级
                break;
            case R.id.vset_school:
                selectSchool(); //选择学校
                break;
        }
    }

    //选择学校
    private void selectSchool() {

        String limitStr = vsetLimit.getValueInfo().toString();
        String countyStr = vsetCounty.getValueInfo().toString();
        if(retro != null){
            if(retro.getData() != null){
                String lid = null;
                if (retro.getData().getLevelList() != null && retro.getData().getLevelList().size() > 0) {
                    listLevel.clear();
                    listLevel.addAll(retro.getData().getLevelList());
                    lid = listLevel.get(retro.getData().getLevelListIndex() - 1).getKey() + "";

                }
                // This local shadows the countyId field. For COUNTY_TYPE it is set from the
                // 1-based default index, but the intent below sends it only for LIMIT_TYPE, where
                // it comes from the stored "sourceId".
                String countyId = null;
                if (sourceType == COUNTY_TYPE){ //县级
                    if (retro.getData().getEduCommitteeDtoList() != null){
                        list.clear();
                        list.addAll(retro.getData().getEduCommitteeDtoList());
                        countyId =list.get(retro.getData().getEduCommitteeDtoListIndex() - 1).getId();
                    }
                }
                if (sourceType == LIMIT_TYPE){
                    countyId = VPreferenceUtils.get(getActivity(), "sourceId","").toString();
                }
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // A county picked in the popup takes precedence over the stored "sourceId".
                if (this.countyId == null){
                    if (sourceType == LIMIT_TYPE && !VStringUtil.isEmpty(countyId)){
                        intent.putExtra("id", countyId);//选择的县级
                    }
                }else {
                    intent.putExtra("id", this.countyId);//选择的县级
                }
                if (this.limitKey != null) {
                    intent.putExtra("limit", this.limitKey); //选择的局级
                }
                intent.putExtra("position", 1); //学校
                // The chosen school comes back through onActivityResult under REQUEST_RETRO.
                startActivityForResult(intent, REQUEST_RETRO);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent2) {
        super.onActivityResult(requestCode, resultCode, intent2);
        // Only result code 300 counts, so a cancelled search leaves the school row unchanged.
        if (requestCode == REQUEST_RETRO && resultCode == 300) {
            if (intent2 != null) {
                String msg = intent2.getExtras().getString("intent");
                canteenMode = intent2.getExtras().getInt("canteenMode");
                String id = intent2.getExtras().getString("id");
                // An empty id leaves the previously stored "schoolIdMenu" in place.
                if (!VStringUtil.isEmpty(id)) {
                    VPreferenceUtils.put(getActivity(), "schoolIdMenu", id);
                }
                vsetSchool.setValueInfo(msg);
                vsetSchool.setDelete();
                // While a school is set, the confirm button uses the selector drawable. Every
                // clear and every new county or level pick restores layout_confirm_shape.
                btConfirm.setBackgroundResource(R.drawable.ui_btn_common_selector);
            }
        }
    }

    //选择局级
    private void selectLimit() {

        if(retro != null){
            if(retro.getData()

                    != null) {
                String countyStr = vsetCounty.getValueInfo().toString();
                currentSelcet = 2;
                // Emptying list makes the popup show only levels, so the item click takes the
                // level branch.
                list.clear();
                if (retro.getData().getLevelList() != null && retro.getData().getLevelList().size() > 0) {
                    listLevel.clear();
                    listLevel.addAll(retro.getData().getLevelList());
                }

                showPopWindow(currentSelcet, list, listLevel);
            }
        }
    }


    //选择县级
    private void selectCounty() {
        if (sourceType == LIMIT_TYPE){ //如果是局级选择，则不能重新选择县级单位
            return;
        }
        currentSelcet = 1;
       if (retro != null){
           if (retro.getData() != null
                   && retro.getData().getEduCommitteeDtoList().size() > 0) {
               list.clear();
               list.addAll(retro.getData().getEduCommitteeDtoList());
           }
           if (retro.getData() != null && retro.getData().getLevelList().size() > 0) {
               // Emptying listLevel makes the popup show only counties, so the item click takes
               // the county branch.
               listLevel.clear();
           }
           showPopWindow(currentSelcet, list, listLevel);
       }
    }

    /**
     * Builds a full-screen popup over the given lists. Callers empty one list first, because
     * position is used as an index into every non-empty list.
     */
    private void showPopWindow(int currentSelcet, final ArrayList<RetroSpectBean.DataBean.EduCommitteeDtoListBean> list, final ArrayList<RetroSpectBean.DataBean.LevelListBean> listLevel) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_pop, null);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        RecyclerView mRecyclerview = (RecyclerView) contentView.findViewById(R.id.rv_certification_pop);
        ImageView select_pop_back = (ImageView) contentView.findViewById(R.id.select_pop_back);
        final TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_select_pop_name);
        select_pop_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The county popup passes 1, which equals SCHOOL_TYPE, so it gets the retro_choice_board
        // title. The level popup passes 2 and gets retro_choice_limit.
        if (currentSelcet == SCHOOL_TYPE) {//学校
            tvTitle.setText(getResources().getString(R.string.retro_choice_board));
        }
        if (currentSelcet == LIMIT_TYPE) {
            tvTitle.setText(getResources().getString(R.string.retro_choice_limit));
        }
        SelectPopAdapter mAdapter = new SelectPopAdapter(getActivity());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter.setData(list, listLevel);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a county resets the level and school rows and drops limitKey, so a level
                // key chosen earlier is not sent with the new county.
                if (list.size() > 0) {
                    vsetCounty.setValueInfo(list.get(position).getName());
                    vsetLimit.setValueInfo(getResources().getString(R.string.mine_account));
                    countyId = list.get(position).getId();
                    limitKey = null;
                    vsetSchool.setValueInfo(getResources().getString(R.string.mine_account));
                    btConfirm.setBackgroundResource(R.drawable.layout_confirm_shape);
                    vsetCounty.setDelete();
                    vsetLimit.setDelete();
                    vsetSchool.setDelete();
                }
                // Picking a level keeps the county but sets a new limitKey and resets the school.
                if (listLevel.size() > 0) {
                    vsetLimit.setValueInfo(listLevel.get(position).getValue());
                    limitKey = listLevel.get(position).getKey() + "";
                    vsetSchool.setValueInfo(getResources().getString(R.string.mine_account));
                    btConfirm.setBackgroundResource(R.drawable.layout_confirm_shape);
                    vsetLimit.setDelete();
                    vsetSchool.setDelete();
                }
                popupWindow.dismiss();
            }
        });

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Because the popup is focusable and touchable outside with a transparent background
        // drawable, a tap outside it or the back key dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.AnimationPreview);
        // btConfirm only supplies the window token; the popup is centred on screen.
        popupWindow.showAtLocation(btConfirm, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onDestroy() {
        // Cancels the init request tagged in requestRetro if it is still pending.
        VOkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
