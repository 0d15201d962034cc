/*
 * Holds the schools matching a warning list search, each with only an id and a name. The response
 * has no status field, so success cannot be checked from this object.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 告警列表按学校搜索的返回
 */
public class WarnSearchBean {

    private List<DataBean> data;        //学校列表

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;              //学校id
        private String name;            //学校名称

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
