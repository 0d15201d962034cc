/*
 * Holds one message summary, with type, name and count all stored as strings and passed around
 * through Serializable.
 */
package com.raltetor.hospital.bean;

import java.io.Serializable;

public class InformBean implements Serializable {
    /**
     * The type is a String, so it must be matched against string codes such as "1", not ints.
     */
    private String messageType;//消息类型，1.预警待审批；2.预警到期；3.任务待审批；4.隐患待审批；5.后厨情况；6.资质情况；7.食品安全制度；8.当日检查结果；9.任务审批结果；10.差错率；11.餐费收入；12.膳食指标；13.食品和原料；14.后厨卫生；15.晨检异常；16.快餐盒检测结果异常；17.执行率 18:发布通知
    private String messageName;//消息名称
    /**
     * The count is text, so it must be parsed before any numeric use or comparison.
     */
    private String messageCount;//消息条数

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageName() {
        return messageName;
    }

    public String getMessageCount() {
        return messageCount;
    }

    /**
     * Prints the three fields in order, with each value in single quotes, for logging.
     */
    @Override
    public String toString() {
        return "InformBean{" +
                "messageType='" + messageType + '\'' +
                ", messageName='" + messageName + '\'' +
                ", messageCount='" + messageCount + '\'' +
                '}';
    }
}
