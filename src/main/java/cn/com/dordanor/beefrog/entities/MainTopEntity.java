/*
 * Holds the home page's top data in one object: the banner list, the carnival entry list and the
 * sign-in flag, all plain fields with getters and setters. CarnivalBean describes one entry; its
 * type string chooses what kind of zone it stands for, and its id is the theme id when type is
 * "3".
 */
package cn.com.dordanor.beefrog.entities;

import java.util.List;

/**
 * 首页置顶（MainTop）：顶部 banner、狂欢专区入口和今天是否已签到（"1" 已签到）
 */
public class MainTopEntity {
    private List<BannersBean> banner;
    private List<CarnivalBean> carnival;
    /**
     * Compare as a string with "1".equals(isSign); null and every other value mean not signed
     * today.
     */
    private String isSign;

    public List<BannersBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannersBean> banner) {
        this.banner = banner;
    }

    public List<CarnivalBean> getCarnival() {
        return carnival;
    }

    public void setCarnival(List<CarnivalBean> carnival) {
        this.carnival = carnival;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    /**
     * 专区入口，type：1 抢购 2 一元专区 3 主题（id 为主题 id） 4 私人订制 5 合作专区 6 领券中心
     */
    public static class CarnivalBean {
        private String title;
        private String info;
        private String goodsImg;
        /**
         * Kept as text, so a switch over it needs string cases "1" to "6" rather than int cases.
         */
        private String type;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
