/*
 * Describes one coupon as text fields, namely ids, name, amount, usage rule, validity, counts and
 * status codes, plus a select flag the UI toggles. BillingEntity uses it for the coupons available
 * at checkout.
 */
package cn.com.dordanor.beefrog.entities;

/**
 * 优惠券实体类
 */
public class CouponEntity {
    /**
     * Identifies the coupon itself, separate from typeId.
     */
    private String couponId;
    private String typeId;
    private String couponName;
    /**
     * 优惠金额（数字文本）
     */
    private String couponPrice;
    /**
     * 使用条件，如 满99减10
     */
    private String couponInfo;
    /**
     * 有效期
     */
    private String couponTime;
    /**
     * 已领取张数
     */
    private String receivedCount;
    /**
     * 剩余张数
     */
    private String surplusCount;
    /**
     * "0" 未领取
     */
    private String isGet;
    /**
     * "0" 未使用，"1" 已使用，"2" 已过期
     */
    private String couponState;
    /**
     * 界面选中状态，不来自服务器
     */
    private boolean select;

    /**
     * Lets JSON parsers create the object before setting its fields.
     */
    public CouponEntity() {
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * Text, so compare only after parsing: as strings "9.5" sorts after "10", the opposite of
     * their numeric order.
     */
    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public String getReceivedCount() {
        return receivedCount;
    }

    public void setReceivedCount(String receivedCount) {
        this.receivedCount = receivedCount;
    }

    public String getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    public String getIsGet() {
        return isGet;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

    /**
     * Compare with equals against "0", "1" or "2"; == on strings compares references, not text.
     */
    public String getCouponState() {
        return couponState;
    }

    public void setCouponState(String couponState) {
        this.couponState = couponState;
    }

    /**
     * false for a new instance until setSelect is called.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
