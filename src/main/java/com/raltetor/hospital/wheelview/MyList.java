package com.raltetor.hospital.wheelview;

import com.raltetor.hospital.warning.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期列表 (毫秒时间戳), 由 Gson 从接口的 initDate 数组直接解析; 可转为 yyyy-MM-dd 文字。
 */
public class MyList extends ArrayList<Long> {

    /**
     * 每个时间戳转为 yyyy-MM-dd
     */
    public List<String> getDateWithStr() {
        // One string per timestamp, in list order; an empty list gives an empty result.
        List<String> dates = new ArrayList<>();
        for (Long time : this) {
            dates.add(TimeUtils.longToStringTime("yyyy-MM-dd", time));
        }
        return dates;
    }
}
