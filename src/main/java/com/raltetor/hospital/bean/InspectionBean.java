/*
 * Records the acceptance of a delivery: when the goods were accepted, the driver and haul status,
 * the trip's start and end times and coordinates, and two certificate image lists. There is no
 * status wrapper, so this object is the payload itself.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 配送验收信息：时间、轨迹起止点及检验检疫证明图片
 */
public class InspectionBean {

    /**
     * A boxed Long, so it is null when absent. Unboxing it into a long without a null check throws
     * NullPointerException. The other times are primitives and read 0 instead.
     */
    private Long deliveryDate;          //验收时间（毫秒）
    /**
     * The two image lists are kept apart, so each kind of certificate is read from its own list.
     */
    private List<ImageListBean> imageList; //检验证明图片
    private List<ImageListBean> imageList2; //检疫证明图片
    private String userId;              //司机用户id
    private int haulStatus;             //配送状态
    /**
     * endTime minus startTime gives the trip length in milliseconds, e.g. 5400000 is 90 minutes. A
     * 0 in either field is the unset default.
     */
    private long startTime;             //出发时间（毫秒）
    private long endTime;               //到达时间（毫秒）
    /**
     * The coordinates are primitive doubles, so a missing point reads as 0.0, 0.0 rather than
     * null.
     */
    private double startLat;            //起点纬度
    private double startLng;            //起点经度
    private double endLat;              //终点纬度
    private double endLng;              //终点经度

    public Long getDeliveryDate() {
        return deliveryDate;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public List<ImageListBean> getImageList2() {
        return imageList2;
    }

    public String getUserId() {
        return userId;
    }

    public int getHaulStatus() {
        return haulStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public static class ImageListBean {
        private String image;           //图片地址

        public String getImage() {
            return image;
        }
    }
}
