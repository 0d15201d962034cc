/*
 * Holds one supplier licence and implements Parcelable so it can travel inside an Intent. The
 * Parcel constructor reads the three strings in the same order that writeToParcel writes them.
 * CREATOR rebuilds instances, including the entries of ProSupplierDto's typed list.
 */
package com.raltetor.hospital.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 供应商的一张证照，随供应商详情通过Intent传递
 */
public class ProLicenseDto implements Parcelable {

    private String licName;             //证照名称
    private String licNo;               //证照编号
    private String licPic;              //证照图片

    public String getLicName() {
        return licName;
    }

    public String getLicNo() {
        return licNo;
    }

    public String getLicPic() {
        return licPic;
    }

    /**
     * The read order must match the write order in writeToParcel. Swapping two reads would
     * silently swap the licence name and number.
     */
    protected ProLicenseDto(Parcel in) {
        licName = in.readString();
        licNo = in.readString();
        licPic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(licName);
        dest.writeString(licNo);
        dest.writeString(licPic);
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written contents.
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public static final and
     * named CREATOR.
     */
    public static final Creator<ProLicenseDto> CREATOR = new Creator<ProLicenseDto>() {
        @Override
        public ProLicenseDto createFromParcel(Parcel in) {
            return new ProLicenseDto(in);
        }

        @Override
        public ProLicenseDto[] newArray(int size) {
            return new ProLicenseDto[size];
        }
    };
}
