/*
 * Holds one delivery address plus a select flag for the screen. It implements Parcelable so the
 * whole record, flag included, can travel between Android components in a Bundle or Intent extra.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is the static field Android looks up to rebuild instances.
 */
package cn.com.dordanor.beefrog.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址实体类
 */
public class MailingEntity implements Parcelable {
    private String addressId;
    private String name;
    private String phone;
    /**
     * 省市文字
     */
    private String address;
    /**
     * 详细地址
     */
    private String addressDetail;
    private String postCode;
    /**
     * "1" 默认地址
     */
    private String isDefault;
    /**
     * 界面选中状态，不来自服务器
     */
    private boolean select;

    public MailingEntity() {
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. A new field needs a write here and a read at the same
        // position in the Parcel constructor, or every field after it is read into the wrong
        // member.
        dest.writeString(this.addressId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.addressDetail);
        dest.writeString(this.postCode);
        dest.writeString(this.isDefault);
        // The flag travels as one byte, 1 for true and 0 for false, matched by the != 0 test on
        // read.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in write order.
     */
    protected MailingEntity(Parcel in) {
        this.addressId = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.addressDetail = in.readString();
        this.postCode = in.readString();
        this.isDefault = in.readString();
        // Any nonzero byte reads back as true.
        this.select = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MailingEntity> CREATOR = new Parcelable.Creator<MailingEntity>() {
        @Override
        public MailingEntity createFromParcel(Parcel source) {
            return new MailingEntity(source);
        }

        @Override
        public MailingEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires for typed arrays.
            return new MailingEntity[size];
        }
    };
}
