/*
 * Holds what a payment-result page shows: recipient name and phone, a two-part address and the
 * amount paid. It is Serializable, so the whole object can travel as one Intent or Bundle extra.
 */
package cn.com.dordanor.beefrog.entities;

import java.io.Serializable;

/**
 * 支付结果实体类：收货信息与实付金额
 */
public class CheckPayEntity implements Serializable {
    private String name;
    private String phone;
    /**
     * 省市文字
     */
    private String address;
    /**
     * Detailed part of the address, kept apart from the province and city text in address.
     */
    private String addressDetail;
    private String payMoney;

    public CheckPayEntity() {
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

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
