/*
 * ObjectBox entity reached from GoodsEntity.goodsClassifyPool; id is the local box key, separate
 * from the server's poolId. Because poolKey is compared as text, "3,7" and "7,3" count as
 * different keys.
 */
package cn.com.dordanor.beefrog.entities;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One classify combination of a goods: poolKey is the comma-separated sub-classify ids, with the
 * price and inventory (as text) of that combination.
 */
@Entity
public class GoodsClassifyPoolBean {
    /**
     * 0 means not yet stored; ObjectBox assigns an id on put.
     */
    @Id
    private long id;
    private String poolId;
    private String poolKey;
    /**
     * Inventory as text; parse it before comparing with a chosen count.
     */
    private String goodsClassifyInventory;
    private String goodsClassifyPrice;
    /**
     * Local selection flag, stored as well, since every field of an entity is persisted.
     */
    private boolean isCheck;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPoolId() {
        return poolId;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public String getPoolKey() {
        return poolKey;
    }

    public void setPoolKey(String poolKey) {
        this.poolKey = poolKey;
    }

    public String getGoodsClassifyInventory() {
        return goodsClassifyInventory;
    }

    public void setGoodsClassifyInventory(String goodsClassifyInventory) {
        this.goodsClassifyInventory = goodsClassifyInventory;
    }

    public String getGoodsClassifyPrice() {
        return goodsClassifyPrice;
    }

    public void setGoodsClassifyPrice(String goodsClassifyPrice) {
        this.goodsClassifyPrice = goodsClassifyPrice;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
