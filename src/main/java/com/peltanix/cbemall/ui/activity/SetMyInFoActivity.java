/*
 * Shows the current user's profile (name, masked phone, avatar, member level and verification
 * status) and sends each row to its own screen. Data comes as the raw JSON of the MY_CENTER
 * response. getData first draws the copy cached in SharedPreferences under "userData", then
 * request fetches a fresh copy, caches it and draws it again through setUi. Changing the avatar
 * runs as a chain: a dialog picks camera or album, onActivityResult crops the picture, upImg
 * compresses and uploads it, setAvatar saves the returned value, and request reloads the page. The
 * parsed response is kept in resp so the verification row can pick its target screen.
 */
package com.peltanix.cbemall.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.base.BaseBean;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.UpImgBean;
import com.peltanix.cbemall.ui.activity.bean.UserBean;
import com.peltanix.cbemall.ui.dialog.CameraDialog;
import com.peltanix.cbemall.utils.ImageUtil;
import com.peltanix.cbemall.utils.camera.CameraUtils;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.peltanix.commonly.view.CircleImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 个人资料
 */
public class SetMyInFoActivity extends BaseActivity {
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
    @BindView(R.id.civ_userIcon)
    CircleImageView civUserIcon;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.rl_lv)
    RelativeLayout rlLv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_rz)
    TextView tvRz;
    @BindView(R.id.rl_rz)
    RelativeLayout rlRz;

    /**
     * Opens this screen through ARouter with no extras, since all its data comes from the cache
     * and the server.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSetMyInFoActivity()).navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // The title views are set up first and the cached copy is drawn at once. The network
        // refresh then overwrites it when it answers.
        initTitle();
        getData();
        request();
    }

    private void getData() {
        // The empty default covers a run with nothing cached yet; setUi then returns without
        // touching the views.
        String userData = SharedPreferencesUtils.get(mContext).getString("userData", "");
        setUi(userData);
    }

    /**
     * Parses a whole MY_CENTER response and fills the rows from its data part. The cache and a
     * live reply hold the same string format, so both paths share this method.
     */
    private void setUi(String userData) {
        if (TextUtils.isEmpty(userData)) {
            return;
        }
        // resp is only assigned here; until data has loaded the verification row does nothing.
        resp = JsonUtils.parseByGson(userData, UserBean.class);
        UserBean.DataBean dataBean = resp.getData();
        tvName.setText(dataBean.getName());
        String mobile = dataBean.getMobile();
        // Masks the middle of the number: "13812345678" shows as "138******5678". A mobile shorter
        // than 11 characters is shown as it is.
        if (mobile != null && mobile.length() >= 11) {
            String start = mobile.substring(0, 3);
            String end = mobile.substring(7, 11);

            tvPhone.setText(String.format("%s******%s", start, end));
        } else {
            tvPhone.setText(mobile);
        }
        ViewUtils.loadImage(mContext, dataBean.getAvatar(), civUserIcon);
        // Sets a default text. The switch below replaces it for statuses 0 to 3, so only other
        // values keep this unverified text.
        tvRz.setText(dataBean.getRen() == 1 ? "已认证" : "未认证");
        switch (dataBean.getRen()) {
            case 0:
                tvRz.setText("未认证");
                break;
            case 1:
                tvRz.setText("已认证");
                break;
            case 2:
                tvRz.setText("认证失败");
                break;
            case 3:
                tvRz.setText("审核中");
                break;
        }
        // Level 0 is a plain user, 1 a partner, and 2 to 6 map to partner V1 to V5. Any other
        // level leaves the previous text in place.
        switch (dataBean.getLevel()) {
            case 0:
                tvLv.setText("普通用户");
                break;
            case 1:
                tvLv.setText("合伙人");
                break;
            case 2:
                tvLv.setText(String.format("%s", "合伙人V1"));
                break;
            case 3:
                tvLv.setText(String.format("%s", "合伙人V2"));
                break;
            case 4:
                tvLv.setText(String.format("%s", "合伙人V3"));
                break;
            case 5:
                tvLv.setText(String.format("%s", "合伙人V4"));
                break;
            case 6:
                tvLv.setText(String.format("%s", "合伙人V5"));
                break;
        }
    }

    /**
     * The last parsed profile, read by the verification row's click handler. It stays null until a
     * non-empty response has been drawn.
     */
    UserBean resp;

    /**
     * Sends an empty body to MY_CENTER. Only a reply whose code equals HttpResponse.SUCCESS is
     * cached and shown. A failure code shows the server message, and a reply that does not parse
     * is dropped without a message.
     */
    public void request() {
        MyOkHttpUtils.postOkHttp(mContext, Api.MY_CENTER, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                UserBean bean = JsonUtils.parseByGson(response, UserBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // The raw response string is stored rather than the parsed bean, so
                        // getData can feed it straight back to setUi on the next visit.
                        SharedPreferencesUtils.save(mContext, "userData", response);
                        setUi(response);
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            }
        });
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("个人资料");
    }

    /**
     * rl_lv is bound here but has no case below, so tapping it does nothing.
     */
    @OnClick({R.id.backLayout, R.id.rl_icon, R.id.rl_name, R.id.rl_lv, R.id.rl_phone, R.id.rl_rz})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.rl_name:
                // Passes the name now shown so the edit screen opens prefilled.
                SetNameActivity.start(tvName.getText().toString());
                break;
            case R.id.rl_phone:
                SetPhoneActivity.start();
                break;
            case R.id.rl_icon:
                // Both options ask for permissions through CameraUtils first and launch the camera
                // or album only from onSuccess. The picture then comes back through
                // onActivityResult.
                CameraDialog.show(mContext, new CameraDialog.OnDialogClickListener() {
                    @Override
                    public void camera() {
                        CameraUtils.getInstance().getPerms(SetMyInFoActivity.this, new CameraUtils.OnRxPermissions() {
                            @Override
                            public void onSuccess() {
                                CameraUtils.getInstance().takeCamera(SetMyInFoActivity.this);
                            }
                        });
                    }

                    @Override
                    public void album() {
                        CameraUtils.getInstance().getPerms(SetMyInFoActivity.this, new CameraUtils.OnRxPermissions() {
                            @Override
                            public void onSuccess() {
                                CameraUtils.getInstance().openAlbum(SetMyInFoActivity.this);
                            }
                        });
                    }
                });
                break;
            case R.id.rl_rz:
                // Unverified (0) or failed (2) opens the verification form; verified (1) or under
                // review (3) opens the result page. Other values, or no data yet, do nothing.
                if (resp == null) break;
                switch (resp.getData().getRen()) {
                    case 0:
                    case 2:
                        RenZhengActivity.start();
                        break;
                    case 1:
                    case 3:
                        RenZhengResultActivity.start();
                        break;
                }
                break;
        }
    }

    private void upImg(String filePath) {
        // The dialog covers both the compression and the upload; each branch of the upload
        // callback hides it.
        showLoadingDialog("请求中");
        ImageUtil.yasuo(this, filePath, new ImageUtil.YaSuoListener() {
            @Override
            public void getFiles(File file) {
                // The upload starts only after compression hands back the file.
                MyOkHttpUtils.postImageOkHttp(mContext, file, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        UpImgBean bean = JsonUtils.parseByGson(response, UpImgBean.class);
                        // A success code passes the returned data on as the "avatar" value. A
                        // parsed reply with another code ends quietly, while an unparsable reply
                        // shows a failure toast.
                        if (bean != null) {
                            if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                                setAvatar(MyOkHttpUtils.getMap("avatar", bean.getData()));
                            }
                        } else {
                            showToast("设置失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the given fields to SET_USERINFO. On success it calls request so the new avatar is
     * fetched and redrawn; a failure code shows the server message.
     */
    public void setAvatar(Map<String, String> map) {
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.SET_USERINFO, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean resp = JsonUtils.parseByGson(response, BaseBean.class);
                if (resp != null) {
                    if (HttpResponse.SUCCESS.equals(resp.getCode())) {
                        request();
                    } else {
                        showToast(resp.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Stays false until the first onStart, so that later starts can refresh the data.
     */
    boolean started = false;

    @Override
    protected void onStart() {
        super.onStart();
        // The first start only sets the flag. Each later start, such as coming back from the name
        // or phone screen, reloads the profile so edits made there show up. The null check skips
        // the reload while the views are not bound.
        if (backLayout != null && started) {
            request();
        } else {
            started = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraUtils works out which step a result belongs to and calls back here. A taken or
        // picked photo goes on to cropping, and a finished crop is uploaded.
        CameraUtils.getInstance().onActivityResult(SetMyInFoActivity.this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String filePath) {
                // Crops to a 1:1 aspect with a 100 by 100 output, the same for camera and album
                // pictures.
                CameraUtils.getInstance()
                        .setCropType(CameraUtils.CropType.Custom)
                        .setAspect(100, 100)
                        .setOutput(100, 100)
                        .cropPicture(SetMyInFoActivity.this, filePath);
            }

            @Override
            public void selectPictureFinish(String filePath) {
                CameraUtils.getInstance()
                        .setCropType(CameraUtils.CropType.Custom)
                        .setAspect(100, 100)
                        .setOutput(100, 100)
                        .cropPicture(SetMyInFoActivity.this, filePath);
            }

            @Override
            public void cropPictureFinish(String filePath) {
                upImg(filePath);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_my_info;
    }
}
