package com.raltetor.hospital.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.raltetor.hospital.R;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * Lists string options with a checkbox each. The public list collects the checked option strings,
 * and name holds the preselected values as a comma-separated string.
 */
public class ChoiceSchoolAdapter extends VBaseRecylerAdapter<ChoiceSchoolAdapter.MyViewHolder> {
    private final Context mContext;
    private ArrayList<String> mData = new ArrayList<>();
    private String name;
    public ArrayList<String> list = new ArrayList<>();

    public ChoiceSchoolAdapter(Context context) {
        super();
        mContext = context;
    }

    public void setData(ArrayList<String> datas) {
        mData = datas;
    }

    public void setParam(String name) {
        this.name = name;
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choice_school, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindDataViewHolder(final MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        holder.textView.setText(mData.get(position));

        // name must be set through setParam before binding, or contains() throws. In the
        // multi-value branch the box is cleared first and a match checks it again.
        if (name.contains(",")) {
            holder.imageView.setChecked(false);
            String[] st = name.split(",");
            for (int i = 0; i < st.length; i++) {
                if (mData.get(position).equals(st[i])) {
                    holder.imageView.setChecked(true);
                }
            }

        } else {
            if (mData.get(position).equals(name)) {
                holder.imageView.setChecked(true);
            } else {
                holder.imageView.setChecked(false);

            }
        }
        // Binding syncs list with the checkbox state. saveData skips strings already in list, so
        // rows bound again while checked add no duplicates.
        if (holder.imageView.isChecked()) {
            saveData(position);
        } else {
            delData(position);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener reads the state after the CheckBox has toggled itself, so isChecked
                // reflects the new state.
                if (holder.imageView.isChecked()) {
                    saveData(position);

                } else {
                    delData(position);

                }
            }
        });

    }

    private void delData(int position) {
        String name = mData.get(position);
        // Removing by index while moving backward, so no copy is skipped.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).equals(name)) {
                list.remove(i);
            }
        }
    }

    public void saveData(int position) {
        String name = mData.get(position);

        // This appends only when the string is not already present.
        if (!list.contains(name)) {
            list.add(name);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private CheckBox imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_choice_school);
            imageView = (CheckBox) itemView.findViewById(R.id.iv_check);
        }
    }

    @Override
    protected int getItemCountNum() {
        return mData.size();
    }
}
