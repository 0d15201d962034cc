/*
 * Turns a flat list of data objects into a tree and shows it in a ListView. The constructor reads
 * each object's id, parent id and label through reflection on its annotated fields, links nodes by
 * matching parent id to id, and lists them in depth-first order from each root, marking nodes
 * expanded down to a given depth. mAllNodes keeps that full order, and mNodes is rebuilt from it
 * as the rows whose parents are expanded. Row clicks toggle expansion and rebuild mNodes;
 * subclasses supply each row's view through getConvertView.
 */
package com.raltetor.hospital.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.raltetor.hospital.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 树形 ListView 适配器的基类：用反射读取数据上 TreeNodeId/TreeNodePid/TreeNodeLabel 标注的字段建出节点树，
 * 按先序排好，只显示父节点已展开的节点；点击一行展开或收起它。子类负责一行的视图。
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * 所有节点，按树的先序排列
     */
    protected List<Node> mAllNodes;
    /**
     * 当前可见的节点
     */
    protected List<Node> mNodes;
    /**
     * Optional; null means row and check clicks only change the tree.
     */
    protected OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);

        void onCheckChange(Node node, int position, boolean isChecked);
    }

    /**
     * @param defaultExpandLevel 层级不超过它的节点默认展开（根为 0）
     */
    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        // Both lists are built here, with the full list first because the visible list is filtered
        // from it; construction fails with the reflection exceptions if a data object's annotated
        // fields cannot be read.
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mAllNodes = getSortedNodes(datas, defaultExpandLevel);
        mNodes = filterVisibleNode(mAllNodes);
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Expanding or collapsing only shows or hides rows after the clicked one in
                // depth-first order, so mNodes.get(position) below is still the clicked node after
                // the rebuild.
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    /**
     * 展开或收起可见列表中第 position 行，叶子节点不变
     */
    public void expandOrCollapse(int position) {
        // Position indexes the visible list, not mAllNodes, so it must come from the current rows.
        Node node = mNodes.get(position);
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            // The whole visible list is rebuilt from mAllNodes instead of inserting or removing
            // rows, which also refreshes every arrow icon.
            mNodes = filterVisibleNode(mAllNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change when rows above are expanded or
        // collapsed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // 按层级缩进
        convertView.setPadding(node.getLevel() * 30, 3, 3, 3);
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    /**
     * 数据转成节点，建立父子关系，再从各个根节点先序排出全部节点
     */
    private static <T> List<Node> getSortedNodes(List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        // Only nodes that report isRoot start a walk, and each walk adds its whole subtree, so the
        // result lists every root followed by its descendants.
        List<Node> nodes = convertData2Node(datas);
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot()) {
                addNode(result, node, defaultExpandLevel, 0);
            }
        }
        return result;
    }

    private static <T> List<Node> convertData2Node(List<T> datas)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        // Only fields declared on the object's own class are read, not inherited ones. A missing
        // id or parent id annotation leaves the value -1, and a missing label leaves it null.
        for (T t : datas) {
            int id = -1;
            int pId = -1;
            String label = null;
            for (Field f : t.getClass().getDeclaredFields()) {
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    f.setAccessible(true);
                    // getInt needs a field whose type widens to int, such as int, short or char;
                    // the label field is cast to String and must hold one.
                    id = f.getInt(t);
                }
                if (f.getAnnotation(TreeNodePid.class) != null) {
                    f.setAccessible(true);
                    pId = f.getInt(t);
                }
                if (f.getAnnotation(TreeNodeLabel.class) != null) {
                    f.setAccessible(true);
                    label = (String) f.get(t);
                }
            }
            nodes.add(new Node(id, pId, label));
        }
        // Links every pair by comparing each node against all others, so time grows with the
        // square of the node count. A node with several matching ids gets attached to each of them
        // in turn, and its parent ends up as the last match.
        for (Node n : nodes) {
            for (Node m : nodes) {
                if (m.getpId() == n.getId()) {
                    n.getChildren().add(m);
                    m.setParent(n);
                }
            }
        }
        return nodes;
    }

    /**
     * currentLevel starts at 0 for a root. Example: with defaultExpandLevel 1, roots (0) and their
     * children (1) are marked expanded, and grandchildren (2) keep whatever expand state Node gave
     * them.
     */
    private static void addNode(List<Node> nodes, Node node, int defaultExpandLevel, int currentLevel) {
        nodes.add(node);
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(nodes, child, defaultExpandLevel, currentLevel + 1);
        }
    }

    /**
     * 取出可见节点，并按展开状态设好图标：展开的用向上箭头，收起的用向下箭头，叶子没有图标
     */
    private static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            // Since mAllNodes is in depth-first order, a node is shown when it is a root or its
            // parent reports expanded.
            if (node.isRoot() || node.isParentExpand()) {
                if (node.isLeaf()) {
                    node.setIcon(-1);
                } else {
                    // The icon is reset on every pass, so it follows expansion changes made since
                    // the last rebuild.
                    node.setIcon(node.isExpand() ? R.mipmap.arrows_up : R.mipmap.arrows_down);
                }
                result.add(node);
            }
        }
        return result;
    }
}
