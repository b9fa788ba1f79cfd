/*
 * Builds the home tab as one RecyclerView. Its MainTabAdapter holds the main list rows, with a
 * header view (banner, carnival grid, rush-sale strip) and a footer view (two brand grids and the
 * guess-you-like grid). onRefresh fires five independent requests, mainTop, rushModel, mainList,
 * brandStreet and guessLike, and each fills its own part only when the reply has a success code.
 * Load-more on the main adapter drives paging of the guess-you-like grid in the footer, tracked by
 * guessPage and guessLoading. The rush countdown requests rushModel again when it ends.
 */
package cn.com.dordanor.beefrog.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.adapter.BannerAdapter;
import cn.com.dordanor.beefrog.adapter.BrandStreetAdapter;
import cn.com.dordanor.beefrog.adapter.BrandStreetTopAdapter;
import cn.com.dordanor.beefrog.adapter.MainCarnivalAdapter;
import cn.com.dordanor.beefrog.adapter.MainGuessAdapter;
import cn.com.dordanor.beefrog.adapter.MainTabAdapter;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.MyBaseFragment;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.entities.BrandStreetEntities;
import cn.com.dordanor.beefrog.entities.GoodsEntity;
import cn.com.dordanor.beefrog.entities.HandEntity;
import cn.com.dordanor.beefrog.entities.MainListEntity;
import cn.com.dordanor.beefrog.entities.MainTopEntity;
import cn.com.dordanor.beefrog.ui.act.CouponActivity;
import cn.com.dordanor.beefrog.ui.act.DollarZoneActivity;
import cn.com.dordanor.beefrog.ui.act.PersonalActivity;
import cn.com.dordanor.beefrog.ui.act.RushPurchaseActivity;
import cn.com.dordanor.beefrog.ui.act.TeamWorkActivity;
import cn.com.dordanor.beefrog.ui.act.ThemeActivity;
import cn.com.dordanor.beefrog.ui.goods.GoodsDetailActivity;
import cn.com.dordanor.beefrog.ui.search.SearchGoodsActivity;
import cn.com.dordanor.beefrog.utils.SZWUtils;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.DialogCallback;
import cn.com.dordanor.beefrog.utils.net.callback.JsonCallback;
import cn.com.dordanor.beefrog.view.CustomLoadMoreView;
import cn.com.dordanor.beefrog.view.timer.GoodsDetailTimerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页 tab：一个 RecyclerView，头部是 MainTop（banner、专区入口）和抢购模块（RushModel），
 * 中间是 MainList 的行（MainTabAdapter），底部是品牌街（BrandStreet）和猜你喜欢（GuessLike，上拉加载下一页）
 */
public class MainFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The salt for every requestCheck hash built in this class.
     */
    private static final String REQUEST_CHECK_KEY = "YOUR_REQUEST_CHECK_KEY";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.mRightImg)
    ImageView mRightImg;
    @BindView(R.id.left_img)
    ImageView mLeftImg;
    @BindView(R.id.parent_lay)
    RelativeLayout parentLay;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private MainTabAdapter<MainListEntity> mainTabAdapter;
    private MainCarnivalAdapter carnivalAdapter;
    private MainGuessAdapter guessAdapter;
    private BrandStreetTopAdapter<BrandStreetEntities.BrandsBean> brandStreetTopAdapter;
    private BrandStreetAdapter<BrandStreetEntities.BigBrandsBean> brandStreetAdapter;

    /**
     * Header and footer child views are kept in fields so the network callbacks can fill them
     * after initView.
     */
    private RollPagerView mainBanner;
    private TextView handTime;
    private GoodsDetailTimerView handTimer;
    private LinearLayout handList;

    /**
     * guessPage is the next guess-you-like page to request; guessLoading is true while a guessLike
     * request is out.
     */
    private int guessPage = 1;
    private boolean guessLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inflated once and reused when the view is recreated; ButterKnife.bind
        // reassigns the bound fields on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        mainTabAdapter = new MainTabAdapter<>();
        // The load-more view belongs to mainTabAdapter even though the pages it loads go into
        // guessAdapter in the footer.
        mainTabAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mainTabAdapter);
        // The header and footer must be attached before onRefresh runs below, so that the
        // callbacks find carnivalAdapter, guessAdapter and the header views already set.
        mainTabAdapter.addHeaderView(initHeader());
        mainTabAdapter.addFooterView(initFooter());
        mainTabAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: a tap on bt_lay2 in a row whose classifyList has 5 items opens the
                // goods at index 2. With only 2 items (indices 0 and 1), the same tap does
                // nothing.
                MainListEntity entity = mainTabAdapter.getData().get(position);
                int slot;
                switch (view.getId()) {
                    case R.id.classifyLay:
                        // classifyLay opens the row's theme and returns before the slot check.
                        Intent intent = new Intent(getActivity(), ThemeActivity.class);
                        intent.putExtra(ThemeActivity.Intent_Theme_ThemeId, entity.getThemeId());
                        startActivity(intent);
                        return;
                    case R.id.bt_lay:
                        slot = 0;
                        break;
                    case R.id.bt_lay1:
                        slot = 1;
                        break;
                    case R.id.bt_lay2:
                        slot = 2;
                        break;
                    case R.id.bt_lay3:
                        slot = 3;
                        break;
                    case R.id.bt_lay4:
                        slot = 4;
                        break;
                    default:
                        return;
                }
                if (entity.getClassifyList() != null && slot < entity.getClassifyList().size()) {
                    openGoods(entity.getClassifyList().get(slot).getGoodsId());
                }
            }
        });
        refresh.setOnRefreshListener(this);
        // The first load starts as soon as the view is set up, without waiting for a pull.
        onRefresh();
    }

    /**
     * 头部：banner、专区入口（MainCarnivalAdapter）、抢购模块
     */
    private View initHeader() {
        // The header is inflated without a parent and attached through addHeaderView, so its
        // children are found with header.findViewById.
        View header = View.inflate(getActivity(), R.layout.header_main, null);
        mainBanner = header.findViewById(R.id.mainBanner);
        handTime = header.findViewById(R.id.handTime);
        handTimer = header.findViewById(R.id.handTimer);
        handList = header.findViewById(R.id.handList);

        RecyclerView carnivalRecycler = header.findViewById(R.id.carnivalRecycler);
        // Each inner grid turns off nested scrolling so the outer RecyclerView does all the
        // scrolling.
        carnivalRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        carnivalRecycler.setNestedScrollingEnabled(false);
        carnivalRecycler.setAdapter(carnivalAdapter = new MainCarnivalAdapter());
        carnivalRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes carnivalAdapter's own data, since this listener sits on the
                // inner RecyclerView.
                openCarnival(carnivalAdapter.getData().get(position));
            }
        });

        header.findViewById(R.id.handMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RushPurchaseActivity.class));
            }
        });
        // 倒计时结束时重新取抢购模块（下一场）
        handTimer.setOnTimerListener(new GoodsDetailTimerView.OnTimerListener() {
            @Override
            public void timeOver() {
                // When the countdown ends, the next rush session is fetched, and that fetch can
                // restart the timer.
                rushModel();
            }
        });
        return header;
    }

    /**
     * 底部：品牌街（品牌 + 大牌行）和猜你喜欢
     */
    private View initFooter() {
        View footer = View.inflate(getActivity(), R.layout.footer_main, null);

        RecyclerView brandRecycler = footer.findViewById(R.id.brandRecycler);
        // The footer has four brand columns here, one column for the big-brand rows and two
        // columns for guess-you-like goods.
        brandRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        brandRecycler.setNestedScrollingEnabled(false);
        brandRecycler.setAdapter(brandStreetTopAdapter = new BrandStreetTopAdapter<>());
        brandRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openBrand(brandStreetTopAdapter.getData().get(position).getBrandId());
            }
        });

        RecyclerView bigBrandRecycler = footer.findViewById(R.id.bigBrandRecycler);
        bigBrandRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        bigBrandRecycler.setNestedScrollingEnabled(false);
        bigBrandRecycler.setAdapter(brandStreetAdapter = new BrandStreetAdapter<>());
        bigBrandRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openBrand(brandStreetAdapter.getData().get(position).getBrandId());
            }
        });

        RecyclerView guessRecycler = footer.findViewById(R.id.guessRecycler);
        guessRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        guessRecycler.setNestedScrollingEnabled(false);
        guessRecycler.setAdapter(guessAdapter = new MainGuessAdapter());
        guessRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openGoods(guessAdapter.getData().get(position).getGoodsId());
            }
        });
        return footer;
    }

    /**
     * Shared by the main list rows, the rush strip and the guess-you-like grid.
     */
    private void openGoods(String goodsId) {
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("GoodsDetail_Intent_GoodsId", goodsId);
        startActivity(intent);
    }

    /**
     * Both brand grids open SearchGoodsActivity with the tapped brand's id.
     */
    private void openBrand(String brandId) {
        Intent intent = new Intent(getActivity(), SearchGoodsActivity.class);
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }

    /**
     * 专区入口：1 抢购 2 一元专区 3 主题 4 私人订制 5 合作专区 6 领券中心 7 商品优惠券
     */
    private void openCarnival(MainTopEntity.CarnivalBean bean) {
        Intent intent;
        // A null type becomes "" and, like any code outside "1" to "7", falls to default and opens
        // nothing.
        switch (bean.getType() == null ? "" : bean.getType()) {
            case "1":
                intent = new Intent(getActivity(), RushPurchaseActivity.class);
                break;
            case "2":
                intent = new Intent(getActivity(), DollarZoneActivity.class);
                break;
            case "3":
                // Only type "3" forwards the bean's id, which is sent as the theme id.
                intent = new Intent(getActivity(), ThemeActivity.class);
                intent.putExtra(ThemeActivity.Intent_Theme_ThemeId, bean.getId());
                break;
            case "4":
                intent = new Intent(getActivity(), PersonalActivity.class);
                break;
            case "5":
                intent = new Intent(getActivity(), TeamWorkActivity.class);
                break;
            case "6":
                intent = new Intent(getActivity(), CouponActivity.class);
                break;
            case "7":
                // Type "7" uses the CouponActivity in the goods package, written out in full
                // because the act package's CouponActivity is imported under the simple name.
                intent = new Intent(getActivity(), cn.com.dordanor.beefrog.ui.goods.CouponActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // The five requests run in parallel and may finish in any order; only mainList's callbacks
        // stop the refresh spinner.
        mainTop();
        rushModel();
        mainList();
        brandStreet();
        // guessLoading is reset so a refresh requests page 1 even while an older guess-you-like
        // page is still out.
        guessPage = 1;
        guessLoading = false;
        guessLike();
    }

    @Override
    public void onLoadMoreRequested() {
        // 上一页还没回来时不再请求，回来后 loadMoreComplete 会再触发一次
        if (guessLoading) return;
        guessLike();
    }

    /**
     * Builds userId plus requestCheck, which is the salted MD5 of the given string, lowercased.
     * Callers pass their endpoint's name, such as "MainTop", so each endpoint sends its own check
     * value.
     */
    private HashMap<String, String> params(String requestCheck) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getLoginUserId());
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(requestCheck, REQUEST_CHECK_KEY).toLowerCase());
        return params;
    }

    /**
     * Fills the header banner, the carnival grid and the sign-in text.
     */
    private void mainTop() {
        OkGo.<NetEntity<MainTopEntity>>post(Urls.MainTop)
                .tag(this)
                .params(params("MainTop"))
                .execute(new JsonCallback<NetEntity<MainTopEntity>>() {
                    @Override
                    public void onSuccess(NetEntity<MainTopEntity> netEntity, Call call, Response response) {
                        // A failure code or missing data leaves the current banner, carnival
                        // entries and sign-in text unchanged.
                        if (Constants.NetCode.SUCCESS != netEntity.getCode() || netEntity.getData() == null) return;
                        MainTopEntity data = netEntity.getData();
                        if (data.getBanner() != null) {
                            // A null banner list keeps the current banner adapter.
                            mainBanner.setAdapter(new BannerAdapter(getActivity(), mainBanner, data.getBanner()));
                        }
                        // Carnival data is replaced even when it is null, and the sign-in button
                        // reads 已签到 only when isSign is exactly "1".
                        carnivalAdapter.setNewData(data.getCarnival());
                        ((TextView) rootView.findViewById(R.id.signin)).setText("1".equals(data.getIsSign()) ? "已签到" : "签到");
                    }
                });
    }

    /**
     * Fetches the current rush session: the label, the countdown and the item strip in the header.
     */
    private void rushModel() {
        OkGo.<NetEntity<HandEntity>>post(Urls.RushModel)
                .tag(this)
                .params(params("RushModel"))
                .execute(new JsonCallback<NetEntity<HandEntity>>() {
                    @Override
                    public void onSuccess(NetEntity<HandEntity> netEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS != netEntity.getCode() || netEntity.getData() == null) return;
                        HandEntity hand = netEntity.getData();
                        // Example: a handTime of "10:00" shows as "10:00场"; an empty value clears
                        // the label.
                        handTime.setText(TextUtils.isEmpty(hand.getHandTime()) ? "" : String.format("%s场", hand.getHandTime()));
                        // The countdown starts only for a positive handLongTime; a zero or empty
                        // value leaves the timer as it was.
                        if (!TextUtils.isEmpty(hand.getHandLongTime()) && Long.parseLong(hand.getHandLongTime()) > 0) {
                            handTimer.startTiming(Long.parseLong(hand.getHandLongTime()), 0);
                        }
                        // Old rush items are removed before the new ones are added, so a refetch
                        // when the countdown ends replaces them instead of duplicating them. A
                        // null list leaves the strip empty.
                        handList.removeAllViews();
                        if (hand.getHandList() == null) return;
                        for (final GoodsEntity goods : hand.getHandList()) {
                            View view = View.inflate(getActivity(), R.layout.item_main_hand, null);
                            ((SimpleDraweeView) view.findViewById(R.id.img)).setImageURI(goods.getGoodsImg());
                            ((TextView) view.findViewById(R.id.price)).setText(String.format("￥%s", goods.getGoodsPrice()));
                            TextView oldPrice = view.findViewById(R.id.oldPrice);
                            // The old price is hidden when it is empty and struck through when it
                            // is shown.
                            oldPrice.setVisibility(TextUtils.isEmpty(goods.getGoodsOldPrice()) ? View.GONE : View.VISIBLE);
                            oldPrice.setText(String.format("￥%s", goods.getGoodsOldPrice()));
                            // OR-ing in the flag keeps the paint's existing flags.
                            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            // goods is final, so each item's listener opens its own goods id.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openGoods(goods.getGoodsId());
                                }
                            });
                            handList.addView(view);
                        }
                    }
                });
    }

    /**
     * Only page 1 of the main list is ever requested; load-more never pages this list.
     */
    private void mainList() {
        HashMap<String, String> params = params("MainList");
        params.put("page", "1");
        OkGo.<NetEntity<List<MainListEntity>>>post(Urls.MainList)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<List<MainListEntity>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<MainListEntity>> netEntity, Call call, Response response) {
                        // The spinner stops on any reply, successful or not, and also on error.
                        refresh.setRefreshing(false);
                        if (Constants.NetCode.SUCCESS == netEntity.getCode()) {
                            mainTabAdapter.setNewData(netEntity.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Fills both footer brand grids from a single response.
     */
    private void brandStreet() {
        OkGo.<NetEntity<BrandStreetEntities>>post(Urls.BrandStreet)
                .tag(this)
                .params(params("BrandStreet"))
                .execute(new JsonCallback<NetEntity<BrandStreetEntities>>() {
                    @Override
                    public void onSuccess(NetEntity<BrandStreetEntities> netEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS != netEntity.getCode() || netEntity.getData() == null) return;
                        brandStreetTopAdapter.setNewData(netEntity.getData().getBrands());
                        brandStreetAdapter.setNewData(netEntity.getData().getBigBrands());
                    }
                });
    }

    /**
     * Requests guessPage, and on reply advances it and reports the load-more state on
     * mainTabAdapter.
     */
    private void guessLike() {
        // The flag is set before sending so that onLoadMoreRequested ignores further triggers
        // until this reply arrives.
        guessLoading = true;
        // page is captured so the callback updates the page it actually asked for, even if a
        // refresh resets guessPage in the meantime.
        final int page = guessPage;
        HashMap<String, String> params = params("GuessLike");
        params.put("page", page + "");
        OkGo.<NetEntity<List<GoodsEntity>>>post(Urls.GuessLike)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<List<GoodsEntity>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<GoodsEntity>> netEntity, Call call, Response response) {
                        guessLoading = false;
                        if (Constants.NetCode.SUCCESS == netEntity.getCode()) {
                            // Page 1 replaces the grid; later pages are appended.
                            if (page == 1) {
                                guessAdapter.setNewData(netEntity.getData());
                            } else {
                                guessAdapter.addData(netEntity.getData());
                            }
                            // Example: page 2 returns 10 goods, so guessPage becomes 3 and
                            // loadMoreComplete allows another trigger. An empty page also advances
                            // guessPage but calls loadMoreEnd, which stops load-more.
                            guessPage = page + 1;
                            if (netEntity.getData() != null && netEntity.getData().size() > 0) {
                                mainTabAdapter.loadMoreComplete();
                            } else {
                                mainTabAdapter.loadMoreEnd();
                            }
                        } else {
                            // A failure code keeps guessPage as it was, so the next trigger
                            // retries the same page.
                            mainTabAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // guessLoading is cleared on error as well; otherwise load-more would
                        // never request again.
                        guessLoading = false;
                        mainTabAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 签到：先要登录，再请求 SignEveryDay，提示服务器返回的信息
     */
    @OnClick(R.id.signin)
    public void onViewClicked() {
        // When CheckLogin returns false, no request is sent.
        if (!SZWUtils.CheckLogin(this)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getLoginUserId());
        // Unlike the other requests in this class, the sign-in check hashes the login user id
        // rather than an endpoint name.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId(), REQUEST_CHECK_KEY).toLowerCase());
        OkGo.<NetEntity<String>>post(Urls.SignEveryDay)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<String>>(getActivity()) {
                    @Override
                    public void onSuccess(NetEntity<String> netEntity, Call call, Response response) {
                        // The server's message is shown on every reply, and the button changes to
                        // 已签到 only on success.
                        Toast.makeText(getActivity(), netEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        if (Constants.NetCode.SUCCESS == netEntity.getCode()) {
                            ((TextView) rootView.findViewById(R.id.signin)).setText("已签到");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 停掉抢购倒计时；视图重建时 initView 重新取抢购模块并计时
        handTimer.stopTiming();
    }
}
