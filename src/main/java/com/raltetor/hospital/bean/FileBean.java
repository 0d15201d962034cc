/*
 * A row for the recipient tree. The constructor sets the annotated id, parent id and label. sid
 * and type are filled afterwards through their setters.
 */
package com.raltetor.hospital.bean;

/**
 * 接收方选择树的数据行：带注解的 id、父 id 和名称供 TreeListViewAdapter 反射建树，
 * sid/type 是对应学校或区县的服务端 id 和类型，建树后由页面复制到节点上。
 */
public class FileBean {

    @TreeNodeId
    private int _id;
    @TreeNodePid
    private int parentId;
    @TreeNodeLabel
    private String name;
    /**
     * Not set by the constructor: sid stays null and type stays 0 until setSid and setType are
     * called.
     */
    private String sid;
    private int type;

    public FileBean(int _id, int parentId, String name) {
        this._id = _id;
        this.parentId = parentId;
        this.name = name;
    }

    public int get_id() {
        return _id;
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
}
