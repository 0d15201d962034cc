/*
 * Fills each history row's TextView with one stored search string through CommonAdapter's convert
 * callback; the string list and the row layout id come from the constructor.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.widget.TextView;

import com.raltetor.hospital.R;

import java.util.List;

public class SearchHistoryAdapter extends CommonAdapter<String> {

    public SearchHistoryAdapter(Context context, int layoutId, List<String> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(ViewHolder viewHolder, String item, final int position) {
        TextView tv = (TextView) viewHolder.getView(R.id.search_item_tv);
        tv.setText(item);
    }
}
