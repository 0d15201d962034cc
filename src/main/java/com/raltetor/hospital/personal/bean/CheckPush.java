/*
 * A plain data holder for push settings: two string ids and five int fields, each with a getter
 * and setter and no other logic.
 */
package com.raltetor.hospital.personal.bean;

public class CheckPush {
    private String id;
    private String sourceId;
    /**
     * Int fields read as 0 until a setter or a deserializer assigns them.
     */
    private int announcement;
    private int healthEdu;
    private int notification;
    private int warnInfo;
    private int warnReport;

    public int getWarnInfo() {
        return warnInfo;
    }

    public void setWarnInfo(int warnInfo) {
        this.warnInfo = warnInfo;
    }

    public int getWarnReport() {
        return warnReport;
    }

    public void setWarnReport(int warnReport) {
        this.warnReport = warnReport;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(int announcement) {
        this.announcement = announcement;
    }

    public int getHealthEdu() {
        return healthEdu;
    }

    public void setHealthEdu(int healthEdu) {
        this.healthEdu = healthEdu;
    }

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }
}
