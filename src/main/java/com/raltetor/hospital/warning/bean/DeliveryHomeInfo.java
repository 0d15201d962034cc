/*
 * Delivery warning home page model: two summary counts plus a list of warning categories, each
 * with an id, a name and an unread count.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * 物流配送预警首页：目的地偏离(position)、终端未开启(client)的数量及各类预警条目
 */
public class DeliveryHomeInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both counts default to 0 when their keys are missing, so a missing count and a zero
         * count look the same.
         */
        private int position;
        private int client;
        private List<WarnMessageBean> warnMessage;

        public int getPosition() {
            return position;
        }

        public int getClient() {
            return client;
        }

        public List<WarnMessageBean> getWarnMessage() {
            return warnMessage;
        }

        public static class WarnMessageBean {

            private String messageId;
            private String messageName;
            private int messageCount; //未读条数

            public String getMessageId() {
                return messageId;
            }

            public String getMessageName() {
                return messageName;
            }

            public int getMessageCount() {
                return messageCount;
            }
        }
    }
}
