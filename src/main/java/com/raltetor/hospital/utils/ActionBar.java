/*
 * Custom title bar view that inflates R.layout.actionbar into itself and offers a left home
 * button, a title and a right action button, each showing either text or an image. Built from XML,
 * it reads the ActionBar styleable attributes for title, visibility, drawables, text colours and
 * background, then recycles the TypedArray. After the first layout, two one-shot listeners share
 * widthLeft and widthRight to size the title area to the space between the buttons. Click
 * listeners go on the button containers, not on the inner image or text views.
 */
package com.raltetor.hospital.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;

public class ActionBar extends RelativeLayout implements View.OnTouchListener {

    /**
     * Resource id last passed to setHomeDrawable and returned by getHomeDrawableResId; it stays 0
     * until a home drawable is set.
     */
    private int homeDrawableid;
    private Fragment fragment;
    private RelativeLayout btnHomeLay;
    private RelativeLayout btnActionLay;
    private RelativeLayout titleLay;
    private TextView txtTitle;
    private TextView txtHome;
    private ImageView btnHome;
    private ImageView btnAction;
    private TextView txtAction;
    private ImageView imgTitle;
    private View.OnClickListener homeClick;
    private View.OnClickListener actionClick;
    private boolean ShowSlidingMenu = false;

    int titleTexColor; // 标题字体颜色
    int actionTexColor; // action字体颜色

    /**
     * Code-only constructor: it inflates the children but applies no attributes, so visibility and
     * images are whatever the layout file declares.
     */
    public ActionBar(Context context) {
        super(context);
        Init(context);
    }


    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init(context);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ActionBar);
        String title = a.getString(R.styleable.ActionBar_title);
        // Falls back to the black colour resource when the attribute is absent; it is read before
        // setTitle because setTitle applies titleTexColor.
        titleTexColor = a.getColor(R.styleable.ActionBar_titleTextColor, context.getResources().getColor(R.color.black));
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        boolean showhome = a.getBoolean(R.styleable.ActionBar_ShowHome, true);
        setShowHome(showhome);
        boolean showAction = a.getBoolean(R.styleable.ActionBar_ShowAction, true);
        // The action container's visibility follows ShowIn, which defaults to false, while
        // ShowAction only decides whether the action drawable and title attributes are applied.
        boolean showin = a.getBoolean(R.styleable.ActionBar_ShowIn, false);
        setShowAction(showin);
        if (showAction) {
            // A result of 0 means no actionDrawAble attribute was given, so the layout's own image
            // stays.
            int drawID = a.getResourceId(R.styleable.ActionBar_actionDrawAble, 0);
            if (drawID != 0) {
                setActionDrawable(drawID);
            }
            String title1 = a.getString(R.styleable.ActionBar_actionTitle);
            actionTexColor = a.getColor(R.styleable.ActionBar_titleTextColor, context.getResources().getColor(R.color.black));
            if (!TextUtils.isEmpty(title1)) {
                setActionTitle(title1);
            }
        }
        // The home drawable attribute is read only while the home container is visible, so with
        // ShowHome false homeDrawableid stays 0; otherwise it defaults to R.mipmap.back_new.
        int homeDrawableID = 0;
        if (btnHomeLay.getVisibility() == View.VISIBLE) {
            homeDrawableID = a.getResourceId(R.styleable.ActionBar_HomeDrawAble,
                    R.mipmap.back_new);
            setHomeDrawable(homeDrawableID);
        }

        // mBackgroud is a colour string such as "#ff0000" for Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse; a missing value gives white.
        String backcolor = a.getString(R.styleable.ActionBar_mBackgroud);
        if (TextUtils.isEmpty(backcolor)) {
            setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            setBackgroundColor(Color.parseColor(backcolor));
        }


        // The TypedArray must be released once all attributes have been read.
        a.recycle();
    }

    /**
     * Inflates with this view as parent so the children attach directly, caches them and installs
     * the layout listeners; every setter dereferences these fields, so this must run first.
     */
    private void Init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.actionbar, this);
        btnHomeLay = (RelativeLayout) findViewById(R.id.btnHome_lay);
        btnActionLay = (RelativeLayout) findViewById(R.id.btnAction_lay);
        titleLay = (RelativeLayout) findViewById(R.id.title_lay);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        imgTitle = (ImageView) findViewById(R.id.imgTitle);
        txtHome = (TextView) findViewById(R.id.txtHome);
        btnHome = (ImageView) findViewById(R.id.btnHome);
        txtAction = (TextView) findViewById(R.id.txtAction);
        btnAction = (ImageView) findViewById(R.id.btnAction);

        btnHomeLay.setOnTouchListener(this);
        btnActionLay.setOnTouchListener(this);

        // width is the full screen width in pixels, not this view's width, so the title
        // calculation treats the bar as spanning the screen.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;

        // Each listener records its side's width after the first layout pass and then removes
        // itself, so the resize happens once. Whichever listener runs second finds the other width
        // non-zero and calls changeTitleWidth; if either width is 0, the title is never resized.
        btnHomeLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                widthLeft = btnHomeLay.getWidth();
                if (widthRight != 0)
                    changeTitleWidth();
                btnHomeLay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        btnActionLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                widthRight = btnActionLay.getWidth();
                if (widthLeft != 0)
                    changeTitleWidth();

                btnActionLay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Shared by the two layout listeners, where 0 means not measured yet.
     */
    int widthLeft;
    int widthRight;
    int width;

    /**
     * Example: a 1080 px screen with a 160 px home button and a 200 px action button gives the
     * title 1080 - 160 - 200 = 720 px.
     */
    private void changeTitleWidth() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleLay.getLayoutParams();
        lp.width = width - widthLeft - widthRight;
        titleLay.setLayoutParams(lp);
    }

    public int getHomeDrawableResId() {
        return homeDrawableid;
    }

    /**
     * The listener goes on the whole container, so a tap anywhere in it counts.
     */
    public void setOnClickHomeListener(View.OnClickListener click) {
        this.homeClick = click;
        btnHomeLay.setOnClickListener(click);
    }

    public void setOnClickActionListener(View.OnClickListener click) {
        this.actionClick = click;
        btnActionLay.setOnClickListener(click);
    }

    /**
     * A disabled container no longer delivers clicks to the listener set by
     * setOnClickActionListener.
     */
    public void EnabledAction(boolean flat) {
        btnActionLay.setEnabled(flat);
    }


    public void setBackgroundColor(Context con, int color) {
        setBackgroundColor(color);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so its width still counts in
     * changeTitleWidth.
     */
    public void setShowHome(boolean flat) {
        btnHomeLay.setVisibility(flat ? View.VISIBLE : View.INVISIBLE);
    }

    public void setShowAction(boolean flat) {
        btnActionLay.setVisibility(flat ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Text and image titles exclude each other: showing one sets the other to GONE.
     */
    public void setTitle(String title) {
        imgTitle.setVisibility(GONE);
        txtTitle.setVisibility(VISIBLE);
        txtTitle.setText(title);
        txtTitle.setTextColor(titleTexColor);
    }

    public void setTitle(int resid) {
        imgTitle.setVisibility(GONE);
        txtTitle.setVisibility(VISIBLE);
        txtTitle.setText(resid);
        txtTitle.setTextColor(titleTexColor);
    }

    public void setTitleDrawAble(int resId) {
        imgTitle.setVisibility(VISIBLE);
        txtTitle.setVisibility(GONE);
        imgTitle.setImageResource(resId);
    }

    public void setHomeTitle(String title) {
        btnHome.setVisibility(GONE);
        txtHome.setVisibility(VISIBLE);
        txtHome.setText(title);
    }

    public void setHomeDrawable(int resid) {
        btnHome.setVisibility(VISIBLE);
        txtHome.setVisibility(GONE);
        btnHome.setImageResource(resid);
        homeDrawableid = resid;
    }

    /**
     * Colours the text with actionTexColor, which only the XML constructor sets, and only when
     * ShowAction is true.
     */
    public void setActionTitle(String title) {
        btnAction.setVisibility(GONE);
        txtAction.setVisibility(VISIBLE);
        txtAction.setText(title);
        txtAction.setTextColor(actionTexColor);
    }

    public void setActionTitle(int resid) {
        btnAction.setVisibility(GONE);
        txtAction.setVisibility(VISIBLE);
        txtAction.setText(resid);
        txtAction.setTextColor(actionTexColor);
    }

    public void setActionDrawable(int resId) {
        btnAction.setVisibility(VISIBLE);
        txtAction.setVisibility(GONE);
        btnAction.setImageResource(resId);
    }

    /**
     * unit is one of the TypedValue COMPLEX_UNIT_* constants.
     */
    public void setTitleFontSize(int unit, float size) {
        if (txtTitle != null) {
            txtTitle.setTextSize(unit, size);
        }
    }

    public TextView getTitleView() {
        if (txtTitle != null) {
            return txtTitle;
        }
        return null;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returning false leaves the event unconsumed, so the container's click listener still fires.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
