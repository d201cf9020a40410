/*
 * Lists profit totals per day for the period given by the "time" extra, and opens TJDayActivity
 * when a day is tapped. doWork injects time, sets the title, registers this class as the refresh
 * and load-more listener, builds the adapter over list and calls autoRefresh. autoRefresh reaches
 * onRefresh and so calls request with page 1. request posts time to Api.GETDAY and parses the
 * result into TJGetDayBean; on the first page it shows or hides the no-data view and load-more
 * depending on whether rows came back.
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

public class TJGetDayActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Routes here through ARouter with the period stored under the "time" key, which the injector
     * copies into the time field.
     */
    public static void start(String time) {
        ARouter.getInstance().build(ARouterPath.getTJGetDayActivity())
                .withString("time", time)
                .navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nodata;
    }





    BaseQuickAdapter<TJGetDayBean.DataBean, BaseViewHolder> adapter;
    /**
     * Shared by the adapter and the item click handler, so the position from a click indexes the
     * same row that was drawn.
     */
    List<TJGetDayBean.DataBean> list = new ArrayList<>();
    /**
     * Page the next response belongs to. onRefresh sets it to 1, which makes request clear list
     * and set the empty state; higher values add rows after the existing ones.
     */
    int page = 1;
    /**
     * Only compared in onLoadMore; nothing in this class changes it from 1.
     */
    int totalPage = 1;


    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        initTitle();
        refreshLayout.setTop(1);
        // Must be set before the autoRefresh call at the end of doWork, since that call reaches
        // request only through onRefresh.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a first page with rows comes back.
        refreshLayout.setEnableLoadMore(false);

        adapter = new BaseQuickAdapter<TJGetDayBean.DataBean, BaseViewHolder>(R.layout.item_tj_month, list) {
            @Override
            protected void convert(BaseViewHolder holder, TJGetDayBean.DataBean item) {
                // Each cell is the field's text through %s, so a null field shows as the text
                // "null".
                holder.setText(R.id.tv_time, String.format("%s", item.getTime()));
                holder.setText(R.id.tv_payMoney, String.format("%s", item.getTotal_money()));
                holder.setText(R.id.tv_num, String.format("%s", item.getNum()));
                holder.setText(R.id.tv_getMoney, String.format("%s", item.getRun()));
            }
        };
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the day detail screen with the tapped row's time, which TJDayActivity
                // receives as its "time" extra and sends to Api.DAY.
                TJDayActivity.start(list.get(position).getTime());
            }
        });

        // Starts the first load through the refresh listener instead of calling request directly,
        // so page is reset to 1 on the way.
        refreshLayout.autoRefresh();
    }

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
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
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Autowired(name = "time")
    String time;

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("月日利润统计");
    }

    public void request() {
        // The injected period is the only form parameter; page is not sent and only steers how the
        // response is merged into list.
        Map<String, String> map = MyOkHttpUtils.getMap("time", time);
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.GETDAY, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends both refresh states as well as the dialog, since autoRefresh or load-more
                // could be running. No toast is shown on a network failure.
                hideLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A response that parses to null shows a generic failure toast and leaves list and
                // the empty state unchanged.
                TJGetDayBean dayBean = JsonUtils.parseByGson(response, TJGetDayBean.class);
                if (null == dayBean) {
                    showToast("获取失败");
                    return;
                }
                if (HttpResponse.SUCCESS.equals(dayBean.getCode())) {
                    List<TJGetDayBean.DataBean> data = dayBean.getData();
                    // The first page sets the empty state. A null or empty row list shows
                    // rl_noData and keeps load-more off; any rows hide it and turn load-more on.
                    if (page == 1) {
                        list.clear();
                        if (data == null || data.size() == 0) {
                            findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            findViewById(R.id.rl_noData).setVisibility(View.GONE);
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                    // Skipping a null list still lets the adapter be notified, so a cleared first
                    // page is drawn empty.
                    if (data != null) {
                        list.addAll(data);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(dayBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With page and totalPage both at 1, this only ends the load-more state without a request.
        // Otherwise the page is advanced and request adds that page's rows.
        if (page == totalPage) {
            refreshlayout.finishLoadMore();
        } else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the response replace list and set the empty state again.
        page = 1;
        request();
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        // Called through the click listener that TJGetDayActivity_ViewBinding puts on backLayout;
        // backToActivity comes from BaseActivity.
        backToActivity();
    }

}
