/*
 * Wraps the caller's adapter in WrapAdapter, which lists a RefreshHeader row, the added header
 * rows, the data rows and one LoadingFooter row, and forwards data-change notifications with
 * shifted positions. While the list is at the top, touch moves resize the refresh header, and
 * RefreshHeader.releaseAction decides on release whether a refresh starts. An idle scroll that
 * reaches the last row starts load-more, guarded by isLoadingData and isNoMore. One refresh header
 * and one footer are created in the constructor and reused by every adapter set later.
 */
package ssit.com.commonlibrary.view.vrecylerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 带下拉刷新和上拉加载更多的 RecyclerView：第一项是刷新头，接着是 addHeaderView 加入的列表头，
 * 然后是数据项，最后是加载更多的底部项。下拉超过刷新头高度后松手回调 onRefresh，
 * 停止滚动时已到最后一项则回调 onLoadMore；数据处理完后调用 refreshComplete / loadMoreComplete。
 */
public class VRecyclerView extends RecyclerView {
    /**
     * The added rows use negative view types. A data adapter's own types must avoid -1, -2 and
     * values at or below -100, or its rows would be taken for the refresh header, the footer or a
     * list header.
     */
    private static final int TYPE_REFRESH_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    // 第 i 个列表头的类型为 TYPE_HEADER_BASE - i
    private static final int TYPE_HEADER_BASE = -100;
    // 手指移动距离与刷新头增高的比例
    private static final float DRAG_RATE = 2f;

    private ArrayList<View> mHeaderViews = new ArrayList<>();
    private RefreshHeader mRefreshHeader;
    private LoadingFooter mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore is called and cleared by loadMoreComplete, noMoreLoading or reset. This
     * keeps a second idle scroll at the bottom from starting another load while the first is
     * pending.
     */
    private boolean isLoadingData = false;
    /**
     * Once true, onLoadMore is not called again, and loadMoreComplete keeps the footer on the
     * no-more text until reset.
     */
    private boolean isNoMore = false;
    private float mLastY = -1;

    // 数据适配器发出变化通知时，外层适配器跟着刷新（位置加上刷新头和列表头的项数）
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Data positions are shifted past the refresh header and the list headers. Example:
            // with two added headers, an insert at data position 0 becomes wrapper position 3.
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyDataSetChanged();
        }
    };

    public VRecyclerView(Context context) {
        this(context, null);
    }

    public VRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The footer starts hidden.
     */
    public VRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeader(context);
        mFootView = new LoadingFooter(context);
        mFootView.setState(LoadingFooter.STATE_COMPLETE);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * Turning load-more on or off adds or removes the footer row in WrapAdapter.getItemCount, so
     * the whole wrapper is refreshed.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setState(LoadingFooter.STATE_COMPLETE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载更多的进度样式；这里只有系统进度圈，负数表示只显示文字
     */
    public void setLoadingMoreProgressStyle(int style) {
        // Only stored in the footer, and it takes effect the next time the footer enters the
        // loading state.
        mFootView.setProgressShown(style >= 0);
    }

    /**
     * A header without layout params gets full width and wrap-content height. A header added after
     * setAdapter triggers a full refresh because every data position shifts by one.
     */
    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新结束，刷新头显示“刷新完成”后收起
     */
    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
    }

    /**
     * 本次加载更多结束
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        // If noMoreLoading was called during this load, the footer stays on the no-more text
        // instead of hiding.
        mFootView.setState(isNoMore ? LoadingFooter.STATE_NOMORE : LoadingFooter.STATE_COMPLETE);
    }

    /**
     * 没有更多数据：底部显示“没有更多了”，不再回调 onLoadMore，直到 reset
     */
    public void noMoreLoading() {
        isLoadingData = false;
        isNoMore = true;
        mFootView.setState(LoadingFooter.STATE_NOMORE);
    }

    /**
     * 清除“没有更多”的状态，重新允许加载更多
     */
    public void reset() {
        isNoMore = false;
        isLoadingData = false;
        mFootView.setState(LoadingFooter.STATE_COMPLETE);
    }

    /**
     * true 时展开刷新头并回调 onRefresh；false 时结束正在进行的刷新
     */
    public void setRefreshing(boolean refreshing) {
        // Ignored unless pull refresh is on and a listener is set. The header jumps to full height
        // without animation, and onRefresh runs synchronously inside this call.
        if (refreshing && pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(RefreshHeader.STATE_REFRESHING);
            mRefreshHeader.setVisibleHeight(mRefreshHeader.mMeasuredHeight);
            mLoadingListener.onRefresh();
        } else if (!refreshing && mRefreshHeader.getState() == RefreshHeader.STATE_REFRESHING) {
            refreshComplete();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The previous data adapter is detached from the shared observer, otherwise its changes
        // would be applied to the new wrapper.
        if (mWrapAdapter != null) {
            mWrapAdapter.mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // The observer is registered only after the wrapper exists, because its callbacks use
        // mWrapAdapter.
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layout;
            // 刷新头、列表头和底部项占满一整行
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // mWrapAdapter is read on each call, so the layout manager may be set before
                    // the adapter. Example: with span count 3, each data row takes 1 span and
                    // every other row takes all 3.
                    return mWrapAdapter != null && mWrapAdapter.isDataPosition(position)
                            ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && !isLoadingData
                && loadingMoreEnabled && !isNoMore) {
            // The layout manager must be a LinearLayoutManager or a subclass such as
            // GridLayoutManager, or this cast throws.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // 已看到最后一项，且内容超出一屏，且不在刷新中
            if (layoutManager.getChildCount() > 0
                    && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                    && layoutManager.getItemCount() > layoutManager.getChildCount()
                    && mRefreshHeader.getState() < RefreshHeader.STATE_REFRESHING) {
                // Example: 1 refresh header, 20 data rows and the footer give 22 items, so
                // load-more starts once position 21, the footer, is visible and fewer than 22
                // children are attached. The refresh header must be normal or release-to-refresh,
                // so loading is also blocked during the short done phase.
                isLoadingData = true;
                mFootView.setState(LoadingFooter.STATE_LOADING);
                mLoadingListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no reference point stored (first event, or after an up or cancel cleared it), the
        // current Y is used, so the first delta is 0 rather than a jump from -1.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down. The header grows by half of it, so a 100 px
                // drag adds 50 px.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    // 正在拉出刷新头时由刷新头消费移动，列表不滚动
                    if (mRefreshHeader.getVisibleHeight() > 0
                            && mRefreshHeader.getState() < RefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            // Up, cancel and every other action, including secondary-pointer events, clear the
            // reference Y and run the release check.
            default:
                mLastY = -1;
                // releaseAction always animates the header toward its resting height. Only a true
                // result, meaning a newly started refresh, calls onRefresh.
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader.releaseAction()
                        && mLoadingListener != null) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 刷新头在屏幕上时即为列表顶部
     */
    private boolean isOnTop() {
        // The header row has a parent only while it is laid out, so a header scrolled out of view
        // reads as not on top.
        return mRefreshHeader.getParent() != null;
    }

    /**
     * 外层适配器：在数据项前后加上刷新头、列表头和底部项，位置换算后交给数据适配器
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * A raw type, so any data adapter can be wrapped. Binding passes the wrapper's holder
         * straight to it.
         */
        private Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
        }

        /**
         * 数据项之前的项数：刷新头加列表头
         */
        private int getHeadersCount() {
            return mHeaderViews.size() + 1;
        }

        boolean isDataPosition(int position) {
            // Example: one added header and 5 data rows give a headers count of 2, data positions
            // 2 to 6, and the footer at 7 when load-more is on, for 8 items in all.
            int dataPosition = position - getHeadersCount();
            return dataPosition >= 0 && dataPosition < mAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + mAdapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < getHeadersCount()) {
                // Position 1 is header 0 with type -100, and position 2 is header 1 with type
                // -101.
                return TYPE_HEADER_BASE - (position - 1);
            }
            if (isDataPosition(position)) {
                return mAdapter.getItemViewType(position - getHeadersCount());
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            if (viewType <= TYPE_HEADER_BASE) {
                // Reverses the type formula, so type -101 gives index 1.
                return new SimpleViewHolder(mHeaderViews.get(TYPE_HEADER_BASE - viewType));
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer rows hold fixed views, so only data rows are bound, each at its
            // shifted position.
            if (isDataPosition(position)) {
                mAdapter.onBindViewHolder(holder, position - getHeadersCount());
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
            // 头部、底部只有一个 View，不能进回收池给别的 holder 复用
            setIsRecyclable(false);
        }
    }

    /**
     * 下拉刷新头：高度随下拉变化，内容贴底显示状态文字
     */
    private static class RefreshHeader extends LinearLayout {
        /**
         * The states are ordered. A check such as state < STATE_REFRESHING means idle or being
         * dragged, and STATE_DONE ranks above refreshing.
         */
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        private ProgressBar mProgressBar;
        private TextView mStatusText;
        private int mState = STATE_NORMAL;
        // 内容完整显示时的高度，下拉超过它松手即刷新
        int mMeasuredHeight;

        /**
         * The header's height grows from 0 while its content stays bottom-aligned, so pulling
         * reveals the content from its lower edge. Example: at density 2 the padding is 30 px at
         * top and bottom.
         */
        RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            LinearLayout content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER);
            int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
            content.setPadding(0, padding, 0, padding);
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mProgressBar.setVisibility(GONE);
            content.addView(mProgressBar);
            mStatusText = new TextView(context);
            mStatusText.setTextColor(0xff999999);
            mStatusText.setTextSize(14);
            mStatusText.setText("下拉刷新");
            content.addView(mStatusText);
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // The starting height is 0, so the header row takes no space until it is pulled.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Measuring once with unspecified specs gives the full content height, which serves as
            // the refresh threshold. Later text changes do not update it.
            measure(unspecified, unspecified);
            mMeasuredHeight = getMeasuredHeight();
        }

        int getState() {
            return mState;
        }

        void setState(int state) {
            mState = state;
            // Only the refreshing state shows the spinner. Any state other than the first three
            // gets the completion text.
            mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
            switch (state) {
                case STATE_NORMAL:
                    mStatusText.setText("下拉刷新");
                    break;
                case STATE_RELEASE_TO_REFRESH:
                    mStatusText.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    mStatusText.setText("正在刷新...");
                    break;
                default:
                    mStatusText.setText("刷新完成");
                    break;
            }
        }

        int getVisibleHeight() {
            // The height comes from the layout params rather than from measurement, so it reflects
            // the last value set even before the next layout pass.
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            // A hidden header ignores upward moves, so pushing up scrolls the list instead of
            // shrinking the header.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                // While refreshing or done, dragging changes only the height. Example with a
                // threshold of 120: a height of 130 gives release-to-refresh, and 110 returns to
                // normal.
                if (mState <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * 松手：拉过内容高度则进入刷新并停在内容高度，否则收起；返回是否开始刷新
         */
        boolean releaseAction() {
            boolean isOnRefresh = false;
            // Example with a threshold of 120: releasing at 150 starts a refresh and settles at
            // 120, while releasing at 100 collapses to 0. Releasing during a refresh already under
            // way returns false and settles back at 120, so onRefresh is not called twice.
            if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                isOnRefresh = true;
            }
            smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
            return isOnRefresh;
        }

        void refreshComplete() {
            setState(STATE_DONE);
            // After 200 ms the header collapses over 300 ms, and its state returns to normal as
            // that animation starts.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0);
                    setState(STATE_NORMAL);
                }
            }, 200);
        }

        private void smoothScrollTo(int destHeight) {
            // Each frame writes the animated value into the layout params height.
            ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setVisibleHeight((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    /**
     * 加载更多的底部项：加载中显示进度圈和文字，没有更多时只显示文字，其余时候隐藏
     */
    private static class LoadingFooter extends LinearLayout {
        /**
         * Loading and no-more show the footer. Complete, or any other value, hides it with GONE,
         * so the footer row takes no space.
         */
        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NOMORE = 2;

        private ProgressBar mProgressBar;
        private TextView mText;
        private boolean mProgressShown = true;

        LoadingFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            addView(mProgressBar);
            mText = new TextView(context);
            mText.setTextColor(0xff999999);
            mText.setTextSize(14);
            addView(mText);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void setProgressShown(boolean shown) {
            mProgressShown = shown;
        }

        void setState(int state) {
            switch (state) {
                case STATE_LOADING:
                    mProgressBar.setVisibility(mProgressShown ? VISIBLE : GONE);
                    mText.setText("正在加载...");
                    setVisibility(VISIBLE);
                    break;
                case STATE_NOMORE:
                    mProgressBar.setVisibility(GONE);
                    mText.setText("没有更多了");
                    setVisibility(VISIBLE);
                    break;
                default:
                    setVisibility(GONE);
                    break;
            }
        }
    }
}
