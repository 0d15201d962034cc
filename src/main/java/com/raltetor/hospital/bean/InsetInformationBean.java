/*
 * Parses the detail of one product specification reached by downward tracing. A status and message
 * wrap a single data object, and every field in it is a string ready to display.
 */
package com.raltetor.hospital.bean;

/**
 * 向下追溯的品规详情返回
 */
public class InsetInformationBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    /**
     * A single object, not a list, so one response describes exactly one specification.
     */
    private DataBean data;              //品规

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
        private String showImage;       //图片
        private String materialName;    //原料名称
        private String typeName;        //类别
        private String waresNumber;     //商品编号
        /**
         * Shelf life is text, not a number or a date, so any unit inside it arrives as sent and is
         * not parsed here.
         */
        private String shelfLife;       //保质期
        private String supplyName;      //供应商名称

        public String getShowImage() {
            return showImage;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWaresNumber() {
            return waresNumber;
        }

        public String getShelfLife() {
            return shelfLife;
        }

        public String getSupplyName() {
            return supplyName;
        }
    }
}
