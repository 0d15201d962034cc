/*
 * An abstract Fragment base that runs subclass setup through three hooks in lifecycle order: the
 * layout id when the view is created, view lookup once it exists, and initialisation with the
 * saved state when the activity is created. In onCreate it caches the hosting activity as its
 * context and keeps the soft keyboard hidden. It also offers toast and navigation helpers that
 * start activities and can finish the host.
 */
package com.xy.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

public abstract class VBaseFragment extends Fragment {
    protected static String TAG = VBaseFragment.class.getSimpleName();

    private Context mContext;

    protected abstract int onInitLayoutID();
    protected abstract void onInitFindView(View view);
    protected abstract void onInitFragment(Bundle bundle);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is cached here, so getContext and the helpers use it from this point on.
        // Before onCreate, getContext returns null.
        mContext = getActivity();
        ((Activity)mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutid = onInitLayoutID();
        View v = null;
        // A layout id of 0 means no layout, so an empty LinearLayout is returned and
        // onInitFindView still gets a view.
        if (layoutid != 0){
            v = inflater.inflate(layoutid, container, false);
        } else {
            v = new LinearLayout(this.mContext);
        }

        return v;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        onInitFindView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The saved bundle is null on first creation, and subclass setup runs before the
        // superclass's onActivityCreated.
        onInitFragment(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Context getContext(){
        return mContext;
    }

    protected void showToast(String title){
        if (title == null){
            // A null title shows "?" rather than an empty toast.
            title = "?";
        }

        Toast toast = Toast.makeText(mContext,title,Toast.LENGTH_SHORT);
        // The toast sits at the bottom with a 100-pixel vertical offset.
        toast.setGravity(Gravity.BOTTOM,0, 100);
        toast.show();
    }

    protected void jumpBack(){
        this.getActivity().finish();
    }

    protected void loadNext(Class<?> cls) {
        Intent intent = new Intent(mContext,cls);
        startActivity(intent);
    }

    protected void loadNext(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext,cls);
        // The bundle's entries are copied into the intent as extras, which the started activity
        // reads from its intent.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void loadNextForResult(Class<?> cls, int requestCode){
        Intent intent = new Intent(mContext,cls);
        // The result comes back to this fragment's onActivityResult with the same request code.
        startActivityForResult(intent,requestCode);
    }

    /**
     * It starts the target and then finishes the host activity, so returning from the target does
     * not come back here.
     */
    protected void jump2Next(Class<?> cls) {
        loadNext(cls);
        this.getActivity().finish();
    }

    protected void jump2Next(Class<?> cls, Bundle bundle) {
        loadNext(cls,bundle);
        this.getActivity().finish();
    }
}
