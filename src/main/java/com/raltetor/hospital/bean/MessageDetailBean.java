/*
 * Parses the detail of a warning message, nested from data to messageDto to the message fields.
 * There is no status field, so null-check each level before reading the title or the text.
 */
package com.raltetor.hospital.bean;

/**
 * 预警消息详情返回
 */
public class MessageDetailBean {

    private DataBean data;              //消息详情

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MessageDtoBean messageDto; //消息

        public MessageDtoBean getMessageDto() {
            return messageDto;
        }

        public static class MessageDtoBean {
            private String title;       //标题
            /**
             * Only 1 and 2 are labelled senders. 0 is the int default when the field is unset.
             */
            private int messageType;    //发送方 1系统 2教委运营后台
            /**
             * The creation time arrives already formatted as text, so this class does no date
             * conversion.
             */
            private String createTimeStr; //创建时间
            private String message;     //内容

            public String getTitle() {
                return title;
            }

            public int getMessageType() {
                return messageType;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
