/*
 * Lists rows of totals for the injected time string and opens the detail screen for a tapped row,
 * passing that row's time. doWork injects time, builds the adapter over the shared list and calls
 * autoRefresh, whose onRefresh resets page and posts time to Api.GETDAY. The first-page reply
 * replaces the list and, depending on whether rows came back, shows or hides rl_noData and
 * switches load-more off or on. Each row shows a time, total money, a count and the run value.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.TJGetDayBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JYTJGetDayActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    BaseQuickAdapter<TJGetDayBean.DataBean, BaseViewHolder> adapter;
    /**
     * Shared with the adapter and read by the item click handler, so a clicked position indexes
     * straight into it.
     */
    List<TJGetDayBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    /**
     * Only reset by onRefresh or raised by onLoadMore; request does not send it to the server.
     */
    int page = 1;
    /**
     * Not updated anywhere in this class, so it stays 1 and onLoadMore compares page against that.
     */
    int totalPage = 1;
    @Autowired
    String time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nodata;
    }


    public static void start(String time) {
        ARouter.getInstance().build(ARouterPath.getJYTJGetDayActivity())
                .withString("time", time)
                .navigation();
    }


    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        initTitle();
        refreshLayout.setTop(1);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more starts off and is enabled only after a first page that returns rows.
        refreshLayout.setEnableLoadMore(false);
        // Every field passes through %s, so whatever the getters return is shown as plain text
        // without number formatting.
        adapter = new BaseQuickAdapter<TJGetDayBean.DataBean, BaseViewHolder>(R.layout.item_jytj_month, list) {
            @Override
            protected void convert(BaseViewHolder helper, TJGetDayBean.DataBean item) {
                helper.setText(R.id.tv_time, String.format("%s", item.getTime()));
                helper.setText(R.id.tv_payMoney, String.format("%s", item.getTotal_money()));
                helper.setText(R.id.tv_num, String.format("%s", item.getNum()));
                helper.setText(R.id.tv_getMoney, String.format("%s", item.getRun()));
            }
        };
        myRecycler.setLayoutManager(new LinearLayoutManager(JYTJGetDayActivity.this));
        myRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list because the adapter renders from that same list.
                JYTJDayActivity.start(list.get(position).getTime());
            }
        });

        // Unlike the day screen, loading is started through autoRefresh, which calls onRefresh and
        // so request.
        refreshLayout.autoRefresh();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("月日交易统计");
    }

    /**
     * Posts only the time; the reply's data is one flat list of rows with no page count.
     */
    public void request() {

        Map<String, String> map = MyOkHttpUtils.getMap("time", time);
        MyOkHttpUtils.postOkHttp(mContext, Api.GETDAY, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Returns early once unbind has nulled refreshLayout, so a late reply does not
                // touch the views.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                TJGetDayBean bean = JsonUtils.parseByGson(response, TJGetDayBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<TJGetDayBean.DataBean> datas = bean.getData();
                        // On page 1 the list is replaced, and an empty or missing reply shows
                        // rl_noData and turns load-more off, while any rows hide it and turn
                        // load-more on.
                        if (page == 1) {

                            list.clear();

                            if (datas == null || datas.size() == 0) {
                                // rl_noData is looked up by id on each reply, not through a bound
                                // field.
                                findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                findViewById(R.id.rl_noData).setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                        if (datas != null) {
                            list.addAll(datas);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }

            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With page and totalPage both at 1 this branch is taken, so load-more ends without a
        // request.
        if (page == totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page so the reply replaces list and decides the empty state again.
        page = 1;
        request();
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
}
