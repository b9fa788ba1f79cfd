/*
 * Carries one order as a set of server fields: identity, state, totals, the goods bought,
 * recipient details, the buyer's note, a price breakdown and four timestamps. Every amount, count
 * and time is a string, so any arithmetic or date handling happens in callers after parsing.
 * goodsList holds GoodsEntity items, and the class only stores and returns references.
 */
package cn.com.dordanor.beefrog.entities;

import java.util.List;

/**
 * 订单实体类
 */
public class OrderEntity {
    private String orderId;
    private String orderNum;
    /**
     * 订单状态 "1".."9"
     */
    private String orderState;
    /**
     * When these amount strings are parsed, BigDecimal keeps values such as "0.10" exact, where
     * double would turn 0.1 + 0.2 into 0.30000000000000004.
     */
    private String orderTotalPrice;
    private String goodsTotalCount;
    /**
     * The setter keeps the list reference and the getter returns it directly, so a change made
     * through either reference shows up in this order.
     */
    private List<GoodsEntity> goodsList;
    private String name;
    private String phone;
    private String addressDetail;
    /**
     * 买家留言
     */
    private String goodsMark;
    /**
     * Express fee, points deduction and coupon deduction, all kept as text like the total.
     */
    private String expressPrice;
    private String accumulatePointsPrice;
    private String couponPrice;
    /**
     * Creation, payment, shipment and completion times, kept as raw text with no format enforced
     * here; each stays null until set.
     */
    private String orderCreateTime;
    private String orderPayTime;
    private String orderShipmentsTime;
    private String orderDealTime;

    public OrderEntity() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public String getGoodsTotalCount() {
        return goodsTotalCount;
    }

    public void setGoodsTotalCount(String goodsTotalCount) {
        this.goodsTotalCount = goodsTotalCount;
    }

    public List<GoodsEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsEntity> goodsList) {
        this.goodsList = goodsList;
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

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getGoodsMark() {
        return goodsMark;
    }

    public void setGoodsMark(String goodsMark) {
        this.goodsMark = goodsMark;
    }

    public String getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(String expressPrice) {
        this.expressPrice = expressPrice;
    }

    public String getAccumulatePointsPrice() {
        return accumulatePointsPrice;
    }

    public void setAccumulatePointsPrice(String accumulatePointsPrice) {
        this.accumulatePointsPrice = accumulatePointsPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public String getOrderShipmentsTime() {
        return orderShipmentsTime;
    }

    public void setOrderShipmentsTime(String orderShipmentsTime) {
        this.orderShipmentsTime = orderShipmentsTime;
    }

    public String getOrderDealTime() {
        return orderDealTime;
    }

    public void setOrderDealTime(String orderDealTime) {
        this.orderDealTime = orderDealTime;
    }
}
