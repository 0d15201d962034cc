package com.raltetor.hospital.kitchen_waste.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds an image URL with three flags: whether a delete icon shows, whether an upload failed, and
 * isService. It implements Parcelable, so it can be passed in a Bundle or Intent. writeToParcel
 * and the Parcel constructor must handle the fields in the same order: url first, then the three
 * flags as one byte each. The public constructor and setService both set the upload failure flag
 * back to false.
 */
public class WasteLocImageInfo implements Parcelable {
    private String url;
    /**
     * Defaults to true; the public constructor leaves it at that default.
     */
    private boolean isDeleteIcon = true;
    //上传图片失败
    private boolean isUpFailure;
    private boolean isService;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WasteLocImageInfo(String url, boolean isService) {
        this.url = url;
        this.isService = isService;
        isUpFailure = false;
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

    public void setService(boolean service) {
        isService = service;
        // Changing isService also clears an earlier upload failure.
        isUpFailure = false;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here must match the reads in the Parcel constructor, or the fields swap
        // values.
        parcel.writeString(url);
        parcel.writeByte((byte) (isDeleteIcon   ? 1 : 0));
        parcel.writeByte((byte) (isUpFailure   ? 1 : 0));
        parcel.writeByte((byte) (isService   ? 1 : 0));
    }

    protected WasteLocImageInfo(Parcel in) {
        url = in.readString();
        // Any nonzero byte reads back as true; writeToParcel writes only 1 or 0.
        isDeleteIcon = in.readByte()!=0;
        isUpFailure = in.readByte()!=0;
        isService = in.readByte()!=0;
    }

    /**
     * Android uses CREATOR to rebuild objects read from a Parcel; newArray makes typed arrays of
     * the given size.
     */
    public static final Creator<WasteLocImageInfo> CREATOR = new Creator<WasteLocImageInfo>() {
        @Override
        public WasteLocImageInfo createFromParcel(Parcel in) {
            return new WasteLocImageInfo(in);
        }

        @Override
        public WasteLocImageInfo[] newArray(int size) {
            return new WasteLocImageInfo[size];
        }
    };
}
