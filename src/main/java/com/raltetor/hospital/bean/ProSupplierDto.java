/*
 * Holds a supplier's contact details and licence list, made Parcelable so the whole set can go to
 * another screen in one Intent extra. Writing and reading follow the same order: three strings,
 * then the typed licence list, which ProLicenseDto.CREATOR rebuilds.
 */
package com.raltetor.hospital.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 品规供应商信息及其证照，通过Intent传给供应商详情页
 */
public class ProSupplierDto implements Parcelable {

    private String address;                         //地址
    private String contacts;                        //联系人
    private String contactWay;                      //联系电话
    /**
     * Declared as ArrayList because createTypedArrayList returns an ArrayList.
     */
    private ArrayList<ProLicenseDto> licenseDtoList;//证照

    public String getAddress() {
        return address;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactWay() {
        return contactWay;
    }

    public ArrayList<ProLicenseDto> getLicenseDtoList() {
        return licenseDtoList;
    }

    protected ProSupplierDto(Parcel in) {
        address = in.readString();
        contacts = in.readString();
        contactWay = in.readString();
        // createTypedArrayList returns null when a null list was written, so callers of
        // getLicenseDtoList must handle null as well as an empty list.
        licenseDtoList = in.createTypedArrayList(ProLicenseDto.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(contacts);
        dest.writeString(contactWay);
        // Must stay after the three strings to match the constructor's read order. writeTypedList
        // calls each licence's writeToParcel.
        dest.writeTypedList(licenseDtoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProSupplierDto> CREATOR = new Creator<ProSupplierDto>() {
        @Override
        public ProSupplierDto createFromParcel(Parcel in) {
            return new ProSupplierDto(in);
        }

        @Override
        public ProSupplierDto[] newArray(int size) {
            return new ProSupplierDto[size];
        }
    };
}
