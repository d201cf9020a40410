/*
 * Lists the user's messages page by page, with pull-to-refresh and load-more, and opens a dialog
 * with one message's full text on tap. Refresh and load-more set page and call request. request
 * adds the server's page to the shared list, clearing the list first for page 1, and records
 * totalPage for the next load-more check. Tapping a row calls requestMessage, which fetches the
 * detail, marks that row read so its unread dot hides, and shows the content in an AlertDialog.
 * doWork begins with autoRefresh, so the first fetch goes through onRefresh.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.peltanix.cbemall.ui.activity.bean.MessageBean;
import com.peltanix.cbemall.ui.activity.bean.MessageDetailBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 消息通知: the user's messages, paged; a tap shows the whole message and marks it read.
 */
public class MessageListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
     * Built over list; each change to list is followed by notifyDataSetChanged.
     */
    BaseQuickAdapter<MessageBean.DataBean.ListBean, BaseViewHolder> adapter;
    List<MessageBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * The page to fetch next, counting from 1.
     */
    int page = 1;
    /**
     * Total pages from the latest successful reply; onLoadMore stops once page reaches it.
     */
    int totalPage = 1;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMessageListActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nodata;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new BaseQuickAdapter<MessageBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_message, list) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBean.DataBean.ListBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, String.format("%s", item.getAddtime()));
                helper.setText(R.id.tv_descr, item.getDescr());
                // The dot shows only when is_read is 0; any other value counts as read.
                helper.setVisible(R.id.iv_dot, item.getIs_read() == 0);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, so list and the adapter's rows must stay in
                // step.
                requestMessage(list.get(position));
            }
        });
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);
        // Triggers onRefresh, which resets page to 1 and loads the first page.
        refreshLayout.autoRefresh();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("消息通知");
    }

    public void requestMessage(MessageBean.DataBean.ListBean item) {
        showLoadingDialog("请求中");
        // The message id is sent in string form under "id".
        MyOkHttpUtils.postOkHttp(mContext, Api.MESSAGE, MyOkHttpUtils.getMap("id", "" + item.getId()), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the dialog just closes and the row stays unread.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                MessageDetailBean bean = JsonUtils.parseByGson(response, MessageDetailBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        MessageDetailBean.DataBean data = bean.getData();
                        // Marks the tapped row read locally after a successful fetch, without
                        // reloading the list; this changes the same object held in list.
                        item.setIs_read(1);
                        adapter.notifyDataSetChanged();
                        // The dialog shows the content, a blank line and then the time; "知道了" has
                        // no listener and just closes it.
                        new AlertDialog.Builder(mContext)
                                .setTitle(data.getTitle())
                                .setMessage(String.format("%s\n\n%s", data.getContent(), data.getAddtime()))
                                .setPositiveButton("知道了", null)
                                .show();
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    public void request() {
        // No loading dialog is shown here, because the refresh header or footer shows progress.
        // page is sent as a string.
        MyOkHttpUtils.postOkHttp(mContext, Api.MESSAGES, MyOkHttpUtils.getMap("page", "" + page), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both finish calls run on every outcome, because this one method serves both
                // refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MessageBean bean = JsonUtils.parseByGson(response, MessageBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<MessageBean.DataBean.ListBean> list1 = bean.getData().getList();
                        // Only a page-1 reply clears the list and decides the empty state and
                        // whether load-more is enabled; later pages only append.
                        if (page == 1) {
                            list.clear();
                            // For example, an empty first page shows rl_noData and turns load-more
                            // off, so onLoadMore is not reached again until a refresh returns
                            // rows.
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
                        // Updated on every success, so a later page can change the limit
                        // onLoadMore checks against.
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
        // Example: with totalPage 3, loads fetch pages 2 and 3, and at page 3 the footer closes
        // without a request.
        if (page >= totalPage) {
            refreshLayout.finishLoadMore();
            return;
        }
        // page is advanced before the request and stays advanced whatever the result.
        page = page + 1;
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, and the page-1 reply clears the list.
        page = 1;
        request();
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
}
