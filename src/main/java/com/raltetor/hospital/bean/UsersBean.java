/*
 * Holds one selected person in the organisation tree, exposing only the name.
 */
package com.raltetor.hospital.bean;

/**
 * 组织架构中选中的人员
 */
public class UsersBean {

    private String name;                //姓名

    public String getName() {
        return name;
    }
}
