/*
 * Shows a paged, sortable goods list that is loaded by POST requests and opens goods details on
 * tap. init picks one of two modes from the "StoreId" extra. With a non-empty id it hides the tabs
 * and loads the list at once. Otherwise it first fetches tab types, then loads the list for the
 * first tab. Every load goes through onRefresh or onLoadMoreRequested, which set currentPage and
 * refreshState before initData sends the request. Sort buttons and tab taps change sortType or
 * TailorId and restart at page 1, and initData drops any reply whose page, sort or tab no longer
 * matches.
 */
package cn.com.dordanor.beefrog.ui.act

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.com.dordanor.beefrog.R
import cn.com.dordanor.beefrog.adapter.SearchGoodsSingleAdapter
import cn.com.dordanor.beefrog.base.BaseActivity
import cn.com.dordanor.beefrog.config.Constants
import cn.com.dordanor.beefrog.config.Urls
import cn.com.dordanor.beefrog.entities.GoodsEntity
import cn.com.dordanor.beefrog.entities.PersonTabBean
import cn.com.dordanor.beefrog.ui.goods.GoodsDetailActivity
import cn.com.dordanor.beefrog.utils.DividerGridItemDecoration
import cn.com.dordanor.beefrog.utils.net.NetEntity
import cn.com.dordanor.beefrog.utils.net.callback.JsonCallback
import cn.com.dordanor.beefrog.view.CustomLoadMoreView

import com.blankj.utilcode.util.EncryptUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lzy.okgo.OkGo

import kotlinx.android.synthetic.main.activity_personal.*

import okhttp3.Call
import okhttp3.Response

// Salt for the MD5 "requestCheck" request parameter
private const val salt = "YOUR_REQUEST_SALT"

/**
 * 私人订制
 */
class PersonalActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Decides whether the next reply replaces the list (STATE_REFRESH) or is appended to it
     * (STATE_LOAD_MORE); initData reads it when the request is sent.
     */
    private var refreshState = Constants.RefreshState.STATE_REFRESH
    /**
     * 1-based page number sent as "page"; onRefresh resets it to 1, and each accepted reply adds
     * one.
     */
    private var currentPage = 1
    /**
     * A non-empty value selects store mode and is also the value hashed for requestCheck; init
     * overwrites it with the extra or "" before any request.
     */
    private var StoreId="0"
    /**
     * Endpoint for initData, set by init from the mode.
     */
    private var url = "0"

    private var requestCheck = ""


    override fun initToolbar(): Boolean {
        toolbar.setContentInsetsAbsolute(0, 0);
        mTitle.textSize=18f
        mLeftImg.setOnClickListener {
            finish()
        }
        return false
    }

    /**
     * initView runs first, so adapter is assigned before any reply callback touches it.
     */
    override fun init() {
        initView()
        iniEvent()
        // getStringExtra can return null, which maps to "", so a missing extra means tab mode.
        StoreId = intent.getStringExtra("StoreId") ?: ""
        if (StoreId.length>0){
            mTitle.text=intent.getStringExtra("mTitle")
            tabs.visibility=View.GONE
            url=Urls.CooperativeGoodsList
            onRefresh()
        }else{
            mTitle.text="私人订制"
            url=Urls.TailorList
            initTabData()
        }
    }



    private fun initTabData() {
        // Each position gets a TeamWorkActivity.TeamWorkFragment made with "0"; the goods list
        // itself is the activity's recyclerView, and the tab position only picks TailorId below.
        class MyPagerAdapter<T>(fm: FragmentManager, private val titles: ArrayList<T>) : FragmentStatePagerAdapter(fm) {
            override fun getItem(position: Int): Fragment {
                return TeamWorkActivity.TeamWorkFragment.newInstance("0")
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position].toString()
            }

            override fun getCount(): Int {
                return titles.size
            }
        }

        val map = HashMap<String, String>()
        // The tab request's requestCheck is the lowercased salted MD5 of a fixed string, not of
        // any id.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString("Tailor", salt).toLowerCase())
        OkGo.post<NetEntity<ArrayList<PersonTabBean>>>(Urls.TailorType).tag(this)
                .params(map).execute(object : JsonCallback<NetEntity<ArrayList<PersonTabBean>>>() {
            override fun onSuccess(responseData: NetEntity<ArrayList<PersonTabBean>>, call: Call, response: Response) {
                // The tab titles come from each PersonTabBean's toString.
                mViewPager.adapter = MyPagerAdapter(supportFragmentManager, responseData.data)
                tabs.setViewPager(mViewPager)
                tabs.setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        // Selecting or reselecting a tab both switch TailorId and reload from page
                        // 1.
                        TailorId = responseData.data[position].id
                        onRefresh()
                    }

                    override fun onTabReselect(position: Int) {
                        TailorId = responseData.data[position].id
                        onRefresh()

                    }
                })

               // With no tabs, TailorId keeps its previous value ("0" at first), and the list
               // still loads once.
               if (responseData.data.isNotEmpty()){
                   TailorId= responseData.data[0].id
               }

                onRefresh()
            }
        })

    }

    private fun iniEvent() {
        radioButton1.setOnClickListener(this)
        radioButton2.setOnClickListener(this)
        radioButton3.setOnClickListener(this)
        radioButton4.setOnClickListener(this)
    }

    lateinit var adapter: SearchGoodsSingleAdapter<GoodsEntity>
    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(DividerGridItemDecoration(ContextCompat.getDrawable(mContext, R.drawable.divider_list)))
        adapter = SearchGoodsSingleAdapter<GoodsEntity>()
        adapter.bindToRecyclerView(recyclerView)
        adapter.setEmptyView(View.inflate(mContext, R.layout.view_empty, null))
        adapter.setHeaderAndEmpty(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        // Scrolling to the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView)
        refresh.setOnRefreshListener(this)

        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val intent = Intent(this@PersonalActivity, GoodsDetailActivity::class.java)
                // this@PersonalActivity is needed because the callback parameter named adapter
                // shadows the field; position indexes the field's data.
                intent.putExtra("GoodsDetail_Intent_GoodsId", this@PersonalActivity.adapter.data[position].goodsId)
                startActivity(intent)
            }
        })
    }

    /**
     * Set to "0" through "4" by onClick and sent as "sortType".
     */
    private var sortType = "0"

    private var TailorId="0"


    private fun initData() {
        val map = HashMap<String, String>()
        map["page"] = "" + currentPage.toString()
        map["TailorId"] = TailorId
        map["StoreId"] = StoreId
        map["sortType"] = sortType

        // Store mode hashes StoreId and tab mode hashes TailorId, so the checksum follows
        // whichever id picks the list.
        map["requestCheck"] = if (StoreId.length>0) EncryptUtils.encryptMD5ToString(StoreId, salt).toLowerCase()
        else EncryptUtils.encryptMD5ToString(TailorId, salt).toLowerCase()
        // Copied so that a refreshState change made before the reply arrives cannot turn an append
        // into a replace or the reverse.
        val state = refreshState

        OkGo.post<NetEntity<List<GoodsEntity>>>(url).tag(this).params(map).execute(object : JsonCallback<NetEntity<List<GoodsEntity>>>() {
            override fun onSuccess(responseData: NetEntity<List<GoodsEntity>>, call: Call, response: Response) {
                // A reply that a later sort or tab change has made stale is dropped.
                if (map["page"] != "" + currentPage || map["sortType"] != sortType || map["TailorId"] != TailorId) return

                refresh.isEnabled = true
                refresh.isRefreshing = false

                // A refresh replaces the list even with a null data value, while load-more appends
                // only non-null data.
                if (state == Constants.RefreshState.STATE_REFRESH) {
                    adapter.setNewData(responseData.data)
                } else if (responseData.data != null) {
                    adapter.addData(responseData.data)
                }
                // For example, a refresh sends page "1" and leaves currentPage at 2, so the next
                // load-more sends "2".
                currentPage++

                if (responseData.data == null || responseData.data.isEmpty()) {
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }
            }

            // No staleness check here; currentPage is unchanged, so a retry asks for the same page
            // again.
            override fun onError(call: Call?, response: Response?, e: Exception?) {
                super.onError(call, response, e)
                adapter.loadMoreFail()
                refresh.isEnabled = true
                refresh.isRefreshing = false

            }
        })
    }

    /**
     * Every reload, from the pull gesture, a tab or a sort button, starts over at page 1 and
     * replaces the list.
     */
    override fun onRefresh() {
        currentPage = 1
        refreshState = Constants.RefreshState.STATE_REFRESH
        initData()
    }

    override fun onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads; both onSuccess and onError turn it back on. A
        // sort or tab tap can still refresh meanwhile: initData then drops the stale reply.
        refresh.isEnabled = false
        refreshState = Constants.RefreshState.STATE_LOAD_MORE
        initData()
    }

    /**
     * Drives radioButton2's toggle: when it isn't 1, a press sets 1 with sortType "1", otherwise 0
     * with "2". The other buttons set -1, so the next radioButton2 press starts at "1".
     */
    private var priceIndex = 0
    override fun onClick(v: View?) {
        // All underlines are hidden first, and the matching branch shows only the pressed button's
        // line.
        line1.visibility = View.INVISIBLE
        line2.visibility = View.INVISIBLE
        line3.visibility = View.INVISIBLE
        line4.visibility = View.INVISIBLE
        when (v) {
            radioButton1 -> {
                // The other sort buttons reset radioButton2's icon to its neutral state.
                radioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.icon_theme_on_off), null)
                priceIndex = -1
                sortType="0"
                line1.visibility = View.VISIBLE
            }
            radioButton2 -> {
                if (priceIndex != 1) {
                    radioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.icon_theme_on), null)
                    priceIndex = 1
                    sortType="1"

                } else {
                    radioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.icon_theme_off), null)
                    priceIndex = 0
                    sortType="2"

                }
                line2.visibility = View.VISIBLE
            }
            radioButton3 -> {
                line3.visibility = View.VISIBLE
                radioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.icon_theme_on_off), null)
                priceIndex = -1
                sortType="3"
            }
            radioButton4 -> {
                line4.visibility = View.VISIBLE
                radioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.icon_theme_on_off), null)
                priceIndex = -1
                sortType="4"
            }
        }
        // Repeat taps and an unmatched v also reload from page 1.
        onRefresh()
    }

    /**
     * BaseActivity inflates this layout; the synthetic view references above come from it.
     */
    override fun setInflateId(): Int {
        return R.layout.activity_personal
    }




}
