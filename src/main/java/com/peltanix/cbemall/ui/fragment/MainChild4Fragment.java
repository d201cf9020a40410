/*
 * Management tab screen. doWork sets the title and builds a three-column grid of nine entries from
 * two parallel arrays, and it requests the earnings summary only when a token is stored. Tapping
 * an entry opens a screen chosen by its position. request posts to Api.MONEY and passes a
 * successful result to setMainChild4FragmentBean, which fills the three amount fields. That method
 * also receives EventBus posts while the fragment is registered, between onResume and onPause.
 * Each time the tab becomes visible, the status bar style is set and the summary is requested
 * again.
 */
package com.peltanix.cbemall.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.ConsumerMoneyActivity;
import com.peltanix.cbemall.ui.activity.JYTJMonthActivity;
import com.peltanix.cbemall.ui.activity.MoneyLogActivity;
import com.peltanix.cbemall.ui.activity.MyTeamActivity;
import com.peltanix.cbemall.ui.activity.ProveActivity;
import com.peltanix.cbemall.ui.activity.RedBagActivity;
import com.peltanix.cbemall.ui.activity.TJMonthActivity;
import com.peltanix.cbemall.ui.activity.TeamMoneyActivity;
import com.peltanix.cbemall.ui.activity.TiXianActivity;
import com.peltanix.cbemall.ui.activity.bean.MainChild4FragmentBean;
import com.peltanix.cbemall.ui.activity.bean.UserBean;
import com.peltanix.cbemall.ui.fragment.adapter.MainChild4FragmentAdapter1;
import com.peltanix.commonly.base.BaseFragment;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.commonly.utils.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainChild4Fragment extends BaseFragment {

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
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tv_shouYi)
    TextView tvShouYi;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;


    /**
     * typeTitle and typeIv are parallel, so index i of each forms grid entry i, and the click
     * switch below matches on that same index. Reordering one array means reordering the other and
     * the switch cases too.
     */
    String[] typeTitle = {"我的团队", "提现", "收益明细", "红包奖励", "跨境购物奖", "团队管理奖", "授权证明", "月利润统计", "交易统计"};
    /**
     * Must hold at least as many ids as typeTitle has titles, because doWork indexes this array by
     * typeTitle's length.
     */
    int[] typeIv = {R.mipmap.tabmain_fragemnt4_icon12, R.mipmap.tabmain_fragemnt4_icon20, R.mipmap.tabmain_fragemnt4_icon7, R.mipmap.tabmain_fragemnt4_icon4,
            R.mipmap.tabmain_fragemnt4_icon14, R.mipmap.tabmain_fragemnt4_icon11
            , R.mipmap.tabmain_fragemnt4_icon21, R.mipmap.tabmain_fragemnt4_icon18, R.mipmap.tabmain_fragemnt4_icon22};
    BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            // Dispatch goes by adapter position: 0 opens the first title and 8 the last. Any other
            // position falls through with no action.
            switch (i) {
                case 0://我的团队
                    MyTeamActivity.start();
                    break;
                case 1://提现
                    TiXianActivity.start();
                    break;
                case 2://收益明细
                    MoneyLogActivity.start();
                    break;
                case 3://红包奖励
                    RedBagActivity.start();
                    break;
                case 4://跨境购物奖
                    ConsumerMoneyActivity.start();
                    break;
                case 5://团队管理奖
                    TeamMoneyActivity.start();
                    break;
                case 6://授权证明
                    // Reads the raw profile JSON that MainChild5Fragment.request saves under
                    // "userData". The empty default covers a profile that was never fetched, and
                    // the toast branch below handles that case when parsing yields null.
                    String json = SharedPreferencesUtils.get(getContext()).getString("userData", "");
                    UserBean user = JsonUtils.parseByGson(json, UserBean.class);
                    // getRen() equal to 1 gates the certificate screen; any other value, or no cached
                    // user, only shows a toast asking for real-name verification first.
                    if (user != null && user.getData().getRen()==1) {
                        ProveActivity.start();
                    }else {
                        showToast("请先实名认证");
                    }

                    break;
                case 7://月利润统计
                    TJMonthActivity.start();
                    break;
                case 8://交易统计
                    JYTJMonthActivity.start();
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_child4;
    }

    @Override
    protected void doWork(View view) {

        //初始化标题
        initTitle();

        // Three columns, so the nine entries lay out as three rows of three.
        myRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ArrayList<Map<String, Object>> list = new ArrayList<>();

        for (int i = 0; i < typeTitle.length; i++) {
            // Each entry is a map with the title under "tv" and the icon resource id under "iv".
            Map<String, Object> map = new HashMap<>();
            map.put("tv", typeTitle[i]);
            map.put("iv", typeIv[i]);
            list.add(map);
        }
        MainChild4FragmentAdapter1 adapter = new MainChild4FragmentAdapter1(R.layout.item_fragment_main_child4_item1, list);
        adapter.setOnItemClickListener(onItemClickListener);
        myRecycler.setAdapter(adapter);


        // Only the first load checks for a token. The request made from setUserVisibleHint has no
        // such check.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getToken(getContext())))
            //收益
            request();

    }

    /**
     * Posts an empty parameter map. A success code updates the amounts, another code shows the
     * server message, and an unparseable body shows "获取失败".
     */
    public void request() {
        Map<String, String> params = new HashMap<>();
        MyOkHttpUtils.postOkHttp(getActivity(), Api.MONEY, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                MainChild4FragmentBean fragmentBean = JsonUtils.parseByGson(response, MainChild4FragmentBean.class);
                if (fragmentBean != null) {
                    if (HttpResponse.SUCCESS.equals(fragmentBean.getCode())) {
                        setMainChild4FragmentBean(fragmentBean);
                    } else {
                        showToast(fragmentBean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }

            // Network failures are ignored, so the amounts already on screen stay as they were.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * Called directly from request and also by EventBus for any posted MainChild4FragmentBean
     * while this fragment is resumed.
     */
    @Subscribe
    public void setMainChild4FragmentBean(MainChild4FragmentBean fragmentBean) {
        // tvTotal is null before binding and after unbind, so a late response or event is dropped
        // instead of touching missing views.
        if ( tvTotal==null) return;

        MainChild4FragmentBean.DataBean dataBean = fragmentBean.getData();

        // Each amount gets a "￥" prefix; for example, a total of "12.50" is shown as "￥12.50".
        tvTotal.setText(String.format("￥%s", dataBean.getTotal()));
        tvShouYi.setText(String.format("￥%s", dataBean.getDay()));
        tvYue.setText(String.format("￥%s", dataBean.getMoney()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the fragment is attached. The activity check skips
        // the status bar call and the request in that case.
        if (isVisibleToUser && getActivity() != null) {
            //设置字体颜色
            StatusBarUtils.setLightStatusBar(getActivity(), true);
            request();
        }
    }


    /**
     * 初始化标题
     */
    private void initTitle() {
        //初始化自定义的状态是
        setStatusBar(statusBar);
        //设置标题
        title.setText("管理");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check stops a repeated onResume from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means posted beans update the screen only while the fragment is
        // resumed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
