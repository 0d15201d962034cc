/*
 * Wraps the school level options in a data object, unlike the district and certificate type lists,
 * which sit directly under data.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * 预警筛选条件：学校等级列表（key为学校等级，value为等级名称）
 */
public class CertificateScreenInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LevelListBean> levelList;

        public List<LevelListBean> getLevelList() {
            return levelList;
        }

        public static class LevelListBean {

            /**
             * The key is an int, so a non-numeric key makes Gson throw, and GsonService.parseJson
             * turns that into null.
             */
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
}
