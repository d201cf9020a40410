/*
 * Shows a paged earnings list that can be filtered by date. The initial autoRefresh and pull-down
 * both reach onRefresh, which sets page to 1. Pull-up reaches onLoadMore, which advances page
 * until it equals totalPage. The date picker stores start and end and reloads from page 1. Each
 * request posts the page and an optional range, and its callback replaces (page 1) or extends the
 * list the adapter reads, then notifies it. The fields page, totalPage, start and end are state
 * shared by every call to request.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.TextUtils;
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
import com.peltanix.cbemall.ui.dialog.DoubleDatePickerDialog;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MoneyLogActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Opens this screen through its router path with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMoneyLogActivity())
                .navigation();
    }
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    /**
     * Backing list shared with the adapter; the request callback changes it in place and then
     * calls notifyDataSetChanged, so it must stay the same instance.
     */
    List <MoneyLogBean.DataBean.ListBean> list=new ArrayList <>();
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;

    BaseQuickAdapter<MoneyLogBean.DataBean.ListBean,BaseViewHolder> adapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    /**
     * One-based page sent with the next request; onRefresh and the date filter reset it to 1,
     * onLoadMore raises it, and a failed request lowers it again when it is above 1.
     */
    int page = 1;

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last page as given by the server on each successful response; it starts at 1, so a load-more
     * before any response stops at page 1.
     */
    int totalPage =1;

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        refreshLayout.setTop(1);
        // Pull-down goes to onRefresh and pull-up to onLoadMore below.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Rows read the shared list directly, so clearing it or appending to it changes what is
        // shown once the adapter is notified.
        adapter = new BaseQuickAdapter<MoneyLogBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_money_log, list) {
            @Override
            protected void convert(BaseViewHolder helper, MoneyLogBean.DataBean.ListBean item) {
                // Type 5 rows hide the referral label; other types show it, with z equal to 1
                // picking the first label and any other z the second.
                if(item.getType()==5){
                    helper.getView(R.id.tv_type).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_type,item.getZ()==1?"直推用户":"间推用户");
                }
                // Type 1 shows only dds and the rmb amount; every other type shows dds, money and
                // its unit, followed by the approximate rmb amount.
                if(item.getType()==1){
                    helper.setText(R.id.tv_money2,String.format("%s ￥%s",item.getDds(),item.getRmb()));
                }else {
                    helper.setText(R.id.tv_money2,String.format("%s%s%s≈￥%s",item.getDds(),item.getMoney(),item.getMoney_unit(),item.getRmb()));
                }
                String s;
                // Levels 1 to 6 map to the partner tiers, e.g. level 3 gives "合伙人V2"; any other
                // value, 0 included, falls to the default label.
                switch (item.getLevel()){
                    case 1:
                        s="合伙人";
                        break;
                    case 2:
                        s="合伙人V1";
                        break;
                    case 3:
                        s="合伙人V2";
                        break;
                    case 4:
                        s="合伙人V3";
                        break;
                    case 5:
                        s="合伙人V4";
                        break;
                    case 6:
                        s="合伙人V5";
                        break;
                    default:
                        s="普通用户";
                }
                helper.setText(R.id.tv_time, String.format("时间：%s",item.getAddtime()));
                helper.setText(R.id.tv_name, String.format("用户：%s(%s)",item.getName(),s));
                helper.setText(R.id.tv_money1, String.format("%s",item.getDescr()));

            }
        };
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);
        // The first load uses the same refresh path, so onRefresh sets page to 1 before
        // requesting.
        refreshLayout.autoRefresh();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        ViewUtils.setLeft(mContext, rightWithIcon, R.mipmap.tabmain_fragemnt4_icon6);
        title.setText("收益明细");
    }

    /**
     * Date range from the picker; both stay null until the dialog reports a choice.
     */
    String start,end;
    public void request(){
        // The page goes in as a string, e.g. page 2 is sent as "2".
        Map<String,String> map = MyOkHttpUtils.getMap("page", "" + page);

        // The range is sent only when both ends are non-empty; with only one end set, the request
        // is unfiltered.
        if(!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)){
            map.put("start",start);
            map.put("end",end);
        }
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.MONEYLOG, map, new StringCallback() {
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
                // Both finish calls run on every response, because either a refresh or a load-more
                // may have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                MoneyLogBean bean = JsonUtils.parseByGson(response, MoneyLogBean.class);
                if(bean != null){
                    if(HttpResponse.SUCCESS.equals(bean.getCode())){
                        List<MoneyLogBean.DataBean.ListBean> list1 = bean.getData().getList();

                        // Page 1 replaces the list and sets the empty state: no rows shows the
                        // empty view and turns load-more off, and any rows turn it back on; later
                        // pages skip this and only append.
                        if(page == 1){
                            list.clear();
                            if(list1 == null || list1.size() == 0){
                                findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            }else {
                                findViewById(R.id.rl_noData).setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                        // A null list on a later page adds nothing, but totalPage is still updated
                        // below.
                        if(list1 != null){
                            list.addAll(list1);
                        }

                        // Updated on every success so onLoadMore compares against the server's
                        // latest value.
                        totalPage = bean.getData().getPage();
                        adapter.notifyDataSetChanged();
                    }else {
                        showToast(bean.getMsg());
                    }
                }else {
                    showToast("获取失败");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nodata;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // At the last page only the spinner is closed. With totalPage 3, page 3 sends nothing,
        // while page 2 becomes 3 and a request goes out.
        if(page == totalPage){
            refreshLayout.finishLoadMore();
        }else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response clear the list before adding rows.
        page = 1;
        request();
    }

    @OnClick({R.id.backLayout, R.id.rightWithIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.rightWithIcon:
                // A chosen range replaces the stored one and reloads from page 1, so the response
                // clears the old rows; only the loading dialog shows progress here, not the
                // refresh header.
                DoubleDatePickerDialog.show(mContext,  new DoubleDatePickerDialog.OnDialogClickListener() {
                    @Override
                    public void onData(String start1, String end1) {
                        start = start1;
                        end = end1;
                        page = 1;
                        request();
                    }
                });
                break;
        }
    }
}
