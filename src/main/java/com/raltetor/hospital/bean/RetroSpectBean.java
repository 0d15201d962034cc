/*
 * Holds the response for the trace filter options: a status code and message, plus a data block
 * with the district education committee list, the school level list and a default selected
 * position for each list. The outer response, the data block and the committee entries are read
 * only through getters. Level entries alone have setters and implement Serializable, so a chosen
 * level can be stored in a Bundle or Intent on its own.
 */
package com.raltetor.hospital.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 追溯筛选条件返回：区县教委与学校级别
 */
public class RetroSpectBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private DataBean data;              //筛选条件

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
        private List<EduCommitteeDtoListBean> eduCommitteeDtoList; //区县教委列表
        /**
         * Boxed Integer, so an absent value stays null and callers must check it before unboxing;
         * the int level index below reads 0 instead.
         */
        private Integer eduCommitteeDtoListIndex; //默认选中的区县，从1开始
        private List<LevelListBean> levelList; //学校级别列表
        private int levelListIndex;     //默认选中的级别，从1开始

        public List<EduCommitteeDtoListBean> getEduCommitteeDtoList() {
            return eduCommitteeDtoList;
        }

        public Integer getEduCommitteeDtoListIndex() {
            return eduCommitteeDtoListIndex;
        }

        public List<LevelListBean> getLevelList() {
            return levelList;
        }

        public int getLevelListIndex() {
            return levelListIndex;
        }

        public static class EduCommitteeDtoListBean {
            private String id;          //教委id
            private String name;        //教委名称
            private String districtId;  //区县id

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDistrictId() {
                return districtId;
            }
        }

        /**
         * Setters let a level entry be built or changed locally, for example a synthetic "all"
         * option, without coming from the response.
         */
        public static class LevelListBean implements Serializable {
            private int key;            //级别编码
            private String value;       //级别名称

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
