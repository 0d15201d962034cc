/*
 * Holds one ingredient of a dish and its amount, which is text in grams, so any sum needs parsing
 * first.
 */
package com.raltetor.hospital.bean;

/**
 * 菜品所用的一种原料及用量
 */
public class PackageDishesWareList {

    private String materialName;        //原料名称
    private String wareWeight;          //用量（克）

    public String getMaterialName() {
        return materialName;
    }

    public String getWareWeight() {
        return wareWeight;
    }
}
