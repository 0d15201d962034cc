/*
 * Each entry is a numeric timestamp and a description.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * 物流配送预警的提醒/警告记录
 */
public class DeliveryRecordInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stored as a number, not as formatted text, so callers have to format it themselves.
         */
        private long createTime;
        private String description;

        public long getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }
    }
}
