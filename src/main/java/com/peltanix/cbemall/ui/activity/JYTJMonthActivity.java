/*
 * Shows a paged list of monthly transaction totals and opens a per-time detail screen when a row
 * is tapped. doWork builds the title, the refresh listener and an adapter over the shared list,
 * then calls autoRefresh. That reaches onRefresh, which resets page to 1 and calls request.
 * onLoadMore raises page until it reaches totalPage. request posts the page number, clears list
 * only for page 1, appends each page's rows, stores the server's page count in totalPage and
 * redraws.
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
import com.peltanix.cbemall.ui.activity.bean.TJMonthBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//交易统计--月度
public class JYTJMonthActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Assigned in doWork and notified from request's onResponse, so request depends on doWork
     * having run first.
     */
    BaseQuickAdapter<TJMonthBean.DataBean.ListBean, BaseViewHolder> adapter;
    /**
     * The only row store: the adapter shows it, request clears and fills it, and the click handler
     * indexes it by adapter position.
     */
    List<TJMonthBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based number of the page last asked for; onRefresh resets it and onLoadMore raises it.
     */
    int page = 1;
    /**
     * Starts at 1 so a load-more before any response stops at once; afterwards it holds data.page
     * from the latest successful response.
     */
    int totalPage = 1;

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        refreshLayout.setTop(1);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter wraps the same list instance that request clears and refills, so
        // notifyDataSetChanged is enough to redraw.
        adapter = new BaseQuickAdapter<TJMonthBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_jytj_month, list) {
            @Override
            protected void convert(BaseViewHolder helper, TJMonthBean.DataBean.ListBean item) {
                // Formatting with %s lets non-String values reach setText, and a null field shows
                // as the text "null".
                helper.setText(R.id.tv_time, String.format("%s", item.getTime()));
                helper.setText(R.id.tv_payMoney, String.format("%s", item.getTotal_money()));
                helper.setText(R.id.tv_num, String.format("%s", item.getNum()));
                helper.setText(R.id.tv_getMoney, String.format("%s", item.getRun()));
            }
        };
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);
        // Passes the tapped row's time from list, which the adapter shows in the same order, to
        // JYTJGetDayActivity.start.
        adapter.setOnItemClickListener((adapter, view, position) -> JYTJGetDayActivity.start(list.get(position).getTime()));
        // Called after the adapter is attached, so the refresh it triggers has an adapter to
        // notify when rows arrive.
        refreshLayout.autoRefresh();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("交易统计");
    }

    //请求数据(接口)
    public void request() {
        // The page goes as a string, so page 2 is sent as "2".
        Map<String, String> map = MyOkHttpUtils.getMap(
                "page", page + "");
        MyOkHttpUtils.postOkHttp(mContext, Api.MONTH, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                // Both indicators are stopped whatever started the call, so the spinner ends even
                // when the code is not a success.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                TJMonthBean bean = JsonUtils.parseByGson(response, TJMonthBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<TJMonthBean.DataBean.ListBean> list1 = bean.getData().getList();
                        // Only the first page resets the rows; later pages append, so two pages of
                        // 10 rows give 20.
                        if (page == 1) {
                            list.clear();
                            // An empty first page shows the empty view and turns off load-more, so
                            // no further page is asked for.
                            if (list1 == null || list1.size() == 0) {
                                findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                findViewById(R.id.rl_noData).setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                        // A null list on a later page adds nothing; on page 1 it leaves the list
                        // cleared.
                        if (list1 != null) {
                            list.addAll(list1);
                        }
                        // Read on every successful page, so onLoadMore always compares against the
                        // latest count.
                        totalPage = bean.getData().getPage();
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-success code shows the server's message and leaves the current
                        // rows as they are.
                        showToast(bean.getMsg());
                    }
                } else {
                    // A null bean means the response could not be parsed into TJMonthBean.
                    showToast("获取失败");
                }
            }
        });
    }

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getJYTJMonthActivity()).navigation();
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nodata;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // At page 3 of 3 this only ends the indicator; at page 2 of 3 it moves to 3 and requests.
        if (page == totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onResponse clear the old rows before adding the new ones.
        page = 1;
        request();
    }
}
