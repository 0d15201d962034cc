package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 健康教育/公告资讯分页列表返回
 */
public class ToastBean {

    private int status;                 //状态码，200成功
    private DataBean data;              //分页数据

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a count of pages. Whether the first page is 0 or 1 is not fixed by this class.
         */
        private int totalPage;          //总页数
        private List<ResultsBean> results; //资讯列表

        public int getTotalPage() {
            return totalPage;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {
            /**
             * This result has an id but no pic, unlike the other two ResultsBean classes, so
             * shared code cannot count on either field.
             */
            private String id;          //资讯id
            private String title;       //标题
            private String createAdminName; //发布人
            private String date;        //发布日期
            private String content;     //内容
            private int type;           //资讯类型

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateAdminName() {
                return createAdminName;
            }

            public String getDate() {
                return date;
            }

            public String getContent() {
                return content;
            }

            public int getType() {
                return type;
            }
        }
    }
}
