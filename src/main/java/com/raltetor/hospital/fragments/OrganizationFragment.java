/*
 * Inflates the layout_contact_tree layout. In onActivityCreated it looks up the header, tree list,
 * grid and other views and attaches an OrigSelectAdapter over nameList to the grid. The inflated
 * view is kept in a field because initView calls findViewById on it, so init must run after
 * onCreateView has set it. getCount writes a list's size, shown out of 1000, into the tv_ok text.
 * initEvent is empty.
 */
package com.raltetor.hospital.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.OrigSelectAdapter;
import com.raltetor.hospital.bean.FileBean;
import com.raltetor.hospital.bean.TreeListViewAdapter;
import com.raltetor.hospital.bean.UsersBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Suppresses lint warnings about API levels for this platform Fragment subclass.
 */
@SuppressLint("NewApi")
public class OrganizationFragment extends Fragment {
    private static final String TAG = "OrganizationFragment";
    private View view;
    private ImageView leftImage;
    /**
     * 定义一个定制Adapter
     */
    private TreeListViewAdapter mAdapter;
    /**
     * 定义所有数据
     */
    private List<FileBean> mDataSource = new LinkedList<FileBean>();
    private TextView middleText;
    private TextView createChat;
    /**
     * 组织树
     */
    private ListView mTree;
    private ArrayList<UsersBean> nameList = new ArrayList<>();
    private ArrayList<UsersBean> list = new ArrayList<>();
    private ImageView rightImage;
    private TextView tvSure;
    private GridView gridView;
    private OrigSelectAdapter adapter = null;
    private RelativeLayout rl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.layout_contact_tree, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here because view has already been set by onCreateView at this
        // point.
        init();

    }

    public void init() {
        initView();
        initEvent();
    }

    public void initView() {
        leftImage = (ImageView) view.findViewById(R.id.left_image_view);
        rightImage = (ImageView) view.findViewById(R.id.right_image_view);
        middleText = (TextView) view.findViewById(R.id.middle_text_view);
        createChat = (TextView) view.findViewById(R.id.tv_ok);
        mTree = (ListView) view.findViewById(R.id.id_tree);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        gridView = (GridView) view.findViewById(R.id.gv_contact_tree);
        rl = (RelativeLayout) view.findViewById(R.id.select_all_layout);
        // The grid adapter gets the nameList field itself, so the grid shows whatever that list
        // holds.
        adapter = new OrigSelectAdapter(getActivity(), nameList);
        gridView.setAdapter(adapter);
    }

    public void initEvent() {

    }

    public void getCount(ArrayList<UsersBean> list) {
        // For a list of 3 users the text becomes "3/1000". A null list throws NullPointerException
        // before any text is set.
        int count = list.size();
        createChat.setText(count + "/1000");
    }

    private void initDatas() {
        mDataSource.add(new FileBean(1, 0, "组织架构"));
    }

    private void getRootInfo() {
        // getExtras returns null when the intent carries no extras, and then the getString call
        // throws NullPointerException.
        Intent intent = getActivity().getIntent();
        Bundle extras = intent.getExtras();
        String corpId = extras.getString("corpId");

    }


}
