/*
 * Carries the status and message returned for the second-week menu, exposed through getters only.
 */
package com.raltetor.hospital.recipe.bean;

/**
 * 科学配餐第二周食谱的返回结果
 */
public class WeekSecondInfo {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
