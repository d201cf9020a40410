/*
 * Shows the user's team members one page at a time, from Api.MY_TEAM. doWork sets up the title bar
 * and an adapter over the shared list, then calls autoRefresh, whose onRefresh resets page to 1
 * and calls request. onLoadMore raises page and calls request until page reaches totalPage. The
 * response replaces the list on page 1 and appends on later pages, updates the member count
 * header, and stores the server's page count. Tapping a row opens MyTeamItemDetailActivity with
 * that row's bean.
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
import com.peltanix.cbemall.ui.activity.bean.TeamBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的团队: the members who registered with the user's invite code, paged; a member opens
 * MyTeamItemDetailActivity.
 */
public class MyTeamActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter is built on this same list instance, so request changes list in place and then
     * calls notifyDataSetChanged. Reassigning list would leave the adapter showing the old one.
     */
    BaseQuickAdapter<TeamBean.DataBean.ListBean, BaseViewHolder> adapter;
    List<TeamBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * page is the 1-based page last asked for, and totalPage is the count from the last response.
     * Both start at 1, so a load-more before any response is finished at once without a request.
     */
    int page = 1;
    int totalPage = 1;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyTeamActivity()).navigation();
    }

    /**
     * 0 普通用户, 1 合伙人, 2..6 合伙人V1..V5 (as on the authorization certificate).
     */
    public static String levelName(int level) {
        // Maps a level number to its label, and the detail screen uses it too. For example, 4
        // gives "合伙人V" + 3, which is "合伙人V3". Values 0, negative and 7 or above all fall to
        // "普通用户".
        switch (level) {
            case 1:
                return "合伙人";
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return "合伙人V" + (level - 1);
            default:
                return "普通用户";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    public void doWork() {
        super.doWork();
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("我的团队");
        // One listener receives both pull-to-refresh and load-more, and the two share request.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new BaseQuickAdapter<TeamBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_my_team, list) {
            @Override
            protected void convert(BaseViewHolder helper, TeamBean.DataBean.ListBean item) {
                ViewUtils.loadImage(mContext, item.getAvatar(), helper.getView(R.id.iv_avatar));
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_type, levelName(item.getLevel()));
                helper.setText(R.id.tv_phone, item.getMobile());
                helper.setText(R.id.tv_time, String.format("注册时间：%s", item.getAddtime()));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list directly, and the bean at that position
                // goes to the detail screen as a serializable extra.
                MyTeamItemDetailActivity.start(list.get(position));
            }
        });
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);
        // Starts the refresh animation and fires onRefresh, so the first page load comes from here
        // and not from a direct request call.
        refreshLayout.autoRefresh();
    }

    public void request() {
        // page is read when the call is made, so it must already be set by onRefresh or
        // onLoadMore.
        MyOkHttpUtils.postOkHttp(mContext, Api.MY_TEAM, MyOkHttpUtils.getMap("page", "" + page), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both finish calls run because the same request serves refresh and load-more, and
                // calling the idle one does no harm. The list is left as it was.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                TeamBean bean = JsonUtils.parseByGson(response, TeamBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<TeamBean.DataBean.ListBean> list1 = bean.getData().getList();
                        tvTotal.setText(String.format("团队人数：%s人", bean.getData().getTotal()));
                        // Only the first page clears the list and decides the empty view and
                        // load-more. If page 1 is empty, the empty view shows and load-more is
                        // turned off. Later pages only append.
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
                        // onLoadMore reads this as the number of pages. For example, with 3
                        // stored, load-more stops once page reaches 3.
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
        // Example: page 3 and totalPage 3 stops the spinner without a request. Page 2 and
        // totalPage 3 goes on to request page 3.
        if (page >= totalPage) {
            refreshLayout.finishLoadMore();
            return;
        }
        page = page + 1;
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page back to 1 makes the response clear the list and check again for the empty
        // state.
        page = 1;
        request();
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
}
