/*
 * Small replacement, for this build, of the local album library's screen
 * com.example.localalbum.ui.LocalAlbum. Lists the device's images (MediaStore, newest first) in a
 * grid to check; at most extra "nums" minus extra "picNum" can be checked. "完成" puts the checked
 * images into LocalImageHelper, marks the result ok and closes; back closes without a result.
 */
package com.example.localalbum.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.localalbum.common.LocalImageHelper;

import java.util.ArrayList;
import java.util.List;

public class LocalAlbum extends Activity {

    private final List<String> mUris = new ArrayList<>();
    private final List<String> mChecked = new ArrayList<>();
    private int mMax;
    private TextView mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMax = getIntent().getIntExtra("nums", 9) - getIntent().getIntExtra("picNum", 0);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("本地相册");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDone = new TextView(this);
        mDone.setTextSize(16);
        mDone.setTextColor(Color.parseColor("#FF8C00"));
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalImageHelper.LocalFile> items = LocalImageHelper.getInstance().getCheckedItems();
                items.clear();
                for (String uri : mChecked) {
                    items.add(new LocalImageHelper.LocalFile(uri));
                }
                LocalImageHelper.getInstance().setResultOk(true);
                finish();
            }
        });
        bar.addView(mDone);
        root.addView(bar);

        TextView empty = new TextView(this);
        empty.setText("相册中没有图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setEmptyView(empty);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, mUris) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(LocalAlbum.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(110)));
                    ImageView image = new ImageView(LocalAlbum.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    CheckBox check = new CheckBox(LocalAlbum.this);
                    check.setClickable(false);
                    check.setFocusable(false);
                    cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                String uri = getItem(position);
                Glide.with(LocalAlbum.this).load(uri).into((ImageView) cell.getChildAt(0));
                ((CheckBox) cell.getChildAt(1)).setChecked(mChecked.contains(uri));
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String uri = mUris.get(position);
                if (mChecked.contains(uri)) {
                    mChecked.remove(uri);
                } else if (mChecked.size() < mMax) {
                    mChecked.add(uri);
                } else {
                    Toast.makeText(LocalAlbum.this, "最多选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((CheckBox) ((ViewGroup) view).getChildAt(1)).setChecked(mChecked.contains(uri));
                showCount();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        showCount();
        setContentView(root);
    }

    /** 读取系统相册中的图片，最新的在前 */
    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            mUris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cursor.getLong(0)).toString());
        }
        cursor.close();
    }

    private void showCount() {
        mDone.setText("完成(" + mChecked.size() + "/" + mMax + ")");
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
