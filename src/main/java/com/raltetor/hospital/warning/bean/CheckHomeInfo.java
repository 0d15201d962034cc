/*
 * Acceptance warning home page model: a list of entries with an id, a name and a count, filled by
 * Gson because there are no setters.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * 验收预警首页：各类预警条目及其未读条数
 */
public class CheckHomeInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private int num;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }
}
