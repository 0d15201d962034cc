/*
 * Shows a list of school entries passed in through the Intent, and lets the user tap entries to
 * move them from the displayed list into a separate collected list. Tapping the confirm text
 * returns the collected entries to the caller under the "list" key with result code 22. Tapping
 * the left image closes the screen with no result set. The base class drives setup: it takes the
 * layout id, then onInitFindView binds views and listeners, then onInitData loads the list into
 * the adapter.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.bean.TwonStudyBean;

import java.util.ArrayList;

public class SelectSchoolActivity extends BaseActivity{
    @InjectView(R.id.lv_select_friend)
    ListView lvSelectFriend;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.rightText)
    TextView rightText;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    /**
     * Holds the entries still on screen; after onInitData it references the list taken from the
     * Intent extras.
     */
    private ArrayList<TwonStudyBean.DataBean> nameList = new ArrayList<>();
    private Handler mHandler;
    private Context mContent;
    private MyAdapter adapter;
    /**
     * Collects tapped entries in tap order; this is what the confirm button sends back.
     */
    private ArrayList<TwonStudyBean.DataBean> delectList = new ArrayList<>();
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_select_friend;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        adapter = new MyAdapter(mContext);
        mContent = mContext;
        // Must run before initTitle and the listener setup below, since both use fields that
        // inject assigns.
        ButterKnife.inject(this);
        initTitle();
        lvSelectFriend.setOnItemClickListener(new ItemClickListener());
    }
    void initTitle() {
        textCenter.setText(getString(R.string.yet_select_school));
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.colorTabSelected));
        rightText.setText(getString(R.string.sure));
    }

    @Override
    protected void onInitData() {
        getParams_2();
    }


    /**
     * @description 收到传递过来的列表并显示
     */
    private void getParams_2() {
        // The extras bundle is assumed present; only the "list" value may be absent.
        Bundle e = this.getIntent().getExtras();
        Object object = e.getSerializable("list");
        // If no "list" extra exists, nameList stays empty and the screen shows no rows.
        nameList.clear();
        if (object != null) {
            nameList = (ArrayList<TwonStudyBean.DataBean>) object;
        }
        adapter.setList(nameList);
        // The adapter is attached only after its list is set, so the first layout pass already
        // sees the data.
        lvSelectFriend.setAdapter(adapter);
    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object responseData, int id) {

    }

    private class MyAdapter extends BaseAdapter {
        LayoutInflater inflater;
        private ArrayList<TwonStudyBean.DataBean> list;
        private Context context;

        public MyAdapter(Context mContent) {
            context = mContent;
        }

        public void setList(ArrayList<TwonStudyBean.DataBean> nameList) {
            this.list = nameList;
        }

        @Override
        public int getCount() {
            // Row count and row text both come from the activity's nameList field, so the list
            // view follows whatever that field currently references.
            return nameList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in their tag, so the lookups by id run
            // once per inflated row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.activity_select_friend_item, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_select_friend_item_name);
                holder.deleteIv = (ImageView) convertView.findViewById(R.id.delete_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String name = nameList.get(position).getName();
            holder.tvName.setText(name);
            return convertView;
        }

        private class ViewHolder {
            private TextView tvName;
            private ImageView deleteIv;
        }
    }
    @OnClick({R.id.imageLeft, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageLeft:
                finish();
                break;
            case R.id.rightText:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", delectList);
                intent.putExtras(bundle);
                // The caller receives delectList even when it is empty, e.g. if the user confirms
                // without tapping any row.
                setResult(22, intent);
                finish();
                break;
        }
    }
    public class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The entry is copied to delectList before it leaves nameList. remove(Object) drops
            // the first element equal to it. For example, tapping position 1 of [A, B, C] leaves
            // delectList as [B] and nameList as [A, C].
            delectList.add(nameList.get(position));
            nameList.remove(nameList.get(position));
            adapter.setList(nameList);
            // Without this call the list view would keep drawing the old row count after the
            // removal.
            adapter.notifyDataSetChanged();
        }
    }
}
