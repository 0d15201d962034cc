/*
 * Parses one page of the notice list. A status and message wrap a page object holding the total
 * page count and that page's notice rows, each with its id, title, publisher, time, read state and
 * type.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 通知分页列表返回
 */
public class NoticeBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private DataBean data;              //分页数据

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
        /**
         * Compare the next page number with this count to tell whether more pages exist. 0 is also
         * the default when the field is unset.
         */
        private int totalPage;          //总页数
        private List<ResultsBean> results; //通知列表

        public int getTotalPage() {
            return totalPage;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {
            private String id;          //通知id
            private String title;       //标题
            private String createName;  //发布人
            private String createDate;  //发布时间
            /**
             * A String, so compare it with "0" or "1" using equals, not as an int.
             */
            private String readstat;    //阅读状态 0未读 1已读
            /**
             * An int code with no labelled values in this bean.
             */
            private int taskType;       //通知类型

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateName() {
                return createName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getReadstat() {
                return readstat;
            }

            public int getTaskType() {
                return taskType;
            }
        }
    }
}
