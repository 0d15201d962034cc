/*
 * Activity that shows a checkable tree of schools grouped under four stage rows beneath one root
 * row, and returns the schools the user ticks. onInitData reads the source id, user type and token
 * from preferences and issues one GET; onResponse turns the four school lists into flat FileBean
 * rows, hands them to SimpleTreeAdapter, then copies server ids onto the tree nodes through
 * setNodeIDData. Check state lives in the adapter's nodes, and getAllNodeData maps checked nodes
 * back to DataBeans into mList and updates the count label. The search and selection screens are
 * started for a result and their replies check or uncheck nodes by server id; the confirm text
 * returns mList with result code 600.
 */
package com.raltetor.hospital.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.AreaReciveBean;
import com.raltetor.hospital.bean.FileBean;
import com.raltetor.hospital.bean.Node;
import com.raltetor.hospital.bean.SimpleTreeAdapter;
import com.raltetor.hospital.bean.TreeListViewAdapter;
import com.raltetor.hospital.bean.TwonStudyBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ssit.com.commonlibrary.view.common.VTextNull;

public class AreaChooseReceiver extends BaseActivity {
    @InjectView(R.id.id_tree)
    public ListView mTree;
    @InjectView(R.id.query)
    EditText query;
    @InjectView(R.id.search_clear)
    ImageButton searchClear;
    @InjectView(R.id.select_number)
    TextView selectNumber;
    @InjectView(R.id.next_select)
    ImageView nextSelect;
    @InjectView(R.id.select_all_layout)
    RelativeLayout selectAllLayout;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rightText)
    TextView rightText;
    private Context mContent = this;
    /**
     * Flat rows for the tree; each FileBean carries its own tree id and its parent's tree id.
     */
    private List<FileBean> mDataSource = new LinkedList<>();
    /**
     * Every school from the response, in stage order; getAllNodeData looks up checked nodes here
     * by server id.
     */
    private List<TwonStudyBean.DataBean> nameList = new LinkedList<TwonStudyBean.DataBean>();
    /**
     * The checked schools, rebuilt from scratch on every getAllNodeData call and sent out with the
     * result.
     */
    private List<TwonStudyBean.DataBean> mList = new LinkedList<TwonStudyBean.DataBean>();
    private List<TwonStudyBean.DataBean> delectList = new LinkedList<TwonStudyBean.DataBean>();
    /**
     * Stays null until a successful response builds it; every method that casts mAdapter to
     * SimpleTreeAdapter assumes that has happened.
     */
    private TreeListViewAdapter mAdapter;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_area_receiver;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Injection has to run first because initTitle writes to the injected textCenter and
        // rightText.
        ButterKnife.inject(this);
        initTitle();

    }

    void initTitle() {
        textCenter.setText(getString(R.string.allschool));
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.colorTabSelected));
        rightText.setText(getString(R.string.sure));

    }

    @Override
    protected void onInitData() {
        // Missing preferences fall back to the defaults given here; the (int) cast requires
        // userType to be stored as an Integer.
        String schoolid = VPreferenceUtils.get(mContent, "sourceId", "").toString();
        int userType = (int) VPreferenceUtils.get(mContent, "userType", 0);
        String token = VPreferenceUtils.get(mContent, "token", "").toString();
        loadData(schoolid, userType, token);
    }

    private void loadData(String schoolid, int iden, String token) {
        String param = "";
        // For example, iden 2, schoolid "s1" and token "t" give
        // "?sourceType=2&sourceId=s1&edutk=t".
        param = "?sourceType=" + iden + "&sourceId=" + schoolid + "&edutk=" + token;
        // The request id tags the reply so onResponse can dispatch on it; the connection timeout
        // is 5000 ms.
        VOkHttpUtils.get().url(MCApi.AREACREATETWON_URL + param)
                .id(MCApi.AREACREATETWON_ID).tag(mContent)
                .build().connTimeOut(5000).execute(callBack);

    }

    @Override
    protected void onResponse(String response, int id) {
        switch (id) {
            case MCApi.AREACREATETWON_ID:
                Log.i("区教委+onResponse: ", response);
                // A null parse result or a status other than 200 leaves the tree unbuilt and
                // mAdapter null.
                AreaReciveBean areaReciveBean = RestServiceJson.getAreaDetail(response);
                if (areaReciveBean != null) {
                    if (areaReciveBean.getStatus() == 200) {
                        if (areaReciveBean.getData().getHighList() != null || areaReciveBean.getData().getMiddleList() != null || areaReciveBean.getData().getNurseryList() != null || areaReciveBean.getData().getPrimaryList() != null) {
                            nameList.clear();
                            // Fixed rows: the root gets tree id 1 with parent 0, and the four
                            // stage rows get ids 2 to 5 with parent 1; each school row then uses
                            // its stage's id as its parent.
                            mDataSource.add(new FileBean(1, 0, getString(R.string.all)));
                            mDataSource.add(new FileBean(2, 1, getString(R.string.nurseryList)));
                            mDataSource.add(new FileBean(3, 1, getString(R.string.primaryList)));
                            mDataSource.add(new FileBean(4, 1, getString(R.string.middleList)));
                            mDataSource.add(new FileBean(5, 1, getString(R.string.highList)));
                            if (areaReciveBean.getData().getNurseryList() != null) {
                                int leng = areaReciveBean.getData().getNurseryList().size();
                                // Ids continue from the current row count, so they stay unique and
                                // sequential: with the five fixed rows, a nursery list of 3 gets
                                // ids 6, 7 and 8, and the primary block then starts at 9.
                                int nurseryId = mDataSource.size() + 1;
                                for (int i = 0; i < leng; i++) {
                                    TwonStudyBean.DataBean dataBean = areaReciveBean.getData().getNurseryList().get(i);
                                    // Stage codes run 0 to 3 in nursery, primary, middle, high
                                    // order; the code goes onto the bean and the row, and
                                    // setNodeIDData later copies it to the node.
                                    dataBean.setType(0);
                                    FileBean user = new FileBean(nurseryId + i, 2, dataBean.getName());
                                    // The server id is kept apart from the tree id; all later
                                    // check and uncheck lookups match on this sid.
                                    user.setSid(dataBean.getId());
                                    user.setType(dataBean.getType());
                                    mDataSource.add(user);
                                }

                            }

                            if (areaReciveBean.getData().getPrimaryList() != null) {
                                int leng = areaReciveBean.getData().getPrimaryList().size();
                                int nurseryId = mDataSource.size() + 1;
                                for (int i = 0; i < leng; i++) {
                                    TwonStudyBean.DataBean dataBean = areaReciveBean.getData().getPrimaryList().get(i);
                                    dataBean.setType(1);
                                    FileBean user = new FileBean(nurseryId + i, 3, dataBean.getName());
                                    user.setSid(dataBean.getId());
                                    user.setType(dataBean.getType());
                                    mDataSource.add(user);
                                }

                            }
                            if (areaReciveBean.getData().getMiddleList() != null) {
                                int leng = areaReciveBean.getData().getMiddleList().size();
                                int nurseryId = mDataSource.size() + 1;
                                for (int i = 0; i < leng; i++) {
                                    TwonStudyBean.DataBean dataBean = areaReciveBean.getData().getMiddleList().get(i);
                                    dataBean.setType(2);
                                    FileBean user = new FileBean(nurseryId + i, 4, dataBean.getName());
                                    user.setSid(dataBean.getId());
                                    user.setType(dataBean.getType());
                                    mDataSource.add(user);
                                }

                            }
                            if (areaReciveBean.getData().getHighList() != null) {
                                int leng = areaReciveBean.getData().getHighList().size();
                                int nurseryId = mDataSource.size() + 1;
                                for (int i = 0; i < leng; i++) {
                                    TwonStudyBean.DataBean dataBean = areaReciveBean.getData().getHighList().get(i);
                                    dataBean.setType(3);
                                    FileBean user = new FileBean(nurseryId + i, 5, dataBean.getName());
                                    user.setSid(dataBean.getId());
                                    user.setType(dataBean.getType());
                                    mDataSource.add(user);
                                }

                            }
                            // any of the four lists may be missing from the response
                            if (areaReciveBean.getData().getNurseryList() != null) {
                                // nameList holds the same DataBean objects as the tree rows, so
                                // the stage type set above is visible through it.
                                nameList.addAll(areaReciveBean.getData().getNurseryList());
                            }
                            if (areaReciveBean.getData().getPrimaryList() != null) {
                                nameList.addAll(areaReciveBean.getData().getPrimaryList());
                            }
                            if (areaReciveBean.getData().getMiddleList() != null) {
                                nameList.addAll(areaReciveBean.getData().getMiddleList());
                            }
                            if (areaReciveBean.getData().getHighList() != null) {
                                nameList.addAll(areaReciveBean.getData().getHighList());
                            }
                            try {
                                // If the constructor throws one of the exceptions caught below,
                                // mAdapter keeps its previous value, which on first load is null,
                                // and setAdapter receives that.
                                mAdapter = new SimpleTreeAdapter<FileBean>(mTree, mContent, mDataSource, 2);
                                ((SimpleTreeAdapter) mAdapter).setmHandler(mHandler);
                                // Has to follow the adapter's construction, since the nodes exist
                                // only after it and carry only tree ids until this copies sid and
                                // type onto them.
                                setNodeIDData();
                                mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                                    @Override
                                    public void onClick(Node node, int position) {

                                    }

                                    @Override
                                    public void onCheckChange(Node node, int position, boolean isChecked) {

                                    }
                                });
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            mTree.setAdapter(mAdapter);

                        }

                    }

                }
                break;
        }


    }

    @Override
    protected void setData(Object result, int id) {

    }

    public Handler mHand = new Handler();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on the result code, not the request code, since both child screens are
        // started with request 11; 500 carries a search hit and 22 carries a list of schools to
        // uncheck.
        switch (resultCode) {
            case 500:
                String mId = data.getExtras().getString("id");
                String name1 = data.getExtras().getString("name1");
                query.setText(VTextNull.getIsEmpty(name1));
                // Only checks the matching node; nothing that was already checked is unchecked.
                setSearchCheck(mId);
                break;
            case 22:
                Object delect = data.getExtras().getSerializable("list");
                delectList.clear();
                if (delect != null) {
                    // The returned list replaces delectList, and each entry with a non-null id is
                    // passed to setSelectCheck, which unchecks its node and recounts.
                    delectList = (ArrayList<TwonStudyBean.DataBean>) delect;
                    for (int i = 0; i < delectList.size(); i++) {
                        String id = delectList.get(i).getId();
                        if (id != null) {
                            setSelectCheck(id);
                        }

                    }
                }


                break;
            default:

                break;
        }

    }

    /**
     * Replaces nameList with the "selectlist" extra of the starting intent and checks every node
     * whose sid matches an entry. The adapter is refreshed once per entry, and only when that
     * entry changed a node. Because getAllNodeData later matches against nameList, this also
     * narrows which checked nodes can reach mList.
     */
    void getList() {
        Object listobj = getIntent().getExtras().getSerializable("selectlist");
        nameList.clear();
        if (listobj != null) {
            nameList = (ArrayList<TwonStudyBean.DataBean>) listobj;
            for (int i = 0; i < nameList.size(); i++) {
                String id = nameList.get(i).getId();
                if (id != null && id.length() > 0) {
                    boolean isUpdate = false;
                    List<Node> allTreNodes = ((SimpleTreeAdapter) mAdapter).getAllNodes();
                    for (Node treeNode : allTreNodes) {
                        if (treeNode.getSid() != null && treeNode.getSid().equals(id)) {
                            if (!treeNode.isChecked()) {
                                treeNode.setChecked(true);
                                isUpdate = true;
                            }
                        }
                    }
                    if (isUpdate) {
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }
        }

    }

    /**
     * A null or empty id is ignored. The loop stops at the first matching node that was unchecked;
     * a matching node that is already checked is passed over and the search goes on.
     */
    void setSearchCheck(String id) {
        if (id != null && id.length() > 0) {
            List<Node> allTreNodes = ((SimpleTreeAdapter) mAdapter).getAllNodes();
            for (Node treeNode : allTreNodes) {
                if (treeNode.getSid() != null && treeNode.getSid().equals(id)) {
                    if (!treeNode.isChecked()) {
                        treeNode.setChecked(true);
                        mAdapter.notifyDataSetChanged();
                        break;
                    }

                }
            }
        }
    }

    /**
     * Unchecks the first checked node with this sid, refreshes the list and recounts through
     * getAllNodeData. There is no null guard here, so the caller filters out null ids.
     */
    void setSelectCheck(String id) {
        List<Node> allTreNodes = ((SimpleTreeAdapter) mAdapter).getAllNodes();
        for (int i = 0; i < allTreNodes.size(); i++) {
            Node treeNode = allTreNodes.get(i);
            if (treeNode.getSid() != null && treeNode.getSid().equals(id)) {
                if (treeNode.isChecked()) {
                    treeNode.setChecked(false);
                    mAdapter.notifyDataSetChanged();
                    getAllNodeData();
                    break;
                }

            }
        }
    }

    private final int PANPLEPOINT_FIRST = 1, PANPLEPOINT_SECOND = 2, PANPLEPOINT_THIRD = 3, PANPLEPOINT_FOURTH = 4, PANPLEPOINT_FIFTH = 5,
            PARENTPOINT_FIRST = 0, PARENTPOINT_SECOND = 1;
    /**
     * Message code the adapter can post to mHandler to have the selection recounted.
     */
    public static final int MSG_TYPE_SELECTALL = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle mData = msg.getData();
            boolean isCheck = false;
            switch (msg.what) {
                case MSG_TYPE_SELECTALL:
                    isCheck = mData.getBoolean("check");
                    if (isCheck) {
                        getAllNodeData();
                    } else {
                        getAllNodeData();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * For each checked node, takes the first nameList bean whose id equals the node's sid. A node
     * with a null sid matches nothing because equals(null) is false, so checking a root or stage
     * row adds no bean by itself. If nodes for 3 schools are checked, mList ends with 3 beans and
     * the label shows 3.
     */
    void getAllNodeData() {
        mList.clear();
        List<Node> allTreNodes = ((SimpleTreeAdapter) mAdapter).getAllNodes();
        int size = allTreNodes.size();
        for (int i = 0; i < size; i++) {
            Node treeNode = allTreNodes.get(i);
            if (treeNode.isChecked()) {
                for (TwonStudyBean.DataBean areaBean : nameList) {
                    // The call is made on the bean's id, so every bean in nameList needs a
                    // non-null id here.
                    if (areaBean.getId().equals(treeNode.getSid())) {
                        mList.add(areaBean);
                        break;
                    }
                }
            }
        }
        getNumber(mList);
    }

    private void getNumber(List<TwonStudyBean.DataBean> dataBeanList) {
        // Refreshes the adapter first so the tree shows the check state that was just counted.
        mAdapter.notifyDataSetChanged();
        int size=dataBeanList.size();
        // The label is R.string.select, then the count, then R.string.suoschool, with no spaces
        // added.
        selectNumber.setText(getString(R.string.select) + size+getString(R.string.suoschool));
    }

    /**
     * The ids search_clear, next_select and select_number have no case in the switch below, so
     * their clicks reach this method and do nothing.
     */
    @OnClick({R.id.imageLeft, R.id.query, R.id.rightText, R.id.next_select, R.id.select_number, R.id.search_clear,R.id.select_all_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageLeft:
                finish();
                break;
            case R.id.select_all_layout:
                // mList is recomputed first so the selection screen receives the current checks;
                // its reply comes back through onActivityResult.
                getAllNodeData();
                Intent i = new Intent(mContent, SelectSchoolActivity.class);
                Bundle b = new Bundle();
                // mList is a LinkedList, which implements Serializable, so the cast holds.
                b.putSerializable("list", (Serializable) mList);
                i.putExtras(b);
                startActivityForResult(i, 11);
                break;
            case R.id.query:
                // The search screen gets every school plus the trimmed text from the search box; a
                // hit comes back with result code 500.
                Intent intent = new Intent(mContent, SearchSchoolActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) nameList);
                bundle.putString("name", VTextNull.getIsEmpty(query.getText().toString().trim()));
                intent.putExtras(bundle);
                startActivityForResult(intent, 11);
                break;
            case R.id.rightText:
                // Recomputes mList before returning it, so the result reflects the tree's check
                // state at the moment the user confirms.
                getAllNodeData();
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("list", (Serializable) mList);
                mIntent.putExtras(mBundle);
                setResult(600, mIntent);
                finish();
                break;

        }


    }

    /**
     * Copies sid and type onto each node from the FileBean with the same tree id, taking the first
     * match. Without this step the nodes have no server ids, and none of the methods that match on
     * sid would find anything.
     */
    public void setNodeIDData() {
        List<Node> allTreNodes = ((SimpleTreeAdapter) mAdapter).getAllNodes();
        for (Node treeNode : allTreNodes) {
            for (FileBean fileMbean : mDataSource) {
                if (fileMbean.get_id() == treeNode.getId()) {
                    treeNode.setSid(fileMbean.getSid());
                    treeNode.setType(fileMbean.getType());
                    break;
                }

            }
        }

    }

}
