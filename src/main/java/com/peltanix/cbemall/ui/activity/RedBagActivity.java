/*
 * Lists red-packet reward records page by page, with pull-to-refresh and load-more. doWork builds
 * the adapter over the shared list field and starts an automatic refresh. onRefresh resets page to
 * 1 and onLoadMore advances it; both then call request, which posts the page number to Api.REDBAG.
 * Page 1 replaces the list contents, later pages are appended, and the totalPage value from each
 * response decides when load-more stops. One network callback ends both the refresh and the
 * load-more animations, whichever of the two started the request.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.peltanix.cbemall.ui.activity.bean.MoneyLogBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 红包奖励
 */
public class RedBagActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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


    public static void start() {
        ARouter.getInstance().build(ARouterPath.getRedBagActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nodata;
    }


    /**
     * Backs the adapter: request mutates this same list and then calls notifyDataSetChanged, so
     * the field must not be reassigned to a new list.
     */
    List<MoneyLogBean.DataBean.ListBean> list = new ArrayList<>();
    BaseQuickAdapter<MoneyLogBean.DataBean.ListBean, BaseViewHolder> adapter;
    /**
     * page is the page last requested, starting at 1; totalPage stays 1 until a response reports
     * the server's page count.
     */
    int page = 1;
    int totalPage = 1;
    String start, end;

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        refreshLayout.setTop(1);
        //刷新加载监听
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new BaseQuickAdapter<MoneyLogBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_money_log, list) {
            @Override
            protected void convert(BaseViewHolder helper, MoneyLogBean.DataBean.ListBean item) {
                // Levels 1 to 6 give partner names, for example 2 gives 合伙人V1, and any other value
                // shows 普通用户.
                String level = "普通用户";
                switch (item.getLevel()) {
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
                }
                helper.setText(R.id.tv_name, String.format("用户：%s(%s)", item.getName(), level));
                // A z value of 1 marks a direct referral; every other value, including 0, is shown
                // as indirect.
                helper.setText(R.id.tv_type, item.getZ() == 1 ? "直推用户" : "间推用户");
                helper.setText(R.id.tv_time, String.format("时间：%s", item.getAddtime()));
                helper.setText(R.id.tv_money1, String.format("%s", item.getDescr()));
                // Joins the dds value and the rmb amount with a yuan sign, so for example 10 and
                // 1.5 give "10 ￥1.5".
                helper.setText(R.id.tv_money2, String.format("%s ￥%s", item.getDds(), item.getRmb()));
            }
        };
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);
        // autoRefresh triggers onRefresh, which performs the first request for page 1.
        refreshLayout.autoRefresh();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("红包奖励");
    }


    public void request() {
        showLoadingDialog("请求中");
        // The page number is sent as a string form field, so page 2 goes out as "2".
        Map<String, String> maps = MyOkHttpUtils.getMap("page", page + "");
        MyOkHttpUtils.postOkHttp(mContext, Api.REDBAG, maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                // Both finish calls run because this callback cannot tell whether a refresh or a
                // load-more issued the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MoneyLogBean bean = JsonUtils.parseByGson(response, MoneyLogBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<MoneyLogBean.DataBean.ListBean> datas = bean
                                .getData().getList();
                        // Only the first page clears the list and decides the empty state. An
                        // empty result shows the no-data view and disables load-more; otherwise
                        // load-more is re-enabled.
                        if (page == 1) {
                            list.clear();
                            if (datas == null || datas.size() == 0) {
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
                        // totalPage is taken from every successful response, so onLoadMore always
                        // compares against the latest count the server reported.
                        totalPage = bean.getData().getPage();
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    // Reached when parseByGson returns null for the response body.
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stops at the last page: with totalPage 3, two load-mores request pages 2 and 3, and a
        // third only ends the animation.
        if (page == totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the response handler clear the list rather than append to it.
        page = 1;
        request();
    }


}
