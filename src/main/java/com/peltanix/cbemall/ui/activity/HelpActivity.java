/*
 * Lists help article titles of one category fetched from Api.HELP and opens each one in
 * WebViewActivity2. doWork injects type, sets up the title bar with a feedback button, builds an
 * adapter over the shared list, and requests the titles for that type. A successful response
 * replaces the list contents, and any other outcome leaves the rows already shown. Tapping the
 * title bar's right text opens YiJianActivity.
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
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.HelpBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * type 0 帮助中心, 1 操作手册: the help titles of that type; a title opens its page in
 * WebViewActivity2, and 意见反馈 opens YiJianActivity.
 */
public class HelpActivity extends BaseActivity {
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
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;

    /**
     * No name is given, so the extra key is the field name "type", the same key that start writes.
     */
    @Autowired
    int type;

    /**
     * Built in doWork over list; request refills list in place and then calls notifyDataSetChanged
     * on this adapter.
     */
    BaseQuickAdapter<HelpBean.DataBean, BaseViewHolder> adapter;
    List<HelpBean.DataBean> list = new ArrayList<>();

    public static void start(int type) {
        ARouter.getInstance().build(ARouterPath.getHelpActivity())
                .withInt("type", type)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        initTitle();
        adapter = new BaseQuickAdapter<HelpBean.DataBean, BaseViewHolder>(R.layout.item_help, list) {
            @Override
            protected void convert(BaseViewHolder helper, HelpBean.DataBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter positions match indexes in list, so position selects the tapped article.
                HelpBean.DataBean item = list.get(position);
                // Opens the article by its id, converted to a string, and its title; every item
                // passes the same 1 and empty string as the last two arguments.
                WebViewActivity2.start(String.valueOf(item.getId()), item.getTitle(), 1, "");
            }
        });
        myRecycler.setLayoutManager(new LinearLayoutManager(this));
        myRecycler.setAdapter(adapter);
        request();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        // Any type other than 1 gets the 帮助中心 title, including the default 0.
        title.setText(type == 1 ? "操作手册" : "帮助中心");
        // rightWithIcon serves as the feedback button; its tap reaches onViewClicked through the
        // @OnClick binding below.
        rightWithIcon.setText("意见反馈");
        rightWithIcon.setTextColor(getResources().getColor(R.color.color_333333));
    }

    public void request() {
        showLoadingDialog("请求中");
        // type is sent as a string parameter, e.g. type 1 sends "1".
        MyOkHttpUtils.postOkHttp(mContext, Api.HELP, MyOkHttpUtils.getMap("type", "" + type), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only hides the dialog and shows no message.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                HelpBean bean = JsonUtils.parseByGson(response, HelpBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // Cleared only on a success code, so an error code or an unparseable
                        // response keeps the earlier rows.
                        list.clear();
                        // Null data on success leaves the list empty, and no placeholder is shown.
                        if (bean.getData() != null) {
                            list.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    @OnClick({R.id.backLayout, R.id.rightWithIcon})
    public void onViewClicked(View view) {
        // Both bound ids share this handler, so the action is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.rightWithIcon:
                YiJianActivity.start();
                break;
        }
    }
}
