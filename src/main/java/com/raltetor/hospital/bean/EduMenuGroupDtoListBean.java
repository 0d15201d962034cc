/*
 * One recipe menu group, holding the id and the name shown on its tab.
 */
package com.raltetor.hospital.bean;

/**
 * 食谱的菜单组（选项卡）
 */
public class EduMenuGroupDtoListBean {

    private String id;                  //菜单组id
    private String menuGroupName;       //菜单组名称

    public String getId() {
        return id;
    }

    public String getMenuGroupName() {
        return menuGroupName;
    }
}
