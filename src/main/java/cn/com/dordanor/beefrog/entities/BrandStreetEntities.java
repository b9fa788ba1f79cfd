/*
 * Deserialised brand-street response in two levels: BrandsBean holds only id, name and image,
 * while each BigBrandsBean groups its banner images and goods under a brandId and brandName. The
 * nested classes are static, so a JSON parser can create them without an outer instance; any list
 * the response omits stays null.
 */
package cn.com.dordanor.beefrog.entities;

import java.util.List;

/**
 * 品牌街（BrandStreet）：品牌列表和大牌行（banner + 该品牌商品）
 */
public class BrandStreetEntities {
    private List<BrandsBean> brands;
    private List<BigBrandsBean> bigBrands;

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandsBean> brands) {
        this.brands = brands;
    }

    public List<BigBrandsBean> getBigBrands() {
        return bigBrands;
    }

    public void setBigBrands(List<BigBrandsBean> bigBrands) {
        this.bigBrands = bigBrands;
    }

    /**
     * Lightweight brand entry with id, name and image URL only, all as text.
     */
    public static class BrandsBean {
        private String brandId;
        private String brandName;
        private String imgUrl;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Reuses BannersBean and GoodsEntity, so a section's banners and goods carry the same fields
     * as those types used elsewhere in the app.
     */
    public static class BigBrandsBean {
        private String brandId;
        private String brandName;
        private List<BannersBean> banner;
        private List<GoodsEntity> goods;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public List<BannersBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannersBean> banner) {
            this.banner = banner;
        }

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsEntity> goods) {
            this.goods = goods;
        }
    }
}
