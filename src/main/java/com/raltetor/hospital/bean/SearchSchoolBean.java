/*
 * Holds one page of a school name search: the total page count and the schools on this page. Each
 * school carries its id, name, supply mode and menu package id, all read through getters. The
 * response has no status field, so success cannot be checked from this object.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 按名称搜索学校的分页返回
 */
public class SearchSchoolBean {

    private DataBean data;              //分页数据

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The server's page count, not the number of entries in results.
         */
        private int totalPage;          //总页数
        private List<ResultsBean> results; //学校列表

        public int getTotalPage() {
            return totalPage;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {
            private String schoolId;    //学校id
            private String schoolName;  //学校名称
            /**
             * Absent from the JSON, the mode reads as 0, which matches neither listed mode.
             */
            private int canteenMode;    //供应模式 1自供 2外购
            private String packageId;   //排菜id

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public int getCanteenMode() {
                return canteenMode;
            }

            public String getPackageId() {
                return packageId;
            }
        }
    }
}
