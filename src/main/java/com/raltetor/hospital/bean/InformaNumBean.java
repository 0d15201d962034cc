/*
 * Message center response, holding a list of entries that each give a message type, its name and
 * its count.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 消息中心各类消息条数返回
 */
public class InformaNumBean {

    /**
     * Unlike the other responses, there is no status or message field, only the list.
     */
    private List<DataBean> data;        //各类消息

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int messageType;        //消息类型 0通知 1预警消息 2预警报告
        private String messageName;     //消息名称
        private int messageCount;       //消息条数

        public int getMessageType() {
            return messageType;
        }

        public String getMessageName() {
            return messageName;
        }

        public int getMessageCount() {
            return messageCount;
        }
    }
}
