/*
 * Protection warning home entries with an id, a name, an unread count and a school level, filled
 * by Gson.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * 防护预警首页：各类预警条目、未读条数及所属学校等级
 */
public class ProtectHomeInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private int num;
        /**
         * The school level is a string here, while the level filter uses int keys, so comparing
         * the two needs a conversion.
         */
        private String schoolLevel;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getSchoolLevel() {
            return schoolLevel;
        }
    }
}
