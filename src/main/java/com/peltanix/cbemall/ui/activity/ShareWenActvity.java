/*
 * Shows a paged list of shareable text items fetched from Api.WEN, with pull-to-refresh and
 * load-more driven by the SmartRefreshLayout. The fields page and totalPage are shared between the
 * refresh callbacks and request(): onRefresh resets page to 1, onLoadMore advances it, and the
 * response either replaces or extends list, which backs the adapter. Tapping an item's image posts
 * its sid to Api.SHARE and opens ShareDialog3 with the returned data, whose callback asks for
 * storage permission before saving the produced bitmap. Tapping the copy text puts the item's
 * description on the clipboard. doWork wires the listener and adapter before making the first
 * request.
 */
package com.peltanix.cbemall.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Handler;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.ShareBean;
import com.peltanix.cbemall.ui.activity.bean.ShareWenBean;
import com.peltanix.cbemall.ui.dialog.ShareDialog3;
import com.peltanix.cbemall.utils.BitmapUtils;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShareWenActvity extends BaseActivity implements OnRefreshLoadMoreListener {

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
     * Gate for image taps: cleared when a share request is sent and set back by a delayed Handler
     * post, so further taps in that window are ignored.
     */
    boolean isRequest = true;
    /**
     * Reassigned on every successful share response so the permission callback can dismiss the
     * dialog that is currently showing.
     */
    ShareDialog3 shareDialog;

    /**
     * Built in doWork around the same list object, so changes request makes to list appear once
     * notifyDataSetChanged is called.
     */
    BaseQuickAdapter<ShareWenBean.DataBean.ListBean, BaseViewHolder> adapter;
    /**
     * Backing rows for the adapter; click positions index into it directly, so it must stay in
     * step with what the adapter shows.
     */
    List<ShareWenBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Page number sent by the next request; it starts at 1 and is moved by onRefresh, onLoadMore
     * and the failure rollbacks.
     */
    int page = 1;
    /**
     * Page count from the last successful response; onLoadMore stops asking once page reaches it.
     */
    int totalPage = 1;

    /**
     * Opens this screen through its ARouter path with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getShareWenActvity()).navigation();
    }

    @Override
    public void doWork() {
        super.doWork();

        initTitle();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setTop(1);

        // convert loads the image and description for each row and registers the two child ids so
        // their taps reach the child-click listener below.
        adapter = new BaseQuickAdapter<ShareWenBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_share_wen, list) {
            @Override
            protected void convert(BaseViewHolder helper, ShareWenBean.DataBean.ListBean item) {
                ViewUtils.loadImage(mContext, item.getPic(), helper.getView(R.id.iv));
                helper.setText(R.id.tv_title, item.getDescr());
                helper.addOnClickListener(R.id.iv, R.id.tv_copy);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into list, relying on the adapter holding
                // that same list.
                switch (view.getId()) {
                    case R.id.iv:
                        // debounce share requests for one second
                        if (isRequest) {
                            requestShare(list.get(position).getSid());
                            isRequest = false;
                            // The no-argument Handler posts to the current thread's looper, here
                            // the main thread, so the flag is reset on the same thread that reads
                            // it in the click handler.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isRequest = true;
                                }
                            }, 1000);
                        }
                        break;
                    case R.id.tv_copy:
                        // The copy branch has no gate, so each tap replaces the primary clip.
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("simple text", list.get(position).getDescr());
                        clipboardManager.setPrimaryClip(clipData);
                        showToast("已复制");
                        break;
                }
            }
        });
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);
        request();
    }

    /**
     * Shows a loading dialog, posts the item's sid, and on a success code opens ShareDialog3 with
     * the response data; a failure code shows the server message and a null parse result shows a
     * generic failure toast.
     */
    public void requestShare(int sid) {
        showLoadingDialog("请求中");
        // The sid is sent as its decimal string; for example 42 becomes "42".
        Map<String, String> map = MyOkHttpUtils.getMap("sid", String.format("%s", sid));
        MyOkHttpUtils.postOkHttp(mContext, Api.SHARE, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                ShareBean bean = JsonUtils.parseByGson(response, ShareBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        ShareBean.DataBean data = bean.getData();
                        shareDialog = ShareDialog3.show(mContext, data, new ShareDialog3.OnDialogClickListener() {
                            @Override
                            public void onData(Bitmap bitmap, String type) {
                                // The RxPermissions request emits true when storage write
                                // permission is granted, and only then is the bitmap saved.
                                RxPermissions permissions = new RxPermissions(ShareWenActvity.this);
                                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                BitmapUtils.saveScreenShot(bitmap);
                                            } else {
                                                showToast(getString(R.string.permission_denied));
                                            }
                                            // The dialog is dismissed after the permission result
                                            // whether it was granted or denied.
                                            shareDialog.dismiss();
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
     * Sets up the shared title bar: white background, visible back layout with the gray back icon,
     * and the screen title.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("软文分享");
    }

    /**
     * Posts the current page without a loading dialog; the refresh layout's own indicators show
     * progress instead.
     */
    public void request() {
        Map<String, String> map = MyOkHttpUtils.getMap("page", "" + page);
        MyOkHttpUtils.postOkHttp(mContext, Api.WEN, map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                // Both indicators are finished because the same request serves pull-to-refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ShareWenBean bean = JsonUtils.parseByGson(response, ShareWenBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<ShareWenBean.DataBean.ListBean> rows = bean.getData().getList();
                        // A first-page response replaces the rows, and a later page appends; for
                        // example, a refresh clears the old rows before the new first page is
                        // added.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(rows);
                        // totalPage is refreshed on each success, so the load-more limit follows
                        // the latest server count.
                        totalPage = bean.getData().getPage();
                        adapter.notifyDataSetChanged();
                    } else {
                        // A failure code on a later page steps page back, so the next load-more
                        // asks for the same page again.
                        if (page > 1) page--;
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }

            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with page 2 and totalPage 2 the indicator is simply finished and no request is
        // sent.
        if (page == totalPage) {
            refreshLayout.finishLoadMore();
        } else {
            // page is advanced before request(), because request reads the field to pick the page
            // it sends.
            page++;
            request();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response handler clear list before adding rows.
        page = 1;
        request();
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide every id bound by the view fields.
        return R.layout.activity_list;
    }

    /**
     * The back layout returns to the previous screen.
     */
    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
}
