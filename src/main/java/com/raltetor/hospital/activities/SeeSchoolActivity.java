/*
 * Shows a list of names passed in by the launching screen, removes an entry when the user taps it,
 * and hands the remaining list back as the activity result. The list arrives as the "list" extra
 * in onInitData and is held in nameList, which MyAdapter renders directly. The item listener
 * changes that same list and asks the adapter to redraw. Tapping the right-hand text returns
 * nameList under the same "list" key with result code 222, while the back image closes without a
 * result.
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
import com.xy.util.VPreferenceUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SeeSchoolActivity extends BaseActivity {
    private Context mContent;
    private Handler mHandler;
    private ArrayList<TwonStudyBean.DataBean> nameList = new ArrayList<TwonStudyBean.DataBean>();
    @InjectView(R.id.lv_select_friend)
    ListView lvSelectFriend;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rightText)
    TextView rightText;
    private MyAdapter adapter;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_select_friend;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // The adapter is built here because onInitData later attaches it to the list view;
        // injection must come before initTitle, which writes to the bound views.
        adapter = new MyAdapter(mContext);
        mContent = mContext;
        ButterKnife.inject(this);
        initTitle();
        // Overrides the title set by initTitle: user type 0 gets the area title and 2 gets the
        // school title, while any other value keeps the all-schools title. A missing preference
        // reads as 0 and so shows the area title.
        int userType = (Integer) VPreferenceUtils.get(mContent, "userType", 0);
        if (userType == 0) {
            textCenter.setText(getString(R.string.yet_select_area));
        } else if (userType == 2) {
            textCenter.setText(getString(R.string.yet_select_school));

        }

        lvSelectFriend.setOnItemClickListener(new ItemClickListener());//添加项监听
    }

    void initTitle() {
        textCenter.setText(getString(R.string.allschool));
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.colorTabSelected));
        rightText.setText(getString(R.string.sure));
    }

    @Override
    protected void onInitData() {
        getParams_2();
    }

    private void getParams_2() {
        // When the extra is present, nameList becomes that list object itself, so later removals
        // and the returned result act on it; when it is absent, the list stays empty after the
        // clear.
        Serializable ob = getIntent().getExtras().getSerializable("list");
        nameList.clear();
        if (ob != null) {
            nameList = (ArrayList<TwonStudyBean.DataBean>) ob;
        }
        adapter.setList(nameList);
        lvSelectFriend.setAdapter(adapter);
    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object response, int id) {

    }

    @OnClick({R.id.textCenter, R.id.imageLeft, R.id.rightText})
    public void onClick(View view) {
        // A click on textCenter matches no case and does nothing.
        switch (view.getId()) {
            case R.id.imageLeft:
                finish();
                break;
            case R.id.rightText:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", nameList);
                intent.putExtras(bundle);
                setResult(222, intent);
                finish();
                break;
        }
    }

    private class MyAdapter extends BaseAdapter {
        LayoutInflater inflater;
        private Context context;
        private ArrayList<TwonStudyBean.DataBean> list;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void setList(ArrayList<TwonStudyBean.DataBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Count and rows read the activity's nameList, and every setList call in this class
            // passes that same list.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows reuse the ViewHolder stored in the tag, so the item layout is inflated
            // only when no convertView is offered.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.activity_select_friend_item, null);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_select_friend_item_name);
                viewHolder.deleteIv = (ImageView) convertView.findViewById(R.id.delete_iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final String name = nameList.get(position).getName();
            viewHolder.tvName.setText(name);


            return convertView;
        }

        private class ViewHolder {
            private TextView tvName;
            private ImageView deleteIv;
        }
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // remove(Object) deletes the first element equal to the tapped entry. For example,
            // tapping position 1 of [A, B, C] leaves [A, C], and notifyDataSetChanged then makes
            // the list view redraw with two rows.
            nameList.remove(nameList.get(position));
            adapter.setList(nameList);
            adapter.notifyDataSetChanged();
        }
    }
}
