/*
 * Shows an authorization certificate for the signed-in account, fetched from the server once when
 * the screen opens. doWork sets up the white title bar and then calls request, which posts an
 * empty form to Api.ZM. The response fills three views: the certificate paragraph, the date line
 * and the image in iv2. The member level number in the response is mapped to a display name. That
 * name and the person's real name are wrapped as red HTML text, and the whole paragraph is
 * rendered with Html.fromHtml.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.ZMBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.peltanix.commonly.view.CircleImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 授权认证
 */
public class ProveActivity extends BaseActivity {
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
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_2)
    CircleImageView iv2;


    /**
     * Opens this screen through ARouter using the path from ARouterPath; no extras are passed, so
     * the screen needs nothing from its caller.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getProveActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prove;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        request();
    }

    /**
     * Wraps a value in a font tag with a fixed color so Html.fromHtml draws it colored.
     * String.valueOf turns null into the text "null", and htmlEncode escapes markup characters
     * first, so a name such as A<b> shows literally instead of being parsed as a tag.
     */
    private String redText(String s1) {
        return String.format("<font color=#f43022>%s</font>", TextUtils.htmlEncode(String.valueOf(s1)));
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("授权证明");
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }

    /**
     * The request body is empty. The loading dialog is hidden on both the success and error paths,
     * and an error shows nothing else to the user.
     */
    public void request() {
        showLoadingDialog("请求中");
        Map<String, String> maps = new HashMap<>();
        MyOkHttpUtils.postOkHttp(mContext, Api.ZM, maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                ZMBean bean = JsonUtils.parseByGson(response, ZMBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        ZMBean.DataBean data = bean.getData();
                        // Levels 1 to 6 map to a partner name, so for example 3 gives 合伙人V2; 0 and
                        // every other value keep this ordinary-user default.
                        String level = "普通用户";
                        switch (data.getLevel()) {
                            case 1:
                                level = "合伙人";
                                break;
                            case 2:
                                level = "合伙人V1";
                                break;
                            case 3:
                                level = "合伙人V2";
                                break;
                            case 4:
                                level = "合伙人V3";
                                break;
                            case 5:
                                level = "合伙人V4";
                                break;
                            case 6:
                                level = "合伙人V5";
                                break;
                        }
                        // The ID number is escaped but not colored, and <br></br> breaks the line
                        // after the name in the rendered HTML.
                        tvContent.setText(Html.fromHtml(String.format("兹授权%s先生/女士，<br></br>身份证号码：%s，为乐享购跨境电商运营中心%s%s", redText(data.getReal_name()), TextUtils.htmlEncode(String.valueOf(data.getId_card())), redText(level), "，合伙人开展业务需遵守《推广协议》，我运营中心合伙人业务政策及乐享购APP公示的各项规定。本授权有效同被授权人的乐享购APP账户使用期限。特此授权！")));
                        // This is plain text, not HTML, so \n is the line break between the issuer
                        // name and the year, month and day fields.
                        tvTime.setText(String.format("乐享购跨境电商运营中心\n%s年%s月%s日", data.getRen_time_y(), data.getRen_time_m(), data.getRen_time_d()));
                        ViewUtils.loadImage(mContext, data.getZ(), iv2);
                    } else {
                        // A response that parses but carries a non-success code only shows the
                        // server's message; a null parse result is ignored without any feedback.
                        showToast(bean.getMsg());
                    }
                }
            }
        });
    }

}
