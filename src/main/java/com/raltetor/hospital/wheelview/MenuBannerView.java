/*
 * A RelativeLayout holding a ViewPager that moves a looping image banner forward every three
 * seconds. The constructor inflates the layout, attaches the adapter, jumps to a page far into the
 * range and starts the timer. A static Handler holds the view weakly; on each message it moves to
 * the next page and schedules the next move. Dragging the pager pauses the timer and going idle
 * restarts it, while onDestroyHandler stops the cycle by dropping the handler.
 */
package com.raltetor.hospital.wheelview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.raltetor.hospital.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class MenuBannerView extends RelativeLayout {
    private ViewPager mViewPager;
    private Context mContext;
    /**
     * One shared handler serves startBanner, endBanner and onDestroyHandler, and it becomes null
     * once onDestroyHandler runs.
     */
    private ThisHandler mHandler = new ThisHandler(this);
    /**
     * This flag is true while the user drags, and handleMessage does not advance the page while it
     * is set.
     */
    private boolean mIsTouch;
    private MenuBannerVPAdapter mBannerVPAdapter;

    public MenuBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        initVP(context);
    }

    public void setImages(List<String> list) {
        mBannerVPAdapter.setImages(list);
    }

    private void initVP(Context context) {

        LayoutInflater.from(context).inflate(R.layout.banner_menuactivity, this);

        mViewPager = (ViewPager) findViewById(R.id.vp);
        mBannerVPAdapter = new MenuBannerVPAdapter();
        mViewPager.setAdapter(mBannerVPAdapter);
        // Page 5000000 leaves millions of pages in both directions within the Integer.MAX_VALUE
        // count. It is even, so with only the bundled images it shows the first one.
        mViewPager.setCurrentItem(5000000, false);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // State 0 is SCROLL_STATE_IDLE: once motion stops, the timer restarts with a
                    // full three-second delay.
                    case 0:
                        mIsTouch = false;

                        startBanner();
                        break;
                    // State 1 is SCROLL_STATE_DRAGGING, and pending moves are cancelled so the
                    // banner does not move under the finger. State 2, settling, changes nothing.
                    case 1:
                        mIsTouch = true;

                        endBanner();
                        break;
                }
            }
        });

        startBanner();
    }

    public void startBanner() {
        if (mHandler != null) {
            // All pending messages are cleared before one is sent, so only one move is ever
            // queued, however often this is called.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    public void endBanner() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onDestroyHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // From here on, startBanner and endBanner do nothing, and no queued move remains.
            mHandler = null;
        }
    }
    private static class ThisHandler extends Handler {
        /**
         * The weak reference lets the banner view be garbage-collected even while a delayed
         * message is still queued.
         */
        private WeakReference<MenuBannerView> menuBannerViewWeakReference;
        public ThisHandler(MenuBannerView menuBannerView){
            menuBannerViewWeakReference = new WeakReference<MenuBannerView>(menuBannerView);
        }
        @Override
        public void handleMessage(Message msg) {
            MenuBannerView menuBannerView = menuBannerViewWeakReference.get();
            if (menuBannerView != null && !menuBannerView.mIsTouch) {
                // It moves one page with the default smooth scroll and then schedules the next
                // move, which keeps the three-second loop going.
                menuBannerView.mViewPager.setCurrentItem(menuBannerView.mViewPager.getCurrentItem() + 1);
                menuBannerView.startBanner();
            }

        }
    }

}
