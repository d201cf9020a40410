/*
 * Pages through search results for one keyword. doWork injects the keyword, sets up the list, and
 * lets autoRefresh start the first load through onRefresh. onRefresh resets page to 1, and
 * onLoadMore advances it while it is below totalPage. Both then call request, which sends page and
 * keyword and, on success, replaces the list on page 1 and appends to it otherwise. Every reply
 * ends both the refresh and the load-more animation, since the same request serves both gestures.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.HomeGoodsBean;
import com.peltanix.cbemall.ui.fragment.adapter.MainChild1FragmentAdapter31;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Goods matching a keyword, over all categories, paged; a row opens the goods' details.
 */
public class SearchListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Null until ARouter's inject runs in doWork.
     */
    @Autowired(name = "keyword")
    String keyword;
    List<HomeGoodsBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * One-based number of the page last requested; request sends it, and the reply handler uses
     * page 1 to choose between replacing and appending.
     */
    int page = 1;
    /**
     * Taken from each successful reply; it starts at 1, so a load-more before any reply sends no
     * request.
     */
    int totalPage = 1;
    MainChild1FragmentAdapter31 shopAdapter;

    public static void start(String keyword) {
        ARouter.getInstance().build(ARouterPath.getSearchListActivity())
                .withString("keyword", keyword)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must come before initTitle, which puts keyword into the title bar.
        ARouter.getInstance().inject(this);
        initTitle();
        myRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        shopAdapter = new MainChild1FragmentAdapter31(dataList);
        myRecycler.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, because the adapter was built on that same
                // list.
                ShopDetailsActivity.start(dataList.get(position).getGoods_id());
            }
        });
        // The listener is set before autoRefresh so the automatic refresh reaches onRefresh.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText(keyword);
    }

    public void request() {
        Map<String, String> map = MyOkHttpUtils.getMap("page", page + "");
        map.put("keyword", keyword);
        MyOkHttpUtils.postOkHttp(mContext, Api.GOODSBYCATE, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both finish calls are made because the request may have come from either a
                // refresh or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                HomeGoodsBean bean = JsonUtils.parseByGson(response, HomeGoodsBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<HomeGoodsBean.DataBean.ListBean> list = bean.getData().getList();
                        if (page == 1) {
                            dataList.clear();
                            // An empty first page shows the no-data view and turns off load-more;
                            // a non-empty one hides the view and turns load-more back on.
                            if (list == null || list.size() == 0) {
                                findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                findViewById(R.id.rl_noData).setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                        // Later pages are appended; a null list adds nothing but totalPage is
                        // still updated.
                        if (list != null) {
                            dataList.addAll(list);
                        }
                        // The reply's page value is used as the page count, so a value of 3 stops
                        // further loads after page 3.
                        totalPage = bean.getData().getPage();
                        shopAdapter.notifyDataSetChanged();
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With totalPage 3, load-more from pages 1 and 2 requests pages 2 and 3; at page 3 the
        // gesture just ends with no request.
        if (page >= totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply replace dataList instead of appending to it.
        page = 1;
        request();
    }
}
