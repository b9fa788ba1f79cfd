/*
 * Shows one product's detail page. The goods id in the launching intent is saved into a local
 * browsing history capped at ten rows, then the detail and the coupon list are fetched and bound
 * to the banner, prices, shipping, countdown and bottom bar. The loaded GoodsEntity is shared
 * state that the buy, share, collection and reminder code all read. Actions that need a login pass
 * a request code to SZWUtils.CheckLogin, and onActivityResult resumes the matching action when
 * login comes back with Result_Login_Ok. Rush-purchase reminders are LimitGoodsEntity rows toggled
 * by setRemind, which also schedules or cancels the alert through RushPurchaseFragment.
 */
package cn.com.dordanor.beefrog.ui.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.BaseActivity;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.entities.BannersBean;
import cn.com.dordanor.beefrog.entities.CouponEntity;
import cn.com.dordanor.beefrog.entities.GoodsEntity;
import cn.com.dordanor.beefrog.entities.GoodsEntity_;
import cn.com.dordanor.beefrog.entities.LimitGoodsEntity;
import cn.com.dordanor.beefrog.entities.LimitGoodsEntity_;
import cn.com.dordanor.beefrog.listener.OnChangeListener;
import cn.com.dordanor.beefrog.listener.OnClassChooseListener;
import cn.com.dordanor.beefrog.popWin.CouponPop;
import cn.com.dordanor.beefrog.popWin.GoodsDetailClassifyPop;
import cn.com.dordanor.beefrog.ui.fragment.GoodsCarFragment;
import cn.com.dordanor.beefrog.ui.fragment.RushPurchaseFragment;
import cn.com.dordanor.beefrog.utils.RxBus;
import cn.com.dordanor.beefrog.utils.SZWUtils;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.DialogCallback;
import cn.com.dordanor.beefrog.utils.preview.PreviewActivity;
import cn.com.dordanor.beefrog.view.MyScrollView;
import cn.com.dordanor.beefrog.view.timer.GoodsDetailTimerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.lzy.okgo.OkGo;
import com.evlero.framelibrary.imageloder.GlideApp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import im.delight.android.webview.AdvancedWebView;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品详情
 */

public class GoodsDetailActivity extends BaseActivity implements MyScrollView.OnScrollListener {

    @BindView(R.id.mLeftImg)
    ImageView mLeftImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRightImg)
    ImageView mRightImg;
    @BindView(R.id.mLeft)
    TextView mLeft;
    @BindView(R.id.mRight)
    TextView mRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.banner)
    RollPagerView banner;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.oldPriceText)
    TextView oldPriceText;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.oldPrice)
    TextView oldPrice;
    @BindView(R.id.monthSoldCount)
    TextView monthSoldCount;
    @BindView(R.id.timerView)
    GoodsDetailTimerView timerView;
    @BindView(R.id.priceUnit)
    TextView priceUnit;
    @BindView(R.id.goodsRush)
    ImageView goodsRush;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.express)
    TextView express;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.chooseType)
    TextView chooseType;
    @BindView(R.id.mWebView)
    AdvancedWebView mWebView;
    @BindView(R.id.parent_lay)
    RelativeLayout parentLay;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.bt_buyCar)
    LinearLayout btBuyCar;
    @BindView(R.id.bt_collection)
    LinearLayout btCollection;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.addCar)
    TextView addCar;
    @BindView(R.id.buyNow)
    TextView buyNow;
    @BindView(R.id.bottom_bar)
    RelativeLayout bottomBar;
    @BindView(R.id.couponLay)
    LinearLayout couponLay;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.bottom_lay)
    RelativeLayout bottom_lay;
    @BindView(R.id.soldOut)
    TextView soldOut;
    /**
     * Intent extra key for the goods id; init, initData and the request check all read it from the
     * intent again instead of caching it.
     */
    public static final String GoodsDetail_Intent_GoodsId = "GoodsDetail_Intent_GoodsId";
    /**
     * Salt mixed into each requestCheck MD5 digest sent by this class: the goods id for the detail
     * and collection requests, and the literal "CouponList" for the coupon request.
     */
    private static final String REQUEST_CHECK_KEY = "YOUR_REQUEST_CHECK_KEY";
    @BindView(R.id.collection)
    CheckBox collection;
    @BindView(R.id.bt_coupon)
    TextView btCoupon;
    /**
     * Spec picker; it supplies the chosen pool id and count for cart and purchase, and it is
     * recreated on every init, so the old one is unregistered from RxBus first.
     */
    private GoodsDetailClassifyPop classifyPop;
    private CouponPop couponPop;
    /**
     * Null until the detail request succeeds; the add-to-cart, buy and share handlers check for
     * null before using it.
     */
    private GoodsEntity goodsEntity;
    /**
     * Local rows marking goods the user asked to be reminded about; a row exists exactly while a
     * reminder is set.
     */
    private Box<LimitGoodsEntity> limitGoodsEntityBox;

    @Override
    public int setInflateId() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Toolbar starts with a zero-alpha background and an invisible title, so the banner shows
     * through until onScroll fades them in.
     */
    @Override
    public boolean initToolbar() {
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.setBackgroundColor(Color.argb(0, 0x34, 0x35, 0x3a));
        mTitle.setTextSize(18);
        mTitle.setAlpha(0);
        mLeftImg.setImageResource(R.mipmap.icon_goods_detail_back);
        mRightImg.setImageResource(R.drawable.icon_share_black);
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setSupportActionBar(toolbar);
        return false;
    }

    /**
     * Maps vertical scroll t to a toolbar alpha of (t - 20) * 1.7, clamped to 0..255. For t = 20
     * the alpha is 0, for t = 100 it is 136, and from t = 170 ((170 - 20) * 1.7 = 255) it is fully
     * opaque. The white back and share icons are used only at full opacity.
     */
    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        int alpha = (int) ((t - 20) * 1.7);
        if (alpha >= 255) {
            alpha = 255;
        } else if (alpha <= 0) {
            alpha = 0;
        }
        toolbar.setBackgroundColor(Color.argb(alpha, 0x6c, 0xc2, 0x36));
        mTitle.setAlpha((float) alpha / 255);

        mLeftImg.setImageResource(alpha >= 255 ? R.mipmap.icon_back : R.mipmap.icon_goods_detail_back);
        mRightImg.setImageResource(alpha >= 255 ? R.drawable.icon_share_white : R.drawable.icon_share_black);
    }

    @Override
    public void init() {
        // Makes the banner square by giving it a height equal to the screen width.
        banner.getLayoutParams().height = ScreenUtils.getScreenWidth();
        //缓存类
        Box<GoodsEntity> box = MyApplication.boxStore.boxFor(GoodsEntity.class);
        limitGoodsEntityBox = MyApplication.boxStore.boxFor(LimitGoodsEntity.class);
        GoodsEntity entity;
        // Looks for an existing history row for this goods id; if one exists only its date is
        // refreshed, so a revisited product moves to the top instead of being duplicated.
        if (box.find(GoodsEntity_.goodsId, getIntent().getStringExtra(GoodsDetail_Intent_GoodsId)).size() > 0) {
            entity = box.find(GoodsEntity_.goodsId, getIntent().getStringExtra(GoodsDetail_Intent_GoodsId)).get(0);
            entity.setDate(new Date());
        } else {
            entity = new GoodsEntity();
            entity.setGoodsId(getIntent().getStringExtra(GoodsDetail_Intent_GoodsId));
            entity.setDate(new Date());
        }
        // The row must be stored before trimming, so the newest visit is counted and the oldest
        // row is the one removed.
        box.put(entity);
        delete(box);

        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // init runs again when the countdown ends, so the previous picker is unregistered before a
        // new one replaces it; onDestroy unregisters only the current one.
        if (classifyPop != null) RxBus.get().unregister(classifyPop);
        classifyPop = new GoodsDetailClassifyPop(this);
        couponPop = new CouponPop(this);
        scrollView.setOnScrollListener(this);
        classifyPop.setOnClassChooseListener(new OnClassChooseListener() {
            @Override
            public void onChoose(String content) {
                chooseType.setText(content);
            }
        });
        // When the countdown finishes, the whole page reinitialises and refetches, so a rush item
        // whose start time arrives is reloaded with its new goods type and timer.
        timerView.setOnTimerListener(new GoodsDetailTimerView.OnTimerListener() {
            @Override
            public void timeOver() {
                init();
            }
        });

        initData();
        initCoupon();
    }

    /**
     * 只保留最近的10条浏览记录，多出的按时间从旧到新删除
     */
    private void delete(Box<GoodsEntity> box) {
        // Sorts by date, newest first, so the last element is the oldest visit. With 12 rows, the
        // first call removes the oldest and recurses, the second removes the next oldest, and the
        // third sees 10 rows and stops.
        List<GoodsEntity> list = box.query()
                .orderDesc(GoodsEntity_.date)
                .build()
                .find();
        if (list.size() > 10) {
            box.remove(list.get(list.size() - 1).getId());
            delete(box);
        }
    }

    private void initData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", MyApplication.getLoginUserId());
        maps.put("goodsId", getIntent().getStringExtra(GoodsDetail_Intent_GoodsId));
        // Request signature: MD5 of the goods id salted with REQUEST_CHECK_KEY, lowercased to hex.
        maps.put("requestCheck", EncryptUtils.encryptMD5ToString(getIntent().getStringExtra(GoodsDetail_Intent_GoodsId), REQUEST_CHECK_KEY).toLowerCase());
        OkGo.<NetEntity<GoodsEntity>>post(Urls.GoodsDetail)
                .tag(this)
                .params(maps)
                .execute(new DialogCallback<NetEntity<GoodsEntity>>(this) {
                    @Override
                    public void onSuccess(NetEntity<GoodsEntity> netEntity, Call call, Response response) {
                        goodsEntity = netEntity.getData();
                        // The goods type chooses which widgets are visible. A type other than 1–4
                        // leaves the visibility from the layout or from the previous load
                        // unchanged.
                        switch (goodsEntity.getGoodsType()) {
                            // Ordinary goods: no countdown, coupons and spec choice shown.
                            case "1":
                                soldOut.setVisibility(View.GONE);
                                bottom_lay.setVisibility(View.VISIBLE);
                                goodsRush.setVisibility(View.GONE);
                                timeText.setVisibility(View.GONE);
                                timerView.setVisibility(View.GONE);
                                couponLay.setVisibility(View.VISIBLE);
                                chooseType.setVisibility(View.VISIBLE);
                                break;
                            case "2"://抢购
                                soldOut.setVisibility(View.GONE);
                                bottom_lay.setVisibility(View.VISIBLE);
                                goodsRush.setVisibility(View.VISIBLE);
                                timeText.setVisibility(View.VISIBLE);
                                timerView.setVisibility(View.VISIBLE);
                                couponLay.setVisibility(View.GONE);
                                chooseType.setVisibility(View.VISIBLE);
                                timeText.setText("距开场时间");
                                // A rush item that has not started yet greys out add-to-cart, and
                                // the buy button becomes a reminder toggle whose text depends on
                                // whether a local reminder row exists.
                                addCar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Gray));
                                if (limitGoodsEntityBox.find(LimitGoodsEntity_.goodsId,
                                        goodsEntity.getGoodsId()).size() > 0) {
                                    buyNow.setText("取消提醒");
                                } else {
                                    buyNow.setText("设置提醒");
                                }
                                break;
                            // Flash sale already running: countdown to its end, coupons hidden,
                            // normal buy button.
                            case "3"://秒杀
                                soldOut.setVisibility(View.GONE);
                                bottom_lay.setVisibility(View.VISIBLE);
                                goodsRush.setVisibility(View.VISIBLE);
                                timeText.setVisibility(View.VISIBLE);
                                timerView.setVisibility(View.VISIBLE);
                                couponLay.setVisibility(View.GONE);
                                chooseType.setVisibility(View.VISIBLE);
                                timeText.setText("距结束时间");
                                break;
                            // Sold out: the whole bottom action bar and the spec row are hidden,
                            // and only the sold-out label remains.
                            case "4"://售罄
                                soldOut.setVisibility(View.VISIBLE);
                                bottom_lay.setVisibility(View.GONE);
                                goodsRush.setVisibility(View.GONE);
                                timeText.setVisibility(View.GONE);
                                timerView.setVisibility(View.GONE);
                                couponLay.setVisibility(View.GONE);
                                chooseType.setVisibility(View.GONE);
                                break;
                        }
                        // A new adapter is built on each successful load, so a refetch from the
                        // timer replaces the banner images.
                        banner.setAdapter(new BannerAdapter(mContext, banner, goodsEntity.getGoodsBanner()));
                        goodsName.setText(goodsEntity.getGoodsName());
                        price.setText(goodsEntity.getGoodsPrice());
                        oldPrice.setText(String.format("￥%s", goodsEntity.getGoodsOldPrice()));
                        // Empty numeric strings are treated as "0" before parsing. A shipping
                        // price of "0.00" parses to 0 and shows free shipping, while "8" shows the
                        // raw string "8".
                        double expreess = Double.valueOf(TextUtils.isEmpty(goodsEntity.getGoodsExpressPrice()) ? "0" : goodsEntity.getGoodsExpressPrice());
                        express.setText(String.format("快递：%s", expreess == 0 ? "免邮" : goodsEntity.getGoodsExpressPrice()));
                        // A zero or empty monthly count prints "0", and any other value prints the
                        // server string unchanged.
                        double sale = Double.valueOf(TextUtils.isEmpty(goodsEntity.getGoodsMonthSoldCount()) ? "0" : goodsEntity.getGoodsMonthSoldCount());
                        monthSoldCount.setText("月销" + (sale == 0 ? "0" : goodsEntity.getGoodsMonthSoldCount()) + "笔");
                        //收货地址
                        address.setText(MyApplication.checkUserLogin() ? MyApplication.getLoginUser().getAddress() : "");
                        //优惠券
                        double fullMail = Double.valueOf(TextUtils.isEmpty(goodsEntity.getGoodsFullMail()) ? "0" : goodsEntity.getGoodsFullMail());
                        // An empty or zero threshold gives the "全场包邮" text; a threshold of "99"
                        // inserts "满99" between the two parts.
                        coupon.setText("全场" + (fullMail == 0 ? "" : "满" + goodsEntity.getGoodsFullMail()) + "包邮");
                        //详情url
                        mWebView.loadUrl(goodsEntity.getGoodsDetailUrl());
                        // The countdown starts only for a positive down time. Zero or empty leaves
                        // the timer stopped, so timeOver never fires and init is not re-run.
                        if (!TextUtils.isEmpty(goodsEntity.getGoodsDownTime()) && Integer.valueOf(goodsEntity.getGoodsDownTime()) > 0) {
                            timerView.startTiming(Integer.valueOf(goodsEntity.getGoodsDownTime()), 0);
                        }

                        // The picker needs the loaded goods to build its spec choices. The
                        // collection icon below maps isCollection "1" to the collection_off image
                        // and any other value to collection_on.
                        classifyPop.setData(goodsEntity);
                        //是否收藏
                        collection.setBackground(ContextCompat.getDrawable(mContext, goodsEntity.getIsCollection().equals("1") ? R.mipmap.icon_goods_detail_collection_off : R.mipmap.icon_goods_detail_collection_on));
                    }
                });
    }

    /**
     * Loads the coupon list into the coupon pop-up; it runs alongside the detail request, and
     * neither waits for the other.
     */
    private void initCoupon() {
        Map<String, String> maps = new HashMap<>();
        maps.put("requestCheck", EncryptUtils.encryptMD5ToString("CouponList", REQUEST_CHECK_KEY).toLowerCase());
        OkGo.<NetEntity<List<CouponEntity>>>post(Urls.CouponList)
                .tag(this)
                .params(maps)
                .execute(new DialogCallback<NetEntity<List<CouponEntity>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<CouponEntity>> netEntity, Call call, Response response) {
                        couponPop.setData(netEntity.getData());
                    }
                });
    }

    /**
     * Request codes: 100 resumes collection after login, 200 relaunches the intent carried back in
     * the result, and 300 resumes the reminder toggle. These are the codes onActivityResult
     * dispatches on.
     */
    @OnClick({R.id.bt_collection, R.id.addCar, R.id.buyNow, R.id.bt_buyCar, R.id.chooseType, R.id.bt_coupon, R.id.mRightImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_buyCar://我的购物车
                Intent intent = new Intent(mContext, GoodsCarActivity.class);
                intent.putExtra(Constants.Result.Intent_ClassName, GoodsCarActivity.class.getName());
                // The cart opens only when CheckLogin returns true; otherwise the intent is passed
                // along with code 200, so onActivityResult can start it after login.
                if (SZWUtils.CheckLogin(this, intent, 200))
                    startActivityForResult(intent, 100);
                break;
            case R.id.bt_collection://收藏
                if (SZWUtils.CheckLogin(this, 100)) {
                    toggleCollection();
                }
                break;
            case R.id.addCar://加入购物车
                // If the goods are loaded and are not a pending rush item, a logged-in user sees
                // the spec picker. Loaded rush items ("2") stop here. If the goods are not loaded,
                // the code falls through to the pool-id check.
                if (goodsEntity != null && !"2".equals(goodsEntity.getGoodsType())) {
                    if (!SZWUtils.CheckLogin(this)) return;
                    classifyPop.showPopupWindow();
                } else if (goodsEntity != null) {
                    return;//抢购商品不能加入购物车
                }
                // Without a chosen spec pool, the picker is shown (again) and nothing is added;
                // the picker must be confirmed before a later tap reaches addCar.
                if (TextUtils.isEmpty(classifyPop.getPoolId())) {
                    if (SZWUtils.CheckLogin(this))
                        classifyPop.showPopupWindow();
                    return;
                }
                // The count is sent as a string built from the picker's count index.
                GoodsCarFragment.addCar(this, classifyPop.getPoolId(), classifyPop.getCountIndex() + "", goodsEntity);
                break;
            case R.id.buyNow://立即购买
                if (goodsEntity == null) return;
                switch (goodsEntity.getGoodsType()) {
                    // For ordinary goods the picker opens first, and billing starts only if a pool
                    // id was already chosen. The billing intent carries the goods id, count and
                    // pool id as extras.
                    case "1":
                        if (SZWUtils.CheckLogin(this)) {
                            classifyPop.showPopupWindow();
                            if (TextUtils.isEmpty(classifyPop.getPoolId())) {
                                if (SZWUtils.CheckLogin(this))
                                    classifyPop.showPopupWindow();
                                return;
                            }
                            Intent billingIntent = new Intent(this, BillingInfoActivity.class);
                            billingIntent.putExtra("Intent_GoodsCar_GoodsId", goodsEntity.getGoodsId());
                            billingIntent.putExtra("Intent_GoodsCar_GoodsCount", classifyPop.getCountIndex() + "");
                            billingIntent.putExtra("Intent_GoodsCar_PoolId", classifyPop.getPoolId());
                            billingIntent.putExtra(Constants.Result.Intent_ClassName, GoodsCarActivity.class.getName());
                            if (SZWUtils.CheckLogin(this, billingIntent, 200))
                                startActivityForResult(billingIntent, 100);
                        }
                        break;
                    case "2"://抢购
                        // For a pending rush item the button toggles the local reminder; a login
                        // first returns with code 300, and onActivityResult then calls
                        // localRemind.
                        if (SZWUtils.CheckLogin(this, 300)) {
                            localRemind();
                        }
                        break;
                }
                break;
            case R.id.chooseType://选择规格
                if (SZWUtils.CheckLogin(this))
                    classifyPop.showPopupWindow();
                break;
            case R.id.bt_coupon://优惠券
                if (SZWUtils.CheckLogin(this))
                    couponPop.showPopupWindow();
                break;
            case R.id.mRightImg://分享链接
                // Sharing needs the loaded goods; the thumbnail is the first banner image, so a
                // loaded product is expected to have at least one banner.
                if (goodsEntity == null) return;
                UMWeb web = new UMWeb(goodsEntity.getShareUrl());
                web.setTitle("蜂蛙易购");
                web.setThumb(new UMImage(this, goodsEntity.getGoodsBanner().get(0).getImgUrl()));  //缩略图
                web.setDescription(goodsEntity.getGoodsName());
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                Toast.makeText(GoodsDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                Toast.makeText(GoodsDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                Toast.makeText(GoodsDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }
                        })
                        .open();
                break;
        }
    }

    /**
     * Stops the countdown so timeOver cannot call init on a destroyed activity, and detaches the
     * current picker from RxBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerView.stopTiming();
        RxBus.get().unregister(classifyPop);
    }

    /**
     * Only a successful login result triggers any follow-up; cancelled logins leave the page
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Constants.Result.Result_Login_Ok) {
            //登录成功才收藏
            if (requestCode == 100) {
                toggleCollection();
            } else if (requestCode == 200) {
                // The returned data is itself the intent to open, recognised by its class-name
                // extra, and is started with code 100.
                if (data != null && data.getStringExtra(Constants.Result.Intent_ClassName) != null)
                    startActivityForResult(data, 100);
            } else if (requestCode == 300) {
                localRemind();
            }
        }
    }

    /**
     * 切换收藏状态
     */
    private void toggleCollection() {
        // Sends the flipped state ("1" becomes "2", anything else becomes "1") and changes local
        // state only in onChange, after the server accepts. A failure leaves the icon as it was.
        // This needs goodsEntity to be loaded.
        changeCollection(this, goodsEntity.getGoodsId(), goodsEntity.getIsCollection().equals("1") ? "2" : "1",
                new OnChangeListener() {
                    @Override
                    public void onChange() {
                        // Applies the same flip as the request, so the local flag matches what was
                        // sent.
                        goodsEntity.setIsCollection(goodsEntity.getIsCollection().equals("1") ? "2" : "1");
                        collection.setBackground(ContextCompat.getDrawable(mContext, goodsEntity.getIsCollection().equals("1") ? R.mipmap.icon_goods_detail_collection_off : R.mipmap.icon_goods_detail_collection_on));
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * Static so other screens can change a collection state. The caller's listener gets onFail
     * when not logged in and onChange on server success. The request is tagged with the given
     * activity.
     */
    public static void changeCollection(Activity activity, String goodsId, String isCollection, OnChangeListener onChangeListener) {
        // No network call is made without a login; the failure is reported synchronously.
        if (!SZWUtils.CheckLogin(activity)) {
            onChangeListener.onFail();
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", MyApplication.getLoginUserId());
        maps.put("goodsIds", goodsId + "");
        maps.put("isCollection", isCollection);
        maps.put("requestCheck", EncryptUtils.encryptMD5ToString(goodsId + "", REQUEST_CHECK_KEY).toLowerCase());
        OkGo.<NetEntity<Void>>post(Urls.ChangeGoodsCollectionState)
                .tag(activity)
                .params(maps)
                .execute(new DialogCallback<NetEntity<Void>>(activity) {
                    @Override
                    public void onSuccess(NetEntity<Void> netEntity, Call call, Response response) {
                        onChangeListener.onChange();
                    }
                });
    }

    /**
     * Looping banner adapter; it keeps the raw beans for display and a parallel URL list for the
     * full-screen preview.
     */
    private class BannerAdapter extends LoopPagerAdapter {
        private Context ctx;
        private List<BannersBean> list;
        private ArrayList<String> stringList;

        BannerAdapter(Context ctx, RollPagerView view, List<BannersBean> list) {
            super(view);
            this.ctx = ctx;
            this.list = list;
            stringList = new ArrayList<>();
            // Builds the URL list once, in banner order, so a page position indexes the same image
            // in the preview.
            for (BannersBean banner : list) {
                stringList.add(banner.getImgUrl());
            }
        }

        /**
         * Each page inflates a fresh view and loads its image with full disk caching. Tapping it
         * opens the preview at that page's real position, with deletion disabled.
         */
        @Override
        public View getView(ViewGroup viewGroup, final int position) {
            View view = View.inflate(ctx, R.layout.banner_imgview, null);
            ImageView imageView = view.findViewById(R.id.img);
            GlideApp.with(ctx).load(list.get(position).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ctx, PreviewActivity.class);
                    intent.putExtra("PREVIEW_INTENT_POSITION", position);
                    intent.putExtra("PREVIEW_INTENT_IMAGES", stringList);
                    intent.putExtra("PREVIEW_INTENT_IS_CAN_DELETE", false);
                    ctx.startActivity(intent);
                }
            });
            return view;
        }

        /**
         * The real count drives LoopPagerAdapter's wrap-around; an empty list yields no pages.
         */
        @Override
        public int getRealCount() {
            return list.size();
        }
    }

    /**
     * Builds a reminder row keyed only by goods id, using the loaded goods' down time; setRemind
     * decides whether to add or remove it.
     */
    private void localRemind() {
        LimitGoodsEntity entity = new LimitGoodsEntity();
        entity.setGoodsId(goodsEntity.getGoodsId());
        setRemind(this, limitGoodsEntityBox, entity, goodsEntity.getGoodsDownTime());
    }

    /**
     * Main-thread RxBus handler for "SetRemind" events: true shows the cancel-reminder text, and
     * false shows the set-reminder text.
     */
    @Subscribe(tags = {@Tag("SetRemind")}, thread = EventThread.MAIN_THREAD)
    public void setRemindText(Boolean isAdd) {
        if (isAdd) {
            buyNow.setText("取消提醒");
        } else {
            buyNow.setText("设置提醒");
        }
    }

    /**
     * Toggles a reminder for one goods id. An existing row is deleted and its alert cancelled by
     * the row id; otherwise the given entity is stored and an alert is scheduled. The button text
     * is not changed here.
     */
    public static void setRemind(Context mContext, Box<LimitGoodsEntity> limitGoodsEntityBox, LimitGoodsEntity entity, String goodsDownTime) {
        // Matching is by goods id, so the incoming entity is replaced with the stored row to get
        // the id the alert was registered under.
        if (limitGoodsEntityBox.find(LimitGoodsEntity_.goodsId, entity.getGoodsId()).size() > 0) {
            entity = limitGoodsEntityBox.find(LimitGoodsEntity_.goodsId, entity.getGoodsId()).get(0);
            limitGoodsEntityBox.remove(entity.getId());
            // The alert id is the stored row id narrowed to int.
            RushPurchaseFragment.deleteRemind(mContext, (int) entity.getId());
        } else {
            limitGoodsEntityBox.put(entity);
            // The row is put before scheduling, so it has its assigned id when passed to
            // addRemind. An empty down time counts as 0.
            long downTime = Long.valueOf(goodsDownTime.isEmpty() ? "0" : goodsDownTime);
            // The alert fires 300 units before the down time. For "600" it is scheduled at 300,
            // and for "200" the result is -100, so the row is kept but no alert is scheduled.
            long time = downTime - 300;
            if (time > 0) RushPurchaseFragment.addRemind(mContext, entity, time);
        }
    }
}
