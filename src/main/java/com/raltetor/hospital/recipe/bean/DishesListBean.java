/*
 * Holds one dish of a day's menu, with its name, image and meal type exposed through getters only.
 */
package com.raltetor.hospital.recipe.bean;

/**
 * 科学配餐：当天菜单中的一道菜
 */
public class DishesListBean {

    private String dishesName;      //菜品名称
    private String dishesImage;     //菜品图片
    private String caterTypeName;   //餐次（午餐、午点等）

    public String getDishesName() {
        return dishesName;
    }

    public String getDishesImage() {
        return dishesImage;
    }

    public String getCaterTypeName() {
        return caterTypeName;
    }
}
