package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.ReceiveGirdAdapter;
import com.raltetor.hospital.base.BaseActivity;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * 阅读情况界面
 */
public class UIRecieverDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Lists readers' names in a three-column grid, with one tab for read names and one for unread
     * names; both lists come from the starting intent.
     */
    private ReceiveGirdAdapter madapter;
    public static final String TAG = UIRecieverDetail.class.getSimpleName();
    VRecyclerView mRecyclerview;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    private TextView mRb0;
    private TextView mRb1;
    private View viewLeft;
    private View viewRight;
    private Context mContent = this;
    String receiveNames;
    String notReadNames;
    /**
     * When "type" is missing, getInt returns 0, which leaves the read tab showing.
     */
    int type;//0没带过来，1带过来一个类型

    private ArrayList<String> mList = new ArrayList<String>();


    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_uireciever_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {

        mRecyclerview = (VRecyclerView) findViewById(R.id.gird);
        GridLayoutManager layoutManager = new GridLayoutManager(mContent, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setLayoutManager(layoutManager);

        mRb0 = (TextView) findViewById(R.id.rb0);
        mRb1 = (TextView) findViewById(R.id.rb1);
        viewLeft = findViewById(R.id.view1_demo);
        viewRight = findViewById(R.id.view2_demo);

        // The grid and tab views are looked up by hand above, so only imageLeft and textCenter
        // depend on this call.
        ButterKnife.inject(this);
        textCenter.setText(getString(R.string.getDetail));
        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        madapter = new ReceiveGirdAdapter(mContent);

        mRecyclerview.setAdapter(madapter);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        receiveNames = bundle.getString("receiveNames");
        type = bundle.getInt("type");
        // Names are split on two spaces. For "A  B  C" this gives three cells, and a single space
        // does not split. The split runs before the empty check, so a missing "receiveNames" extra
        // throws here.
        String[] data = receiveNames.split("  ");

        if (TextUtils.isEmpty(receiveNames)) {
            mRecyclerview.setVisibility(View.GONE);
        } else {
            mRecyclerview.setVisibility(View.VISIBLE);
            initData(data);
        }
        initEvent();
        // Type 1 switches at once to the unread list, replacing the read list loaded just above.
        if (type == 1) {
            getNotRead();
        }
    }

    @Override
    protected void onInitData() {


    }

    @Override
    protected void setData(Object result, int id) {

    }


    private void initEvent() {
        mRb0.setOnClickListener(this);
        mRb1.setOnClickListener(this);
    }

    @Override
    protected void onResponse(String response, int id) {

    }


    /**
     * Copies the names into the one list the adapter shares, so the read and unread tabs replace
     * each other's contents and never add to them.
     */
    public void initData(String[] arrayData) {
        mList.clear();
        for (int i = 0; i < arrayData.length; i++) {
            mList.add(arrayData[i]);
        }
        madapter.setList(mList);
        madapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Resets the tab text colours before the switch. rb1 then changes them again through
        // getNotRead.
        mRb0.setTextColor(getResources().getColor(R.color.colorTabSelected));
        mRb1.setTextColor(getResources().getColor(R.color.not_selected));
        switch (v.getId()) {
            case R.id.rb0:
                Drawable leftDrawable0 = getResources().getDrawable(R.mipmap.icon_read);
                //这一步必须要做,否则不会显示.
                leftDrawable0.setBounds(0, 0, leftDrawable0.getMinimumWidth(), leftDrawable0.getMinimumHeight());
                mRb0.setCompoundDrawables(leftDrawable0, null, null, null);

                Drawable leftDrawable = getResources().getDrawable(R.mipmap.icon_unread_unselect);
                //这一步必须要做,否则不会显示.
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                mRb1.setCompoundDrawables(leftDrawable, null, null, null);
                viewLeft.setBackgroundResource(R.color.colorTabSelected);
                viewRight.setVisibility(View.GONE);
                viewLeft.setVisibility(View.VISIBLE);
                mRb0.setTextColor(getResources().getColor(R.color.colorTabSelected));

                Intent intent0 = getIntent();
                Bundle bundle0 = intent0.getExtras();
                receiveNames = bundle0.getString("receiveNames");
                // The names are read again from the intent rather than from the field, so the list
                // always matches what the caller passed in.
                String[] data = receiveNames.split("  ");
                if (TextUtils.isEmpty(receiveNames)) {
                    mRecyclerview.setVisibility(View.GONE);
                } else {
                    mRecyclerview.setVisibility(View.VISIBLE);
                    initData(data);
                }
                break;
            case R.id.rb1:
                getNotRead();
                break;
            default:
                break;


        }
    }

    /**
     * Shows the unread tab: it swaps both icons, moves the underline to the right and fills the
     * grid from "notReadNames". A missing extra throws at split.
     */
    void getNotRead() {
        Drawable leftDrawable1 = getResources().getDrawable(R.mipmap.icon_read_unselect);
        //这一步必须要做,否则不会显示.
        leftDrawable1.setBounds(0, 0, leftDrawable1.getMinimumWidth(), leftDrawable1.getMinimumHeight());
        mRb0.setCompoundDrawables(leftDrawable1, null, null, null);

        Drawable leftDrawable11 = getResources().getDrawable(R.mipmap.icon_unread);
        //这一步必须要做,否则不会显示.
        leftDrawable11.setBounds(0, 0, leftDrawable11.getMinimumWidth(), leftDrawable11.getMinimumHeight());
        mRb1.setCompoundDrawables(leftDrawable11, null, null, null);

        viewRight.setVisibility(View.VISIBLE);
        viewLeft.setVisibility(View.GONE);
        viewRight.setBackgroundResource(R.color.colorTabSelected);
        mRb1.setTextColor(getResources().getColor(R.color.colorTabSelected));
        mRb0.setTextColor(getResources().getColor(R.color.not_selected));

        Intent intent1 = getIntent();
        Bundle bundle1 = intent1.getExtras();
        notReadNames = bundle1.getString("notReadNames");
        String[] data1 = notReadNames.split("  ");
        if (TextUtils.isEmpty(notReadNames)) {
            mRecyclerview.setVisibility(View.GONE);
        } else {
            mRecyclerview.setVisibility(View.VISIBLE);
            initData(data1);
        }
    }



}
