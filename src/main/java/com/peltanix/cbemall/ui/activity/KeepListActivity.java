/*
 * Shows the signed-in user's favourite goods as a paged list with pull-to-refresh and load-more.
 * request posts the current page number and then either replaces dataList (page 1) or appends to
 * it, and the adapter renders that same list. onRefresh, onResume and a successful delete reset
 * page to 1, and onLoadMore advances it until it reaches totalPage. Because page is shared, each
 * reply is merged according to the value page holds when the reply arrives, not when the request
 * was sent.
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
import com.peltanix.cbemall.base.BaseBean;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.HomeGoodsBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 商品收藏: the user's favourite goods, paged; a row opens the goods, its delete button removes
 * it from the favourites. Reloaded on resume, since the details screen can change them.
 */
public class KeepListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter; it is changed in place and the adapter is notified, so
     * it must not be reassigned.
     */
    List<HomeGoodsBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * The 1-based page most recently requested; onLoadMore compares it with totalPage.
     */
    int page = 1;
    /**
     * Starts at 1, so load-more does nothing until a reply reports more pages.
     */
    int totalPage = 1;
    BaseQuickAdapter<HomeGoodsBean.DataBean.ListBean, BaseViewHolder> adapter;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getKeepListActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keep_list;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        myRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows the picture, name, price and unit. The delete listener is set again on
        // every bind and captures that row's item, so it always deletes the goods currently shown.
        adapter = new BaseQuickAdapter<HomeGoodsBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_keep_list, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeGoodsBean.DataBean.ListBean item) {
                ViewUtils.loadImage(mContext, item.getPic(), helper.getView(R.id.iv));
                helper.setText(R.id.tv, item.getName());
                helper.setText(R.id.tv_money, item.getPrice());
                helper.setText(R.id.tv_unit, item.getUnit());
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(item.getGoods_id());
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, because the adapter was given this same list
                // and no header is added here.
                ShopDetailsActivity.start(dataList.get(position).getGoods_id());
            }
        });
        myRecycler.setAdapter(adapter);
        // The activity itself handles both pull-to-refresh and load-more.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in doWork. Resetting to page 1 throws away any
        // further pages loaded earlier.
        page = 1;
        request();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("商品收藏");
    }

    public void request() {
        // The page number goes as a string form field; for example, page 3 is sent as "3".
        Map<String, String> map = MyOkHttpUtils.getMap("page", page + "");
        MyOkHttpUtils.postOkHttp(mContext, Api.MY_COLLECTION, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both spinners are stopped on every outcome, since either a refresh or a
                // load-more may have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                HomeGoodsBean bean = JsonUtils.parseByGson(response, HomeGoodsBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<HomeGoodsBean.DataBean.ListBean> list = bean.getData().getList();
                        // Only a first-page reply clears the list and decides the empty state. An
                        // empty first page shows the no-data view and disables load-more; any
                        // other first page hides it and enables load-more again.
                        if (page == 1) {
                            dataList.clear();
                            if (list == null || list.size() == 0) {
                                findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                findViewById(R.id.rl_noData).setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                        // A null list on a later page adds nothing and leaves the current rows as
                        // they are.
                        if (list != null) {
                            dataList.addAll(list);
                        }
                        // The reply's page field is taken as the total page count. For example, 3
                        // lets onLoadMore step page from 1 to 2 to 3 and then stop.
                        totalPage = bean.getData().getPage();
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-success code shows the server's message and leaves the list
                        // untouched.
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    /**
     * Removes one goods from the favourites, then reloads from page 1.
     */
    public void delete(int goodsId) {
        // Each callback hides this dialog before doing anything else.
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.DEL_COLLECTION, MyOkHttpUtils.getMap("goods_id", "" + goodsId), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                if (bean != null) {
                    // The server's message is shown on success and on failure alike.
                    showToast(bean.getMsg());
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // Reloading from page 1, instead of removing the row locally, keeps the
                        // list and totalPage in step with the server.
                        page = 1;
                        request();
                    }
                } else {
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // At or past the last page only the spinner is stopped. With totalPage 3 and page 3,
        // nothing more is requested.
        if (page >= totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, so the reply replaces the whole list.
        page = 1;
        request();
    }
}
