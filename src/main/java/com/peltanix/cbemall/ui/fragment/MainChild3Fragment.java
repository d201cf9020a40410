/*
 * Drives a share tab screen: four text links each open their own activity, four banner images come
 * from the SHAREPIC endpoint, and a paged hot list from the HOT endpoint fills a RecyclerView.
 * adapter1 is built on the list field, and requestHot changes that list in place and then calls
 * notifyDataSetChanged. The page and totalPage fields carry paging state between onLoadMore,
 * onRefresh, setUserVisibleHint and requestHot, and requestHot reads page when it is called, so
 * callers set page first. Tapping a row's iv view fetches SHARE data for its sid and opens a share
 * dialog; its tv_copy view copies the row's description.
 */
package com.peltanix.cbemall.ui.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.ShareDescrActivity;
import com.peltanix.cbemall.ui.activity.ShareTuiActvity;
import com.peltanix.cbemall.ui.activity.ShareWenActvity;
import com.peltanix.cbemall.ui.activity.TabShareSuActvity;
import com.peltanix.cbemall.ui.activity.bean.HOTNBean;
import com.peltanix.cbemall.ui.activity.bean.ShareBean;
import com.peltanix.cbemall.ui.activity.bean.SharepicBean;
import com.peltanix.cbemall.ui.dialog.ShareDialog3;
import com.peltanix.cbemall.ui.fragment.adapter.MainChild3FragmentAdapter1;
import com.peltanix.cbemall.utils.BitmapUtils;
import com.peltanix.commonly.base.BaseFragment;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.StatusBarUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements OnRefreshLoadMoreListener itself, so doWork can register this fragment as the handler
 * for both pull-down refresh and pull-up load-more.
 */
public class MainChild3Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.tv_toNext1)
    TextView tvToNext1;
    @BindView(R.id.tv_toNext2)
    TextView tvToNext2;
    @BindView(R.id.tv_toNext3)
    TextView tvToNext3;
    @BindView(R.id.tv_toNext4)
    TextView tvToNext4;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;

    MainChild3FragmentAdapter1 adapter1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Gate for share requests: true while a tap on a row's iv view may call requestShare, cleared
     * by such a tap and set back 1000 ms later.
     */
    private boolean isRequest = true;

    /**
     * Rows shown by adapter1; click positions from the adapter index into this list, and
     * requestHot clears it only when page is 1.
     */
    List<HOTNBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Most recent share dialog, kept in a field so the permission callback can dismiss it whether
     * or not the bitmap was saved.
     */
    ShareDialog3 dialog;
    /**
     * Each of the four bound ids starts one activity through its static start method; the binding
     * class routes clicks here after debouncing.
     */
    @OnClick({R.id.tv_toNext1, R.id.tv_toNext2, R.id.tv_toNext3, R.id.tv_toNext4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toNext1:
                ShareTuiActvity.start();
                break;
            case R.id.tv_toNext2:
                ShareWenActvity.start();
                break;
            case R.id.tv_toNext3:
                TabShareSuActvity.start();
                break;
            case R.id.tv_toNext4:
                ShareDescrActivity.start();
                break;
        }
    }


    @Override
    protected void doWork(View view) {
        initTitle();
        myRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // adapter1 is given the list object that requestHot fills, so later changes only need a
        // notify call.
        adapter1 = new MainChild3FragmentAdapter1(list);
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId())
                {
                    case R.id.iv:
                        // Throttle share requests to one per second
                        if (isRequest)
                        {
                            // The adapter position picks the row, and that row's sid is the only
                            // parameter sent to SHARE.
                            requestShare(list.get(position).getSid());
                            isRequest = false;
                            // A Handler created with no arguments posts to the current thread's
                            // looper; click callbacks run on the main thread, so the reset runs
                            // there too.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isRequest = true;
                                }
                            }, 1000);
                        }
                        break;
                    // Puts the row's description on the clipboard as plain text labelled simple
                    // text, replacing what was there, then shows a short toast.
                    case R.id.tv_copy:
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("simple text", list.get(position).getDescr());
// 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        showToast("已复制");
                        break;
                }
            }
        });
        myRecycler.setAdapter(adapter1);
        myRecycler.setFocusable(false);
    }
    private void initTitle() {
        setStatusBar(statusBar);
        title.setText("分享");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_child3;
    }

    /**
     * Each time the tab becomes visible, the banner and the first hot page are fetched again; with
     * no activity attached yet, nothing is requested and the status bar style is left as it was.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null)
            {
                StatusBarUtils.setLightStatusBar(getActivity(), true);
                // The hot list starts again at page 1, so rows loaded before are replaced.
                page = 1;
                requestPics();
                requestHot();
            }
        }
    }

    /**
     * Loads the four banner images.
     */
    public void requestPics() {
        // Sends an empty parameter map; both callbacks close the refresh and load-more indicators,
        // since onRefresh runs this request alongside requestHot and either may reply first.
        MyOkHttpUtils.postOkHttp(getActivity(), Api.SHAREPIC, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A response that fails to parse shows a generic failure toast; a parsed one whose
                // code is not HttpResponse.SUCCESS shows the server's msg instead.
                SharepicBean bean = JsonUtils.parseByGson(response, SharepicBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        SharepicBean.DataBean data = bean.getData();
                        // The four image fields of the response map in order onto iv1 through iv4.
                        ViewUtils.loadImage(getActivity(), data.getShare_tui(), iv1);
                        ViewUtils.loadImage(getActivity(), data.getShare_wen(), iv2);
                        ViewUtils.loadImage(getActivity(), data.getShare_su(), iv3);
                        ViewUtils.loadImage(getActivity(), data.getShare_he(), iv4);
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
     * One-based page number that the next requestHot call sends; totalPage starts at 1, so
     * onLoadMore sends nothing before the first reply sets it.
     */
    int page = 1;
    int totalPage = 1;
    public void requestHot() {
        // The page number goes out as a decimal string under the key page, e.g. page 3 is sent as
        // 3.
        MyOkHttpUtils.postOkHttp(getActivity(), Api.HOT, MyOkHttpUtils.getMap("page", "" + page), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // a page that failed is asked for again by the next load-more
                if (page > 1) page--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                HOTNBean bean = JsonUtils.parseByGson(response, HOTNBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<HOTNBean.DataBean.ListBean> list1 = bean.getData().getList();
                        // Page 1 replaces the rows and later pages append: if each page holds 10
                        // rows, a refresh leaves 10 rows and two load-mores after it leave 30.
                        if (page == 1)
                        {
                            list.clear();
                        }
                        list.addAll(list1);
                        // Kept as the last page number that onLoadMore compares page against,
                        // refreshed on every successful reply.
                        totalPage = bean.getData().getPage();
                        adapter1.notifyDataSetChanged();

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
     * Shows a loading dialog, then asks SHARE for one sid's share data; the dialog is hidden in
     * both callbacks before any parsing, so a reply that fails to parse still clears it.
     */
    public void requestShare(int sid) {
        showLoadingDialog("请求中");
        // String.format with %s turns the int into its decimal text, e.g. 42 becomes 42.
        MyOkHttpUtils.postOkHttp(getContext(), Api.SHARE, MyOkHttpUtils.getMap("sid", String.format("%s", sid)), new StringCallback() {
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
                        ShareBean.DataBean data = bean.getData();
                        dialog = ShareDialog3.show(getContext(), data, new ShareDialog3.OnDialogClickListener() {

                            @Override
                            public void onData(Bitmap bitmap, String type) {


                                // Storage permission is asked for on every onData call; the bitmap
                                // is saved only when granted, otherwise a toast reports the
                                // refusal, and the dialog is dismissed in both cases.
                                RxPermissions rxPermissions = new RxPermissions(getActivity());
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                BitmapUtils.saveScreenShot(bitmap);
                                            } else {
                                                // Permission denied
                                                showToast(getString(R.string.permission_denied));
                                            }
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


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // At the last page the load-more indicator is closed without a request: with totalPage 3,
        // pulls starting from page 1 fetch pages 2 and 3, and a third pull stops here.
        if (page == totalPage)
        {
            refreshLayout.finishLoadMore();
        }else {
            // The page is raised before requestHot runs, because requestHot reads the field to choose
            // the page it asks for.
            page+=1;
            requestHot();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset first, so requestHot fetches page 1 and clears the old list.
        page =1;
        // Both requests run together, and each closes the refresh indicator when it replies.
        requestPics();
        requestHot();
    }
}
