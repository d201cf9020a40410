/*
 * Shows the settings screen: it loads the signed-in user's profile from the server, shows the
 * name, masked phone and avatar, and links to password, profile, about, update-check and logout
 * actions. doWork sets up the title bar, issues the first profile request and shows the app
 * version. onResume repeats the request on every resume after the first, so returning from a
 * screen opened here refreshes the profile. Clicks arrive through onViewClicked, which dispatches
 * by view id. The update check compares a server version number with the installed version code
 * and, when the server's is newer, offers a dialog that asks for storage permission before handing
 * the package path to UpdataAPP.
 */
package com.peltanix.cbemall.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.UserBean;
import com.peltanix.cbemall.ui.activity.bean.VersionBean;
import com.peltanix.cbemall.utils.SystemUtils;
import com.peltanix.cbemall.utils.UpdataAPP;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.peltanix.commonly.view.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class SetingActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.civ_userIcon)
    CircleImageView civUserIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_mm)
    TextView tvMm;
    @BindView(R.id.tv_gy)
    TextView tvGy;
    @BindView(R.id.tv_bb)
    TextView tvBb;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.tv_App)
    TextView tvApp;

    /**
     * Starts true so that the first onResume skips request(); the opening load comes from doWork.
     */
    private boolean firstResume = true;

    /**
     * Opens this screen through its ARouter path with no extras, so callers need no Activity
     * reference.
     */
    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getSetingActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        request();
       // Set right after request() starts, without waiting for the network, because the version
       // comes from SystemUtils and not from the response.
       tvApp.setText(String.format("版本号 %s",SystemUtils.getAppVersion()));
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        //左侧按钮
        backLayout.setVisibility(View.VISIBLE);
        //标题
        title.setText("设置");
    }

    /**
     * Posts an empty form to the profile endpoint behind a loading dialog, which is hidden again
     * on both error and response. A null parse leaves the views untouched. A success code fills
     * them and saves the raw JSON under "userData" in shared preferences. Any other code shows the
     * server message as a toast.
     */
    public void request() {
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.MY_CENTER, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                UserBean userBean = JsonUtils.parseByGson(response, UserBean.class);
                if (userBean == null) ;
                else if (HttpResponse.SUCCESS.equals(userBean.getCode())) {
                    UserBean.DataBean userBeanData = userBean.getData();
                    tvName.setText(userBeanData.getName());
                    String phone = userBeanData.getMobile();
                    // Masks the middle digits: for 12345678901, the first three characters and
                    // characters 7 to 10 give 123******8901. Only the first 11 characters count,
                    // so a longer value loses its tail. A null or shorter value is shown unmasked.
                    if (phone != null && phone.length() >= 11) {
                        String start = phone.substring(0, 3);
                        String end = phone.substring(7, 11);
                        tvPhone.setText(String.format("%s******%s", start, end));
                    } else {
                        tvPhone.setText(phone); // too short to mask
                    }
                    ViewUtils.loadImage(mContext, userBeanData.getAvatar(), civUserIcon);
                    //缓存数据
                    SharedPreferencesUtils.save(mContext, "userData", response);
                } else {
                    showToast(userBean.getMsg());
                }
            }
        });
    }

    /**
     * The ids here must match the cases below and the listeners set up in the binding class; an id
     * outside the switch does nothing.
     */
    @OnClick({R.id.backLayout, R.id.tv_mm, R.id.ll_user, R.id.tv_quit, R.id.tv_gy, R.id.tv_bb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_mm:
                SetPassWordActivity.start();
                break;
            case R.id.ll_user:
                SetMyInFoActivity.start();
                break;
            case R.id.tv_quit:
                logout();
                break;
            case R.id.tv_gy:
                GuanYuActivity.start();
                break;
            case R.id.tv_bb:
                upDataApp();
                break;
        }
    }

    /**
     * Every resume after the first calls request() again, so the profile is fetched again after
     * returning from any screen opened here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            request();
        }
    }

    /**
     * Calls toLogin on both error and response, so the user is sent to login whatever the server
     * answers, including when it cannot be reached.
     */
    public void logout() {
        MyOkHttpUtils.postOkHttp(mContext, Api.LOGOUT, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                toLogin();
            }

            @Override
            public void onResponse(String response, int id) {
                toLogin();
            }
        });
    }


    /**
     * Posts type=1 to the update endpoint, with the request tagged by this activity. A failed call
     * toasts a network error, a null parse toasts a fetch failure, and a non-success code toasts
     * the server message.
     */
    private void upDataApp() {
        OkHttpUtils
                .post()
                .tag(this)
                .url(Api.UPDATE_APP)
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        VersionBean versionBean = JsonUtils.parseByGson(response, VersionBean.class);
                        if (versionBean == null) {
                            showToast("获取失败");
                        } else if (versionBean.getCode().equals(HttpResponse.SUCCESS)) {
                            final VersionBean.DataBean data = versionBean.getData();
                            // The server version string must parse as an int. For example, server
                            // 12 against installed 11 shows the dialog, while 11 or lower toasts
                            // that the app is already current.
                            int version = Integer.parseInt(data.getVersion());
                            int versioncode = SystemUtils.getAppVersionCode();
                            if (version > versioncode) {
                                Dialog dialog = new Dialog(mContext, R.style.CenterFullDialogStyle);
                                View contentView = View.inflate(mContext, R.layout.layout_version, null);
                                TextView tvContent = contentView.findViewById(R.id.tv_content);
                                TextView tvVersion = contentView.findViewById(R.id.tv_version);
                                TextView btnSure = contentView.findViewById(R.id.btn_sure);
                                tvContent.setText("发现新版本");
                                // The label shows the versioncode field with a v prefix, which can
                                // differ from the version number compared above.
                                tvVersion.setText("v" + data.getVersioncode());
                                btnSure.setText("立即更新");
                                dialog.setContentView(contentView);
                                btnSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Storage permission is requested only when the user taps
                                        // the update button. If it is granted, the path from the
                                        // response goes to UpdataAPP; otherwise a denial toast
                                        // appears.
                                        RxPermissions rxPermissions = new RxPermissions(SetingActivity.this);
                                        rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(has -> {
                                                    if (has) {
                                                        new UpdataAPP(mContext).updateAPP(data.getPath());
                                                    } else {
                                                        showToast(getString(R.string.permission_denied));
                                                    }
                                                });

                                    }
                                });
                                dialog.show();
                            } else {
                                showToast("当前已是最新版本");
                            }
                        } else {
                            showToast(versionBean.getMsg());
                        }
                    }
                });
    }
}
