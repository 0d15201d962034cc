/*
 * Holds the list of schools that can be chosen as receivers, with a status code. Each school has
 * an id, a name and a stage code; the school entry implements Serializable and has a setter for
 * the stage, so a list of them can be passed in a Bundle or Intent and adjusted there.
 */
package com.raltetor.hospital.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可选接收单位（学校）列表返回
 */
public class TwonStudyBean {

    private int status;                 //状态码，200成功
    private List<DataBean> data;        //学校列表

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;              //学校id
        private String name;            //学校名称
        /**
         * Plain int, so a school without this field reads as 0, the first listed stage.
         */
        private int type;               //学段 0幼儿园 1小学 2中学 3高中

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
