/*
 * Shows the withdrawal details screen, a paged list of records fetched from Api.TXLOG, loaded by
 * pull-to-refresh and load-more through SmartRefreshLayout. doWork builds the adapter over the
 * list field, registers this activity as the listener and then calls autoRefresh, which leads to
 * onRefresh and request. The fields page, totalPage and list are shared between the refresh
 * callbacks and the HTTP callbacks, and failed requests roll page back. Each row shows a
 * description, an amount, a source, a time and a status label whose text and colour depend on the
 * numeric status.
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
import com.peltanix.cbemall.ui.activity.bean.TXLogBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TXLogActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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
   * Constructed in doWork over the list field, so changes to list show up after
   * notifyDataSetChanged.
   */
  BaseQuickAdapter<TXLogBean.DataBean.ListBean, BaseViewHolder> adapter;
  /**
   * Records from all pages loaded since the last refresh. A successful page-1 response empties it
   * first.
   */
  List<TXLogBean.DataBean.ListBean> list = new ArrayList<>();
  /**
   * Page that request sends. A refresh sets it to 1 and load-more adds 1.
   */
  int page = 1;
  /**
   * Page count from the latest successful response, compared with page in onLoadMore.
   */
  int totalPage = 1;
  String start;
  String end;

  /**
   * Navigates here through ARouter using the registered path and no extras.
   */
  public static void start() {
    ARouter.getInstance().build(ARouterPath.getTXLogActivity())
        .navigation();
  }

  /**
   * Both ids are routed here by the generated binding, and the switch picks the action by the
   * clicked view's id.
   */
  @OnClick({R.id.backLayout, R.id.rightWithIcon})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backLayout:
        backToActivity();

        break;
    }
  }

  @Override
  public void doWork() {
    super.doWork();
    initTitle();
    refreshLayout.setTop(1);
    refreshLayout.setOnRefreshLoadMoreListener(this);
    adapter = new BaseQuickAdapter<TXLogBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_tx_log,
        list) {
      @Override
      protected void convert(BaseViewHolder helper, TXLogBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getDescr());
        // The amount gets a minus sign and currency sign in front; for example, 25.00 shows as -￥
        // 25.00.
        helper.setText(R.id.tv_money, String.format("-￥ %s", item.getMoney()));
        helper.setText(R.id.tv_source, String.format("提现来源：%s", item.getSource()));
        helper.setText(R.id.tv_time, String.format("时间：%s", item.getAddtime()));
        // Status 0, 1 and 2 give the under-review, completed and failed labels, each with its own
        // colour. Any other value leaves tv_type's text and colour unchanged.
        switch (item.getStatus()) {
          case 0:
            helper.setTextColor(R.id.tv_type, getResources().getColor(R.color.color_ff961a));
            helper.setText(R.id.tv_type, "审核中");
            break;
          case 1:
            helper.setTextColor(R.id.tv_type, getResources().getColor(R.color.color_666666));
            helper.setText(R.id.tv_type, "已完成");
            break;
          case 2:
            helper.setTextColor(R.id.tv_type, getResources().getColor(R.color.color_f43022));
            helper.setText(R.id.tv_type, "提现失败");
            break;
        }
      }
    };
    myRecycler.setLayoutManager(new LinearLayoutManager(this));
    myRecycler.setAdapter(adapter);

    // Runs after the adapter and listener are set, so the first onRefresh can fill the list.
    refreshLayout.autoRefresh();
  }

  private void initTitle() {
    bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    backLayout.setVisibility(View.VISIBLE);
    back.setImageResource(R.mipmap.icon_gray_back);
    title.setText("提现明细");
  }

  public void request() {
    // Sends the current page as a string, e.g. page 2 as "2".
    Map<String, String> map = MyOkHttpUtils.getMap("page", page + "");
    showLoadingDialog("请求中");
    MyOkHttpUtils.postOkHttp(mContext, Api.TXLOG, map, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        // a page that failed is asked for again by the next load-more
        if (page > 1) page--;
        // Ends whichever indicator started this request, refresh or load-more.
        hideLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }

      @Override
      public void onResponse(String response, int id) {
        hideLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A null parse result falls to the final else and its generic toast.
        TXLogBean mBean = JsonUtils.parseByGson(response, TXLogBean.class);
        if (mBean != null) {
          if (HttpResponse.SUCCESS.equals(mBean.getCode())) {
            // A success response must carry a data object because getData() is not checked. Its
            // list may still be null.
            List<TXLogBean.DataBean.ListBean> listBeans = mBean.getData().getList();
            // Only the first page clears the records, sets the no-data view and enables or
            // disables load-more. Other pages append.
            if (page == 1) {
              list.clear();
              if (listBeans == null || listBeans.size() == 0) {
                // With no records on page 1, the empty view shows and load-more is off until a
                // refresh brings data.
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
            // Updated on each success, so a server that grows from 2 pages to 3 lets load-more
            // reach page 3.
            totalPage = mBean.getData().getPage();
            adapter.notifyDataSetChanged();
          } else {
            // a page that failed is asked for again by the next load-more
            if (page > 1) page--;
            // Shows the server's own message for a non-success code.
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
    // For example, when page and totalPage are both 2 the gesture just ends. When page is 1 it
    // becomes 2 and request runs.
    if (page == totalPage) {
      refreshLayout.finishLoadMore();
    } else {
      page++;
      request();
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Going back to page 1 makes the response replace the list instead of appending to it.
    page = 1;
    request();
  }

  @Override
  protected int getLayoutId() {
    // This layout must supply every view the binding looks up, as well as rl_noData.
    return R.layout.activity_list_nodata;
  }

}
