package com.raltetor.hospital.bean;

/**
 * 预警地点详情
 */
public class WarningPlaceDetailInfo {
}
