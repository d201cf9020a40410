/*
 * Shows a paged list of money log entries from the consumer money endpoint, with pull-to-refresh
 * and load-more. doWork sets the title, registers this activity as the refresh listener, builds an
 * adapter over the shared list and starts an automatic refresh. onRefresh resets page to 1 and
 * onLoadMore advances it, and both call request. On success the request callback clears the list
 * for page 1, appends the returned rows, stores the server's page count in totalPage and redraws.
 * The page, totalPage and list fields are shared by these callbacks, so request sends whatever
 * page the last listener set.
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
import com.peltanix.cbemall.ui.activity.bean.MoneyLogBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ConsumerMoneyActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built over list, so rows change only by changing list and then calling notifyDataSetChanged.
     */
    BaseQuickAdapter<MoneyLogBean.DataBean.ListBean, BaseViewHolder> adapter;

    /**
     * Never reassigned, because the adapter keeps this exact instance, and a new list would not be
     * shown.
     */
    List<MoneyLogBean.DataBean.ListBean> list=new ArrayList<>();
    /**
     * Holds the last page asked for, starting at 1. Load-more raises it, refresh sets it back to
     * 1, and a failed request lowers it again.
     */
    int page=1;
    /**
     * Starts at 1, so a load-more before any successful response finds page == totalPage and stops
     * without a request.
     */
    int totalPage=1;

    String start;

    String end;


    /**
     * Opens this screen through its ARouter path without extras or a result code.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getConsumerMoneyActivity()).navigation();


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nodata;
    }

    @Override
    public void  doWork(){
        super.doWork();
        initTitle();

        refreshLayout.setTop(1);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter=new BaseQuickAdapter<MoneyLogBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_money_log,list) {
            @Override
            protected void convert(BaseViewHolder helper, MoneyLogBean.DataBean.ListBean item) {

                      // Levels 1 to 6 map to the partner labels. Any other level, 0 included,
                      // keeps this default label; for example, level 3 shows "合伙人V2".
                      String  name="普通用户";
                      switch (item.getLevel()){

                          case 1:
                              name="合伙人";

                              break;
                          case 2:
                              name="合伙人V1";

                              break;

                          case 3:
                              name="合伙人V2";
                              break;

                          case 4:
                              name="合伙人V3";

                              break;

                          case 5:
                              name="合伙人V4";

                              break;

                          case 6:
                              name="合伙人V5";

                              break;
                      }

                      helper.setText(R.id.tv_name,String.format("用户：%s(%s)",item.getName(),name));
                      // Only z == 1 selects the first label; every other value, 0 included,
                      // selects the second.
                      helper.setText(R.id.tv_type,item.getZ()==1?"直推用户":"间推用户");

                      helper.setText(R.id.tv_time,String.format("时间：%s",item.getAddtime()));
                      helper.setText(R.id.tv_money1,String.format("%s",item.getDescr()));
                      // Type 1 shows dds followed by the yuan amount. Any other type shows dds,
                      // money and money_unit joined with no spaces, then the yuan amount; with
                      // "A", "10", "U" and "7" this gives "A10U≈￥7".
                      if (item.getType()==1){
                          helper.setText(R.id.tv_money2,String.format("%s ￥%s",item.getDds(),item.getRmb()));

                      }else {
                          helper.setText(R.id.tv_money2,String.format("%s%s%s≈￥%s",item.getDds(),item.getMoney(),item.getMoney_unit(),item.getRmb()));

                      }

                 }

        };
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);
        // Runs after the listener and adapter are set, because the refresh it starts calls
        // onRefresh, which requests page 1 into the adapter's list.
        refreshLayout.autoRefresh();


    }


    private void initTitle(){
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("跨境购物奖");


    }


    public void request() {
        // Both callbacks hide this dialog, so every request that ends clears it.
        showLoadingDialog("请求中");


        // Only the page number is sent; the server answers with that page's rows and the total
        // page count.
        Map<String, String> map =MyOkHttpUtils.getMap("page",""+page );


        MyOkHttpUtils.postOkHttp(mContext, Api.CONSUMER_MONEY, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                // The indicators stop before parsing, so they stop even when the body cannot be
                // parsed or the code is not success.
                refreshLayout.finishLoadMore();

                MoneyLogBean moneyLogBean = JsonUtils.parseByGson(response, MoneyLogBean.class);

                if (moneyLogBean!=null){

                    if (HttpResponse.SUCCESS.equals(moneyLogBean.getCode())){
                        List<MoneyLogBean.DataBean.ListBean> datas= moneyLogBean.getData().getList();

                        // Only page 1 clears the list and decides the empty view and whether
                        // load-more is allowed; later pages only append.
                        if(page==1){
                            list.clear();

                            if (datas==null||datas.size()==0){
                                findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            }else {
                                findViewById(R.id.rl_noData).setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);

                            }

                        }

                        // On a later page a null list adds nothing, but totalPage and the redraw
                        // still run.
                        if (datas != null) {
                            list.addAll(datas);
                        }
                        // onLoadMore compares page against this value; it is replaced on every
                        // successful response.
                        totalPage= moneyLogBean.getData().getPage();
                        adapter.notifyDataSetChanged();



                    }else {
                        showToast(moneyLogBean.getMsg());
                    }
                }else {

                    showToast("获取失败");
                }

            }
        });

    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With page 2 and totalPage 3, page becomes 3 and is requested. The next load-more sees 3
        // == 3 and only ends the spinner.
        if (page==totalPage){
            refreshlayout.finishLoadMore();
        }else {
            page=page+1;
            request();

        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets page before request, so the response takes the page-1 branch: it clears the old
        // rows and decides again whether load-more is allowed.
        page=1;
        request();
    }




    @OnClick(R.id.backLayout)
    public void onViewClicked() {

        backToActivity();

    }





}
