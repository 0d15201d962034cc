/*
 * Parses the school list for downward tracing. A status and message wrap a list, and each entry
 * holds a school's id and name, a supplier id, and a quantity and a specification as text.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 向下追溯的学校列表返回
 */
public class InsetSchoolBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    /**
     * A list, so one response can name several schools. An empty list and a null list are
     * different cases for callers.
     */
    private List<DataBean> data;        //学校

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String schoolId;        //学校id
        private String supplierId;      //供应商id
        private String schoolName;      //学校名称
        /**
         * The quantity and the specification are both strings, so any arithmetic on the quantity
         * needs parsing first.
         */
        private String amountUnit;      //数量
        private String spce;            //规格

        public String getSchoolId() {
            return schoolId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getAmountUnit() {
            return amountUnit;
        }

        public String getSpce() {
            return spce;
        }
    }
}
