/*
 * An abstract AppCompatActivity base whose onCreate records the screen size, sets the subclass
 * layout, then calls the view, callback and data hooks in that order. Because of this order,
 * callbacks can use views already found, and data loading can rely on both. It adds a toast
 * helper, and navigation helpers that start activities with extras or for a result and close the
 * page with string key-value results.
 */
package com.xy.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Toast;

import java.io.Serializable;

public abstract class VBasePage extends AppCompatActivity {
    protected Context mContext;
    protected int screenWidth;
    /**
     * Screen size in pixels, set in onCreate before any hook runs, so every hook can read it.
     */
    protected int screenHight;

    protected abstract int onInitLayoutID();
    protected abstract void onInitFindView(Bundle savedInstanceState);
    protected abstract void onInitCallBack();
    protected abstract void onInitData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        //获取屏幕高宽
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
        screenHight= metric.heightPixels;

        // The layout is set before onInitFindView, so findViewById in that hook finds the inflated
        // views.
        int layoutid = onInitLayoutID();
        setContentView(layoutid);
        onInitFindView(savedInstanceState);

        onInitCallBack();
        onInitData();
    }

    /**
     * 返回按键处理，子类可重写，默认返回 false
     */
    protected boolean onActivityBack(){
        return false;
    }

    protected void showToast(String title){
        Toast toast = Toast.makeText(this, (title == null) ? "?" : title, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM,0, 100);
        toast.show();
    }

    protected void jumpBack(){
        finish();
    }

    /**
     * Each argument is a pair, key then value, passed through to finishForResultOK.
     */
    protected void jumpBackForResultOK(String[] ... toIntent){
        finishForResultOK(toIntent);
    }

    /**
     * It sends one Serializable under the given key, then finishes this page.
     */
    protected void jump2Next(final Class<?> cls,final String flag, final Serializable entity){
        Intent intent = new Intent(this,cls);
        intent.putExtra(flag,entity);
        startActivity(intent);
        finish();
    }

    protected void jump2Next(final Class<?> cls){
        loadNext(cls);
        finish();
    }

    protected void jump2Next(final Class<?> cls, final Bundle bundle){
        loadNext(cls,bundle);
        finish();
    }

    protected void loadNext(Class<?> cls) {
        Intent intent = new Intent(this,cls);
        startActivity(intent);
    }

    protected void loadNext(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this,cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void loadNextForResult(Class<?> cls, int requestCode){
        Intent intent = new Intent(this,cls);
        startActivityForResult(intent,requestCode);
    }

    /**
     * Like loadNextForResult, but the bundle's entries also go along as extras.
     */
    protected void loadNextBundle4Result(Class<?> cls, Bundle bundle, int requestCode){
        Intent intent = new Intent(this,cls);
        intent.putExtras(bundle);
        startActivityForResult(intent,requestCode);
    }

    protected void finishForResultOK(String[] ... toIntent){
        Intent intent = new Intent();
        // With no pairs, the result is still RESULT_OK with an empty intent. For example, the pair
        // {"id", "7"} adds the string extra id = "7".
        if (toIntent!=null && toIntent.length > 0){
            for (String[] vals : toIntent){
                // Only the first two entries of each pair are read: index 0 is the key and index 1
                // the value.
                intent.putExtra(vals[0], vals[1]);
            }
        }
        setResult(RESULT_OK,intent);
        finish();
    }

    protected void finishForResult(int resultCode, String[]... toIntent){
        Intent intent = new Intent();
        // The pairs are packed the same way as in finishForResultOK, but the caller chooses the
        // result code.
        for (String[] vals : toIntent){
            intent.putExtra(vals[0], vals[1]);
        }
        setResult(resultCode,intent);
        finish();
    }
}
