/*
 * Lets the user pick an education committee (county), a limit level and a school as filter
 * conditions, then opens the next screen with that choice. On creation it posts the user's
 * sourceType to the selection-init endpoint, and the parsed RetroSpectBean fills the committee
 * list and the level list shown in a popup. A popup pick stores countyId or limitKey and resets
 * the fields below it. The school is chosen in SearchActivity, which is started for a result with
 * those values. Confirm proceeds only once the school label no longer shows the placeholder, and
 * the "tag" argument decides which activity opens.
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

/**
 * description：筛选条件
 */
public class InvestRetroFragment extends VDataFragment implements VSettingItem.OnSettingItemClickListener {
    public static final String TAG = InvestRetroFragment.class.getSimpleName();
    /**
     * Request code for the school search; onActivityResult accepts a result only for this code.
     */
    public static int REQUEST_RETRO = 100;

    @InjectView(R.id.vset_limit)
    VSettingItem vsetLimit;
    @InjectView(R.id.bt_confirm)
    Button btConfirm;
    @InjectView(R.id.vset_county)
    VSettingItem vsetCounty;
    @InjectView(R.id.vset_school)
    VSettingItem vsetSchool;
    /**
     * Set to 1 by selectCounty and 2 by selectLimit; it is read only to choose the popup title.
     */
    int currentSelcet = 0;
    /**
     * Id of the committee picked in the popup. It stays null until a pick and is reset by the
     * county delete button; when set, it takes precedence over committeeId in selectSchool.
     */
    private String countyId;
    private RetroSpectBean retro;
    /**
     * Both lists are shared with the popup handler, which decides what was picked by which list is
     * non-empty. selectCounty and selectLimit therefore empty the other list before showing the
     * popup.
     */
    private ArrayList<RetroSpectBean.DataBean.EduCommitteeDtoListBean> list = new ArrayList<>();
    private ArrayList<RetroSpectBean.DataBean.LevelListBean> listLevel = new ArrayList<>();
    /**
     * Read from the "userType" preference, default 0; compared with COUNTY_TYPE (0) and LIMIT_TYPE
     * (2), while SCHOOL_TYPE (1) only selects a popup title.
     */
    private int sourceType;
    private int SCHOOL_TYPE = 1;
    private int COUNTY_TYPE = 0;
    private int LIMIT_TYPE = 2;
    private String limitKey;
    /**
     * Comes from the SearchActivity result and is written to preferences when confirm proceeds.
     */
    private int canteenMode = 0;

    /**
     * The tag text kept in the arguments is later compared in onClick to choose the destination
     * activity.
     */
    public static Fragment newInstance(String text) {
        InvestRetroFragment fragment = new InvestRetroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_retro;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected void onInitFindView(View view) {
        ButterKnife.inject(this, view);
        // sourceType must be set here because the request made in onInitFragment sends it.
        sourceType = (int) VPreferenceUtils.get(getActivity(), "userType", 0);
        //有权限没选限上
        if (sourceType == LIMIT_TYPE) {
            // For LIMIT_TYPE users the county item gets false; selectCounty also returns early for
            // them, so they cannot open the county popup.
            vsetCounty.setItem(false);
        } else {
            vsetCounty.setItem(true);
        }
        setClick();
    }

    private void setClick() {
        // Clearing the county cascades downward: the limit and the school are reset too, and both
        // countyId and limitKey are dropped so the next school search is not filtered by them.
        vsetCounty.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Clearing the limit resets the limit and the school but keeps the county label and
        // countyId.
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

        // Only the label is reset here; limitKey is left as it was.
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
        // Item clicks reach onSettingItemClick. Until the request below answers, retro is null and
        // every selector returns without showing anything.
        vsetCounty.setOnSettingItemClickListener(this);
        vsetLimit.setOnSettingItemClickListener(this);
        vsetSchool.setOnSettingItemClickListener(this);

        requestRetro();
    }

    private void requestRetro() {
        String url = "?sourceType=" + sourceType;
        // Sends the stored token in the "edutk" header and sourceType as a form parameter. The tag
        // lets onDestroy cancel the call, and the answer reaches onResponse with SELECTINIT_ID.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(getActivity(), "token", "").toString())
                .url(MCApi.SELECTINIT_URL)
                .id(MCApi.SELECTINIT_ID)
                .addParams("sourceType", sourceType + "")
                .tag(this)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        // Only the selection-init response is handled; other ids are ignored.
        if (id == MCApi.SELECTINIT_ID) {
            //处理返回结果
            Log.d("--he", "retrofragment: " + response);
            parseData(response);
        }
    }


    private void parseData(String response) {
        // retro is kept as a field because selectSchool, selectLimit and selectCounty read from it
        // later.
        retro = RestServiceJson.getTRetro(response);
        if (retro != null) {
            if (retro.getStatus() == 200) {
                if (retro.getData() != null) {
                    if (retro.getData().getEduCommitteeDtoList() != null && retro.getData().getEduCommitteeDtoList().size() > 0) {
                        // The lists are replaced only when the response carries non-empty ones;
                        // otherwise their earlier contents remain.
                        list.clear();
                        list.addAll(retro.getData().getEduCommitteeDtoList());
                    }
                    if (retro.getData().getLevelList() != null && retro.getData().getLevelList().size() > 0) {
                        listLevel.clear();
                        listLevel.addAll(retro.getData().getLevelList());
                    }
                    //sourceType 权限
                    if (sourceType == LIMIT_TYPE) {
                        //有权限没选限上
                        //从listCommittee获取值,index从1开始的
                        if (retro.getData().getEduCommitteeDtoList() == null || retro.getData().getEduCommitteeDtoList().size() <= 0) {
                            // With no committees, the county label falls back to the stored
                            // "account" preference.
                            vsetCounty.setValueInfo(VPreferenceUtils.get(getActivity(), "account", "").toString());
                        } else {
                            if (retro.getData().getEduCommitteeDtoListIndex() != null) {
                                // The index is 1-based, so an index of 3 shows list.get(2).
                                vsetCounty.setValueInfo(list.get(retro.getData().getEduCommitteeDtoListIndex() - 1).getName());
                            }
                        }
                        vsetLimit.setDelete();
                    } else if (sourceType == COUNTY_TYPE) {
                        vsetCounty.setDelete();
                        vsetLimit.setDelete();
                    }
                }
            } else {
                ToastCommon.toast(getActivity(), retro.getMessage());
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.inject in onInitFindView and nulls the four view fields.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.bt_confirm)
    public void onClick(View v) {
        if (v.getId() == R.id.bt_confirm) {
            String county = vsetCounty.getValueInfo().toString();
            String limit = vsetLimit.getValueInfo().toString();
            String school = vsetSchool.getValueInfo().toString();
            // The school label still equal to the placeholder means no school was chosen, so
            // confirm does nothing.
            if (school.equals(getResources().getString(R.string.mine_account))) {
                return;
            }
            VPreferenceUtils.put(getActivity(), "canteenMode", canteenMode);
            // When the tag argument equals this literal, RetroSpectActivity opens with only
            // sourceType. Any other tag opens SampleRetentionActivity, which also receives the
            // school name.
            if (getArguments().get("tag").equals("食安追溯")) {
                Intent intent = new Intent(getActivity(), RetroSpectActivity.class);
                intent.putExtra("sourceType", sourceType);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), SampleRetentionActivity.class);
                intent.putExtra("sourceType", sourceType);
                intent.putExtra("schoolName", school);
                intent.putExtra("mPosition", 1);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onSettingItemClick(View view) {
        switch (view.getId()) {
            // 选择学校
            case R.id.vset_school:
                selectSchool();
                break;
            // 选择限额标准
            case R.id.vset_limit:
                selectLimit();
                break;

            // 选择教育委员会
            case R.id.vset_county:
                selectCounty();
                break;
        }
    }

    /**
     * The committee sent to the search depends on the user type. COUNTY_TYPE takes it from the
     * committee list at the 1-based index, and LIMIT_TYPE takes the "sourceId" preference. A popup
     * pick in countyId overrides both.
     */
    private void selectSchool() {
        String limit = vsetLimit.getValueInfo().toString();
        String county = vsetCounty.getValueInfo().toString();
        //选择返回数据
        if (retro == null || retro.getData() == null) {
            return;
        }

        String limitId = null;
        String committeeId = null;
        if (retro.getData().getLevelList() != null && retro.getData().getLevelList().size() > 0) {
            listLevel.clear();
            listLevel.addAll(retro.getData().getLevelList());
            limitId = listLevel.get(retro.getData().getLevelListIndex() - 1).getKey() + "";
        }
        if (sourceType == COUNTY_TYPE && retro.getData().getEduCommitteeDtoList() != null) {
            list.clear();
            list.addAll(retro.getData().getEduCommitteeDtoList());
            if (retro.getData().getEduCommitteeDtoListIndex() != null) {
                committeeId = list.get(retro.getData().getEduCommitteeDtoListIndex() - 1).getId();
            }
        }
        // 有权限没选限上
        if (sourceType == LIMIT_TYPE) {
            //从本地拿到sourceId
            committeeId = VPreferenceUtils.get(getActivity(), "sourceId", "").toString();
        }
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // With no popup pick, only LIMIT_TYPE sends an id, and only when it is non-empty. For
        // example, a COUNTY_TYPE user who picked no county starts the search with no "id" extra.
        if (countyId == null) {
            if (sourceType == LIMIT_TYPE) {
                if (!VStringUtil.isEmpty(committeeId)) {
                    intent.putExtra("id", committeeId);
                }
            }
        } else {
            intent.putExtra("id", countyId);
        }
        if (limitKey != null) {
            // limitKey holds the limit key chosen in the popup and is sent under "limit".
            intent.putExtra("limit", limitKey);
        }
        //从追溯过来的
        intent.putExtra("position", 1);
        startActivityForResult(intent, REQUEST_RETRO);

    }

    //获取学校
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SearchActivity signals a chosen school with result code 300; other results leave the
        // fields unchanged.
        if (requestCode == REQUEST_RETRO && resultCode == 300) {
            if (data != null) {
                String intentStr = data.getExtras().getString("intent");
                canteenMode = data.getExtras().getInt("canteenMode");
                String id = data.getExtras().getString("id");
                // The school id is stored under "schoolIdMenu" only when the result carries a
                // non-empty one.
                if (!VStringUtil.isEmpty(id)) {
                    VPreferenceUtils.put(getActivity(), "schoolIdMenu",id);
                }
                vsetSchool.setValueInfo(intentStr);
                vsetSchool.setDelete();
                // The selector background marks a chosen school. The delete buttons and popup
                // picks restore layout_confirm_shape.
                btConfirm.setBackgroundResource(R.drawable.ui_btn_common_selector);

            }


        }


    }

    //选择限额
    private void selectLimit() {
        // Before the selection-init response arrives, the limit popup cannot open.
        if (retro == null || retro.getData() == null) {
            return;
        }
        //获取教育委员会
        String county = vsetCounty.getValueInfo().toString();
        currentSelcet = 2;
        // Emptying the committee list makes the popup handler skip the county branch, so a pick
        // here only sets the limit.
        list.clear();
        // getLevelList() is checked for null, as in parseData.
        if (retro.getData().getLevelList() != null && retro.getData().getLevelList().size() > 0) {
            listLevel.clear();
            listLevel.addAll(retro.getData().getLevelList());
        }
        showPopWindow(currentSelcet, list, listLevel);
    }

    private void selectCounty() {
        // LIMIT_TYPE users never get the county popup.
        if (sourceType == LIMIT_TYPE) {
            return;
        }
        currentSelcet = 1;
        if (retro == null) {
            return;
        }
        if (retro.getData() != null && retro.getData().getEduCommitteeDtoList() != null && retro.getData().getEduCommitteeDtoList().size() > 0) {
            list.clear();
            list.addAll(retro.getData().getEduCommitteeDtoList());
        }
        if (retro.getData() != null && retro.getData().getLevelList() != null && retro.getData().getLevelList().size() > 0) {
            // listLevel is emptied but not refilled, so the popup lists only committees and a pick
            // skips the limit branch.
            listLevel.clear();
        }
        showPopWindow(currentSelcet, list, listLevel);
    }

    /**
     * Builds a new full-screen popup on each call, filled by SelectPopAdapter from the two lists,
     * and shows it centred over the confirm button.
     */
    private void showPopWindow(final int currentSelcet, final ArrayList<RetroSpectBean.DataBean.EduCommitteeDtoListBean> list, final ArrayList<RetroSpectBean.DataBean.LevelListBean> listLevel) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_pop, null);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        RecyclerView mRecyclerview = (RecyclerView) view.findViewById(R.id.rv_certification_pop);
        ImageView imageView = (ImageView) view.findViewById(R.id.select_pop_back);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_select_pop_name);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // currentSelcet 1 from selectCounty equals SCHOOL_TYPE, so the county popup gets the board
        // title; 2 from selectLimit equals LIMIT_TYPE and gets the limit title.
        if (currentSelcet == SCHOOL_TYPE) tvTitle.setText(getResources().getString(R.string.retro_choice_board));
        if (currentSelcet == LIMIT_TYPE) tvTitle.setText(getResources().getString(R.string.retro_choice_limit));
        SelectPopAdapter mAdapter = new SelectPopAdapter(getActivity());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setData(list, listLevel);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int dataIndex) {
                // County pick: for example, dataIndex 0 sets the label and countyId from the first
                // committee, drops limitKey and resets the limit and school labels, because they
                // depended on the old county.
                if (list.size() > 0) {
                    vsetCounty.setValueInfo(list.get(dataIndex).getName());
                    //获取id
                    countyId = list.get(dataIndex).getId();
                    limitKey = null;
                    //清空其它设置
                    vsetLimit.setValueInfo(getResources().getString(R.string.mine_account));
                    vsetSchool.setValueInfo(getResources().getString(R.string.mine_account));
                    btConfirm.setBackgroundResource(R.drawable.layout_confirm_shape);
                    vsetCounty.setDelete();
                    vsetLimit.setDelete();
                    vsetSchool.setDelete();
                }

                // Limit pick: the label shows the level's value while limitKey keeps its key as
                // text, and the school is reset because the search depends on the limit.
                if (listLevel.size() > 0) {
                    vsetLimit.setValueInfo(listLevel.get(dataIndex).getValue());
                    limitKey = listLevel.get(dataIndex).getKey() + "";
                    //清空其它设置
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
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The transparent background, together with the focusable and outside-touchable settings,
        // lets a tap outside or the back key dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.AnimationPreview);
        popupWindow.showAtLocation(btConfirm, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroy() {
        //取消本页面发出的网络请求
        VOkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
