/*
 * Shows a paged log of team reward entries with pull-to-refresh and load-more. doWork styles the
 * title bar, builds an inline adapter over list and calls autoRefresh, which fires onRefresh;
 * onRefresh sets page to 1 and calls request(). onLoadMore raises page and calls request() as
 * well. The reply replaces list on page 1 or is appended otherwise, and each successful reply
 * updates totalPage.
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
import com.peltanix.cbemall.ui.activity.bean.MoneyLogBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TeamMoneyActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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
     * Backing list of the adapter; request clears it for page 1 and appends to it for later pages.
     */
    List<MoneyLogBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * page is the page being requested; totalPage comes from the last successful reply, and
     * load-more ends when page equals it.
     */
    int page = 1;
    int totalPage = 1;
    BaseQuickAdapter<MoneyLogBean.DataBean.ListBean, BaseViewHolder> adapter;

    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getTeamMoneyActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nodata;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();

        refreshLayout.setTop(1);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Each row maps the entry's level to a label, hides tv_type and fills in the name, the
        // description, the time and the amount.
        adapter = new BaseQuickAdapter<MoneyLogBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_money_log, list) {
            @Override
            protected void convert(BaseViewHolder helper, MoneyLogBean.DataBean.ListBean item) {
                String levelName;
                // Levels 1 to 6 map to the partner label and its V1 to V5 variants; any other
                // value, including 0 or a negative number, shows the ordinary-user label.
                switch (item.getLevel()) {
                    case 1:
                        levelName = "合伙人";
                        break;
                    case 2:
                        levelName = "合伙人V1";
                        break;
                    case 3:
                        levelName = "合伙人V2";
                        break;
                    case 4:
                        levelName = "合伙人V3";
                        break;
                    case 5:
                        levelName = "合伙人V4";
                        break;
                    case 6:
                        levelName = "合伙人V5";
                        break;
                    default:
                        levelName = "普通用户";
                        break;
                }

                helper.getView(R.id.tv_type).setVisibility(View.GONE);

                helper.setText(R.id.tv_name, String.format("用户：%s(%s)", item.getName(), levelName));
                helper.setText(R.id.tv_money1, String.format("%s", item.getDescr()));
                helper.setText(R.id.tv_time, String.format("时间：%s", item.getAddtime()));
                // Type 1 shows dds followed by the RMB amount. Any other type runs dds, money and
                // money_unit together, then adds the approximate RMB amount, so the values A, 10,
                // U and 5 render as "A10U≈￥5".
                if (item.getType() == 1) {
                    helper.setText(R.id.tv_money2, String.format("%s ￥%s", item.getDds(), item.getRmb()));
                } else {
                    helper.setText(R.id.tv_money2, String.format("%s%s%s≈￥%s", item.getDds(), item.getMoney(), item.getMoney_unit(), item.getRmb()));
                }
            }
        };
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);

        // Starts the first load: autoRefresh invokes onRefresh, so request() is not called
        // directly here.
        refreshLayout.autoRefresh();
    }

    /**
     * Restyles the shared title bar with a white background, a visible gray back arrow and the
     * page title.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("团队管理奖");
    }


    /**
     * Posts only the page number. On every reply both spinners are closed. On success page 1
     * replaces the list and toggles the rl_noData view and load-more, and later pages are
     * appended.
     */
    public void request() {
        Map<String, String> map = MyOkHttpUtils.getMap("page", page + "");
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.TEAM_MONEY, map, new StringCallback() {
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
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MoneyLogBean moneyLogBean = JsonUtils.parseByGson(response, MoneyLogBean.class);
                if (moneyLogBean != null) {
                    if (HttpResponse.SUCCESS.equals(moneyLogBean.getCode())) {
                        //获取数据成功
                        List<MoneyLogBean.DataBean.ListBean> list1 = moneyLogBean.getData().getList();
                        if (page == 1) {
                            list.clear();
                            if (list1 == null || list1.size() == 0) {
                                findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                findViewById(R.id.rl_noData).setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                        if (list1 != null) {
                            list.addAll(list1);
                        }
                        // Refreshed on every success so that onLoadMore compares against the
                        // latest count.
                        totalPage = moneyLogBean.getData().getPage();
                        adapter.notifyDataSetChanged();
                    } else {
                        //获取失败，弹窗提示
                        showToast(moneyLogBean.getMsg());
                    }
                } else {
                    //获取失败
                    showToast("获取失败");
                }
            }
        });
    }

    /**
     * Bound to backLayout, the only click target on this screen.
     */
    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with totalPage 3, pulls at pages 1 and 2 load pages 2 and 3; at page 3 the
        // spinner is only closed.
        if (page == totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset so that the reply replaces list instead of being appended.
        page = 1;
        request();
    }
}
