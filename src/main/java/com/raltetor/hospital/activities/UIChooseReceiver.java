/*
 * Lets the user pick areas from a tree and returns the checked ones to the caller. onInitData
 * reads sourceId and userType from preferences and sends a GET with them and the token as query
 * parameters. onResponse turns the reply into a root "all" FileBean plus one child per area,
 * builds a SimpleTreeAdapter over them, and setNodeIDData copies each bean's sid and type onto the
 * matching node. Tapping the right title text runs getAllNodeData, and the checked areas go back
 * as a serializable "list" extra with result code 400.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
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

public class UIChooseReceiver extends BaseActivity {


    private Context mContent = this;
    @InjectView(R.id.id_tree)
    public ListView mTree;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rightText)
    TextView rightText;

    /**
     * Flat input for the tree. The root is created with (1, 0) and each area with (i+2, 1), so
     * area ids start at 2 and never clash with the root's id.
     */
    private List<FileBean> mDataSource = new LinkedList<FileBean>();
    /**
     * Areas from the latest reply, cleared and refilled each time; getAllNodeData matches checked
     * nodes against this list.
     */
    private List<TwonStudyBean.DataBean> nameList = new LinkedList<>();
    /**
     * Result list sent back to the caller, rebuilt on each confirm.
     */
    private List<TwonStudyBean.DataBean> mList = new ArrayList<>();

    private TreeListViewAdapter mAdapter;
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_uichoose_receiver;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        initTitle();
    }

    private void initTitle() {
        textCenter.setText(R.string.all_aera);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.sure);
        rightText.setTextColor(getResources().getColor(R.color.colorTabSelected));
    }

    @Override
    protected void onInitData() {
        String soureId = VPreferenceUtils.get(mContent, "sourceId", "").toString();
        // The stored value is cast to int; it is 0 when nothing is stored.
        int usetType = (int) VPreferenceUtils.get(mContent, "userType", 0);
        loadData(soureId, usetType);
    }


    private void loadData(String sourceId,int sourceType) {
        String token = VPreferenceUtils.get(this, "token", "").toString();
        // Example: type 2, id "a1" and token "t" give the query
        // "?sourceType=2&sourceId=a1&edutk=t".
        String params = "?sourceType=" + sourceType
                + "&sourceId=" + sourceId
                + "&edutk=" + token;
        // Uses a five-second connect timeout; the reply arrives through onResponse, keyed by
        // CREATETWON_ID.
        VOkHttpUtils.get().url(MCApi.CREATETWON_URL + params).id(MCApi.CREATETWON_ID).tag(mContent).build()
                .connTimeOut(5000L).execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        if (id == MCApi.CREATETWON_ID){
            Log.i("市教委+onResponse: ", response);
            TwonStudyBean toast = RestServiceJson.getTwonDetail(response);
            if (toast !=null && toast.getStatus() ==200){
                // Nothing is built when the reply fails, has a status other than 200, or holds no
                // areas. mAdapter then stays null, and getAllNodeData returns an empty list.
                if (toast .getData()!=null&& toast.getData().size()>0){
                    nameList.clear();
                    nameList.addAll(toast.getData());
                    /**
                     * 先加最外侧 一个全部
                     */
                    mDataSource.add(new FileBean(1,0, getString(R.string.all)));
                    // Example: three areas become ids 2, 3 and 4, with the root at 1.
                    for (int i = 0; i < nameList.size(); i++) {
                        TwonStudyBean.DataBean bean = nameList.get(i);
                        // sid and type are not constructor arguments, so they are set here and
                        // later copied onto the nodes.
                        FileBean filebean = new FileBean(i+2, 1, bean.getName());
                        filebean.setSid(bean.getId());
                        filebean.setType(bean.getType());
                        mDataSource.add(filebean);

                    }
                    try {
                        // If the constructor throws, the stack trace is printed and mTree is still
                        // given whatever mAdapter held before, which is null on the first reply.
                        mAdapter = new SimpleTreeAdapter<>(mTree, mContent,mDataSource, 10);
                        // Must follow the adapter's creation directly, because the nodes only
                        // exist from then on and getAllNodeData relies on their sid.
                        setNodeIDData();
                        // Both callbacks do nothing; the checked state is read from the nodes
                        // later.
                        mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                            @Override
                            public void onClick(Node node, int position) {
                            }

                            @Override
                            public void onCheckChange(Node node, int position, boolean isCheck) {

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

    }


    @Override
    protected void setData(Object result, int id) {

    }
    /**
     * For each node, scans mDataSource for the bean with the same id and copies its sid and type
     * onto the node. The first match wins, and the cost is nodes times beans.
     */
    public void setNodeIDData(){
        List<Node> nodes = ((SimpleTreeAdapter) mAdapter).getAllNodes();
            for (Node node : nodes) {
                for (FileBean bean:mDataSource) {
                    if (bean.get_id()==node.getId()){
                        node.setSid(bean.getSid());
                        node.setType(bean.getType());
                        break;
                    }
                }

            }




    }
    /**
     * Reads every node of the tree, the "全部" root included; the root has no sid and matches no bean.
     */
    public void getAllNodeData(){
        mList.clear();
        if (mAdapter == null) {
            return;
        }
        List<Node> nodes = ((SimpleTreeAdapter) mAdapter).getAllNodes();
        int size = nodes.size();
        // The label lets a match jump straight to the next node, so each checked node adds at most
        // one bean.
        outer:for (int i = 0; i <size ; i++) {
            Node node = nodes.get(i);
            if (node.isChecked()){

                for (TwonStudyBean.DataBean bean:nameList) {
                    // Matches on the sid copied in setNodeIDData; a checked node whose sid equals
                    // no bean's id adds nothing.
                    if (bean.getId().equals(node.getSid())){
                        mList.add(bean);
                        continue outer;
                    }
                }
            }
        }
    }

    @OnClick({R.id.imageLeft, R.id.textCenter, R.id.rightText})
    public void onClick(View view) {
        // Tapping the centre title does nothing.
        switch (view.getId()) {
            case R.id.imageLeft:
                finish();
                break;
            case R.id.textCenter:
                break;
            case R.id.rightText:
                // Rebuilds mList from the checked nodes right before it is packed, so the caller
                // gets the state at the moment of the tap.
                getAllNodeData();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list",(Serializable)mList);
                intent.putExtras(bundle);
                // The caller receives result code 400 together with the "list" extra.
                setResult(400,intent);
                finish();
                break;
            default:
                break;

        }
    }
}
