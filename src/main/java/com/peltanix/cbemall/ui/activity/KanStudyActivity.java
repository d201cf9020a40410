/*
 * Shows a one-shot list of study items, either picture-and-text or video, chosen by the type
 * passed in at launch. doWork injects type, sets the title from it, turns off both pull gestures
 * and calls request once. request posts type behind a loading dialog and, on success, attaches a
 * new adapter over the returned items. In that adapter, a tap on an item's image opens
 * WebViewActivity with a mode picked from type and the item's sid.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.StudyBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

//查看学习资料--图文/视频
public class KanStudyActivity extends BaseActivity {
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
     * Filled by ARouter inject; with no extra it stays 0, which gives the picture-and-text title
     * and mode 6.
     */
    @Autowired(name = "type")
    int type;

    @Override
    public void doWork() {
        super.doWork();
        // Must run before initTitle and request, which both read type.
        ARouter.getInstance().inject(this);
        initTitle();
        // With refresh and load-more both off, request runs only once, from doWork, and there is
        // no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        myRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        request();
    }

    //请求数据(接口)
    public void request() {
        // Hidden again in both onError and onResponse.
        showLoadingDialog("请求中");
        Map<String, String> map = MyOkHttpUtils.getMap(
                "type", type + "");
        MyOkHttpUtils.postOkHttp(mContext, Api.STUDY, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                StudyBean bean = JsonUtils.parseByGson(response, StudyBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        List<StudyBean.DataBean> data = bean.getData();
                        // The adapter below is still attached in this case, so a new empty result
                        // replaces any earlier rows.
                        if (data == null || data.size() == 0) {
                            findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.rl_noData).setVisibility(View.GONE);
                        }
                        // A fresh adapter is made for each successful response and wraps the
                        // returned list directly.
                        myRecycler.setAdapter(new BaseQuickAdapter<StudyBean.DataBean, BaseViewHolder>(R.layout.item_kanstudy, data) {
                            @Override
                            protected void convert(BaseViewHolder helper, StudyBean.DataBean item) {
                                helper.setText(R.id.tv, item.getTitle());
                                ViewUtils.loadImage(mContext, item.getPic(), helper.getView(R.id.iv));
                                // Set inside convert, so each rebinding of a row replaces the
                                // listener; type is read when the tap happens.
                                helper.getView(R.id.iv).setOnClickListener(v -> {
                                    switch (type) {
                                        case 0:
                                            WebViewActivity.start(6, item.getSid(),"");
                                            break;
                                        case 1:
                                            WebViewActivity.start(2, item.getSid(),"");
                                            break;
                                    }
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

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        // Any value other than 0 gets the video title, although taps act only for 0 and 1.
        if (type == 0) {
            title.setText("图文列表");
        } else {
            title.setText("视频列表");
        }
    }

    /**
     * type must match the cases in request for taps to open anything.
     */
    public static void start(int type) {
        ARouter.getInstance().build(ARouterPath.getKanStudyActivity())
                .withInt("type", type)
                .navigation();
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nodata;
    }
}
