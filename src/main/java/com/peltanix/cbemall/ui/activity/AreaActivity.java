/*
 * Shows the goods of one special area. It first fetches the list of areas and marks the one whose
 * sid matches the routed cid, falling back to index 0. The areas go into a horizontal selector,
 * and the selected area's goods are then loaded page by page into a vertical list. Picking another
 * area resets to page 1 and reloads, while pull-to-refresh and load-more move the shared page
 * counter, capped by totalPage from the last goods response. Tapping a goods row opens its
 * details; a child click on a row asks the server to confirm an order for that goods id.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.peltanix.cbemall.ui.activity.adapter.AreaAdapter1;
import com.peltanix.cbemall.ui.activity.bean.AreaBean;
import com.peltanix.cbemall.ui.activity.bean.ConfirmOrderBean;
import com.peltanix.cbemall.ui.activity.bean.HomeGoodsBean;
import com.peltanix.cbemall.ui.fragment.adapter.MainChild1FragmentAdapter3;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AreaActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText; //返回按钮+文字
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView; //居中tab
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;  //右侧icon


    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Sid of the selected area, sent as "sid" by requestGoods. -1 means none was routed in, and
     * request() then adopts the sid at truePosition.
     */
    int cid = -1;

    MainChild1FragmentAdapter3 adapter3;

    /**
     * Routes to this screen with cid as the int extra "cid", which ARouter's inject in doWork
     * copies back into the cid field.
     */
    public static void start(int cid) {
        ARouter.getInstance().build(ARouterPath.getAreaActivity())
                .withInt("cid", cid)
                .navigation();
    }


    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * totalPage is taken from data.getPage() of the last successful goods response. page is the
     * 1-based page most recently requested.
     */
    int totalPage = 1;
    int page = 1;
    /**
     * Backs adapter3 and is changed in place, so the positions handed to the click listeners index
     * straight into it.
     */
    List<HomeGoodsBean.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    public void doWork() {
        super.doWork();
        // Must come before request(), because it fills cid from the intent and request() matches
        // areas against cid.
        ARouter.getInstance().inject(this);
        initTitle();

        refreshLayout.setOnRefreshLoadMoreListener(this);


        // The selector's adapter is set only once the area list arrives in request().
        recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));


        adapter3 = new MainChild1FragmentAdapter3(dataList);
        myRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        myRecycler.setAdapter(adapter3);


        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopDetailsActivity.start(dataList.get(position).getGoods_id());
            }
        });
        adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click on a row starts an order confirmation for that row's goods
                // instead of opening its details.
                requestSureOrder(dataList.get(position).getGoods_id());
            }
        });

        request();
    }


    /**
     * Posts goods_id and, when the code equals HttpResponse.SUCCESS, hands the response data to
     * ConfirmOrderActivity. Another code shows the server's msg, an unparseable body shows a
     * generic toast, and a network error only hides the dialog.
     */
    public void requestSureOrder(int goods_id){
        showLoadingDialog("请求中");
        Map<String, String> map = MyOkHttpUtils.getMap("goods_id", "" + goods_id);
        MyOkHttpUtils.postOkHttp(mContext, Api.SUREORDER,
                map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        ConfirmOrderBean bean = JsonUtils.parseByGson(response, ConfirmOrderBean.class);
                        if (bean != null){
                            if (HttpResponse.SUCCESS.equals(bean.getCode())){
                                ConfirmOrderActivity.start(bean.getData());
                            }else {
                                showToast(bean.getMsg());
                            }
                        }else {
                            showToast("获取失败");
                        }
                    }
                });

    }


    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.color_f43427));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_white_back);
        title.setText("专区商品");
        title.setTextColor(getResources().getColor(R.color.colorWhite));
        StatusBarUtils.setLightStatusBar(this, false);
    }

    /**
     * Posts an empty parameter map to fetch every area. The first goods page is requested only
     * after this succeeds with a non-empty list.
     */
    public void request(){
        showLoadingDialog("请求中");
        Map<String, String> map = new HashMap<>();
        MyOkHttpUtils.postOkHttp(mContext, Api.GETSPECIAL,
                map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        AreaBean bean = JsonUtils.parseByGson(response, AreaBean.class);
                        if (bean != null){
                            if (HttpResponse.SUCCESS.equals(bean.getCode())){
                                List<AreaBean.DataBean> data = bean.getData();
                                // An empty or null area list shows nothing and never calls
                                // requestGoods, so the goods list stays empty.
                                if (data != null && data.size() > 0){
                                    // The loop has no break, so the last matching sid wins. With
                                    // no match, truePosition keeps its prior value, which is 0 on
                                    // first load.
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).getSid() == cid){
                                            truePosition = i;
                                        }
                                    }
                                    // Example: cid 7 and area sids [3, 7, 9] give truePosition 1,
                                    // so the label shows the second area's name.
                                    tv_area.setText(String.format("%s", data.get(truePosition).getName()));
                                    data.get(truePosition).setSelected(true);
                                    AreaAdapter1 shopTypeAdapter = new AreaAdapter1(R.layout.item_area1, data);
                                    recycler.setAdapter(shopTypeAdapter);
                                    shopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Clicking the already-selected area does nothing.
                                            // Otherwise the old item must be unselected through
                                            // truePosition before truePosition is moved to the new
                                            // position, or the old highlight would stay.
                                            if (!data.get(position).isSelected()) {
                                                cid = data.get(position).getSid();
                                                data.get(truePosition).setSelected(false);
                                                data.get(position).setSelected(true);
                                                truePosition = position;
                                                shopTypeAdapter.notifyDataSetChanged();
                                                tv_area.setText(String.format("%s", data.get(truePosition).getName()));
                                                // Resetting to page 1 makes the goods response clear
                                                // dataList instead of appending another area's
                                                // goods.
                                                page = 1;
                                                requestGoods();
                                            }
                                        }
                                    });
                                    // With no routed cid, takes the sid of the area at
                                    // truePosition (index 0) so requestGoods sends a real sid.
                                    if (cid == -1){
                                        cid = data.get(truePosition).getSid();
                                    }
                                    requestGoods();
                                }
                            }else {
                                showToast(bean.getMsg());
                            }
                        }else {
                            showToast("获取失败");
                        }
                    }
                });
    }

    /**
     * Index in the area list of the selected area. It is shared by the matching loop in request()
     * and the selector's click listener.
     */
    int truePosition = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_area;
    }

    @OnClick({R.id.backLayout})
    public void onViewClicked() {
        backToActivity();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: page 2 with totalPage 2 just ends the load-more animation, while page 1 with
        // totalPage 3 moves to page 2 and requests it.
        if (page >= totalPage){
            refreshLayout.finishLoadMore();
        }else {
            page++;
            requestGoods();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 so the response replaces dataList rather than appending to it.
        page = 1;
        requestGoods();
    }


    /**
     * Posts the current page and cid as "page" and "sid". The response either replaces or extends
     * dataList, depending on page.
     */
    public void requestGoods(){
        showLoadingDialog("请求中");
        Map<String, String> map = MyOkHttpUtils.getMap("page", "" + page);
        map.put("sid", "" + cid);
        MyOkHttpUtils.postOkHttp(mContext, Api.GOODSBYSPECIAL,
                map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        // a page that failed is asked for again by the next load-more
                        if (page > 1) page--;
                        // Both are finished because either a refresh or a load-more may have
                        // started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        HomeGoodsBean bean = JsonUtils.parseByGson(response, HomeGoodsBean.class);
                        if (bean != null){
                            if (HttpResponse.SUCCESS.equals(bean.getCode())){
                                HomeGoodsBean.DataBean data = bean.getData();
                                List<HomeGoodsBean.DataBean.ListBean> list = data.getList();
                                // Page 1 replaces the list. An empty first page shows the no-data
                                // view and turns load-more off, and a non-empty one hides that
                                // view and turns it back on.
                                if (page == 1){
                                    dataList.clear();
                                    if (list == null || list.size() == 0) {
                                        findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                        refreshLayout.setEnableLoadMore(false);
                                    } else {
                                        findViewById(R.id.rl_noData).setVisibility(View.GONE);
                                        refreshLayout.setEnableLoadMore(true);
                                    }
                                }
                                // Later pages are appended in order, and a null list adds nothing
                                // while still updating totalPage.
                                if (list != null) {
                                    dataList.addAll(list);
                                }
                                // Refreshed on every successful response; onLoadMore compares page
                                // against it.
                                totalPage = data.getPage();
                                adapter3.notifyDataSetChanged();
                            }else {
                                showToast(bean.getMsg());
                            }
                        }else {
                            showToast("获取失败");
                        }
                    }
                });
    }

}
