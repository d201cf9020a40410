/*
 * Shows one day's transaction records as a paged list with pull-to-refresh. The day string arrives
 * through ARouter injection, is shown in the header, and is posted with the current page number to
 * Api.JYDAY. Each successful reply either replaces the shared list (page 1) or appends to it, and
 * the adapter then redraws from that same list. page and totalPage are shared by request, its
 * callbacks and the refresh listeners: onRefresh resets to page 1, onLoadMore advances up to the
 * server's page count, and a failed load-more steps the page back. Rows show user and level,
 * product, order number, price with its RMB estimate, status and time.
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
import com.peltanix.cbemall.ui.activity.bean.JYTJDayBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JYTJDayActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Built in doWork and renders straight from list, so changes to list only show after
     * notifyDataSetChanged.
     */
    BaseQuickAdapter<JYTJDayBean.DataBean.ListBean, BaseViewHolder> adapter;
    /**
     * Handed to the adapter and only cleared and refilled in place, never reassigned, so the
     * adapter always sees this instance.
     */
    List<JYTJDayBean.DataBean.ListBean> list = new ArrayList<>();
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
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * 1-based page last asked for: onRefresh sets it to 1, onLoadMore raises it, and onError
     * lowers it after a failed load-more.
     */
    int page = 1;
    /**
     * Page count from the last successful reply; it starts at 1 so load-more ends at once if no
     * reply has arrived yet.
     */
    int totalPage = 1;
    /**
     * Day to list, injected from the "time" extra; it is both sent to the server and shown in
     * tvTime.
     */
    @Autowired
    String time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list2;
    }

    /**
     * Opens this screen through its ARouter path, passing time under the key the injector reads
     * back.
     */
    public static void start(String time) {
        ARouter.getInstance().build(ARouterPath.getJYTJDayActivity())
                .withString("time", time)
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before initTitle and request, since both read time, which is null until
        // injection.
        ARouter.getInstance().inject(this);
        initTitle();
        refreshLayout.setTop(1);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Maps each record onto item_money_log3, turning the level and status integers into labels
        // first.
        adapter = new BaseQuickAdapter<JYTJDayBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_money_log3, list) {
            @Override
            protected void convert(BaseViewHolder helper, JYTJDayBean.DataBean.ListBean item) {
                String level = "";
                // Levels 1 to 6 get partner labels, while 0 and anything outside 0 to 6 get the
                // ordinary-user label; for example level 3 shows 合伙人V2 and level 9 shows 普通用户.
                switch (item.getLevel()) {
                    case 0:
                        level = "普通用户";
                        break;
                    case 1:
                        level = "合伙人";
                        break;
                    case 2:
                        level = "合伙人V1";
                        break;
                    case 3:
                        level = "合伙人V2";
                        break;
                    case 4:
                        level = "合伙人V3";
                        break;
                    case 5:
                        level = "合伙人V4";
                        break;
                    case 6:
                        level = "合伙人V5";
                        break;
                    default:
                        level = "普通用户";
                        break;
                }
                helper.setText(R.id.tv_name, String.format("用户：%s(%s)", item.getUname(), level));
                helper.setText(R.id.tv_money1, String.format("购买%s消费", item.getGoods_name()));
                helper.setText(R.id.tv_money2, String.format("订单号:%s", item.getDsn()));
                // Price, unit and RMB estimate are joined, so price 10, unit X and rmb 5 show as
                // 10X≈￥5.
                helper.setText(R.id.tv_money, String.format("%s%s≈￥%s", item.getPrice(), item.getUnit(), item.getRmb()));
                // Statuses 1 to 3 set tv_type. Other statuses clear it, so a recycled view holder
                // does not keep the previous order's status.
                switch (item.getStatus()) {
                    case 1:
                        helper.setText(R.id.tv_type, String.format("交易状态:%s", "待发货"));
                        break;
                    case 2:
                        helper.setText(R.id.tv_type, String.format("交易状态:%s", "待收货"));
                        break;
                    case 3:
                        helper.setText(R.id.tv_type, String.format("交易状态:%s", "完成"));
                        break;
                    default:
                        helper.setText(R.id.tv_type, "");
                        break;
                }
                helper.setText(R.id.tv_time, String.format("时间：%s", item.getAdd_time()));
            }
        };
        myRecycler.setLayoutManager(new LinearLayoutManager(JYTJDayActivity.this));
        myRecycler.setAdapter(adapter);
        request();
    }

    /**
     * Fills the shared header for this screen: white background, gray back button shown, fixed
     * title, and the raw time string.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("日交易明细");
        tvTime.setText(time);
    }

    /**
     * Posts time and the current page to Api.JYDAY; the callbacks read page when the reply arrives
     * to decide whether it replaces or extends list.
     */
    public void request() {

        Map<String, String> map = MyOkHttpUtils.getMap("time", time);
        map.put("page", String.valueOf(page));
        MyOkHttpUtils.postOkHttp(mContext, Api.JYDAY, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // refreshLayout is null once unbind has run, so a reply arriving after that leaves
                // views and list alone.
                if (refreshLayout == null) {
                    return;
                }
                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                // Both indicators are ended because this one callback serves pull-to-refresh and
                // load-more.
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

                // A null parse result shows a generic failure toast; a parsed reply with a
                // non-success code shows the server's message and keeps the current rows.
                JYTJDayBean bean = JsonUtils.parseByGson(response, JYTJDayBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // An empty list is fine, and a missing one is skipped.
                        List<JYTJDayBean.DataBean.ListBean> datas = bean.getData().getList();
                        // Page 1 means a refresh, so old rows are dropped first; refreshing after
                        // three loaded pages leaves only the new first page's rows.
                        if (page == 1) {
                            list.clear();
                        }
                        if (datas != null) {
                            list.addAll(datas);
                        }
                        // The reply's page field becomes the limit onLoadMore checks against.
                        totalPage = bean.getData().getPage();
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
        // Uses >=, so a reported page count of 0, or one below the current page, also ends
        // load-more instead of asking for pages that do not exist.
        if (page >= totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            // The page is advanced before the request; a failed request takes it back (onError),
            // so a later load-more asks for that page again.
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting over at page 1 makes the reply clear list instead of appending.
        page = 1;
        request();
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
}
