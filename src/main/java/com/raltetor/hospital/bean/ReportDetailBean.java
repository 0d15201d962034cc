/*
 * Parses the detail of a warning report, nested from data to reportDto to the report's name, time
 * and text. There is no status field, so a null level is the only signal of missing content.
 */
package com.raltetor.hospital.bean;

/**
 * 预警报告详情返回
 */
public class ReportDetailBean {

    private DataBean data;              //报告详情

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ReportDtoBean reportDto; //报告

        public ReportDtoBean getReportDto() {
            return reportDto;
        }

        public static class ReportDtoBean {
            private String name;        //报告名称
            private String createTimeStr; //创建时间
            /**
             * The report body sits in comment, not in a field named content.
             */
            private String comment;     //内容

            public String getName() {
                return name;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
