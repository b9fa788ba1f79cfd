/*
 * Every field is private with a plain getter and setter, so the object is filled by a JSON parser
 * or by hand and stored with an ObjectBox put. The three relation lists are built in the field
 * initialisers as ToMany objects tied to this instance through the GoodsEntity_ relation
 * properties, and setters may replace them. ObjectBox sets __boxStore when the entity is put or
 * read, which lets a ToMany load its rows lazily.
 */
package cn.com.dordanor.beefrog.entities;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

import java.util.Date;
import java.util.List;

/**
 * Goods: the general goods JSON object of the app (detail, cart, order, collection, search lists)
 * and the local browsing history (goodsId and date only). Numeric values are kept as text, as the
 * server sends them. goodsType: "1" normal, "2" limited not yet started, "3" limited running, "4"
 * sold out or invalid; isCollection: "1" not collected, "2" collected; isCheck is the cart
 * selection.
 */
@Entity
public class GoodsEntity {
    /**
     * Local ObjectBox key, unrelated to goodsId; 0 until the first put assigns one, and a put with
     * a non-zero id overwrites that row.
     */
    @Id
    private long id;
    /**
     * Server id as text; no unique index is declared, so several stored rows may carry the same
     * goodsId.
     */
    private String goodsId;
    /**
     * Separate from goodsId; null when the JSON has no such key.
     */
    private String goodsCarId;
    private String goodsName;
    private String goodsImg;
    /**
     * Price text as sent, e.g. "59.90"; new BigDecimal keeps both decimals exactly, whereas a
     * double may not.
     */
    private String goodsPrice;
    private String soldCount;
    private String goodsMark;
    /**
     * The only java.util.Date field; ObjectBox stores it as milliseconds, and it is null for goods
     * parsed from JSON without a date.
     */
    private Date date;
    private String isCollection;
    private String goodsType;
    private String goodsOldPrice;
    /**
     * Start of a limited sale as text, paired with goodsDownTime; the format is whatever the
     * server sends.
     */
    private String goodsStartTime;
    private String goodsDownTime;
    private String goodsExpressPrice;
    private String goodsMonthSoldCount;
    private String goodsAddress;
    private String goodsDetailUrl;
    private String goodsInventory;
    /**
     * Same name as BillingEntity's goodsFullMail; both are text.
     */
    private String goodsFullMail;
    private String shareUrl;
    /**
     * Stored on a put as well, since every non-transient field is an entity property.
     */
    private boolean isCheck;
    /**
     * Quantity as text, e.g. "2"; Integer.parseInt throws on an empty or null value, so check it
     * before parsing.
     */
    private String goodsCount;
    private String goodsChooseClassify;
    private String goodsCollectionPriceChangeInfo;

    /**
     * Starts as a ToMany bound to this entity; Gson/fastjson replace it with a plain list, which a
     * put still stores.
     */
    private List<BannersBean> goodsBanner = new ToMany<>(this, GoodsEntity_.goodsBanner);

    /** Classify groups, each with its sub-classify choices. */
    private List<GoodsClassifyBean> goodsClassify = new ToMany<>(this, GoodsEntity_.goodsClassify);

    /** One pool per combination of sub-classify ids, with its own price and inventory. */
    private List<GoodsClassifyPoolBean> goodsClassifyPool = new ToMany<>(this, GoodsEntity_.goodsClassifyPool);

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

    public String getGoodsCarId() {
        return goodsCarId;
    }

    public void setGoodsCarId(String goodsCarId) {
        this.goodsCarId = goodsCarId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public String getGoodsMark() {
        return goodsMark;
    }

    public void setGoodsMark(String goodsMark) {
        this.goodsMark = goodsMark;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Compare with equals against the code text; null means the JSON had no value.
     */
    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsOldPrice() {
        return goodsOldPrice;
    }

    public void setGoodsOldPrice(String goodsOldPrice) {
        this.goodsOldPrice = goodsOldPrice;
    }

    public String getGoodsStartTime() {
        return goodsStartTime;
    }

    public void setGoodsStartTime(String goodsStartTime) {
        this.goodsStartTime = goodsStartTime;
    }

    public String getGoodsDownTime() {
        return goodsDownTime;
    }

    public void setGoodsDownTime(String goodsDownTime) {
        this.goodsDownTime = goodsDownTime;
    }

    public String getGoodsExpressPrice() {
        return goodsExpressPrice;
    }

    public void setGoodsExpressPrice(String goodsExpressPrice) {
        this.goodsExpressPrice = goodsExpressPrice;
    }

    public String getGoodsMonthSoldCount() {
        return goodsMonthSoldCount;
    }

    public void setGoodsMonthSoldCount(String goodsMonthSoldCount) {
        this.goodsMonthSoldCount = goodsMonthSoldCount;
    }

    public String getGoodsAddress() {
        return goodsAddress;
    }

    public void setGoodsAddress(String goodsAddress) {
        this.goodsAddress = goodsAddress;
    }

    public String getGoodsDetailUrl() {
        return goodsDetailUrl;
    }

    public void setGoodsDetailUrl(String goodsDetailUrl) {
        this.goodsDetailUrl = goodsDetailUrl;
    }

    public String getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(String goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public String getGoodsFullMail() {
        return goodsFullMail;
    }

    public void setGoodsFullMail(String goodsFullMail) {
        this.goodsFullMail = goodsFullMail;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Follows the bean pattern for a boolean named check while the field is isCheck, so a
     * field-based parser and a getter-based one use different JSON names.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsChooseClassify() {
        return goodsChooseClassify;
    }

    public void setGoodsChooseClassify(String goodsChooseClassify) {
        this.goodsChooseClassify = goodsChooseClassify;
    }

    public String getGoodsCollectionPriceChangeInfo() {
        return goodsCollectionPriceChangeInfo;
    }

    public void setGoodsCollectionPriceChangeInfo(String goodsCollectionPriceChangeInfo) {
        this.goodsCollectionPriceChangeInfo = goodsCollectionPriceChangeInfo;
    }

    public List<BannersBean> getGoodsBanner() {
        return goodsBanner;
    }

    /**
     * After this call the field is whatever list was passed, so reading it no longer loads related
     * rows from the store until the entity is read back from a box.
     */
    public void setGoodsBanner(List<BannersBean> goodsBanner) {
        this.goodsBanner = goodsBanner;
    }

    /**
     * Returns the field itself, so changes made through the returned list change this entity.
     */
    public List<GoodsClassifyBean> getGoodsClassify() {
        return goodsClassify;
    }

    public void setGoodsClassify(List<GoodsClassifyBean> goodsClassify) {
        this.goodsClassify = goodsClassify;
    }

    public List<GoodsClassifyPoolBean> getGoodsClassifyPool() {
        return goodsClassifyPool;
    }

    /**
     * Accepts null, after which getGoodsClassifyPool returns null too.
     */
    public void setGoodsClassifyPool(List<GoodsClassifyPoolBean> goodsClassifyPool) {
        this.goodsClassifyPool = goodsClassifyPool;
    }

    /** Used to resolve relations */
    transient BoxStore __boxStore;
}
