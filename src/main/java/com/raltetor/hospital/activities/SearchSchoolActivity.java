/*
 * Lets the user filter a list of schools passed in through the launching Intent and send the
 * chosen one back. The list arrives as the serializable extra "list" and the starting keyword as
 * "name". On each text change, the full list is copied into nameList again and entries whose name
 * lacks the trimmed keyword are dropped. MyAdapter draws nameList directly. Tapping a row returns
 * that row's id and the current keyword with result code 500 and closes the screen. The filter
 * needs etInput, ivDelete, tvResult and adapter to be set before it first runs.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.bean.TwonStudyBean;
import com.raltetor.hospital.utils.ToastCommon;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.common.VTextNull;

/**
 * 搜索学校的
 * */
public class SearchSchoolActivity extends BaseActivity{
    @InjectView(R.id.iv_search)
    ImageView ivSearch;//搜索图标
    @InjectView(R.id.et_input_keyword)
    EditText etInput;//搜索输入框
    @InjectView(R.id.tv_search_cancel)
    TextView tvCancel;//取消按钮
    @InjectView(R.id.tv_search_result)
    TextView tvResult;//搜索结果
    @InjectView(R.id.iv_search_delete)
    ImageView ivDelete;//搜索删除按钮
    @InjectView(R.id.rv_search)
    ListView rvSearch;
    private Context mContent;
    private MyAdapter adapter;
    //声明存放学校名称的集合
    private ArrayList<TwonStudyBean.DataBean> nameList = new ArrayList<>();
    /**
     * These codes are compared with DataBean.getType in MyAdapter.getView to choose the school
     * level label, and no other values get a label.
     */
    private final int NURSERLIST = 0;//幼儿园
    private final int  PRIMARYLIST = 1;//小学
    private final int MIDDLELIST = 2;//中学
    private final int HIGHLIST = 3;//高中

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_search_school;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Injection has to come first, because every later step here reads the injected fields.
        ButterKnife.inject(this);
        mContent = this;
        adapter = new MyAdapter(mContent);
        initView();
        adapter.setList(nameList);
        rvSearch.setAdapter(adapter);
        //行单击事件
        rvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes nameList, the same list that getCount and getView read, so the
                // id matches the tapped row. The trimmed keyword goes back under "name1".
                bundle.putString("id",nameList.get(position).getId());
                bundle.putString("name1",etInput.getText().toString().trim());
                intent.putExtras(bundle);
                setResult(500,intent);
                finish();
            }
        });
    }

    @Override
    protected void onInitData() {
        // The extra passes through VTextNull.getIsEmpty before it is shown in the input. The
        // explicit getChange below then applies that keyword to the list.
        String name = getIntent().getExtras().getString("name");
        etInput.setText(VTextNull.getIsEmpty(name));
        getChange();
    }

    @Override
    protected void onResponse(String response, int id) {}
    @Override
    protected void setData(Object data, int id) {}
    private void getList(){
        // Replaces nameList with a new list on each call. If the extra is missing, nameList stays
        // as it was, which is the list getChange has just cleared, so no rows are shown.
        Object object = getIntent().getExtras().getSerializable("list");
        if(object!=null){
            //复制一份，避免过滤时改动Intent中的原始集合
            nameList = new ArrayList<>((ArrayList<TwonStudyBean.DataBean>) object);
        }
    }
    private void initView(){
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit, including edits made by setText, so emptying the input
                // brings back the whole list.
                getChange();
            }
        });
    }
    private void getChange(){
        String name = etInput.getText().toString().trim();
        // Clearing and then reloading rebuilds from the full Intent list every time, so both
        // narrowing and widening the keyword work. Filtering the already filtered list could only
        // shrink it.
        nameList.clear();
        getList();
        //倒着遍历集合，便于删除元素
        for (int i = nameList.size()-1; i >=0; i--) {
            if (nameList.get(i).getName().contains(name)){//包含用户输入的字（保留）
            }else {//不包含用户输入的字（移除）
                nameList.remove(i);

                // The toast shows at the moment the last entry is removed, that is, when no name
                // matches.
                if(nameList.size()==0){
                    ToastCommon.toast(mContent,getString(R.string.noschool));
                }
            }
        }

        /*
        模糊查询，
        遍历集合，在集合中查询，
        将符合要求的保留在集合中
        */
        if(!name.isEmpty()){
            // The delete icon shows only while there is a keyword. tvResult is hidden once a
            // keyword is typed, and nothing in this class makes it visible again.
            ivDelete.setVisibility(View.VISIBLE);
            tvResult.setVisibility(View.GONE);
        }else{
            ivDelete.setVisibility(View.GONE);
        }
        // The adapter reads nameList itself, so on notify it picks up a list that getList has
        // replaced.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_search_cancel,R.id.iv_search_delete,R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // There is no break, so cancel closes the screen and then runs the delete branch as
            // well.
            case R.id.tv_search_cancel:
                finish();
                //取消时同样清空输入框
            case R.id.iv_search_delete:
                // Emptying the input fires the watcher, which refilters with an empty keyword.
                etInput.setText("");
                break;
            case R.id.iv_search:
             // The search icon does no filtering of its own. It only repeats the no-match toast
             // when nameList is empty.
             if(nameList.size()==0){
                    ToastCommon.toast(mContent,getString(R.string.noschool));
              }
                break;
        }
    }
    private class MyAdapter extends BaseAdapter {

        /*私有Context类*/
        private Context context;
        //布局填充器LayoutInflater
        LayoutInflater inflater;
        private ArrayList<TwonStudyBean.DataBean> list;

        public MyAdapter(Context context) {
            this.context = context;
        }
        public void setList(ArrayList<TwonStudyBean.DataBean> list){
            this.list = list;
        }
        @Override
        public int getCount() {
            // Counts the activity's nameList rather than the list given to setList, because
            // getChange may replace nameList with a new object.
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
           // Recycles rows. A new row is inflated, and its two TextViews cached in a ViewHolder
           // tag, only when convertView is null.
           ViewHolder holder = null;
            if(convertView == null){//使用自定义组件填充ListvIew里
                holder = new ViewHolder();
                //获得另一个xml文件，也就是另一种修饰ListView
                convertView = View.inflate(context,R.layout.search_school_item,null);
                holder.tvName = (TextView) convertView.findViewById(R.id.item_name);
                holder.school = (TextView) convertView.findViewById(R.id.tv_s);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            String name = nameList.get(position).getName();
            int type = nameList.get(position).getType();
            holder.tvName.setText(name);
            // Type 1, for example, shows the primaryList string, while a type outside 0 to 3 sets
            // no text on the label.
            if(type==NURSERLIST){
                holder.school.setText(getString(R.string.nurseryList));
            }else if(type==PRIMARYLIST){
                holder.school.setText(getString(R.string.primaryList));
            }else if(type==MIDDLELIST){
                holder.school.setText(getString(R.string.middleList));
            }else if(type==HIGHLIST){
                holder.school.setText(getString(R.string.highList));
            }
            return convertView;
        }
        //自定义类容器
        private class ViewHolder{
            //要显示的内容
            private TextView tvName,school;
        }
    }
}
