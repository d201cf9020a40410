/*
 * Shows a paged list of the user's coupons for one coupon type, where the type arrives through the
 * argument bundle built by newInstance. doWork reads the type and builds an adapter over the
 * shared listBeans, with the row layout and icons chosen by type. It then loads the first page and
 * registers the fragment for pull-to-refresh and load-more. request posts page and type to
 * Api.MY_COUPON and merges the result into listBeans, with page, totalPage and listBeans shared
 * between the gesture callbacks and the network callbacks. onRefresh resets page to 1, and
 * onLoadMore advances it only while it is below totalPage.
 */
package com.peltanix.cbemall.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.AreaActivity;
import com.peltanix.cbemall.ui.activity.bean.CouponBean;
import com.peltanix.commonly.base.BaseFragment;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CouponsListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Bundle key for the coupon type; newInstance writes it and doWork reads it back.
     */
    private static final String ARGUMENTS_TYPE= "CouponsListFragment";
    @BindView(R.id.rl_noData)
    RelativeLayout rl_noData;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    /**
     * Coupon type sent to the server and used to pick the row layout and icons; it stays 1 when
     * the fragment has no arguments.
     */
    private int type=1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ArrayList<Fragment> fragmentList;
    /**
     * Backing list handed to the adapter; request clears or appends to it in place and then calls
     * notifyDataSetChanged, so the adapter must keep this same list instance.
     */
    List<CouponBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Page number of the latest request: onRefresh sets it to 1, onLoadMore raises it, and a
     * failed request above page 1 lowers it again.
     */
    int page = 1;
    /**
     * Overwritten by the page count from every successful response; onLoadMore stops once page
     * reaches it.
     */
    int totalPage=1;


    /**
     * Keeping the type in the arguments bundle, not a field, lets Android restore it when it
     * recreates the fragment.
     */
    public static CouponsListFragment newInstance(int type) {
        Bundle args = new Bundle();
        CouponsListFragment fragment = new CouponsListFragment();
        args.putInt(ARGUMENTS_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    BaseQuickAdapter<CouponBean.DataBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected void doWork(View view) {
        // The type must be read before the adapter is built, because the layout is fixed at
        // construction: item_coupons_list for type 1 and item_coupons_list2 for any other value.
        if (getArguments() != null) {
            type = getArguments().getInt(ARGUMENTS_TYPE);
        }

        (adapter = new BaseQuickAdapter<CouponBean.DataBean.ListBean, BaseViewHolder>(type==1?R.layout.item_coupons_list:R.layout.item_coupons_list2,listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, CouponBean.DataBean.ListBean item) {
                // Binds the amount, the usage condition and the due time from the item into the
                // row's three text views.
                helper.setText(R.id.tv_money,String.format("%s",item.getReduce()));
                helper.setText(R.id.tv_man,String.format("满%s使用",item.getCondition()));
                helper.setText(R.id.time,String.format("有效期：%s",item.getDue_time()));
                if (type==1){
                    // The listener is set again on each bind and replaces the one left on a
                    // recycled row; it ignores the item, opening AreaActivity with -1 and
                    // finishing the host activity.
                    helper.getView(R.id.tv_user).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AreaActivity.start(-1);
                            getActivity().finish();
                        }
                    });
                }
                // Type 2 shows iv_13 and type 3 shows iv_12; because type is fixed for the
                // fragment, every row in one list gets the same icon.
                if (type==2){
                    helper.getView(R.id.iv_12).setVisibility(View.GONE);
                    helper.getView(R.id.iv_13).setVisibility(View.VISIBLE);
                }
                if (type==3){
                    helper.getView(R.id.iv_12).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_13).setVisibility(View.GONE);
                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        myRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecycler.setAdapter(adapter);
        // The first page is loaded directly with page still 1, before the listener is registered,
        // so no gesture is needed for the initial load.
        request();
        refreshLayout.setTop(1);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void request() {
        // Sends the page and the type as strings; for example, page 2 of type 3 adds "page"="2"
        // and "type"="3" to the map from getMap.
        Map<String, String> map = MyOkHttpUtils.getMap("page",page+"");
        map.put("type",type+"");
        MyOkHttpUtils.postOkHttp(getContext(), Api.MY_COUPON, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                // The indicators are closed before parsing, so they stop even when the body cannot
                // be parsed or the code is not a success.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                CouponBean bean = JsonUtils.parseByGson(response,
                        CouponBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<CouponBean.DataBean.ListBean> list =
                                bean.getData().getList();
                        // Page 1 replaces the list, and only page 1 decides the empty view and
                        // whether load-more is allowed; later pages just append.
                        if (page==1){
                            listBeans.clear();
                            if (list==null||list.size()==0){
                                rl_noData.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            }else {
                                rl_noData.setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                        if (list != null) {
                            listBeans.addAll(list);
                        }
                        // For example, if this is 3, load-more sends requests from pages 1 and 2,
                        // and at page 3 onLoadMore only closes the footer.
                        totalPage = bean.getData().getPage();
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-success code leaves listBeans, page and totalPage as they were and
                        // shows the server's message.
                        showToast(bean.getMsg());
                    }
                } else {
                    // Reached when the body could not be parsed into a CouponBean.
                    showToast("获取失败");
                }
            }


        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupons_list;
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // On the last page (or past a count that shrank) only the footer is closed; page is not
        // advanced and no request is sent.
        if (page >= totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        page = 1;
        request();
    }
}
