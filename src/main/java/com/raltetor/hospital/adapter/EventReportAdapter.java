/*
 * Fills a sticky-header search result list with notice rows, grouped under headers by each item's
 * type, and adds "show more" items at the end of the first block or two. setData must supply the
 * list and the two counts, because getView, getHeaderView, getHeaderId and getCount all index into
 * that list. Tapping a row records the search in the hosting NotifySearchActivity's history and
 * opens NotificationTellDetail. Tapping a "show more" item checks one of the activity's result
 * radio buttons.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.NotificationTellDetail;
import com.raltetor.hospital.activities.NotifySearchActivity;
import com.raltetor.hospital.bean.ResultsBean;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class EventReportAdapter extends ArrayAdapter<ResultsBean> implements StickyListHeadersAdapter {
    private static final String TAG = "EventReportAdapter";
    /**
     * Host activity, cast in the constructor; click handlers reach its saveToHistory method and
     * its mSearchResult radio buttons through this field.
     */
    private NotifySearchActivity mContext;
    /**
     * Rows shown. getCount reads this list instead of the ArrayAdapter's own storage, so rows come
     * only from setData.
     */
    private List<ResultsBean> matches = new ArrayList<>();
    /**
     * Row count of the first block; when it equals 4, row 3 shows a show-more item.
     */
    private int mTzgg;
    /**
     * Row count of the second block; when it equals 4, the last row of that block shows a
     * show-more item.
     */
    private int mJkxj;

    public EventReportAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        // The context must be a NotifySearchActivity; any other context makes this cast throw
        // ClassCastException.
        this.mContext = (NotifySearchActivity) context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Views are inflated and looked up only for new rows; recycled rows reuse the holder kept
        // as the view tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.fragment_sticky_item, parent, false);
            viewHolder.loadMoreItem = (RelativeLayout) convertView.findViewById(R.id.sticky_load_more_item);
            viewHolder.contentLl = (LinearLayout) convertView.findViewById(R.id.ll_home_item);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_home_item_content);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_home_item_name);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_home_item_date);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_home_item_icon);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Loads the row image through the application context and falls back to the noneimageview
        // drawable when loading fails.
        Glide.with(mContext.getApplicationContext()).load(matches.get(position).getPic()).error(R.mipmap.noneimageview).fitCenter().crossFade().into(viewHolder.imageView);
        viewHolder.tvContent.setText(matches.get(position).getTitle());
        viewHolder.tvName.setText(matches.get(position).getCreateAdminName());
        viewHolder.tvDate.setText(matches.get(position).getDate());

        // The listener reads matches at click time with the captured position, so it sees the list
        // that setData last installed.
        viewHolder.contentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current search is written to the host's history before the detail screen
                // opens.
                mContext.saveToHistory();

                Intent intent = new Intent();
                intent.setClass(mContext, NotificationTellDetail.class);
                Bundle bundle = new Bundle();
                // The detail screen receives each field as a separate Bundle extra under these
                // keys, not the bean itself.
                bundle.putString("title", matches.get(position).getTitle());
                bundle.putString("createAdminName", matches.get(position).getCreateAdminName());
                bundle.putString("date", matches.get(position).getDate());
                bundle.putString("content", matches.get(position).getContent());
                bundle.putInt("type", matches.get(position).getType());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        //展示更多
        if (mTzgg == 4) {
            if (position == 3) {//判断是否大于3条
                viewHolder.loadMoreItem.setVisibility(View.VISIBLE);
                viewHolder.loadMoreItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mContext.mSearchResult.mRb2.setChecked(true);
                    }
                });
            } else {
                // Every other row hides the item, because a recycled view may still show it from
                // an earlier position.
                viewHolder.loadMoreItem.setVisibility(View.GONE);
            }
        } else {
            viewHolder.loadMoreItem.setVisibility(View.GONE);
        }
        // This check runs after the first block and can only turn the item on; other rows keep the
        // visibility set above. Example: mTzgg 4 and mJkxj 4 give show-more rows at positions 3
        // and 7, while mTzgg 2 and mJkxj 4 give a single one at position 5.
        if (mJkxj == 4) {
            if (position == mTzgg + mJkxj - 1) {
                viewHolder.loadMoreItem.setVisibility(View.VISIBLE);
                viewHolder.loadMoreItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Checks the host's mRb3 radio button, as the first block's item checks
                        // mRb2.
                        mContext.mSearchResult.mRb3.setChecked(true);
                    }
                });
            }
        }

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {
        HeaderViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new HeaderViewHolder();
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stick_header_layout, viewGroup, false);
            viewHolder.header = (TextView) convertView.findViewById(R.id.header);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HeaderViewHolder) convertView.getTag();
        }
        // Types 1 and 3 get fixed titles; any other type leaves the header text unchanged.
        if (matches.get(position).getType() == 1) {
            viewHolder.header.setText("通告公示");
        } else if (matches.get(position).getType() == 3) {
            viewHolder.header.setText("健康宣教");
        }


        return convertView;
    }

    @Override
    public long getHeaderId(int i) {
        // The header id is the item type, so neighbouring rows of the same type share one sticky
        // header.
        return matches.get(i).getType();
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    public void setData(List<ResultsBean> results, int tzgg, int jkxj) {
        // Keeps the list reference without copying it and does not notify the view; the caller
        // must refresh the adapter for changes to show.
        this.matches = results;
        mTzgg = tzgg;
        mJkxj = jkxj;
    }

    class ViewHolder {

        TextView tvContent;// 内容
        TextView tvName;// 名称
        TextView tvDate;// 日期
        ImageView imageView;
        LinearLayout contentLl;
        RelativeLayout loadMoreItem; //展开更多布局
    }

    class HeaderViewHolder {
        TextView header;
    }
}
