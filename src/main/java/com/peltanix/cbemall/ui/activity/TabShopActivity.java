/*
 * Shows a paged list of goods for one category, with a selectable category list, a keyword search
 * and pull-to-refresh and load-more. doWork reads the launch cid, wires both lists, loads the
 * categories with request() and starts a refresh. Every goods load goes through requestGoods(),
 * which reads the shared fields cid and page and the search box. Refresh, a category change and a
 * search all set page back to 1 so that the reply replaces dataList, while load-more raises page
 * so that the reply is appended. totalPage is taken from each successful reply and sets how far
 * load-more can go.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.adapter.ShopTypeAdapter;
import com.peltanix.cbemall.ui.activity.bean.HomeBean;
import com.peltanix.cbemall.ui.activity.bean.HomeGoodsBean;
import com.peltanix.cbemall.ui.activity.bean.HomeTypeBean;
import com.peltanix.cbemall.ui.fragment.adapter.MainChild1FragmentAdapter31;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TabShopActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.recycler_shopList)
    RecyclerView recyclerShopList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_shouCang)
    ImageView ivShouCang;
    /**
     * Category id sent with every goods request; it is filled from the "cid" extra by ARouter
     * injection and replaced when the user picks another category.
     */
    int cid;
    /**
     * Backing list of shopAdapter; requestGoods clears it for page 1 and appends later pages
     * before notifying the adapter.
     */
    List<HomeGoodsBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * page is the page being requested and totalPage is the count from the last successful reply,
     * so load-more stops once page reaches it.
     */
    int page = 1;
    int totalPage = 1;
    MainChild1FragmentAdapter31 shopAdapter;

    /**
     * Opens this screen through ARouter and passes the category id as the "cid" extra that
     * inject() reads back.
     */
    public static void start(int cid) {
        ARouter.getInstance()
                .build(ARouterPath.getTabShopActivity())
                .withInt("cid", cid)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_shop;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before any request, because both the category lookup and requestGoods read cid.
        ARouter.getInstance().inject(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerType.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerShopList.setLayoutManager(new LinearLayoutManager(mContext));
        shopAdapter = new MainChild1FragmentAdapter31(dataList);
        recyclerShopList.setAdapter(shopAdapter);
        // position indexes dataList directly, since the adapter shows that same list.
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopDetailsActivity.start(dataList.get(position).getGoods_id());
            }
        });
        // request() loads only the categories; autoRefresh fires onRefresh, which loads page 1 of
        // the goods.
        request();
        refreshLayout.autoRefresh();
    }

    /**
     * Index of the selected category, kept across clicks so that the old selection can be cleared
     * without a scan.
     */
    int truePosition = 0;

    /**
     * Loads the categories, marks the one whose cid matches as selected and installs the click
     * handler that switches category. For example, cids 3, 7 and 9 with cid 7 give truePosition 1.
     * If no cid matches, truePosition keeps its earlier value, which is 0 on the first load, so
     * the first category is selected. The loop does not stop at a match, so with duplicate cids
     * the last match wins.
     */
    public void request() {
        //展示加载小圆圈
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.GETCATE, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                //隐藏加载小圆圈
                hideLoadingDialog();
                HomeTypeBean homeTypeBean = JsonUtils.parseByGson(response, HomeTypeBean.class);
                if (homeTypeBean != null) {
                    if (HttpResponse.SUCCESS.equals(homeTypeBean.getCode())) {
                        //获取数据成功
                        ArrayList<HomeBean.DataBean.CateBean> data = homeTypeBean.getData();
                        // An empty or missing list leaves recyclerType without an adapter.
                        if (data != null && data.size() > 0) {
                            //定位传入的分类
                            for (int i = 0; i < data.size(); i++) {
                                HomeBean.DataBean.CateBean cateBean = data.get(i);
                                if (cateBean.getCid() == cid) {
                                    truePosition = i;
                                }
                            }
                            data.get(truePosition).setSelected(true);
                            ShopTypeAdapter shopTypeAdapter = new ShopTypeAdapter(R.layout.item_shop_type, data);
                            recyclerType.setAdapter(shopTypeAdapter);
                            shopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Tapping the category that is already selected does nothing;
                                    // otherwise cid, the selection flags and truePosition move to
                                    // the new entry before the reload.
                                    if (!data.get(position).isSelected()) {
                                        cid = data.get(position).getCid();
                                        data.get(truePosition).setSelected(false);
                                        data.get(position).setSelected(true);
                                        truePosition = position;
                                        shopTypeAdapter.notifyDataSetChanged();
                                        page = 1;
                                        // The box is cleared before requestGoods reads it, so an
                                        // old keyword does not filter the new category.
                                        tvSearch.setText("");
                                        requestGoods();
                                    }
                                }
                            });
                        }
                    } else {
                        //获取失败，弹窗提示
                        showToast(homeTypeBean.getMsg());
                    }
                } else {
                    //获取失败
                    showToast("获取失败");
                }
            }
        });
    }

    /**
     * Handles clicks from the three bound views, told apart by view id.
     */
    @OnClick({R.id.backWithText, R.id.iv_shouCang, R.id.tv_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backWithText:
                backToActivity();
                break;
            case R.id.iv_shouCang:
                KeepListActivity.start();
                break;
            case R.id.tv_search2:
                // A blank or whitespace-only query is refused with a toast and sends no request.
                if (TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                    showToast("请输入搜索内容");
                    return;
                }
                // A search starts again at page 1, so its result replaces the list.
                page = 1;
                requestGoods();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: at page 2 of totalPage 3 this moves to page 3 and loads it; on the next pull 3
        // >= 3, so the spinner is only closed.
        if (page >= totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            requestGoods();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes requestGoods clear dataList before it adds the reply.
        page = 1;
        requestGoods();
    }


    /**
     * Posts page, cid and, when the search box holds non-blank text, the trimmed keyword. On
     * success it replaces dataList for page 1 or extends it otherwise. Both spinners are finished
     * on every reply because either gesture may have started the call.
     */
    public void requestGoods() {
        //展示加载小圆圈
        showLoadingDialog("请求中");
        Map<String, String> map = MyOkHttpUtils.getMap("page", page + "");
        map.put("cid", cid + "");
        if (!TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
            map.put("keyword", tvSearch.getText().toString().trim());
        }
        MyOkHttpUtils.postOkHttp(mContext, Api.GOODSBYCATE, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                //隐藏加载小圆圈
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                HomeGoodsBean homeBean = JsonUtils.parseByGson(response, HomeGoodsBean.class);
                // Unparseable replies show a generic failure toast; parsed replies with a
                // non-success code show the server's message.
                if (homeBean != null) {
                    if (HttpResponse.SUCCESS.equals(homeBean.getCode())) {
                        //获取数据成功
                        HomeGoodsBean.DataBean dataBean = homeBean.getData();
                        List<HomeGoodsBean.DataBean.ListBean> list = dataBean.getList();
                        // Only the first page decides the empty-state view and whether load-more
                        // is enabled; later pages only append.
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
                        if (list != null) {
                            dataList.addAll(list);
                        }
                        // Updated on every success, so a search or a category change also resets
                        // the bound that onLoadMore checks.
                        totalPage = dataBean.getPage();
                        shopAdapter.notifyDataSetChanged();
                    } else {
                        //获取失败，弹窗提示
                        showToast(homeBean.getMsg());
                    }
                } else {
                    //获取失败
                    showToast("获取失败");
                }
            }
        });
    }
}
