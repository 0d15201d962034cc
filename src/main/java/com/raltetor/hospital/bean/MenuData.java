/*
 * Parses the dishes of one meal type into a list of DishesListBean from the recipe package. There
 * is no status or message field.
 */
package com.raltetor.hospital.bean;

import com.raltetor.hospital.recipe.bean.DishesListBean;

import java.util.List;

/**
 * 某一餐别的菜品返回
 */
public class MenuData {

    private DataBean data;              //菜品

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DishesListBean> dishesList; //菜品列表

        public List<DishesListBean> getDishesList() {
            return dishesList;
        }
    }
}
