/*
 * Lists the user's orders under four status tabs and pages through them with pull-to-refresh and
 * load-more. The selected tab's position is also the status sent to MY_ORDER. page and totalPage
 * track how far the list has been loaded: tab changes, refresh and onResume restart at page 1,
 * while load-more advances page until it reaches totalPage. Every reply goes through request,
 * which clears dataList for page 1, appends the rows and notifies the adapter built on that same
 * list. index must be injected before the tabs are built, because it picks the initial tab.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.OrderListBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的订单: one tab per order status (index = status: 0 待付款, 1 待发货, 2 待收货, 3 已完成), the
 * orders of the selected one paged; a row opens OrderDetailActivity. Reloaded on resume, since
 * paying or receiving moves an order to another tab.
 */
public class TabOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Autowired(name = "index")
    int index;
    /**
     * Tab captions in status order. The adapter reuses them to label each row's status, so their
     * positions double as status codes.
     */
    String[] titles = {"待付款", "待发货", "待收货", "已完成"};
    List<OrderListBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * The 1-based page last requested; totalPage is the page count taken from the latest reply.
     */
    int page = 1;
    int totalPage = 1;
    BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder> adapter;

    public static void start(int index) {
        ARouter.getInstance().build(ARouterPath.getTabOrderActivity())
                .withInt("index", index)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_order;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Fills index from the intent extra. It must come before the tab setup below, which reads
        // index.
        ARouter.getInstance().inject(this);
        initTitle();
        myRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_tab_order, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean item) {
                helper.setText(R.id.tv_orderid, String.format("订单号：%s", item.getDsn()));
                // An out-of-range status shows an empty label instead of throwing: status 2 reads
                // 待收货, while status 4 or -1 reads nothing.
                helper.setText(R.id.tv_status, item.getStatus() >= 0 && item.getStatus() < titles.length ? titles[item.getStatus()] : "");
                ViewUtils.loadImage(mContext, item.getPic(), helper.getView(R.id.iv));
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_money, item.getPrice());
                helper.setText(R.id.tv_unit, item.getUnit());
                helper.setText(R.id.tv_num, String.format("x%s", item.getNum()));
                // Example: total 120 with unit 积分 gives 合计：120积分.
                helper.setText(R.id.tv_total, String.format("合计：%s%s", item.getTotal(), item.getUnit()));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, which lines up because the adapter was built
                // on this same list.
                OrderDetailActivity.start(dataList.get(position).getOrderid());
            }
        });
        myRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        for (String t : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(t));
        }
        // An out-of-range extra such as 7 falls back to the first tab, since getTabAt returns null
        // past the last tab and select would then fail.
        if (index < 0 || index >= titles.length) {
            index = 0;
        }
        // The tab is selected before the listener is attached, so this initial selection triggers
        // no request; the first load is left to onResume.
        tabLayout.getTabAt(index).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position becomes the status, and paging restarts from page 1.
                index = tab.getPosition();
                page = 1;
                request();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1 of the current tab, dropping any pages loaded
        // earlier.
        page = 1;
        request();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("我的订单");
    }

    public void request() {
        // a reply for a tab that is no longer selected leaves the list alone
        final int status = index;
        // Both values are sent as strings: page 2 on tab 1 sends page=2 and status=1.
        Map<String, String> map = MyOkHttpUtils.getMap("page", page + "");
        map.put("status", status + "");
        MyOkHttpUtils.postOkHttp(mContext, Api.MY_ORDER, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both indicators are stopped, because the call may have come from either gesture.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                if (status != index) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                OrderListBean bean = JsonUtils.parseByGson(response, OrderListBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<OrderListBean.DataBean.ListBean> list = bean.getData().getList();
                        // Page 1 replaces the list and later pages append to it. An empty first
                        // page shows rl_noData and turns load-more off, so the user cannot page
                        // past nothing.
                        if (page == 1) {
                            dataList.clear();
                            if (list == null || list.size() == 0) {
                                findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                findViewById(R.id.rl_noData).setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                        if (list != null) {
                            dataList.addAll(list);
                        }
                        // Read from each reply, so onLoadMore compares against the latest page
                        // count.
                        totalPage = bean.getData().getPage();
                        adapter.notifyDataSetChanged();
                    } else {
                        // A failure code leaves the list unchanged and shows the server's message.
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
        // Example: with totalPage 3, pages 1 and 2 request the next page, while at page 3 the
        // gesture just ends without a call.
        if (page >= totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1, so the reply replaces the whole list.
        page = 1;
        request();
    }
}
