/*
 * Holds a dish name and quantity as set-only fields. RetentionEditActivity fills one per dish row
 * before sending its save request.
 */
package com.raltetor.hospital.daily.bean;

/**
 * 保存留样时提交的一个留样菜品及其数量
 */
public class Dish {

    private String dishes;
    private String quantity;

    public void setDishes(String dishes) {
        this.dishes = dishes;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
