/*
 * Holds the result of a search over everything: a status and two result groups, notices and health
 * education. Both groups use the same PageBean type, so a single list-building routine can fill
 * either one. Each group exposes only its result list, with no page count.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 全部搜索返回：通知公告与健康教育两组结果
 */
public class SearchHistoryInfo {

    private int status;                 //状态码，200成功
    private DataBean data;              //两组结果

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either group may be null or hold an empty results list when nothing matched in that
         * category.
         */
        private PageBean tzgg;          //通知公告
        private PageBean jkxj;          //健康教育

        public PageBean getTzgg() {
            return tzgg;
        }

        public PageBean getJkxj() {
            return jkxj;
        }

        public static class PageBean {
            private List<ResultsBean> results; //结果列表

            public List<ResultsBean> getResults() {
                return results;
            }
        }
    }
}
