/*
 * Models one node of an in-memory tree. The int id and pId are fixed by the constructor, while the
 * parent and children object links are set afterwards. Root and level checks therefore follow
 * setParent, not pId. Expanding and collapsing work through the isExpand flag, and only a collapse
 * reaches down into the subtree.
 */
package com.raltetor.hospital.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构树的一个节点：id/pId 确定父子关系，level 为层级（根为 0），
 * 另带展开、勾选状态，以及从数据里复制过来的服务端 id（sid）和类型。
 */
public class Node {

    private int id;
    /**
     * 根节点的 pId 为 0
     */
    private int pId = 0;
    private String name;
    private boolean isExpand = false;
    private boolean isChecked = false;
    /**
     * -1 stays until setIcon is called, which lets callers tell an unset icon apart from any
     * non-negative value.
     */
    private int icon = -1;
    /**
     * sid and type are plain data with no effect on tree behaviour inside this class.
     */
    private String sid;
    private int type;
    private Node parent;
    /**
     * Created empty and returned directly by getChildren, so callers add to this list themselves.
     * Adding a child here does not set its parent, and setParent does not add it here, so callers
     * must update both links.
     */
    private List<Node> children = new ArrayList<>();

    public Node(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    /**
     * 层级由父节点推出：根为 0，子节点比父节点多 1
     */
    public int getLevel() {
        // Recurses up the parent links, e.g. a root, its child and that child's child give 0, 1
        // and 2. A cycle in the parent links would recurse until the stack overflows.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 收起时连同所有子孙一起收起
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Expanding does not cascade, so children keep the false flag set by an earlier collapse
        // and stay collapsed when their parent is re-expanded.
        if (!isExpand) {
            for (Node node : children) {
                node.setExpand(false);
            }
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        // Depends only on the list size, so a node whose children are all hidden still counts as a
        // non-leaf.
        return children.size() == 0;
    }

    /**
     * 父节点展开时本节点才可见；根节点总是可见
     */
    public boolean isParentExpand() {
        // Only the direct parent's flag is read. The collapse cascade in setExpand is what keeps
        // deeper nodes hidden under a collapsed ancestor.
        return parent == null || parent.isExpand();
    }
}
