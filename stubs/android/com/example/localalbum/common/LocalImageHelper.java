/*
 * Small replacement, for this build, of the local album library's helper
 * com.example.localalbum.common.LocalImageHelper: holds what LocalAlbum hands back - the checked
 * images and whether the user confirmed them.
 */
package com.example.localalbum.common;

import java.util.ArrayList;
import java.util.List;

public class LocalImageHelper {

    private static final LocalImageHelper INSTANCE = new LocalImageHelper();

    private final List<LocalFile> mCheckedItems = new ArrayList<>();
    private boolean mResultOk;

    private LocalImageHelper() {
    }

    public static LocalImageHelper getInstance() {
        return INSTANCE;
    }

    /** 选中的图片（同一个列表，调用方用完后清空） */
    public List<LocalFile> getCheckedItems() {
        return mCheckedItems;
    }

    /** 用户是否点了完成 */
    public boolean isResultOk() {
        return mResultOk;
    }

    public void setResultOk(boolean ok) {
        mResultOk = ok;
    }

    /** 相册中的一张图片 */
    public static class LocalFile {
        private final String mOriginalUri;

        public LocalFile(String originalUri) {
            mOriginalUri = originalUri;
        }

        /** 图片的 content:// 地址 */
        public String getOriginalUri() {
            return mOriginalUri;
        }
    }
}
