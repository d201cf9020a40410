/*
 * Shows the profit records for one day. The day string arrives as the "time" extra, is injected
 * into the time field, shown in the header and sent as the only parameter of a POST to Api.DAY.
 * doWork runs injection, then title setup, then adapter creation, then one request. The response
 * is parsed into TJDayBean and its rows go into list, which the adapter draws through convert. The
 * page counter decides whether a response replaces list or adds to it, and TJGetDayActivity opens
 * this screen through start with the time of a tapped row.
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
import com.peltanix.cbemall.ui.activity.bean.TJDayBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TJDayActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Routes to this activity through ARouter with the day stored under the "time" key, which is
     * the key the injector reads back into the time field.
     */
    public static void start(String time) {
        ARouter.getInstance().build(ARouterPath.getTJDayActivity())
                .withString("time", time)
                .navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_list2;
    }





    /**
     * Built in doWork over list; every change to the rows reaches the screen through
     * notifyDataSetChanged on this adapter.
     */
    BaseQuickAdapter<TJDayBean.DataBean, BaseViewHolder> adapter;
    /**
     * Backing list shared with the adapter. request edits it in place and then notifies the
     * adapter, so replacing the object would leave the adapter drawing the old list.
     */
    List<TJDayBean.DataBean> list = new ArrayList<>();
    /**
     * Page the next response belongs to: 1 makes request clear list before adding rows, and any
     * higher value adds them after the existing ones.
     */
    int page = 1;
    /**
     * Only compared in onLoadMore; nothing in this class changes it from 1.
     */
    int totalPage = 1;


    @Override
    public void doWork() {
        super.doWork();
        // Injection must run before initTitle and request, because both read the time field.
        ARouter.getInstance().inject(this);
        initTitle();
        refreshLayout.setTop(1);
        // Pull-to-refresh and load-more are both turned off, and this class registers no listener
        // on refreshLayout, so the request at the end of doWork is the load this class starts.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        adapter = new BaseQuickAdapter<TJDayBean.DataBean, BaseViewHolder>(R.layout.item_money_log2, list) {
            @Override
            protected void convert(BaseViewHolder holder, TJDayBean.DataBean item) {
                // Type 5 rows hide the type label. All other types show it again (the row may be
                // recycled from a type 5 one) with direct or indirect by whether getZ() is 1.
                if (item.getType() == 5) {
                    holder.getView(R.id.tv_type).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_type, item.getZ() == 1 ? "直推用户" : "间推用户");
                }
                // Levels 1 through 6 each map to their own label. Zero, negatives and values above
                // 6 fall to the default label, which is then shown in brackets after the user
                // name.
                String vip;
                switch (item.getLevel()) {
                    case 1:
                        vip = "合伙人";
                        break;
                    case 2:
                        vip = "合伙人V1";
                        break;
                    case 3:
                        vip = "合伙人V2";
                        break;
                    case 4:
                        vip = "合伙人V3";
                        break;
                    case 5:
                        vip = "合伙人V4";
                        break;
                    case 6:
                        vip = "合伙人V5";
                        break;
                    default:
                        vip = "普通用户";
                        break;
                }
                holder.setText(R.id.tv_time, String.format("时间：%s", item.getAddtime()));
                holder.setText(R.id.tv_name, String.format("用户：%s(%s)", item.getName(), vip));
                holder.setText(R.id.tv_money1, String.format("%s", item.getDescr()));


                // Type 1 rows show only the dds text and the yuan amount. Every other type also
                // shows money and money_unit; for example dds "+", money 10, unit "U" and rmb 70
                // give "+10U≈￥70".
                if (item.getType() == 1) {
                    holder.setText(R.id.tv_money2, String.format("%s ￥%s", item.getDds(), item.getRmb()));
                } else {
                    holder.setText(R.id.tv_money2, String.format("%s%s%s≈￥%s", item.getDds(), item.getMoney(), item.getMoney_unit(), item.getRmb()));
                }
            }
        };
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);

        // Runs last so that the adapter and list already exist when the callback fills them.
        request();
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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Filled by ARouter injection from the "time" extra. It is null until inject runs, and it is
     * both the header text and the request parameter.
     */
    @Autowired(name = "time")
    String time;

    /**
     * Reads time, so it depends on the injection at the start of doWork; tvTime shows the day
     * string exactly as it was passed in.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("日利润明细");
        tvTime.setText(time);
    }

    public void request() {
        // The injected day is the only form parameter; page is not sent, so it only steers how the
        // response is merged into list.
        Map<String, String> map = MyOkHttpUtils.getMap("time", time);

        // Both callbacks hide this dialog, so it closes on a network failure and on any response.
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.DAY, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends both refresh states as well as the dialog, since either could be running.
                // No toast is shown on a network failure.
                hideLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A response that parses to null shows a generic failure toast and leaves list
                // untouched.
                TJDayBean dayBean = JsonUtils.parseByGson(response, TJDayBean.class);
                if (null == dayBean) {
                    showToast("获取失败");
                    return;
                }
                // Only a code equal to HttpResponse.SUCCESS changes the list; any other code shows
                // the server's message instead.
                if (HttpResponse.SUCCESS.equals(dayBean.getCode())) {
                    List<TJDayBean.DataBean> data = dayBean.getData();
                    if (page == 1) {
                        list.clear();
                    }
                    // A null data list is skipped, as in TJGetDayActivity, so a success with no
                    // data still refreshes the adapter safely.
                    if (data != null) {
                        list.addAll(data);
                    }
                    // Notifies even when nothing was added, so a cleared first page leaves the
                    // list empty on screen.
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
        // Resetting to 1 makes the response replace list instead of adding to it.
        page = 1;
        request();
    }


    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        // Called through the click listener that TJDayActivity_ViewBinding puts on backLayout;
        // backToActivity comes from BaseActivity.
        backToActivity();
    }

}
