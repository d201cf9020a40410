/*
 * Drives the shop's home tab: a banner, flipping announcements, a category grid, three zone tiles,
 * a featured grid and a paged list of new goods, with pull-to-refresh and load-more. doWork sets
 * up the grids and adapter3, wires the clicks and starts two independent requests. request fills
 * the top sections from Api.HOME and builds fresh adapters on every success. requestNewGoods pages
 * goods into dataList, which adapter3 shows. The zone list kept in special links the home response
 * to onViewClicked, which turns a tile tap into an AreaActivity id, while favourites and the
 * sign-in icon first check for a stored token.
 */
package com.peltanix.cbemall.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.AreaActivity;
import com.peltanix.cbemall.ui.activity.ConfirmOrderActivity;
import com.peltanix.cbemall.ui.activity.KeepListActivity;
import com.peltanix.cbemall.ui.activity.MessageListActivity;
import com.peltanix.cbemall.ui.activity.SearchActivity;
import com.peltanix.cbemall.ui.activity.ShopDetailsActivity;
import com.peltanix.cbemall.ui.activity.SignInActivity;
import com.peltanix.cbemall.ui.activity.TabShopActivity;
import com.peltanix.cbemall.ui.activity.bean.ConfirmOrderBean;
import com.peltanix.cbemall.ui.activity.bean.HomeBean;
import com.peltanix.cbemall.ui.activity.bean.HomeGoodsBean;
import com.peltanix.cbemall.ui.fragment.adapter.MainChild1FragmentAdapter1;
import com.peltanix.cbemall.ui.fragment.adapter.MainChild1FragmentAdapter2;
import com.peltanix.cbemall.ui.fragment.adapter.MainChild1FragmentAdapter3;
import com.peltanix.cbemall.view.CustomView;
import com.peltanix.commonly.base.BaseFragment;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.commonly.utils.StatusBarUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.peltanix.commonly.view.LightTextView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MainChild1Fragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Zone list from the last successful home response, or null before one arrives; onViewClicked
     * checks both null and size before indexing it.
     */
    List<HomeBean.DataBean.SpecialBean> special;
    /**
     * Shared with adapter3 and changed in place by requestNewGoods.
     */
    private List<HomeGoodsBean.DataBean.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.iv_shouCang)
    ImageView ivShouCang;
    @BindView(R.id.iv_addShop)
    CustomView iv_addShop;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.ltv_bulletin)
    LightTextView ltvBulletin;
    @BindView(R.id.ll_bulletin)
    LinearLayout llBulletin;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.ll_xiangGang)
    LinearLayout llXiangGang;
    @BindView(R.id.ll_riBen)
    LinearLayout llRiBen;
    @BindView(R.id.ll_taiGuo)
    LinearLayout llTaiGuo;
    @BindView(R.id.ll_gengDuo)
    LinearLayout llGengDuo;
    @BindView(R.id.iv_zq1)
    ImageView ivZQ1;
    @BindView(R.id.iv_zq2)
    ImageView ivZQ2;
    @BindView(R.id.iv_zq3)
    ImageView ivZQ3;
    @BindView(R.id.tv_zq1)
    TextView tvZQ1;
    @BindView(R.id.tv_zq2)
    TextView tvZQ2;
    @BindView(R.id.tv_zq3)
    TextView tvZQ3;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.recycler_tuJian)
    RecyclerView recyclerTuJian;
    @BindView(R.id.recycle_shop)
    RecyclerView recycleShop;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created once in doWork over dataList; requestNewGoods only notifies it and never replaces
     * it.
     */
    MainChild1FragmentAdapter3 adapter3;
    int page = 1;
    int totalPage = 1;

    @Override
    protected void doWork(View view) {
        setStatusBar(statusBar);
        // The loader must be in place before request calls banner.start; GlideImageLoader expects
        // every image object to be a BannerBean.
        banner.setImageLoader(new GlideImageLoader());
        // Categories are shown in a 5-column grid and featured goods in a 3-column grid.
        recyclerType.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerTuJian.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleShop.setLayoutManager(new
                LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        //设置适配器
        adapter3 = new MainChild1FragmentAdapter3(dataList);
        // Child-view clicks inside a goods row start an order for that row's goods; position
        // indexes dataList, which is the adapter's own list, so the row and the item match.
        adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                requestSureOrder(dataList.get(position).getGoods_id());
            }
        });
        recycleShop.setAdapter(adapter3);
        // initView must run after adapter3 exists, because it adds the row click to it.
        initView();
        // request loads the home sections; requestNewGoods loads page 1 of new goods. The two run
        // independently and may finish in either order.
        request();
        requestNewGoods();


        nestedScrollView.setFocusable(true);
        nestedScrollView.setFocusableInTouchMode(true);
        nestedScrollView.requestFocus();
        // The launcher icon is shown until the sign-in image has loaded into the custom view.
        RequestOptions options = new
                RequestOptions().placeholder(R.mipmap.ic_launcher_round);
        Glide.with(getContext()).load(R.mipmap.qiandao_icon).
                apply(options).into(iv_addShop);
        iv_addShop.setOnCustomViewClickListener(new CustomView.
                OnCustomViewClickListener() {
            @Override
            public void onClick() {
                // A non-empty stored token counts as logged in and opens sign-in; otherwise
                // toLogin from the base class is used.
                if
                (!TextUtils.isEmpty(SharedPreferencesUtils.getToken(getContext()))) {
                    SignInActivity.start();
                } else {
                    toLogin();

                }
            }
        });
    }
    /**
     * Shows a loading dialog that both callbacks hide; a successful reply opens
     * ConfirmOrderActivity with the returned data. Inside the callbacks, id is the callback's
     * request id, not this goods id.
     */
    public void requestSureOrder(int id) {
        // 商品id
        showLoadingDialog("请求中");
        Map<String, String> map = MyOkHttpUtils.getMap("goods_id", id + "");
        MyOkHttpUtils.postOkHttp(getContext(), Api.SUREORDER, map,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        ConfirmOrderBean bean = JsonUtils.parseByGson(response,
                                ConfirmOrderBean.class);
                        if (bean != null) {
                            if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                                ConfirmOrderActivity.start(bean.getData());
                            } else {
                                showToast(bean.getMsg());
                            }
                        } else {
                            showToast("获取失败");
                        }
                    }
                });
    }
    /**
     * Row taps open the details screen for the goods at that position in dataList.
     */
    private void initView() {
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopDetailsActivity.start(dataList.get(position).getGoods_id());


            }
        });
    }

    /**
     * Sets the status bar style with the light flag off, but only while the fragment is attached
     * to an activity.
     */
    private void initTitle() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StatusBarUtils.setLightStatusBar(getActivity(), false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && banner != null) {
            initTitle();
        }
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * The home request carries no parameters. Its error path stops the refresh spinner, but a
     * successful response leaves stopping it to requestNewGoods.
     */
    public void request() {
        // The home request goes out with an empty parameter map.
        MyOkHttpUtils.postOkHttp(getActivity(), Api.HOME, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                HomeBean bean = JsonUtils.parseByGson(response,
                        HomeBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        HomeBean.DataBean data = bean.getData();
                        //轮播
                        List<HomeBean.DataBean.BannerBean> banners = data.getBanner();
                        banner.setImages(banners);
                        banner.start();
                        //公告
                        List<HomeBean.DataBean.AdvertisingBean> advertising = data.getAdvertising();

                        // Old announcement views are removed first, so repeated refreshes do not
                        // stack copies in the flipper.
                        viewFlipper.removeAllViews();
                        for (int i = 0; i < advertising.size(); i++) {
                            TextView tempText = new TextView(getActivity());
                            tempText.setText(advertising.get(i).getDescr());
                            tempText.setTextColor(getResources().getColor(R.color.colorWhite));
                            tempText.setTextSize(13);
                            tempText.setLines(1);
                            tempText.setEllipsize(TextUtils.TruncateAt.END);
                            viewFlipper.addView(tempText);
                        }
                        // Each announcement stays for 2000 ms before the flipper moves to the next
                        // one.
                        viewFlipper.setFlipInterval(2000);
                        viewFlipper.startFlipping();

                        //分类
                        MainChild1FragmentAdapter1 adapter = new MainChild1FragmentAdapter1(R.layout.item_fragment_main_child1_item1, data.getCate());
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                TabShopActivity.start(data.getCate().get(position).getCid());
                            }
                        });
                        recyclerType.setAdapter(adapter);


                        //分区
                        List<HomeBean.DataBean.SpecialBean> special =
                                data.getSpecial();
                        setZhuanQu(special);
                        //进店精品
                        List<HomeBean.DataBean.JingBean> jing = data.getJing();
                        // The click handler indexes the captured jing list, which is the same list
                        // given to adapter2.
                        MainChild1FragmentAdapter2 adapter2 = new MainChild1FragmentAdapter2(jing);
                        recyclerTuJian.setAdapter(adapter2);
                        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                ShopDetailsActivity.start(jing.get(position).getGoods_id());


                            }
                        });

                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    public void requestNewGoods() {
        // The page is read when the request is built, so onLoadMore and onRefresh must set page
        // before calling this.
        Map<String, String> map = MyOkHttpUtils.getMap("page", page + "");
        MyOkHttpUtils.postOkHttp(getActivity(), Api.NEWGOODS, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int id) {
                // Both outcomes close the indicators and turn refresh and load-more back on,
                // undoing what onLoadMore and onRefresh switched off.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                HomeGoodsBean bean = JsonUtils.parseByGson(response,
                        HomeGoodsBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        HomeGoodsBean.DataBean data = bean.getData();
                        List<HomeGoodsBean.DataBean.ListBean> list =
                                data.getList();
                        // For example, a refresh sets page 1 and the list is replaced, while a
                        // load-more with page 2 appends after the existing items.
                        if (page == 1)
                            dataList.clear();
                        dataList.addAll(list);
                        totalPage = data.getPage();
                        adapter3.notifyDataSetChanged();
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    private void setZhuanQu(List<HomeBean.DataBean.SpecialBean> special) {
        this.special = special;
        // The tiles are filled only when there are at least three zones; with fewer, their text
        // and images stay as they were, and onViewClicked falls back to -1 through its own size
        // checks.
        if (special.size() > 2) {
            tvZQ1.setText(special.get(0).getName());
            tvZQ2.setText(special.get(1).getName());
            tvZQ3.setText(special.get(2).getName());
            ViewUtils.loadRoundCircleImage(getActivity(), special.get(0).getPic(), ivZQ1, 4);
            ViewUtils.loadRoundCircleImage(getActivity(),
                    special.get(1).getPic(), ivZQ2, 4);
            ViewUtils.loadRoundCircleImage(getActivity(),
                    special.get(2).getPic(), ivZQ3, 4);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_child1;
    }

    /**
     * The banner calls displayImage once per element passed to setImages, so path is a BannerBean
     * from the home response; the image is loaded with the fragment's activity, not the given
     * context.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView
                imageView) {
            HomeBean.DataBean.BannerBean bannerBean = (HomeBean.DataBean.BannerBean) path;
            ViewUtils.loadRoundCircleImage(getActivity(),
                    bannerBean.getPic(), imageView, 4);
        }

        /**
         * Keeps the library's default ImageView for each slide.
         */
        @Override
        public ImageView createImageView(Context context) {
            return super.createImageView(context);
        }
    }

    @OnClick({R.id.iv_message, R.id.tv_search, R.id.iv_shouCang, R.id.ll_xiangGang,
            R.id.ll_riBen, R.id.ll_taiGuo, R.id.ll_gengDuo})
    public void onViewClicked(View view) {
        // The zone tiles map to special indexes 0, 1 and 2 and pass that zone's sid; for example,
        // with only two zones, ll_taiGuo opens AreaActivity with -1, and ll_gengDuo always uses
        // -1.
        switch (view.getId()) {
            case R.id.iv_message:
                MessageListActivity.start();
                break;
            case R.id.tv_search:
                SearchActivity.start();
                break;
            // Favourites need a stored token; without one, toLogin is called instead.
            case R.id.iv_shouCang:
                if
                (!TextUtils.isEmpty(SharedPreferencesUtils.getToken(getContext()))) {
                    KeepListActivity.start();
                } else {
                    toLogin();
                }

                break;
            case R.id.ll_xiangGang:
                if (special != null && special.size() > 0) {
                    AreaActivity.start(special.get(0).getSid());
                } else {
                    AreaActivity.start(-1);
                }

                break;
            case R.id.ll_riBen:
                if (special != null && special.size() > 1) {
                    AreaActivity.start(special.get(1).getSid());
                } else {
                    AreaActivity.start(-1);
                }

                break;
            case R.id.ll_taiGuo:
                if (special != null && special.size() > 2) {
                    AreaActivity.start(special.get(2).getSid());
                } else {
                    AreaActivity.start(-1);
                }

                break;
            case R.id.ll_gengDuo:
                AreaActivity.start(-1);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Refresh is disabled while the page loads so a pull cannot reset page mid-request;
        // requestNewGoods re-enables it.
        page++;
        requestNewGoods();
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The new page number is set before any request starts, so requestNewGoods sends page 1
        // and clears dataList on its reply.
        page = 1;
        // Load-more is blocked until requestNewGoods returns; both sections reload, and only the goods
        // list is reset to page 1.
        refreshLayout.setEnableLoadMore(false);
        request();
        requestNewGoods();
    }
}
