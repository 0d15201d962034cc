/*
 * Maps RecyclerView.Adapter onto three abstract hooks for subclasses. Each row gets the shared
 * item click listener attached before the subclass binds it.
 */
package ssit.com.commonlibrary.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView 适配器基类：子类只提供数据项的创建、绑定和数量，
 * 基类负责整项点击，回调给 setOnItemClickListener 设置的监听。
 */
public abstract class VBaseRecylerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private OnItemClickListener mOnItemClickListener;

    protected abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDataViewHolder(VH holder, int position);

    /**
     * getItemCount delegates here, so this is the only count RecyclerView sees for this adapter.
     */
    protected abstract int getItemCountNum();

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // 先设整项点击，子类在绑定时若自己设置了 itemView 的点击则以子类的为准
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after rows are bound still
                // takes effect. Without a listener, clicks do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        onBindDataViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getItemCountNum();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 整项点击监听，position 为数据中的位置（不含列表头）
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
