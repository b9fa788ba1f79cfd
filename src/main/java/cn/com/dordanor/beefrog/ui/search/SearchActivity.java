/*
 * Lets the user search by typing, by tapping a hot tag loaded from the server, or by tapping a
 * past search kept in the local ObjectBox store. init wires the keyboard's search action and both
 * tag layouts to search, then fills the history from the box and requests hot tags. search records
 * the term in the box, opens SearchGoodsActivity with it and closes this screen. The click
 * handlers read history and hotTags by position, so each field must hold the same list its adapter
 * shows.
 */
package cn.com.dordanor.beefrog.ui.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.app.MyApplication;
import cn.com.dordanor.beefrog.base.BaseActivity;
import cn.com.dordanor.beefrog.config.Constants;
import cn.com.dordanor.beefrog.config.Urls;
import cn.com.dordanor.beefrog.entities.SearchEntity;
import cn.com.dordanor.beefrog.entities.SearchEntity_;
import cn.com.dordanor.beefrog.entities.SearchTagEntity;
import cn.com.dordanor.beefrog.utils.DialogUtils;
import cn.com.dordanor.beefrog.utils.net.NetEntity;
import cn.com.dordanor.beefrog.utils.net.callback.JsonCallback;

import com.blankj.utilcode.util.EncryptUtils;
import com.lzy.okgo.OkGo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.objectbox.Box;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：搜索页面（热门标签、搜索历史）
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.hotFlow)
    TagFlowLayout hotFlow;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.historyFlow)
    TagFlowLayout historyFlow;

    /**
     * Box of SearchEntity rows that holds the history. It is obtained in init, so nothing may use
     * it before then.
     */
    private Box<SearchEntity> box;
    /**
     * Starts empty and is swapped for the server list on success. No adapter is set until then, so
     * no hot tag can be tapped.
     */
    private List<String> hotTags = new ArrayList<>();
    private List<SearchEntity> history = new ArrayList<>();

    @Override
    public int setInflateId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean initToolbar() {
        return false;
    }

    @Override
    public void init() throws Exception {
        box = MyApplication.boxStore.boxFor(SearchEntity.class);

        // Callers can prefill the input through "searchContent". The cursor moves to the end so
        // typing appends.
        String searchContent = getIntent().getStringExtra("searchContent");
        if (!TextUtils.isEmpty(searchContent)) {
            editText.setText(searchContent);
            editText.setSelection(searchContent.length());
        }
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. Returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(editText.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        hotFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                search(hotTags.get(position));
                return false;
            }
        });
        historyFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the current history field, which initHistory reassigns together with the
                // adapter, so a position matches the shown tag.
                search(history.get(position).getSearchContent());
                return false;
            }
        });

        initHistory();
        initHotTag();
    }

    /**
     * 本地搜索历史，最新的在前
     */
    private void initHistory() {
        // Newest first. Sorting by date descending puts a term searched again at the front,
        // because search refreshes its date.
        history = box.query()
                .orderDesc(SearchEntity_.date)
                .build()
                .find();
        historyFlow.setAdapter(new TagAdapter<SearchEntity>(history) {
            @Override
            public View getView(FlowLayout parent, int position, SearchEntity entity) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_search, parent, false);
                tv.setText(entity.getSearchContent());
                return tv;
            }
        });
    }

    private void initHotTag() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getLoginUserId());
        // Unlike the payment requests, requestCheck here hashes the fixed text "SearchHotTag" with
        // a key instead of the user id, though userId is still sent.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString("SearchHotTag", "YOUR_REQUEST_KEY").toLowerCase());
        OkGo.<NetEntity<SearchTagEntity>>post(Urls.SearchHotTag)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<SearchTagEntity>>() {
                    @Override
                    public void onSuccess(NetEntity<SearchTagEntity> entity, Call call, Response response) {
                        // A failure code or missing data leaves the hot tag area as it was, which
                        // is empty on first load.
                        if (Constants.NetCode.SUCCESS == entity.getCode() && entity.getData() != null
                                && entity.getData().getHotTags() != null) {
                            hotTags = entity.getData().getHotTags();
                            hotFlow.setAdapter(new TagAdapter<String>(hotTags) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_search, parent, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 保存到搜索历史（同一内容只留一条，刷新时间），再打开搜索结果页
     */
    private void search(String content) {
        // Typed input is trimmed by its callers, so blank text does nothing here. Tag text is used
        // as given.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Removes duplicates by content. An existing row keeps its id, so put updates it instead
        // of inserting. Example: searching "tea" twice leaves one "tea" row whose date is the
        // second search's time.
        List<SearchEntity> list = box.find(SearchEntity_.searchContent, content);
        SearchEntity entity = list.size() > 0 ? list.get(0) : new SearchEntity();
        entity.setSearchContent(content);
        entity.setDate(new Date());
        box.put(entity);

        Intent intent = new Intent(this, SearchGoodsActivity.class);
        intent.putExtra("searchContent", content);
        startActivity(intent);
        // Because this screen finishes here, going back from the results skips it.
        finish();
    }

    @OnClick({R.id.back, R.id.search, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                search(editText.getText().toString().trim());
                break;
            case R.id.clear:
                DialogUtils.DeleteSearch(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes each stored row by id, then rebuilds the history adapter over
                        // the now-empty result.
                        for (SearchEntity entity : box.query().build().find()) {
                            box.remove(entity.getId());
                        }
                        initHistory();
                    }
                });
                break;
            default:
                break;
        }
    }
}
