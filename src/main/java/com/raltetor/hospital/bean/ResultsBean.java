/*
 * Holds one article search result as flat display fields, with no status wrapper.
 */
package com.raltetor.hospital.bean;

/**
 * 搜索到的一条资讯
 */
public class ResultsBean {

    private String pic;                 //图片
    private String title;               //标题
    private String createAdminName;     //发布人
    /**
     * Kept as text as sent, unlike the millisecond longs in other beans here, so it is shown
     * without conversion.
     */
    private String date;                //发布日期
    private String content;             //内容
    /**
     * An int code with no labelled values here. 0 is the default when the field is unset.
     */
    private int type;                   //资讯类型

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateAdminName() {
        return createAdminName;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
