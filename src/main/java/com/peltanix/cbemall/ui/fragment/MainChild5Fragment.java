/*
 * Personal center tab screen. doWork sets the status bar, tints the card shadow and fills a
 * vertical list of nine entries from parallel title and icon arrays. Each time the tab becomes
 * visible, request fetches the profile from Api.MY_CENTER. On success, showUser shows the name,
 * masked phone, avatar and level, and the raw response is cached under "userData", where
 * MainChild4Fragment reads it for its real-name check. List taps are routed by title string, while
 * header, sign-in, ad and order buttons are routed by view id in onViewClicked. showUser also
 * receives EventBus posts between onResume and onPause.
 */
package com.peltanix.cbemall.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.AddressListActivity;
import com.peltanix.cbemall.ui.activity.AreaActivity;
import com.peltanix.cbemall.ui.activity.CouponsListActivity;
import com.peltanix.cbemall.ui.activity.HelpActivity;
import com.peltanix.cbemall.ui.activity.KeepListActivity;
import com.peltanix.cbemall.ui.activity.LianXiActivity;
import com.peltanix.cbemall.ui.activity.MessageListActivity2;
import com.peltanix.cbemall.ui.activity.MyCardsActivity;
import com.peltanix.cbemall.ui.activity.ReferrerActivity;
import com.peltanix.cbemall.ui.activity.SetMyInFoActivity;
import com.peltanix.cbemall.ui.activity.SetingActivity;
import com.peltanix.cbemall.ui.activity.SignInActivity;
import com.peltanix.cbemall.ui.activity.TabOrderActivity;
import com.peltanix.cbemall.ui.activity.bean.UserBean;
import com.peltanix.cbemall.ui.fragment.adapter.MainChild5FragmentAdapter1;
import com.peltanix.commonly.base.BaseFragment;
import com.peltanix.commonly.utils.CardUtils;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.commonly.utils.StatusBarUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.peltanix.commonly.view.CircleImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainChild5Fragment extends BaseFragment {

    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.civ_userIcon)
    CircleImageView civUserIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.tv_zstjr)
    TextView tvZstjr;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.tv_toOrder)
    TextView tvToOrder;
    @BindView(R.id.tv_orderType1)
    TextView tvOrderType1;
    @BindView(R.id.tv_orderType2)
    TextView tvOrderType2;
    @BindView(R.id.tv_orderType3)
    TextView tvOrderType3;
    @BindView(R.id.tv_orderType4)
    TextView tvOrderType4;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    /**
     * These titles are also the case labels in onItemClickListener. Renaming one here without
     * changing the matching case leaves its tap with no action.
     */
    String[] typeTitle = {"优惠券", "商品收藏", "收货地址", "我的卡包", "官方通知", "帮助中心", "操作手册", "联系客服", "设置中心"};
    /**
     * Parallel to typeTitle by index, and it needs at least as many ids, since doWork indexes it
     * by typeTitle's length.
     */
    int[] typeIv = {R.mipmap.sign_icon9, R.mipmap.tabmain_fragemnt5_icon15, R.mipmap.tabmain_fragemnt5_icon17, R.mipmap.tabmain_fragemnt5_icon18, R.mipmap.tabmain_fragemnt5_icon12
            , R.mipmap.tabmain_fragemnt5_icon14, R.mipmap.tabmain_fragemnt5_icon6, R.mipmap.tabmain_fragemnt5_icon7, R.mipmap.tabmain_fragemnt5_icon16};
    private boolean isCheck = true;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_child5;
    }


    @Override
    protected void doWork(View view) {

        //设置状态栏
        initTitle();
        //设置烟雾阴影
        CardUtils.setCardShadowColor(cardView, getResources().getColor(R.color.color_FEF2F1), getResources().getColor(R.color.colorWhite));

        // A vertical single-column list, unlike the three-column grid on the management tab.
        myRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<Map<String, Object>> list = new ArrayList<>();

        for (int i = 0; i < typeTitle.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("tv", typeTitle[i]);
            map.put("iv", typeIv[i]);
            list.add(map);
        }
        MainChild5FragmentAdapter1 adapter = new MainChild5FragmentAdapter1(R.layout.item_fragment_main_child5_item1, list);
        adapter.setOnItemClickListener(onItemClickListener);
        myRecycler.setAdapter(adapter);
    }


    /**
     * 初始化标题
     */
    private void initTitle() {
        //初始化自定义的状态是
        setStatusBar(statusBar);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This request runs without the token check that MainChild4Fragment uses before its first
        // load. It passes false to setLightStatusBar where the management tab passes true.
        if (isVisibleToUser && getActivity() != null) {
            //设置字体颜色
            StatusBarUtils.setLightStatusBar(getActivity(), false);
            //请求个人信息
            request();
        }
    }

    BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            // The switch uses the title at position i rather than the position itself, so
            // reordering the arrays keeps each tap going to the same screen. Both help entries
            // open HelpActivity, with 0 and 1 respectively.
            switch (typeTitle[i]) {
                case "优惠券":
                    CouponsListActivity.start();
                    break;
                case "商品收藏":
                    KeepListActivity.start();
                    break;
                case "收货地址":
                    AddressListActivity.start(0);
                    break;
                case "我的卡包":
                    MyCardsActivity.start();
                    break;
                case "官方通知":
                    MessageListActivity2.start();
                    break;
                case "帮助中心":
                    HelpActivity.start(0);
                    break;
                case "操作手册":
                    HelpActivity.start(1);
                    break;
                case "联系客服":
                    LianXiActivity.start();
                    break;
                case "设置中心":
                    SetingActivity.start();
                    break;
            }
        }
    };


    public void request() {
        Map<String, String> params = new HashMap<>();
        // The dialog is shown before posting and hidden in both onResponse and onError, so it
        // closes on any outcome. An unparseable body only closes it.
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(getContext(), Api.MY_CENTER, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                UserBean userBean = JsonUtils.parseByGson(response, UserBean.class);
                if (userBean != null) {
                    if (HttpResponse.SUCCESS.equals(userBean.getCode())) {
                        // The profile is shown first, then the raw JSON is saved.
                        // MainChild4Fragment parses that saved string back into a UserBean.
                        showUser(userBean.getData());
                        SharedPreferencesUtils.save(getActivity(), "userData", response);
                    } else {
                        showToast(userBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check avoids a double registration that EventBus would reject on a
        // repeated onResume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // After pause, posted profiles no longer reach showUser until the next onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The last profile shown. It stays null until the first showUser, and onViewClicked ignores
     * referrer taps until then.
     */
    UserBean.DataBean data;

    @Subscribe
    public void showUser(UserBean.DataBean data) {
        // tvName is null while views are unbound, so a late response or event does nothing.
        if (tvName == null) return;
        this.data = data;
        tvName.setText(data.getName());
        // The middle of the mobile is masked, e.g. "13812345678" becomes "138******5678"; one
        // shorter than 11 characters is shown as it is.
        String phone = data.getMobile();
        if (phone != null && phone.length() >= 11) {
            // Keeps characters 0–2 and 7–10 of the number. Any characters after the eleventh are
            // dropped from the display.
            String head = phone.substring(0, 3);
            String tail = phone.substring(7, 11);
            tvPhone.setText(String.format("%s******%s", head, tail));
        } else {
            tvPhone.setText(phone);
        }

        ViewUtils.loadImage(getContext(), data.getAvatar(), civUserIcon);
        // Level 0 shows "普通用户" and levels 1–6 show "合伙人". Levels 2–6 also get a right-hand icon
        // per level, and levels 0 and 1 clear any icon left by an earlier profile. Any other level
        // leaves the label as it was.
        switch (data.getLevel()) {
            case 0:
                tvLv.setText("普通用户");
                tvLv.setCompoundDrawables(null, null, null, null);
                break;
            case 1:
                tvLv.setText("合伙人");
                tvLv.setCompoundDrawables(null, null, null, null);
                break;
            case 2:
                tvLv.setText("合伙人");
                ViewUtils.setRight(getContext(), tvLv, R.mipmap.tabmain_fragemnt5_icon1);
                break;
            case 3:
                tvLv.setText("合伙人");
                ViewUtils.setRight(getContext(), tvLv, R.mipmap.tabmain_fragemnt5_icon2);
                break;
            case 4:
                tvLv.setText("合伙人");
                ViewUtils.setRight(getContext(), tvLv, R.mipmap.tabmain_fragemnt5_icon3);
                break;
            case 5:
                tvLv.setText("合伙人");
                ViewUtils.setRight(getContext(), tvLv, R.mipmap.tabmain_fragemnt5_icon4);
                break;
            case 6:
                tvLv.setText("合伙人");
                ViewUtils.setRight(getContext(), tvLv, R.mipmap.tabmain_fragemnt5_icon5);
                break;
        }
    }

    /**
     * Both tv_orderType1 and tv_toOrder open order tab 0, and order types 2–4 open tabs 1–3. The
     * avatar and the user row both open the profile editor.
     */
    @OnClick({R.id.civ_userIcon, R.id.ll_user, R.id.iv_ad, R.id.to_sign, R.id.tv_toOrder, R.id.tv_orderType2, R.id.tv_orderType3, R.id.tv_orderType4, R.id.tv_zstjr, R.id.tv_orderType1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // The ad image opens AreaActivity with -1.
                AreaActivity.start(-1);
                break;
            case R.id.to_sign:
                SignInActivity.start();
                break;
            case R.id.tv_orderType1:
            case R.id.tv_toOrder:
                TabOrderActivity.start(0);
                break;
            case R.id.tv_orderType2:
                TabOrderActivity.start(1);

                break;
            case R.id.tv_orderType3:
                TabOrderActivity.start(2);

                break;
            case R.id.tv_orderType4:
                TabOrderActivity.start(3);

                break;
            case R.id.tv_zstjr:
                if (data != null) {
                    // An empty p_level means the user has no referrer, so a toast is shown instead
                    // of opening ReferrerActivity.
                    if (TextUtils.isEmpty(data.getP_level())) {
                        showToast("没有推荐人");
                    } else {
                        ReferrerActivity.start();
                    }
                }
                break;
            case R.id.civ_userIcon:
            case R.id.ll_user:
                SetMyInFoActivity.start();
                break;
        }
    }
}
