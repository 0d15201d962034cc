/*
 * Response model for the certificate warning home page: a data object with three status counts and
 * a list of categories, each with an id, a name and an unread count. There are no setters, so Gson
 * fills it reflectively.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * 证照预警首页：未处理(num1)、审核中(num2)、已消除(num3)的数量及按分类统计的条目
 */
public class CertificateHomeInfo {

    /**
     * Null when the JSON has no data key; int counts that are absent default to 0.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int num1;
        private int num2;
        private int num3;
        private List<MapListBean> mapList;

        public int getNum1() {
            return num1;
        }

        public int getNum2() {
            return num2;
        }

        public int getNum3() {
            return num3;
        }

        public List<MapListBean> getMapList() {
            return mapList;
        }

        public static class MapListBean {

            private String id;
            private String name;
            private int num; //未读条数

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
