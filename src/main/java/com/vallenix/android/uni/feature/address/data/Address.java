/*
 * Holds one user's address record (contact names and phones, province, city and county, street
 * text, postcode, default and selection flags, update time) and lets Android pass it between
 * components as a Parcel. Setters and getters carry no checks. writeToParcel and the Parcel
 * constructor must agree on field order and encoding. AddressCreator rebuilds instances through
 * that constructor, and getFullyAddress joins the location parts into one display string.
 */
package com.vallenix.android.uni.feature.address.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class Address extends BaseData implements Parcelable {
    /**
     * Android's Parcel machinery looks up this static CREATOR field to rebuild an Address; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Address> CREATOR = new AddressCreator();
    private int id;
    private int userId;
    private String name;
    private boolean defaultAddress;
    private String telephone;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String address;
    private String postcode;
    private long updateTime;
    /**
     * Selection state is written to the Parcel too, so a selected address stays selected after
     * crossing an Intent or a saved state.
     */
    private boolean isSelected;

    public void setId(int id) {
        this.id = id;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getId() {
        return id;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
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

    public String getPostcode() {
        return postcode;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Province must be set before this is called, because equals is invoked on it. When province
     * equals city, city appears once: province "A", city "A", county "B", address "C" gives "ABC";
     * with city "D" it gives "ADBC". No separators are inserted.
     */
    public String getFullyAddress() {
        String provinceCity = "";
        if (getProvince().equals(getCity())) {
            provinceCity = getCity();
        } else {
            provinceCity = getProvince() + getCity();
        }
        return provinceCity + getCounty() + getAddress();
    }

    public Address() {
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order and types here must match the Parcel constructor exactly; reordering, adding
        // or removing a write on one side only makes every later read misaligned.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        // Booleans go out as one byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.defaultAddress ? (byte) 1 : (byte) 0);
        dest.writeString(this.telephone);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.address);
        dest.writeString(this.postcode);
        dest.writeLong(this.updateTime);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them; used only through CREATOR.
     */
    protected Address(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.name = in.readString();
        this.defaultAddress = in.readByte() != 0;
        this.telephone = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.address = in.readString();
        this.postcode = in.readString();
        this.updateTime = in.readLong();
        this.isSelected = in.readByte() != 0;
    }
}
