package com.raltetor.hospital.bean;

/**
 * 我的消息
 */
public class MyMessage {
}
