/*
 * Pairs one footprint time text with the goods browsed at that time; both stay null until set or
 * parsed.
 */
package cn.com.dordanor.beefrog.entities;

import java.util.List;

/**
 * 足迹实体类：某一天浏览过的商品
 */
public class FootprintEntity {
    private String goodsFootprintTime;
    /**
     * Reuses GoodsEntity, so each entry carries the full goods fields.
     */
    private List<GoodsEntity> goods;

    public FootprintEntity() {
    }

    public String getGoodsFootprintTime() {
        return goodsFootprintTime;
    }

    public void setGoodsFootprintTime(String goodsFootprintTime) {
        this.goodsFootprintTime = goodsFootprintTime;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }
}
