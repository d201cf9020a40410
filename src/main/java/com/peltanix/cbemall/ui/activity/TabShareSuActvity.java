/*
 * Shows the material library: three tabs pick a material type (2, 3 or 4), and each type's items
 * are fetched page by page from Api.SU into one shared list that backs a grid. doWork builds the
 * tabs and sends the first request. After that, tab changes, pull-to-refresh and load-more all go
 * through request(), steered by the shared page, type and totalPage fields. A first-page reply
 * rebuilds the grid's layout manager and adapter for the current type, while later pages only
 * append. Tapping an item's share view calls requestShare, whose reply opens a share dialog that
 * can save the returned bitmap after asking for storage permission.
 */
package com.peltanix.cbemall.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.adapter.TabShareSuAdapter;
import com.peltanix.cbemall.ui.activity.bean.ShareBean;
import com.peltanix.cbemall.ui.activity.bean.ShareWenBean;
import com.peltanix.cbemall.ui.dialog.ShareDialog2;
import com.peltanix.cbemall.utils.BitmapUtils;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 素材库
 */
public class TabShareSuActvity extends BaseActivity implements OnRefreshLoadMoreListener {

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
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Throttle flag for the share action: it is cleared when a share request is sent and set again
     * one second later, so taps in between are dropped.
     */
    private boolean isRequest = true;
    /**
     * Replaced by a new adapter on every first-page reply; later pages only notify it.
     */
    TabShareSuAdapter adapter;
    /**
     * Held so the permission callback can dismiss the dialog that produced the bitmap.
     */
    ShareDialog2 dialog;
    //    type: 2:名片  3:宣传页  4:易拉宝
    int type = 2;

    /**
     * Opens this screen through ARouter by its registered path, so callers pass nothing.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getTabShareSuActvity()).navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // A plain list layout only until the first reply arrives; request() swaps in a grid whose
        // column count depends on type.
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Loads page 1 of type 2 directly, since no tab-selected callback fires during setup.
        request();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("素材库");

        // The order fixes the type mapping: tab position plus 2 gives the request type, so these
        // three tabs become types 2, 3 and 4.
        List<String> list = new ArrayList<>();
        list.add("名片");
        list.add("宣传页");
        list.add("易拉宝");
        initTabLayout(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_share_su;
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }

    /**
     * 选项卡
     */
    private void initTabLayout(List<String> list) {
        for (int i = 0; i < list.size(); i++) { //用 view_tab 布局设置自定义 TabView
            final TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.view_tab);
            TextView tv = tab.getCustomView().findViewById(R.id.tv);
            tv.setText(list.get(i));
            // The first tab is styled as selected by hand, because the selection listener is added
            // only after this loop and restyles tabs only from then on.
            if (i == 0) {
                tv.setTextColor(getResources().getColor(R.color.color_f43022));
                tv.setTextSize(16);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_666666));
                tv.setTextSize(14);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            tabLayout.addTab(tab);
        }
        // Attached after all tabs exist, so any selection TabLayout makes while the tabs are being
        // added triggers no request.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Page to fetch next; 1 means a fresh load that clears and rebuilds the list, and load-more
     * raises it by one before each request.
     */
    int page = 1;

    public void request() {
        // Page and type are sent as strings; for example, the second page of the 宣传页 tab posts
        // page "2" and type "3".
        Map<String, String> params = MyOkHttpUtils.getMap("page", page + "");
        params.put("type", type + "");
        // a reply for a tab no longer selected is left alone
        final int requested = type;
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.SU, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // a page that failed is asked for again by the next load-more
                if (page > 1 && requested == type) page--;
                // Both finish calls are made because one callback serves refresh, load-more and
                // tab changes alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closed before the stale check below so the spinners stop even when the data is
                // then discarded.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoadingDialog();
                if (requested != type) return;
                ShareWenBean bean = JsonUtils.parseByGson(response, ShareWenBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<ShareWenBean.DataBean.ListBean> listTemp = bean.getData().getList();
                        // A first page resets everything: the shared list is emptied and a new
                        // adapter over that same list is built for the current type.
                        if (page == 1) {
                            list.clear();
                            switch (type) {
                                case 2://名片
                                    // Type 2 gets a two-column grid; types 3 and 4 below get three
                                    // columns, each with its own item layout.
                                    myRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                                    adapter = new TabShareSuAdapter(R.layout.item_tab_share_su1, list);
                                    myRecycler.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Reads the picture from the shared list by the tapped
                                            // position, so the list must stay in step with what
                                            // the adapter shows.
                                            LookImageActivity.start("名片", list.get(position).getPic());
                                        }
                                    });
                                    break;
                                case 3://宣传页
                                    myRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                                    adapter = new TabShareSuAdapter(R.layout.item_tab_share_su2, list);
                                    myRecycler.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            LookImageActivity.start("宣传页", list.get(position).getPic());
                                        }
                                    });
                                    break;
                                case 4://易拉宝
                                    myRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                                    adapter = new TabShareSuAdapter(R.layout.item_tab_share_su3, list);
                                    myRecycler.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            LookImageActivity.start("易拉宝", list.get(position).getPic());
                                        }
                                    });
                                    break;
                            }
                            // A row's share view asks for that material's poster, at most once a second.
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (isRequest) {
                                        requestShare(list.get(position).getSid());
                                        isRequest = false;
                                        // The flag comes back after 1000 ms whether or not the
                                        // share request has finished.
                                        new Handler().postDelayed(() -> isRequest = true, 1000);
                                    }
                                }
                            });

                            // An empty first page shows the no-data view and disables load-more,
                            // and any items re-enable it, so each tab change or refresh decides
                            // this afresh.
                            if (listTemp == null || listTemp.size() == 0) {
                                findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                findViewById(R.id.rl_noData).setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                        // Appends after the page-1 reset, so for page 1 the list holds just this
                        // reply and for later pages it grows.
                        if (listTemp != null) {
                            list.addAll(listTemp);
                        }
                        // The server's page count; onLoadMore stops requesting once page reaches
                        // it.
                        totalPage = bean.getData().getPage();
                        adapter.notifyDataSetChanged();
                    } else {
                        // A rejected page beyond the first is rolled back so the next load-more
                        // asks for it again.
                        if (page > 1) page--;
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    /**
     * Fetches the share data for one material id from Api.SHARE and, on success, opens
     * ShareDialog2 with it; a network error only closes the loading dialog, and other failures
     * show a toast.
     */
    public void requestShare(int sid) {
        showLoadingDialog("请求中");
        // The id goes out as its decimal text, so sid 57 is sent as "57".
        MyOkHttpUtils.postOkHttp(mContext, Api.SHARE, MyOkHttpUtils.getMap("sid", String.format("%s", sid)), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                ShareBean bean = JsonUtils.parseByGson(response, ShareBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        ShareBean.DataBean dataBean = bean.getData();

                        dialog = ShareDialog2.show(mContext, dataBean, new ShareDialog2.OnDialogClickListener() {
                            @Override
                            public void onData(final Bitmap data, String url) {
                                // The bitmap from the dialog is written only once storage
                                // permission is granted; a denial shows a toast instead.
                                new RxPermissions(TabShareSuActvity.this)
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                BitmapUtils.saveScreenShot(data);
                                            } else {
                                                showToast(getString(R.string.permission_denied));
                                            }
                                            // Runs on both outcomes, so the dialog closes whether
                                            // or not the image was saved.
                                            dialog.dismiss();
                                        });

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

    /**
     * Restyles the tab text on select and unselect; on select it also switches type and reloads
     * from page 1.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) return;
            TextView cvTv = tab.getCustomView().findViewById(R.id.tv);
            cvTv.setTextSize(16);
            cvTv.setTextColor(getResources().getColor(R.color.colorTabSelectedIndictor));
            cvTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // Positions 0, 1 and 2 map to types 2, 3 and 4, so picking the third tab requests type
            // 4 (易拉宝).
            type = tab.getPosition() + 2;
            // Reset so the reply takes the page-1 path that clears the old tab's items and builds
            // the new grid.
            page = 1;
            request();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) return;
            TextView cvTv = tab.getCustomView().findViewById(R.id.tv);
            cvTv.setTextSize(14);
            cvTv.setTextColor(getResources().getColor(R.color.color_666666));
            cvTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Left empty, so tapping the tab that is already selected fetches nothing.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Backing list for every adapter built in request(); it is cleared and refilled in place
     * rather than replaced, so the adapters and item click handlers all read the same instance.
     */
    List<ShareWenBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Until a reply sets it, the value 1 makes load-more on page 1 just finish without a request.
     */
    int totalPage = 1;

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With totalPage 3, page 3 ends the load at once, while page 2 moves to 3 and fetches it.
        if (page == totalPage) {
            refreshlayout.finishLoadMore();
        } else {
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Back to the first page, whose reply rebuilds the adapter and the no-data state.
        page = 1;
        request();
    }


}
