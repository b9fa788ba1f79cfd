/*
 * Models one home-list row for a multi-type adapter from com.chad.library. getItemType, from
 * MultiItemEntity, tells the adapter which layout to use. The fields that matter depend on that
 * type: advertisement for a banner row, and themeId, title, classifyImg, textColor and
 * classifyList for a theme row. The type field does not enforce which of them are set. The nested
 * ClassifyListBean holds one goods slot of a theme row.
 */
package cn.com.dordanor.beefrog.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 首页列表的一行：itemType 1 为 banner 行（advertisement），2 为主题行（classifyImg 头图 + 最多 5 个商品）
 */
public class MainListEntity implements MultiItemEntity {
    /**
     * Must be one of the values the adapter registers a layout for, 1 or 2 per the class comment;
     * it is set by whoever builds the row.
     */
    private int itemType;
    private List<BannersBean> advertisement;
    private String themeId;
    private String title;
    private String classifyImg;
    /**
     * Colour kept as text. Turning it into a colour, for example with Color.parseColor, throws on
     * a malformed string, so a row with a bad value fails at that point.
     */
    private String textColor;
    /**
     * Null until set, for example on a banner row that never fills it, so check for null before
     * iterating.
     */
    private List<ClassifyListBean> classifyList;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<BannersBean> getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(List<BannersBean> advertisement) {
        this.advertisement = advertisement;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassifyImg() {
        return classifyImg;
    }

    public void setClassifyImg(String classifyImg) {
        this.classifyImg = classifyImg;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public List<ClassifyListBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<ClassifyListBean> classifyList) {
        this.classifyList = classifyList;
    }

    /**
     * 主题行里的一个商品位
     */
    public static class ClassifyListBean {
        private String goodsId;
        private String imgUrl;
        private String title;
        private String subTitle;
        private String goodsOldPrice;
        private String price;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getGoodsOldPrice() {
            return goodsOldPrice;
        }

        public void setGoodsOldPrice(String goodsOldPrice) {
            this.goodsOldPrice = goodsOldPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
