/*
 * Holds a dish detail response: a status and message, then a wrapper with one dish. The dish
 * carries its supplier id and name, name, image, descriptive text fields, a nutrient list and a
 * raw material list. Everything is read through getters only.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 菜品详情返回
 */
public class VarietyBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private DataBean data;              //菜品

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ProDishesDtoBean proDishesDto; //菜品

        public ProDishesDtoBean getProDishesDto() {
            return proDishesDto;
        }

        public static class ProDishesDtoBean {
            /**
             * Supplier id and name are stored on the dish itself, so the supplier can be shown
             * from this response alone.
             */
            private String supplierId;  //供应商id
            private String supplierName; //供应商名称
            private String name;        //菜品名称
            private String image;       //图片
            /**
             * These descriptive attributes are all free text strings, not codes, so they can be
             * shown as received.
             */
            private String category;    //类别
            private String taste;       //口味
            private String technology;  //工艺
            private String shape;       //形状
            private String items;       //菜系
            private String colour;      //色泽
            /**
             * Null or empty when the server sends no nutrient data; each entry holds a nutrient
             * name with a content value and its unit.
             */
            private List<NutritionalListBean> nutritionalList; //营养成分
            private List<PackageDishesWareList> packageDishesWareList; //原料

            public String getSupplierId() {
                return supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getCategory() {
                return category;
            }

            public String getTaste() {
                return taste;
            }

            public String getTechnology() {
                return technology;
            }

            public String getShape() {
                return shape;
            }

            public String getItems() {
                return items;
            }

            public String getColour() {
                return colour;
            }

            public List<NutritionalListBean> getNutritionalList() {
                return nutritionalList;
            }

            public List<PackageDishesWareList> getPackageDishesWareList() {
                return packageDishesWareList;
            }

            public static class NutritionalListBean {
                private String name;    //名称
                /**
                 * Content and unit are separate strings, and the content is not parsed, so a
                 * display needs both joined together.
                 */
                private String weight;  //含量
                private String unit;    //单位

                public String getName() {
                    return name;
                }

                public String getWeight() {
                    return weight;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
