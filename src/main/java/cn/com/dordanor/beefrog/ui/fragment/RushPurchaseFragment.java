/*
 * Shows one rush-purchase session: a list header with banners and a countdown from LimitBanner,
 * and a paged goods list from LimitGoods. Tapping a row opens goods detail. The buy button opens
 * detail for states "1" and "2"; for any other state it toggles a reminder, kept as a row in the
 * local ObjectBox box plus an AlarmManager alarm, and when the alarm fires RemindReceiver posts a
 * notification. RxBus SetRemind events tell every subscribed screen to redraw its buttons. When
 * the countdown ends, a full refresh runs again.
 */
package cn.com.dordanor.beefrog.ui.fragment;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.adapter.BannerAdapter;
import cn.com.dordanor.beefrog.adapter.RushAdapter;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.MyBaseFragment;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.entities.LimitGoodsEntity;
import cn.com.dordanor.beefrog.entities.LimitGoodsEntity_;
import cn.com.dordanor.beefrog.entities.RushTopEntity;
import cn.com.dordanor.beefrog.ui.goods.GoodsDetailActivity;
import cn.com.dordanor.beefrog.utils.RxBus;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.JsonCallback;
import cn.com.dordanor.beefrog.view.CustomLoadMoreView;
import cn.com.dordanor.beefrog.view.timer.GoodsDetailTimerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jude.rollviewpager.RollPagerView;
import com.lzy.okgo.OkGo;

import io.objectbox.Box;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 掌上抢的一个场次：banner 和倒计时（LimitBanner），场次商品（LimitGoods）；未开抢的商品可设置开抢提醒
 */
public class RushPurchaseFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private static final String ARG_LIMIT_ID = "limitId";
    private static final String ARG_BEGIN_TIME = "beginTime";
    /**
     * Notification channel id used both to create the channel and to build each reminder
     * notification.
     */
    private static final String REMIND_CHANNEL = "rush_remind";

    /**
     * Filled from the arguments in onCreate and sent with every request, both as a parameter and
     * as the input to requestCheck.
     */
    private String limitId;
    /**
     * Session start text, used only by secondsToBegin to time reminders.
     */
    private String beginTime;
    private RushAdapter<LimitGoodsEntity> mAdapter;
    private HeaderHolder headerHolder;
    /**
     * Local reminder rows, looked up by goods id. Each row's id doubles as its alarm and
     * notification request code.
     */
    private Box<LimitGoodsEntity> limitGoodsEntityBox;

    /**
     * Same paging rule as the coupon list: read when a reply arrives, and set by onRefresh or
     * onLoadMoreRequested.
     */
    private int refreshState = Constants.RefreshState.STATE_REFRESH;
    private int currentPage = 1;

    public static RushPurchaseFragment newInstance(String limitId, String beginTime) {
        RushPurchaseFragment fragment = new RushPurchaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LIMIT_ID, limitId);
        args.putString(ARG_BEGIN_TIME, beginTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null.
        if (getArguments() != null) {
            limitId = getArguments().getString(ARG_LIMIT_ID);
            beginTime = getArguments().getString(ARG_BEGIN_TIME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates a fresh layout on every call, unlike the coupon list, which keeps its old
        // rootView.
        rootView = inflater.inflate(R.layout.fragment_rush_purchase, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        // The box must be ready before any button tap, because setRemind queries it.
        limitGoodsEntityBox = MyApplication.boxStore.boxFor(LimitGoodsEntity.class);
        mAdapter = new RushAdapter<>();
        mAdapter.bindToRecyclerView(recyclerView);
        View headerView = View.inflate(getContext(), R.layout.header_rush_purchase, null);
        // Header views are bound through HeaderHolder before the timer listener below is set on
        // timerView.
        headerHolder = new HeaderHolder(headerView);
        mAdapter.addHeaderView(headerView);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.view_empty, null));
        // Keeps the header visible above the empty view when a session has no goods.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refresh.setOnRefreshListener(this);
        headerHolder.timerView.setOnTimerListener(new GoodsDetailTimerView.OnTimerListener() {
            @Override
            public void timeOver() {
                // 场次开始或结束，重新取场次状态和商品
                onRefresh();
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into the adapter's data list.
                openGoodsDetail(mAdapter.getData().get(position));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_buy) {
                    LimitGoodsEntity item = mAdapter.getData().get(position);
                    // States "1" and "2" open the detail page; every other state toggles the
                    // reminder instead.
                    switch (item.getLimitState()) {
                        case "1":
                        case "2":
                            openGoodsDetail(item);
                            break;
                        default:
                            setRemind(item);
                            break;
                    }
                }
            }
        });
        // First load, of the header and page 1.
        onRefresh();
    }

    private void openGoodsDetail(LimitGoodsEntity item) {
        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        // Same extra key that RemindReceiver puts on its detail intent.
        intent.putExtra("GoodsDetail_Intent_GoodsId", item.getGoodsId());
        startActivity(intent);
    }

    /**
     * "提醒我"：存入本地并在开抢前 5 分钟提醒；"取消提醒"：删掉本地记录和闹钟
     */
    private void setRemind(LimitGoodsEntity item) {
        // Reminders are matched by goods id, so tapping the same goods again takes the removal
        // branch.
        List<LimitGoodsEntity> stored = limitGoodsEntityBox.find(LimitGoodsEntity_.goodsId, item.getGoodsId());
        if (stored.size() > 0) {
            for (LimitGoodsEntity entity : stored) {
                // Removes each stored row and cancels its alarm under the same id, cast to int,
                // that addRemind used as the request code.
                limitGoodsEntityBox.remove(entity.getId());
                deleteRemind(getContext(), (int) entity.getId());
            }
        } else {
            LimitGoodsEntity entity = new LimitGoodsEntity();
            entity.setGoodsId(item.getGoodsId());
            entity.setGoodsName(item.getGoodsName());
            entity.setGoodsImg(item.getGoodsImg());
            entity.setLimitPoint(item.getLimitPoint());
            entity.setStartDate(item.getStartDate());
            // ObjectBox's put gives the new entity its id, and addRemind then reads that id as the
            // request code.
            limitGoodsEntityBox.put(entity);
            // Alarm delay is five minutes before this fragment's beginTime, not the item's own
            // start date. Example: a session 3600 s away gives an alarm in 3300 s. Within five
            // minutes, or with an unknown time (0), no alarm is set and only the SetRemind event
            // is posted.
            long time = secondsToBegin() - 300;
            if (time > 0) {
                addRemind(getContext(), entity, time);
            } else {
                RxBus.get().post(Constants.BusAction.SetRemind, true);
            }
        }
        // Redraws the rows so the button reflects the new stored state.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 距本场开始的秒数（beginTime 为 "yyyy-MM-dd HH:mm:ss"），取不到时为 0
     */
    private long secondsToBegin() {
        // Null or empty beginTime yields 0, which setRemind treats as too late for an alarm.
        if (TextUtils.isEmpty(beginTime)) {
            return 0;
        }
        try {
            long begin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(beginTime).getTime();
            // The text is parsed in the device's default time zone. Integer division truncates, so
            // 90 500 ms ahead gives 90, and a time already past gives a negative number.
            return (begin - System.currentTimeMillis()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 其他页面（商品详情、规格弹窗）改了提醒后刷新按钮
     */
    @Subscribe(tags = {@Tag(Constants.BusAction.SetRemind)}, thread = EventThread.MAIN_THREAD)
    public void onRemindChanged(Boolean isAdd) {
        // Events can arrive before initView has created the adapter. The Boolean is not read; any
        // change just triggers a redraw.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * seconds 秒后提醒；闹钟以本地记录的 id 为请求码，deleteRemind 用同一 id 取消
     */
    public static void addRemind(Context context, LimitGoodsEntity entity, long seconds) {
        // Static so that other screens can schedule a reminder without this fragment.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, RemindReceiver.class);
        intent.putExtra(RemindReceiver.EXTRA_ID, (int) entity.getId());
        intent.putExtra(RemindReceiver.EXTRA_GOODS_ID, entity.getGoodsId());
        intent.putExtra(RemindReceiver.EXTRA_GOODS_NAME, entity.getGoodsName());
        // Uses the row id as the request code, so each reminder gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras if one with that code already exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) entity.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            // RTC_WAKEUP at now plus seconds × 1000. Example: 3300 s is 3 300 000 ms from now.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000, pendingIntent);
        }
        // Posted even when no AlarmManager was available, so listeners still refresh.
        RxBus.get().post(Constants.BusAction.SetRemind, true);
    }

    public static void deleteRemind(Context context, int id) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Intent matching ignores extras, so a bare intent for RemindReceiver with the same
        // request code finds the PendingIntent that addRemind created.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, new Intent(context, RemindReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        // Cancelling the PendingIntent itself as well stops it from being fired after the alarm is
        // removed.
        pendingIntent.cancel();
        RxBus.get().post(Constants.BusAction.SetRemind, false);
    }

    /**
     * 开抢提醒：闹钟到时发一条通知，点开进入商品详情
     */
    public static class RemindReceiver extends BroadcastReceiver {
        static final String EXTRA_ID = "Remind_Id";
        static final String EXTRA_GOODS_ID = "Remind_GoodsId";
        static final String EXTRA_GOODS_NAME = "Remind_GoodsName";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Falls back to id 0 when the extra is missing. The id is then reused as the
            // notification id and the content request code, so every reminder stays separate.
            int id = intent.getIntExtra(EXTRA_ID, 0);
            String goodsName = intent.getStringExtra(EXTRA_GOODS_NAME);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            // Notification channels exist only from Android O on. Creating a channel that already
            // exists does not make a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(REMIND_CHANNEL, "抢购提醒",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent detail = new Intent(context, GoodsDetailActivity.class);
            detail.putExtra("GoodsDetail_Intent_GoodsId", intent.getStringExtra(EXTRA_GOODS_ID));
            // Starting an activity from a receiver context needs a new task.
            detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent contentIntent = PendingIntent.getActivity(context, id, detail,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, REMIND_CHANNEL)
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentTitle("抢购提醒")
                    .setContentText(TextUtils.isEmpty(goodsName) ? "您设置提醒的商品即将开抢" : goodsName + " 即将开抢")
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);
            // Posting again with the same id replaces that reminder's earlier notification instead
            // of adding another.
            manager.notify(id, builder.build());
        }
    }

    /**
     * Only the header depends on this reply. There is no error handler, so a failed request leaves
     * the header as it was.
     */
    private void initBannerData() {
        Map<String, String> params = new HashMap<>();
        params.put("limitId", limitId);
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(limitId, "YOUR_REQUEST_CHECK_KEY").toLowerCase());
        OkGo.<NetEntity<RushTopEntity>>post(Urls.LimitBanner)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<RushTopEntity>>() {
                    @Override
                    public void onSuccess(NetEntity<RushTopEntity> netEntity, Call call, Response response) {
                        // headerHolder is null after onDestroyView, so a late reply leaves the old
                        // header alone. Null data likewise changes nothing.
                        if (headerHolder == null || netEntity.getData() == null) {
                            return;
                        }
                        RushTopEntity data = netEntity.getData();
                        // A null or empty banner list hides the pager instead of showing an empty
                        // one.
                        if (data.getBannerList() != null && data.getBannerList().size() > 0) {
                            headerHolder.banner.setVisibility(View.VISIBLE);
                            headerHolder.banner.setAdapter(new BannerAdapter(getContext(), headerHolder.banner, data.getBannerList()));
                        } else {
                            headerHolder.banner.setVisibility(View.GONE);
                        }
                        // Empty or null limitTime counts as 0 seconds.
                        long limitTime = Long.valueOf(TextUtils.isEmpty(data.getLimitTime()) ? "0" : data.getLimitTime());
                        String state = data.getLimitState() == null ? "" : data.getLimitState();
                        // "1" means ended and "2" means running; any other value, including the
                        // empty string used for null, is treated as not yet started.
                        switch (state) {
                            case "1":
                                headerHolder.timeText.setText("本场已结束");
                                break;
                            case "2":
                                headerHolder.timeText.setText("抢购中，距本场结束");
                                break;
                            default:
                                headerHolder.timeText.setText("即将开抢，距本场开始");
                                break;
                        }
                        // 倒计时在走时 startTiming 只换剩余秒数
                        if (limitTime > 0 && !state.equals("1")) {
                            headerHolder.timerView.setVisibility(View.VISIBLE);
                            headerHolder.timerView.startTiming(limitTime, 0);
                        } else {
                            headerHolder.timerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("limitId", limitId);
        // page carries currentPage, which the reply then advances.
        params.put("page", String.format("%s", currentPage));
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(limitId, "YOUR_REQUEST_CHECK_KEY").toLowerCase());
        OkGo.<NetEntity<List<LimitGoodsEntity>>>post(Urls.LimitGoods)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<List<LimitGoodsEntity>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<LimitGoodsEntity>> netEntity, Call call, Response response) {
                        // Refresh-layout calls are wrapped so that an exception raised by them
                        // does not stop the adapter update below.
                        try {
                            refresh.setEnabled(true);
                            refresh.setRefreshing(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (Constants.NetCode.SUCCESS == netEntity.getCode()) {
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                // A refresh replaces the list; a load-more appends to it.
                                mAdapter.setNewData(netEntity.getData());
                            } else {
                                mAdapter.addData(netEntity.getData());
                            }
                            // Advanced before the size check, so an empty page still moves the
                            // counter on, and loadMoreEnd then stops further requests.
                            currentPage++;
                            if (netEntity.getData() != null && netEntity.getData().size() > 0) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // currentPage is unchanged, so retrying from the failed footer asks
                            // for the same page.
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        try {
                            mAdapter.loadMoreFail();
                            refresh.setEnabled(true);
                            refresh.setRefreshing(false);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        refreshState = Constants.RefreshState.STATE_REFRESH;
        // The header and the list are two separate requests, whose replies can arrive in either
        // order.
        initBannerData();
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads, so a refresh cannot reset the paging midway.
        // Both list callbacks re-enable it.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 停掉倒计时，之后到达的 banner 回复不再更新这个头部
        if (headerHolder != null) {
            // Clearing the listener first keeps a final timeOver from calling onRefresh after the
            // view is gone.
            headerHolder.timerView.setOnTimerListener(null);
            headerHolder.timerView.stopTiming();
            // A null holder makes later banner replies return early.
            headerHolder = null;
        }
    }

    /**
     * 列表头：banner 和场次倒计时
     */
    static class HeaderHolder {
        @BindView(R.id.banner)
        RollPagerView banner;
        @BindView(R.id.timeText)
        TextView timeText;
        @BindView(R.id.timerView)
        GoodsDetailTimerView timerView;

        HeaderHolder(View view) {
            // Fills the three header fields through RushPurchaseFragment$HeaderHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
