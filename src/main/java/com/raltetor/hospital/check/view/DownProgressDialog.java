/*
 * Shows download progress as a bar, a percentage and a "done M / total M" label. The views are
 * looked up only in onCreate, which runs on show or create, so setMax and setProgresBar must come
 * after that. setMax must also precede setProgresBar, which divides by the stored total.
 */
package com.raltetor.hospital.check.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltetor.hospital.R;

import java.math.BigDecimal;

/**
 * 下载进度条 异步任务加载 弹窗
 */
public class DownProgressDialog extends AlertDialog {

    private ProgressBar mProgressBar;
    private TextView mTv1;
    private TextView mTv2;
    private int mMaxLenght;
    /**
     * Static, so the total in MB is shared by every instance and the latest setMax call sets it.
     */
    private static double mMaxStr;

    public DownProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.down_progressdialog);
        mProgressBar = (ProgressBar) findViewById(R.id.pb);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
    }

    public void setMax(int lenght) {
        mMaxLenght = lenght;
        // Bytes to MB rounded half-up to one decimal; for example, 5,000,000 bytes gives 4.768…
        // and then 4.8.
        mMaxStr = new BigDecimal((double) mMaxLenght / (1024 * 1024)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mProgressBar.setMax(lenght);

    }

    public void setProgresBar(int progresBarLength) {
        mProgressBar.setProgress(progresBarLength);
        // The long cast keeps progress × 100 from overflowing int; for example, 2,500,000 of
        // 5,000,000 gives 50. A zero max throws ArithmeticException.
        int tmp = (int) (((long) progresBarLength * 100) / mMaxLenght);
        mTv1.setText(tmp + "%");
        double bytetoMb = (double) progresBarLength / (1024 * 1024);
        double tmb =  new BigDecimal(bytetoMb).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mTv2.setText(tmb + "M/" + mMaxStr + "M");
    }

}
