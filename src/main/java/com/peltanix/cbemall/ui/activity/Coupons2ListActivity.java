/*
 * Lists the user's coupons a page at a time and lets the user pick one to return to the calling
 * screen. The three-argument start opens it for a result with money and special extras, and
 * ARouter injects these into fields before the first request sends them along with page.
 * Pull-to-refresh resets page to 1 and load-more advances it until it equals totalPage, and both
 * call request, whose callback clears or appends to the list the adapter shows. Tapping a coupon's
 * tv_user view puts that coupon in the "data" extra, sets RESULT_OK and finishes.
 */
package com.peltanix.cbemall.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.peltanix.cbemall.ui.activity.bean.CouponBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Coupons2ListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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
     * Built over listBeans, so rows change only through that list followed by
     * notifyDataSetChanged.
     */
    BaseQuickAdapter<CouponBean.DataBean.ListBean, BaseViewHolder> adapter;
    List<CouponBean.DataBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Set by ARouter injection from the "special" extra; null when the screen is opened without
     * it.
     */
    @Autowired(name = "special")
    String special;

    @Autowired(name = "money")
    String money;

    /**
     * Holds the last page asked for; a failed request lowers it again.
     */
    int page = 1;
    /**
     * Starts at 1, so a load-more before any successful response stops without a request.
     */
    int totalPage = 1;


    /**
     * Passes no extras and asks for no result, so money and special stay null and a chosen coupon
     * reaches no caller.
     */
    public static void start() {

        ARouter.getInstance().build(ARouterPath.getCoupons2ListActivity()).navigation();

    }

    public static void start(Activity activity ,String money,String special) {

        // The caller gets 326 back as the request code in its onActivityResult, with the chosen
        // coupon under "data".
        ARouter.getInstance().build(ARouterPath.getCoupons2ListActivity()).withString("money",money).withString("special",special).navigation(activity,326);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons_list2;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before request, which sends money and special as request parameters.
        ARouter.getInstance().inject(this);
        initTitle();

        (adapter = new BaseQuickAdapter<CouponBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_coupons_list, listBeans) {


            @Override
            protected void convert(BaseViewHolder helper, CouponBean.DataBean.ListBean item) {

                helper.setText(R.id.tv_money, String.format("%s", item.getReduce()));
                helper.setText(R.id.tv_man, String.format("满%s使用", item.getCondition()));
                helper.setText(R.id.time, String.format("有效期：%s", item.getDue_time()));


                // Set again on every bind, so a recycled row's button always returns the item now
                // bound to it.
                helper.getView(R.id.tv_user).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the launching Intent, so the result also carries the money and
                        // special extras this screen was opened with.
                        Intent intent=getIntent();
                        intent.putExtra("data",item);
                        setResult(RESULT_OK,intent);
                        finish();





                    }
                });




            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });


        myRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        myRecycler.setAdapter(adapter);

        // Called directly instead of through autoRefresh, so the first load shows no refresh
        // animation and happens before the listener below is attached.
        request();


        refreshLayout.setTop(1);
        refreshLayout.setOnRefreshLoadMoreListener(this);


    }


    private void initTitle() {

        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("优惠券");


    }


    public void request() {


        // Sends page together with the injected money and special filters, so every page is
        // fetched with the same filters.
        Map<String, String> map = MyOkHttpUtils.getMap("page", "" + page);
        map.put("money",money);
        map.put("special",special);

        MyOkHttpUtils.postOkHttp(mContext, Api.MY_USER_COUPON, map, new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {
                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onResponse(String response, int id) {

                // The indicators stop before parsing, so they also stop when the body fails to
                // parse or the code is not success.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                CouponBean couponBean=JsonUtils.parseByGson(response,CouponBean.class);

                if (couponBean!=null){

                    if (HttpResponse.SUCCESS.equals(couponBean.getCode())){
                        List<CouponBean.DataBean.ListBean> list = couponBean.getData().getList();
                        // Only page 1 clears the list and decides the empty view and whether
                        // load-more is allowed; later pages only append.
                        if (page == 1) {
                            listBeans.clear();

                            if (list == null || list.size() == 0) {
                                findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                findViewById(R.id.rl_noData).setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);

                            }

                        }
                        if (list != null) {
                            listBeans.addAll(list);
                        }
                        // onLoadMore compares page with this value.
                        totalPage = couponBean.getData().getPage();
                        adapter.notifyDataSetChanged();




                    }else {

                        showToast(couponBean.getMsg());

                    }


                }else {

                    showToast("获取失败");

                }


            }
        });

    }








    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With page 1 and totalPage 2, page becomes 2 and is requested. The next load-more sees 2
        // == 2 and only ends the spinner.
        if (page == totalPage) {
            refreshlayout.finishLoadMore();
        } else {
            page = page + 1;
            request();

        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets page so the response takes the page-1 branch and replaces the old rows.
        page = 1;
        request();
    }


    @OnClick(R.id.backLayout)
    public void onViewClicked() {

        backToActivity();

    }


}
