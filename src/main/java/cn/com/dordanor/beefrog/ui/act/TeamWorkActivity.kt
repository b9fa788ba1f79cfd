/*
 * Shows a screen of cooperation categories as tabs, each with its own paged list of stores. After
 * init, the activity posts a single request for the categories. From the response it builds one
 * TeamWorkFragment per category and binds them, with the category names, to the sliding tab bar
 * and view pager. Each fragment keeps its own page counter and refresh-or-append mode.
 * Pull-to-refresh and load-more share one list request, and tapping a row opens PersonalActivity
 * for that store.
 */
package cn.com.dordanor.beefrog.ui.act

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.com.dordanor.beefrog.R
import cn.com.dordanor.beefrog.adapter.TeamWorkAdapter
import cn.com.dordanor.beefrog.base.BaseActivity
import cn.com.dordanor.beefrog.base.MyBaseFragment
import cn.com.dordanor.beefrog.config.Constants
import cn.com.dordanor.beefrog.config.Urls
import cn.com.dordanor.beefrog.entities.TeamWorkBean
import cn.com.dordanor.beefrog.entities.TeamWorkTabBean
import cn.com.dordanor.beefrog.utils.DividerGridItemDecoration
import cn.com.dordanor.beefrog.utils.net.NetEntity
import cn.com.dordanor.beefrog.utils.net.callback.JsonCallback
import cn.com.dordanor.beefrog.view.CustomLoadMoreView

import com.blankj.utilcode.util.EncryptUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.flyco.tablayout.SlidingTabLayout
import com.lzy.okgo.OkGo

import okhttp3.Call
import okhttp3.Response

/**
 * 功能:合作专区
 */
class TeamWorkActivity : BaseActivity() {
    /**
     * Sets up the custom toolbar: the title text and size, and a left image that closes the
     * screen; BaseActivity decides what the false return means.
     */
    override fun initToolbar(): Boolean {
        findViewById<Toolbar>(R.id.toolbar).setContentInsetsAbsolute(0, 0)
        findViewById<TextView>(R.id.mTitle).textSize = 18F
        findViewById<TextView>(R.id.mTitle).text = "合作专区"
        findViewById<ImageView>(R.id.mLeftImg).setOnClickListener { finish() }
        return false
    }

    /**
     * Tabs are not created here; they appear only once the category request in getTabData
     * succeeds.
     */
    override fun init() {
        getTabData()
    }

    /**
     * 获取tab数据
     */
    private fun getTabData() {
        val params = HashMap<String, String>()
        // The server check value is the lowercase hex MD5 of the word "Cooperative" combined with
        // a fixed salt string.
        params["requestCheck"] = EncryptUtils.encryptMD5ToString("Cooperative", "REQUEST_SALT_PLACEHOLDER").toLowerCase()

        OkGo.post<NetEntity<ArrayList<TeamWorkTabBean>>>(Urls.CooperativeType)
            .tag(this)
            .params(params)
            .execute(object : JsonCallback<NetEntity<ArrayList<TeamWorkTabBean>>>() {
                override fun onSuccess(responseData: NetEntity<ArrayList<TeamWorkTabBean>>, call: Call, response: Response) {
                    // The fragment list and the title list are filled from the same data in the
                    // same order, so title i labels fragment i; an empty category list gives no
                    // tabs.
                    val tabFragmentList = ArrayList<Fragment>()
                    responseData.data.forEach {
                        tabFragmentList.add(TeamWorkFragment.newInstance(it.id))
                    }
                    val tabValues = ArrayList<String>()
                    responseData.data.forEach {
                        tabValues.add(it.type_name)
                    }
                    findViewById<SlidingTabLayout>(R.id.tabs).setViewPager(findViewById<ViewPager>(R.id.mViewPager), tabValues.toTypedArray(), this@TeamWorkActivity, tabFragmentList)

                }


            })
    }

    /**
     * One page of the pager: a list for a single category id, passed in through newInstance, with
     * pull-to-refresh and endless load-more.
     */
    class TeamWorkFragment : MyBaseFragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            // Pull-to-refresh is switched off while a page loads, so a refresh cannot overwrite
            // refreshState mid-request; both response callbacks switch it back on.
            view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).isEnabled = false
            refreshState = Constants.RefreshState.STATE_LOAD_MORE
            initData()
        }

        override fun onRefresh() {
            // A refresh always restarts from page 1, and the response then replaces the whole
            // list.
            currentPage = 1
            refreshState = Constants.RefreshState.STATE_REFRESH
            initData()
        }

        /**
         * Read by onSuccess to choose between replacing the list and appending to it.
         */
        private var refreshState: Int = Constants.RefreshState.STATE_REFRESH
        /**
         * The next page to request: it starts at 1 and rises by one after each successful
         * response.
         */
        private var currentPage: Int = 1
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_teamwork, null)
            return rootView
        }

        override fun initView() {
            view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
            view!!.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerGridItemDecoration(ContextCompat.getDrawable(context!!, R.drawable.divider_list)))

            mAdapter = TeamWorkAdapter()
            mAdapter.bindToRecyclerView(view!!.findViewById(R.id.recyclerView))
            mAdapter.setEmptyView(View.inflate(context, R.layout.view_empty, null))
            // Lets a header, if one is added, stay visible together with the empty view.
            mAdapter.setHeaderAndEmpty(true)
            mAdapter.setLoadMoreView(CustomLoadMoreView())
            mAdapter.setOnLoadMoreListener(this, view!!.findViewById(R.id.recyclerView))
            view!!.findViewById<SwipeRefreshLayout>(R.id.refresh)
                .setOnRefreshListener(this)
            view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val intent = Intent(context, PersonalActivity::class.java)
                    intent.putExtra("StoreId", mAdapter.data[position].storeId)
                    intent.putExtra("mTitle", mAdapter.data[position].storeName)

                    startActivity(intent)
                }
            })
            // The first load goes through onRefresh, so it requests page 1 in replace mode.
            onRefresh()
        }

        /**
         * 获取列表数据
         */
        private fun initData() {
            val params = HashMap<String, String>()
            params["page"] = "" + currentPage
            params["CooperativeId"] = arguments?.getString("cooperativeId").toString()
            // Like the tab request, the check value is a lowercase salted MD5, here of the
            // category id.
            params["requestCheck"] = EncryptUtils.encryptMD5ToString(arguments?.getString("cooperativeId"), "REQUEST_SALT_PLACEHOLDER").toLowerCase()
            OkGo.post<NetEntity<List<TeamWorkBean>>>(Urls.CooperativeList)
                .tag(this)
                .params(params)
                .execute(object : JsonCallback<NetEntity<List<TeamWorkBean>>>() {
                    override fun onSuccess(responseData: NetEntity<List<TeamWorkBean>>, call: Call, response: Response) {
                        // view!! throws if the fragment's view is already gone; catching that
                        // still lets the adapter update below run.
                        try {
                            view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).isEnabled = true
                            view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // In refresh mode the list is replaced, even when the data is null; in
                        // load-more mode only non-null data is appended.
                        if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                            mAdapter.setNewData(responseData.data)
                        } else if (responseData.data != null) {
                            mAdapter.addData(responseData.data)
                        }
                        // For example, after the refresh of page 1 this becomes 2, so the next
                        // load-more asks for page 2.
                        currentPage += 1
                        // A null or empty page calls loadMoreEnd, which stops further load-more
                        // requests; any rows returned allow the next page.
                        if (responseData.data != null && responseData.data.isNotEmpty()) {
                            mAdapter.loadMoreComplete()
                        } else {
                            mAdapter.loadMoreEnd()
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: java.lang.Exception?) {
                        super.onError(call, response, e)
                        // Puts the load-more footer into its failed state and re-enables
                        // pull-to-refresh, whether the failed request was a refresh or a
                        // load-more.
                        mAdapter.loadMoreFail()
                        try {
                            view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).isEnabled = true
                            view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }


        /**
         * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var mAdapter: TeamWorkAdapter<TeamWorkBean>

        companion object {
            // Stores the category id under the key "cooperativeId", which initData reads back for
            // every list request.
            fun newInstance(id: String): TeamWorkFragment {
                val args = Bundle()
                val fragment = TeamWorkFragment()
                args.putString("cooperativeId", id)
                fragment.arguments = args
                return fragment
            }
        }
    }

    /**
     * Layout inflated by BaseActivity; it holds the toolbar, the tabs and mViewPager views used
     * above.
     */
    override fun setInflateId(): Int = R.layout.activity_teamwork
}
