/*
 * Search entry screen. doWork builds two four-column word grids over hotList and historyList and
 * wires the keyboard's search key; onResume calls request, which refills both lists from one
 * HOTLIST reply. A typed keyword, the search button and a tapped word all go through search, which
 * rejects empty input and otherwise opens SearchListActivity. The clear button calls delHistory
 * only when history is present, and the local history is emptied only after the server reports
 * success. The adapters hold the list objects themselves, so the lists are changed in place and
 * each change is followed by a notify call.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.base.BaseBean;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.SearchHotBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索: hot words and this user's history; a word or the typed keyword opens SearchListActivity.
 * The history is fetched again on every resume, since a search adds to it.
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_noHistory)
    TextView tvNoHistory;

    /**
     * These exact list instances are handed to the adapters; reassigning them instead of clearing
     * and refilling would leave the grids showing the old contents.
     */
    List<String> hotList = new ArrayList<>();
    List<String> historyList = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> hotAdapter;
    BaseQuickAdapter<String, BaseViewHolder> historyAdapter;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSearchActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        hotAdapter = newWordAdapter(hotList);
        historyAdapter = newWordAdapter(historyList);
        // Four words per row in both grids.
        rvHot.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHot.setAdapter(hotAdapter);
        rvHistory.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHistory.setAdapter(historyAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for any other action
                // leaves it to the keyboard's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed so input made only of spaces counts as empty in search.
                    search(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds one word-grid adapter over the given list; each cell shows its word in R.id.tv. The
     * click handler reads the same list at click time, so it sees the contents left by the latest
     * refresh.
     */
    private BaseQuickAdapter<String, BaseViewHolder> newWordAdapter(final List<String> words) {
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_word, words) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped word is copied into the box too, so the box shows what was searched
                // when the user comes back.
                etSearch.setText(words.get(position));
                search(words.get(position));
            }
        });
        return adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        request();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("搜索");
    }

    private void search(String keyword) {
        // isEmpty turns away both null and ""; callers trim first, so blank input ends here with a
        // toast.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        // Nothing is added to historyList here; the list changes only when request reloads it.
        SearchListActivity.start(keyword);
    }

    public void request() {
        // The request sends no parameters and shows no loading dialog; a network error is ignored
        // and the grids keep their previous words.
        MyOkHttpUtils.postOkHttp(mContext, Api.HOTLIST, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                SearchHotBean bean = JsonUtils.parseByGson(response, SearchHotBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // Both lists are cleared before refilling, so a reply with null data or
                        // null parts leaves them empty rather than holding stale words.
                        hotList.clear();
                        historyList.clear();
                        if (bean.getData() != null) {
                            if (bean.getData().getHot() != null) {
                                hotList.addAll(bean.getData().getHot());
                            }
                            if (bean.getData().getHistory() != null) {
                                historyList.addAll(bean.getData().getHistory());
                            }
                        }
                        // The no-history label follows the refreshed history: an empty history
                        // shows it, and three history words hide it.
                        tvNoHistory.setVisibility(historyList.size() == 0 ? View.VISIBLE : View.GONE);
                        hotAdapter.notifyDataSetChanged();
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    /**
     * Asks the server to delete the history while a loading dialog is shown; the local list is
     * cleared only on a success code, so a failure leaves the grid unchanged.
     */
    public void delHistory() {
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.DELHISTORY, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // Cleared locally rather than by calling request again, so the hot words
                        // stay as they are.
                        historyList.clear();
                        historyAdapter.notifyDataSetChanged();
                        tvNoHistory.setVisibility(View.VISIBLE);
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    @OnClick({R.id.backLayout, R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_search:
                search(etSearch.getText().toString().trim());
                break;
            case R.id.tv_clear:
                // An empty history gives a toast instead of a server call.
                if (historyList.size() == 0) {
                    showToast("暂无搜索记录");
                } else {
                    delHistory();
                }
                break;
        }
    }
}
