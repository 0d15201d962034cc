/*
 * Holds one image entry as a Parcelable with a URL and three flags. Server images start with the
 * delete icon hidden and local images with it shown. The upload-failure flag is cleared both in
 * the constructor and in setService. writeToParcel stores the URL and then the three flags as
 * bytes in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.raltetor.hospital.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LocImageInfo implements Parcelable {

    private String url;
    private boolean isDeleteIcon;//是否显示删除的红叉
    private boolean isUpFailure;//上传失败
    private boolean isService;//是否是服务器图片

    public LocImageInfo(String url, boolean isService) {
        this.url = url;
        this.isService = isService;
        // A server image gets no delete icon (false); a local one gets it (true).
        if (isService == true) {
            isDeleteIcon = false;
        } else {
            isDeleteIcon = true;
        }
        isUpFailure = false;
    }

    /**
     * The read order must match writeToParcel exactly: url, isDeleteIcon, isUpFailure, isService.
     * Any nonzero byte reads as true.
     */
    protected LocImageInfo(Parcel in) {
        url = in.readString();
        isDeleteIcon = in.readByte() != 0;
        isUpFailure = in.readByte() != 0;
        isService = in.readByte() != 0;
    }

    public static final Creator<LocImageInfo> CREATOR = new Creator<LocImageInfo>() {
        @Override
        public LocImageInfo createFromParcel(Parcel in) {
            return new LocImageInfo(in);
        }

        @Override
        public LocImageInfo[] newArray(int size) {
            return new LocImageInfo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getDeleteIcon() {
        return isDeleteIcon;
    }

    public void setDeleteIcon(boolean deleteIcon) {
        isDeleteIcon = deleteIcon;
    }

    public boolean getUpFailure() {
        return isUpFailure;
    }

    public void setUpFailure(boolean upFailure) {
        isUpFailure = upFailure;
    }

    public boolean getService() {
        return isService;
    }

    /**
     * This sets the delete icon again and clears the upload failure, which overrides any earlier
     * setDeleteIcon or setUpFailure call.
     */
    public void setService(boolean service) {
        isService = service;
        if (isService == true) {
            isDeleteIcon = false;
        } else {
            isDeleteIcon = true;
        }
        isUpFailure = false;
    }

    @Override
    public int describeContents() {
        // It returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeByte((byte) (isDeleteIcon ? 1 : 0));
        parcel.writeByte((byte) (isUpFailure ? 1 : 0));
        parcel.writeByte((byte) (isService ? 1 : 0));
    }

    @Override
    public String toString() {
        // The parts are joined with no separators; for example, a local "a.jpg" gives
        // "a.jpgtruefalsefalse".
        return url + isDeleteIcon + isUpFailure + isService;
    }
}
