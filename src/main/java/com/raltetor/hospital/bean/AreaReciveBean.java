/*
 * Holds a server response with an int status, a message, a typed data payload and an untyped
 * parentData. The payload sorts TwonStudyBean.DataBean entries into four lists by school stage
 * (nursery, primary, middle, high). The whole object is Serializable, so it can be passed between
 * components in a Bundle or Intent.
 */
package com.raltetor.hospital.bean;

import java.io.Serializable;
import java.util.List;

public class AreaReciveBean implements Serializable{

    private int status;
    private String message;
    private DataBean data;
    /**
     * parentData is typed Object, so callers must cast it; nothing here sets its shape.
     */
    private Object parentData;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getParentData() {
        return parentData;
    }

    public void setParentData(Object parentData) {
        this.parentData = parentData;
    }


    /**
     * It is Serializable too because an instance is a field of the outer bean. Java serialization
     * also needs each list element to be serializable when it is written. A list that was never
     * set stays null, not empty.
     */
    public static class DataBean implements Serializable {
        private List<TwonStudyBean.DataBean> nurseryList;
        private List<TwonStudyBean.DataBean> highList;
        private List<TwonStudyBean.DataBean> middleList;
        private List<TwonStudyBean.DataBean> primaryList;

        public List<TwonStudyBean.DataBean> getMiddleList() {
            return middleList;
        }

        public void setMiddleList(List<TwonStudyBean.DataBean> middleList) {
            this.middleList = middleList;
        }

        public List<TwonStudyBean.DataBean> getPrimaryList() {
            return primaryList;
        }

        public void setPrimaryList(List<TwonStudyBean.DataBean> primaryList) {
            this.primaryList = primaryList;
        }

        public List<TwonStudyBean.DataBean> getNurseryList() {
            return nurseryList;
        }

        public void setNurseryList(List<TwonStudyBean.DataBean> nurseryList) {
            this.nurseryList = nurseryList;
        }

        public List<TwonStudyBean.DataBean> getHighList() {
            return highList;
        }

        public void setHighList(List<TwonStudyBean.DataBean> highList) {
            this.highList = highList;
        }
    }
}
