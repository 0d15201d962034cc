/*
 * District filter options as key/value pairs; there are no setters, so Gson fills the fields
 * reflectively, and absent keys stay null.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * 预警筛选条件：区县列表（key为区县编码，value为区县名称）
 */
public class AreaScreenInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
