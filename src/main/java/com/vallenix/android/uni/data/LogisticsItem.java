/*
 * Holds one parcel's shipping details, all as strings, and passes them between screens as a
 * Parcelable. writeToParcel packs the twelve fields into one string array in a fixed order. The
 * private Parcel constructor reads that array back by position, so the two lists must name the
 * fields in the same order. The public no-argument constructor leaves every field null.
 */
package com.vallenix.android.uni.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * A parcel sent for a bought lecture: the lecture, the carrier and its tracking page, the parcel's
 * state, the customer service phone and the address it goes to.
 */
public class LogisticsItem extends BaseData implements Parcelable {
    private String lectureName;
    private String logisticsOrderId;
    private String logisticsCompany;
    private String logisticsUrl;
    private String status;
    private String servicePhone;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String address;

    public LogisticsItem() {
    }

    /**
     * Each index must match the field's place in writeToParcel; a field added to one list but not
     * the other shifts the values or runs past the end of the array.
     */
    private LogisticsItem(Parcel in) {
        String[] values = in.createStringArray();
        lectureName = values[0];
        logisticsOrderId = values[1];
        logisticsCompany = values[2];
        logisticsUrl = values[3];
        status = values[4];
        servicePhone = values[5];
        name = values[6];
        phone = values[7];
        province = values[8];
        city = values[9];
        county = values[10];
        address = values[11];
    }

    /**
     * Android looks up this static CREATOR to rebuild a LogisticsItem from a parcel;
     * createFromParcel just calls the private constructor.
     */
    public static final Creator<LogisticsItem> CREATOR = new Creator<LogisticsItem>() {
        @Override
        public LogisticsItem createFromParcel(Parcel in) {
            return new LogisticsItem(in);
        }

        @Override
        public LogisticsItem[] newArray(int size) {
            return new LogisticsItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any null field is written as a null element and read back as null.
        dest.writeStringArray(new String[] {lectureName, logisticsOrderId, logisticsCompany, logisticsUrl, status,
                servicePhone, name, phone, province, city, county, address});
    }

    public String getLectureName() {
        return lectureName;
    }

    public String getLogisticsOrderId() {
        return logisticsOrderId;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsUrl() {
        return logisticsUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }
}
