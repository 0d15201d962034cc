/*
 * Read-only detail of one meal package's sample record. It holds package facts such as school,
 * menu, supplier and supply date, a reserved flag, one nested record with time and remark, and a
 * list of dish-quantity pairs. No setters are declared. RetentionEditActivity reads the getters to
 * fill its edit form and checks the nested record and the dish list for null first.
 */
package com.raltetor.hospital.daily.bean;

import java.util.List;

/**
 * 留样详情：套餐信息、留样记录及留样菜品
 */
public class SampleDetail {

    private String schoolName;
    private String menuGroupName;   //食谱规格
    private String caterTypeName;   //午点时段
    private String supplierName;    //团餐公司
    private String stock;           //菜品名称
    private long supplyDate;        //就餐日期
    private int reserved;           //0未留样 1已留样
    /**
     * May be null. RetentionEditActivity then keeps its default time and leaves the remark
     * untouched.
     */
    private ReserveSampleBean reserveSample;
    /**
     * May be null. RetentionEditActivity treats that the same as an empty list and shows no dish
     * rows.
     */
    private List<ReserveSampleDishesListBean> reserveSampleDishesList;

    public String getSchoolName() {
        return schoolName;
    }

    public String getMenuGroupName() {
        return menuGroupName;
    }

    public String getCaterTypeName() {
        return caterTypeName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getStock() {
        return stock;
    }

    public long getSupplyDate() {
        return supplyDate;
    }

    public int getReserved() {
        return reserved;
    }

    public ReserveSampleBean getReserveSample() {
        return reserveSample;
    }

    public List<ReserveSampleDishesListBean> getReserveSampleDishesList() {
        return reserveSampleDishesList;
    }

    /**
     * 留样记录
     */
    public static class ReserveSampleBean {

        private long supplyDate;        //留样日期
        /**
         * Hour of day (0 to 23 in the 24-hour picker) and minute. RetentionEditActivity shows them
         * as HH:mm and seeds its time picker with them.
         */
        private int reserveHour;
        private int reserveMinute;
        private String remark;
        private String supplierName;

        public long getSupplyDate() {
            return supplyDate;
        }

        public int getReserveHour() {
            return reserveHour;
        }

        public int getReserveMinute() {
            return reserveMinute;
        }

        public String getRemark() {
            return remark;
        }

        public String getSupplierName() {
            return supplierName;
        }
    }

    /**
     * 留样菜品及数量
     */
    public static class ReserveSampleDishesListBean {

        /**
         * Same dish and quantity pair as Dish, but read-only. It serves for loading a record,
         * while Dish serves for saving one.
         */
        private String dishes;
        private String quantity;

        public String getDishes() {
            return dishes;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
