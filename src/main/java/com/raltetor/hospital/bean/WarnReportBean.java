/*
 * Holds one page of warning reports: a status and message, then the server's total page count and
 * this page's entries. Each report has an id, name, creation time string and read flag, all read
 * through getters.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 预警报告分页列表返回
 */
public class WarnReportBean {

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
        private int totalPage;          //总页数
        private List<DataListBean> dataList; //报告列表

        public int getTotalPage() {
            return totalPage;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private String id;          //报告id
            private String name;        //报告名称
            /**
             * Already formatted as text, so it can be shown without date conversion.
             */
            private String createTimeStr; //创建时间
            /**
             * Plain int, so a report missing this field reads as 0 and is treated as unread.
             */
            private int readStat;       //阅读状态 0未读 1已读

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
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
