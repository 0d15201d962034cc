/*
 * Certificate type filter options with int keys and display names, listed directly under data;
 * absent keys read as 0.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * 预警筛选条件：证件类型列表（key为证件类型，value为证件名称）
 */
public class CertificateTypeScreenInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
