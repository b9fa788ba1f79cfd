/*
 * Holds the checkout data for one order: goods, usable coupons, points with their rate, shipping
 * fee and free-shipping threshold, plus the buyer's note. Every amount is text and nothing is
 * computed here, so callers parse and combine the values themselves.
 */
package cn.com.dordanor.beefrog.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单（结算）实体类：商品、可用优惠券、积分与运费
 */
public class BillingEntity {
    /**
     * Left null until set or parsed, unlike coupon.
     */
    private List<GoodsEntity> goods;
    /**
     * 可用优惠券；结算页会在末尾加入一张空券（不使用优惠券），所以默认就是可修改的空列表
     */
    private List<CouponEntity> coupon = new ArrayList<>();
    /**
     * 可用积分（数字文本）
     */
    private String accumulatePoints;
    /**
     * 每点积分抵扣的金额
     */
    private String scale;
    /**
     * 运费
     */
    private String expressPrice;
    /**
     * 满多少包邮
     */
    private String goodsFullMail;
    /**
     * 买家留言
     */
    private String goodsRemark;

    public BillingEntity() {
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    public List<CouponEntity> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponEntity> coupon) {
        // Replaces the default list; passing null makes getCoupon return null.
        this.coupon = coupon;
    }

    public String getAccumulatePoints() {
        return accumulatePoints;
    }

    public void setAccumulatePoints(String accumulatePoints) {
        this.accumulatePoints = accumulatePoints;
    }

    /**
     * For example scale "0.01" with accumulatePoints "500" gives 500 × 0.01 = 5.00 off, once both
     * are parsed.
     */
    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(String expressPrice) {
        this.expressPrice = expressPrice;
    }

    public String getGoodsFullMail() {
        return goodsFullMail;
    }

    public void setGoodsFullMail(String goodsFullMail) {
        this.goodsFullMail = goodsFullMail;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }
}
