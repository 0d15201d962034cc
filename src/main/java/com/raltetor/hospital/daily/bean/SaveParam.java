/*
 * Plain holder for the values of a retention save: remark, reserved flag, hour and minute as
 * separate ints, package and sample ids, and a list of Dish entries. Getters and setters store and
 * return values as given, with no checks or copies.
 */
package com.raltetor.hospital.daily.bean;

import java.util.List;

public class SaveParam {

    private String remark;
    private int reserved;
    /**
     * Hour and minute are kept in two int fields, both 0 until set.
     */
    private int reserveHour;
    private String packageId;
    private String sampleId;
    private int reserveMinute;
    private List<Dish> reserveDish;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public int getReserveHour() {
        return reserveHour;
    }

    public void setReserveHour(int reserveHour) {
        this.reserveHour = reserveHour;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public int getReserveMinute() {
        return reserveMinute;
    }

    public void setReserveMinute(int reserveMinute) {
        this.reserveMinute = reserveMinute;
    }

    public List<Dish> getReserveDish() {
        return reserveDish;
    }

    public void setReserveDish(List<Dish> reserveDish) {
        this.reserveDish = reserveDish;
    }

}
