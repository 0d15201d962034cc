/*
 * Renders each row of a checkable tree on top of the expand and collapse handling in
 * TreeListViewAdapter. A click on a row's box sets the clicked node and all of its descendants to
 * the box's new state, then walks upward and sets each ancestor to checked only if every child is
 * checked. After that it redraws the list, tells the tree click listener and, if a Handler is set,
 * posts a message carrying the new state. The shared state is the Node objects in mAllNodes, which
 * this class changes in place.
 */
package com.raltetor.hospital.bean;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltetor.hospital.R;

import java.util.List;

/**
 * 接收方选择树的一行：展开箭头、名称和勾选框。勾选一个节点时连同子孙一起勾选或取消，
 * 上级节点随之更新（子节点全选时上级为选中），再通知页面的 Handler 重新统计所选。
 */
public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {

    /**
     * 勾选变化时发给页面 Handler 的消息（与 AreaChooseReceiver.MSG_TYPE_SELECTALL 相同）
     */
    private static final int MSG_TYPE_SELECTALL = 1;
    /**
     * Optional; when null, box clicks still update the tree but no message is posted.
     */
    private Handler mHandler;

    /**
     * Builds the node tree from the annotated fields of datas through the base constructor, which
     * also attaches the row click listener to mTree.
     */
    public SimpleTreeAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * 全部节点（含收起未显示的），按树的先序排列
     */
    public List<Node> getAllNodes() {
        // Returns the adapter's own list rather than a copy, so a caller reads the live checked
        // state of every node, including rows hidden under collapsed parents.
        return mAllNodes;
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row keeps its holder in the view tag, so the three child lookups run only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tree_list_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.id_treenode_icon);
            holder.label = (TextView) convertView.findViewById(R.id.id_treenode_label);
            holder.check = (CheckBox) convertView.findViewById(R.id.id_treenode_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An icon of -1 marks a leaf. INVISIBLE keeps the arrow's space, so leaf labels line up
        // with their siblings' labels.
        if (node.getIcon() == -1) {
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(node.getIcon());
        }
        holder.label.setText(node.getName());
        holder.check.setChecked(node.isChecked());
        // The listener is replaced on every bind, because a recycled row would otherwise still act
        // on the node it showed before.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself when onClick runs, so this reads the
                // state the user just chose.
                boolean isChecked = holder.check.isChecked();
                // Order matters: descendants are set first so updateParent sees the new child
                // states; notifyDataSetChanged then redraws rows whose boxes changed without being
                // clicked.
                setChecked(node, isChecked);
                updateParent(node.getParent());
                notifyDataSetChanged();
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onCheckChange(node, position, isChecked);
                }
                if (mHandler != null) {
                    // The message carries only the new checked flag, not the node, so the
                    // receiving page has to recount the selection from the nodes.
                    Message msg = mHandler.obtainMessage(MSG_TYPE_SELECTALL);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("check", isChecked);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            }
        });
        return convertView;
    }

    /**
     * Recurses depth first, so a node and every descendant end up with the same state whatever
     * they held before.
     */
    private void setChecked(Node node, boolean isChecked) {
        node.setChecked(isChecked);
        for (Node child : node.getChildren()) {
            setChecked(child, isChecked);
        }
    }

    /**
     * 上级节点在其子节点全部选中时为选中，否则取消，一直推到根
     */
    private void updateParent(Node parent) {
        // Example: a parent has children A, B and C; after A and B are checked and C is then
        // checked, the loop finds all three checked and checks the parent. It then checks the
        // grandparent only if all of the grandparent's children are now checked, and so on up to
        // the root. Unchecking any child unchecks every ancestor on its path.
        while (parent != null) {
            boolean all = true;
            for (Node child : parent.getChildren()) {
                if (!child.isChecked()) {
                    all = false;
                    break;
                }
            }
            parent.setChecked(all);
            parent = parent.getParent();
        }
    }

    private class ViewHolder {
        ImageView icon;
        TextView label;
        CheckBox check;
    }
}
