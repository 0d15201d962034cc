/*
 * Home page response. DataBean holds a health-education wrapper and the banner picture urls, and
 * the wrapper's results hold each item's picture, title, publisher, date, content and type.
 * Everything is read through getters.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 首页返回：健康教育资讯及轮播图
 */
public class HomeBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private DataBean data;              //首页数据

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
         * The items are reached through getHealthEduInformationList().getResults(), and either
         * level may be null.
         */
        private HealthEduInformationListBean healthEduInformationList; //健康教育资讯
        /**
         * Kept as plain strings; they are not parsed or checked here.
         */
        private List<String> pics;      //轮播图地址

        public HealthEduInformationListBean getHealthEduInformationList() {
            return healthEduInformationList;
        }

        public List<String> getPics() {
            return pics;
        }

        public static class HealthEduInformationListBean {
            private List<ResultsBean> results; //资讯列表

            public List<ResultsBean> getResults() {
                return results;
            }

            public static class ResultsBean {
                private String pic;     //图片
                private String title;   //标题
                private String createAdminName; //发布人
                private String date;    //发布日期
                private String content; //内容
                /**
                 * An int whose values are not defined in this class; it stays 0 if never assigned.
                 */
                private int type;       //资讯类型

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
}
