/*
 * Holds one page of news items searched by type, with a status code and a result list. Each item
 * has an image, title, publisher, date, content and type, all read through getters. It matches the
 * ToastBean item apart from carrying an image and no id, so a screen built on it cannot open an
 * item by id.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 按类型搜索资讯的分页返回
 */
public class SearchTypeInfo {

    private int status;                 //状态码，200成功
    private DataBean data;              //分页数据

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultsBean> results; //结果列表

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {
            private String pic;         //图片
            private String title;       //标题
            private String createAdminName; //发布人
            private String date;        //发布日期
            private String content;     //内容
            /**
             * Plain int, so an item missing this field reads as type 0.
             */
            private int type;           //资讯类型

            public String getPic() {
                return pic;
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
