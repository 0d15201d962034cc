/*
 * Holds one page of warning messages: a status and message, then the server's total page count and
 * this page's entries. Each entry has an id, title, text, creation time string and read flag, all
 * read through getters.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 预警消息分页列表返回
 */
public class WarnMessageBean {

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
         * The server's page count, not the number of entries in dataList.
         */
        private int totalPage;          //总页数
        private List<DataListBean> dataList; //消息列表

        public int getTotalPage() {
            return totalPage;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private String id;          //消息id
            private String title;       //标题
            private String message;     //内容
            /**
             * Already formatted as text, so it can be shown without date conversion.
             */
            private String createTimeStr; //创建时间
            /**
             * Plain int, so an entry missing this field reads as 0 and is treated as unread.
             */
            private int readStat;       //阅读状态 0未读 1已读

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public int getReadStat() {
                return readStat;
            }
        }
    }
}
