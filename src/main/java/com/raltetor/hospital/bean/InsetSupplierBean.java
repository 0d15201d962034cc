/*
 * Parses a supplier or product specification search made during downward tracing, reduced to a
 * list of id and name pairs. There is no status field, so a null or empty list is the only signal
 * of an empty result.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 向下追溯时搜索供应商/品规的返回
 */
public class InsetSupplierBean {

    private List<DataBean> data;        //供应商或品规列表

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;              //id
        private String name;            //名称

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
