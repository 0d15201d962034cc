/*
 * Parses the detail of one notice: a status and a single data object holding the notice text and
 * its read statistics, all as strings.
 */
package com.raltetor.hospital.bean;

/**
 * 通知详情返回
 */
public class NoticeDetailBean {

    private int status;                 //状态码，200成功
    private DataBean data;              //通知详情

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;           //标题
        private String createName;      //发布人
        private String createDate;      //发布时间
        /**
         * Both counts are strings, so a total needs parsing first, e.g. "3" and "5" give 8 only
         * after Integer.parseInt on each.
         */
        private String reads;           //已读人数
        private String notReads;        //未读人数
        /**
         * Each name field is a single string, not a list, and any separators inside it are kept
         * exactly as sent.
         */
        private String readNames;       //已读人姓名
        private String notReadNames;    //未读人姓名
        private String content;         //内容

        public String getTitle() {
            return title;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getReads() {
            return reads;
        }

        public String getNotReads() {
            return notReads;
        }

        public String getReadNames() {
            return readNames;
        }

        public String getNotReadNames() {
            return notReadNames;
        }

        public String getContent() {
            return content;
        }
    }
}
