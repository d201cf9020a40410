/*
 * Shows a paged list of notices loaded from the server, with pull-to-refresh and load-more. doWork
 * sets up the title, registers the activity as the refresh and load-more listener, and builds an
 * adapter over the shared list. It then calls autoRefresh, which leads to onRefresh, then page 1,
 * then request. request posts the current page number. On success, the page-1 reply replaces the
 * list and toggles the empty view, and every later reply appends rows. page and totalPage are
 * shared between the callbacks and onLoadMore, which stops asking once page reaches totalPage.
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
import com.peltanix.cbemall.ui.activity.bean.NoticeBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NoticeActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bg)
    LinearLayout bg;


    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    /**
     * Renders the same list instance held in the list field, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    BaseQuickAdapter<NoticeBean.DataBean.ListBean, BaseViewHolder> adapter;
    /**
     * Collects the rows of all pages loaded since the last refresh.
     */
    List<NoticeBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based number of the page most recently requested.
     */
    int page = 1;
    /**
     * Page count from the last successful reply; it starts at 1, so load-more does nothing before
     * the first reply arrives.
     */
    int totalPage = 1;

    /**
     * Opens this screen through its ARouter path, with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getNoticeActivity())
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        refreshLayout.setTop(1);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Each row shows the add time and the description; formatting with %s turns a null field
        // into the text "null" instead of throwing.
        adapter = new BaseQuickAdapter<NoticeBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_notice, list) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeBean.DataBean.ListBean item) {
                helper.setText(R.id.tv_time, String.format("%s", item.getAddtime()));
                helper.setText(R.id.tv_descr, String.format("%s", item.getDescr()));
            }
        };
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);
        // Fires onRefresh, which makes the first request, so no separate initial load is needed.
        refreshLayout.autoRefresh();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("官方通知");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nodata;
    }

    public void request() {
        // The dialog is hidden in both the error and the response callbacks.
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.NOTICE, MyOkHttpUtils.getMap("page", "" + page), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                // Both are finished because the same request serves refresh and load-more, and the
                // code does not record which one started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A null parse result leads to the generic failure toast below.
                NoticeBean bean = JsonUtils.parseByGson(response, NoticeBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {

                        List<NoticeBean.DataBean.ListBean> list1 = bean.getData().getList();
                        // The list is cleared only when the page-1 reply arrives, so old rows stay
                        // on screen until then. An empty first page shows the no-data view and
                        // turns off load-more.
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
                        // A null list on a later page adds nothing but still updates totalPage.
                        if (list1 != null) {
                            list.addAll(list1);
                        }
                        // For example, with a value of 3, load-more is allowed after pages 1 and 2
                        // but stops once page equals 3.
                        totalPage = bean.getData().getPage();
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a non-success code the list and page count are left as they were, and
                        // only the server message is shown.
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
        // The check uses equality: with totalPage 3, once page 3 has been requested, further
        // load-more calls only finish the spinner.
        if (page == totalPage) {
            refreshLayout.finishLoadMore();
            return;
        }
        // page is raised before the request; a failed request rolls it back, so the next
        // load-more asks for that page again.
        page = page + 1;
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response handler clear the list before adding the new rows.
        page = 1;
        request();
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
}
