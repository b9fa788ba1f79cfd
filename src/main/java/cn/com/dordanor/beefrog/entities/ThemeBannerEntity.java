/*
 * Holds a theme page's header: the theme name, an image address and a goods id, each a string with
 * a getter and setter and no checks.
 */
package cn.com.dordanor.beefrog.entities;

/**
 * 主题页头图实体类
 */
public class ThemeBannerEntity {
    private String themeName;
    private String imgUrl;
    private String goodsId;

    public ThemeBannerEntity() {
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
