/*
 * Shows the monthly profit statistics screen, a paged list of rows fetched from Api.MONTH, with
 * pull-to-refresh and load-more handled by SmartRefreshLayout. doWork builds the adapter over the
 * list field, registers this activity as the refresh listener and only then calls autoRefresh, so
 * the first load arrives through onRefresh and request. The fields page, totalPage and list are
 * shared by the refresh callbacks and the HTTP callbacks. onRefresh resets page to 1, onLoadMore
 * advances it, and request's callbacks roll it back on failure, refill the list and store the
 * server's page count. Tapping a row opens TJGetDayActivity with that row's time.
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

public class TJMonthActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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

    /**
     * Built in doWork over the list field itself, so edits to list reach the screen through
     * notifyDataSetChanged.
     */
    BaseQuickAdapter<TJMonthBean.DataBean.ListBean, BaseViewHolder> adapter;
    /**
     * Rows of every page loaded since the last refresh. It is cleared only when a page-1 response
     * succeeds.
     */
    List<TJMonthBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Page number sent by request. It starts at 1 and every refresh puts it back to 1.
     */
    int page = 1;
    /**
     * Page count from the last successful response. onLoadMore stops asking once page equals it.
     */
    int totalPage = 1;

    /**
     * Opens this screen through ARouter by its registered path, with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getTJMonthActivity())
                .navigation();
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }


    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        refreshLayout.setTop(1);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Each cell is filled through %s, so a null field shows as the text null rather than
        // throwing.
        adapter = new BaseQuickAdapter<TJMonthBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_tj_month,
                list) {
            @Override
            protected void convert(BaseViewHolder helper, TJMonthBean.DataBean.ListBean item) {
                helper.setText(R.id.tv_time, String.format("%s", item.getTime()));
                helper.setText(R.id.tv_payMoney, String.format("%s", item.getTotal_money()));
                helper.setText(R.id.tv_num, String.format("%s", item.getNum()));
                helper.setText(R.id.tv_getMoney, String.format("%s", item.getRun()));
            }
        };
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from list, the list the adapter shows, and hands its time
                // to the day screen.
                TJGetDayActivity.start(list.get(position).getTime());
            }
        });

        // Called last so that the adapter and listener already exist when the first onRefresh runs
        // request.
        refreshLayout.autoRefresh();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("月利润统计");
    }

    public void request() {
        // The page goes out as a string form field; for example, page 3 is sent as "3".
        Map<String, String> map = MyOkHttpUtils.getMap("page", page + "");
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.MONTH, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                // Both indicators are finished because request is reached from either a refresh or
                // a load-more.
                hideLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // When parsing yields null, the final else shows a generic failure toast.
                TJMonthBean mBean = JsonUtils.parseByGson(response, TJMonthBean.class);
                if (mBean != null) {
                    if (HttpResponse.SUCCESS.equals(mBean.getCode())) {
                        // getData() is used without a check, so a success response must carry a
                        // data object, though its list may be null or empty.
                        List<TJMonthBean.DataBean.ListBean> listBeans = mBean.getData().getList();
                        // Only a page-1 response clears the rows, sets the empty view and decides
                        // whether load-more is allowed. Later pages just append.
                        if (page == 1) {
                            list.clear();
                            if (listBeans == null || listBeans.size() == 0) {
                                // An empty first page shows the no-data view and turns load-more
                                // off until a refresh returns rows.
                                findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                findViewById(R.id.rl_noData).setVisibility(View
                                        .GONE);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                        if (listBeans != null) {
                            list.addAll(listBeans);
                        }
                        // Taken from every successful page. For example, if the server now reports
                        // 4, load-more keeps going until page reaches 4.
                        totalPage = mBean.getData().getPage();
                        adapter.notifyDataSetChanged();
                    } else {
                        // a page that failed is asked for again by the next load-more
                        if (page > 1) page--;
                        showToast(mBean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With totalPage 3 and page 3 the gesture ends with no request. With page 2, page becomes
        // 3 and request runs.
        if (page == totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page before request makes the response clear and refill the list instead of
        // appending.
        page = 1;
        request();
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every view the binding looks up, plus rl_noData, which is found by
        // findViewById.
        return R.layout.activity_list_nodata;
    }

}
