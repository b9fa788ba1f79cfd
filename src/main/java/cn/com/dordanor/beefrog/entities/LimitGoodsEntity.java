/*
 * Carries one rush-sale goods record with prices, stock, sold count, state and start time all kept
 * as strings. The @Entity and @Id annotations let ObjectBox store it locally, with id as the box
 * key, separate from the goodsId the goods itself carries. There are only getters and setters, so
 * any number parsing or state check happens in the code that reads these fields.
 */
package cn.com.dordanor.beefrog.entities;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Limited-time (rush) goods; also stored locally for each goods the user asked to be reminded of.
 * limitState: "0" not started, "1"/"2" running; counts are kept as text.
 */
@Entity
public class LimitGoodsEntity {
    /**
     * ObjectBox key: an object put with id 0 gets a new id assigned, and putting it again with
     * that assigned id updates the same row instead of adding one.
     */
    @Id
    private long id;
    /**
     * Goods id, separate from the box key, so nothing here stops two stored rows from carrying the
     * same goodsId.
     */
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    private String goodsDescription;
    private String goodsPrice;
    private String goodsOldPrice;
    /**
     * Stock and sold count are text; reading them as numbers needs parsing, and Integer.parseInt
     * throws NumberFormatException on null, empty or non-numeric input.
     */
    private String goodsInventory;
    private String soldCount;
    private String limitState;
    private String limitPoint;
    /**
     * Start time as raw text; its format is not checked here, so any comparison with the clock
     * needs parsing by the caller.
     */
    private String startDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsOldPrice() {
        return goodsOldPrice;
    }

    public void setGoodsOldPrice(String goodsOldPrice) {
        this.goodsOldPrice = goodsOldPrice;
    }

    public String getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(String goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public String getLimitState() {
        return limitState;
    }

    public void setLimitState(String limitState) {
        this.limitState = limitState;
    }

    public String getLimitPoint() {
        return limitPoint;
    }

    public void setLimitPoint(String limitPoint) {
        this.limitPoint = limitPoint;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
