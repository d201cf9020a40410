/*
 * Shows the user's bank cards and the stored ali code, both loaded by one request. On success it
 * fills the text view and builds a new adapter over the returned cards. Each row masks the card
 * number and offers delete (confirm, post the card id, then reload) and edit (open
 * AddCardsActivity). Add, edit and bind actions open other screens, and any activity result calls
 * request again. The parsed response is kept in bean, which the click handlers read.
 */
package com.peltanix.cbemall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.BanksBean;
import com.peltanix.cbemall.ui.activity.bean.UpImgBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.view.alertview.AlertViewFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyCardsActivity extends BaseActivity {
    /**
     * Starts this screen for a result on the given activity, passing addressType as an int extra.
     */
    public static void start(Activity activity, int requestCode, int addressType) {
        ARouter.getInstance().build(ARouterPath.getMyCardsActivity())
                .withInt("addressType", addressType)
                .navigation(activity, requestCode);
    }
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyCardsActivity())
                .navigation();
    }
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    /**
     * Last parsed response; replaced on each load and read by the tv_edit and tv_zfb handlers.
     */
    private BanksBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cards;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        myRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Loads once here; later reloads come from a successful delete and from onActivityResult.
        request();
    }

    public void request(){
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.BANKS, new HashMap <>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                // On failure the earlier adapter, if any, stays on screen.
                showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();

                // Assigned even when parsing gives null, so a failed parse replaces the earlier
                // response.
                bean = JsonUtils.parseByGson(response, BanksBean.class);
                if(bean != null){
                    if(HttpResponse.SUCCESS.equals(bean.getCode())){
                        final List <BanksBean.DataBean.BankBean> list = bean.getData().getBank();
                        // The edit action shows only when an ali code exists; without one, tv_zfb
                        // shows a prompt, and tapping it opens the bind screen.
                        if(TextUtils.isEmpty(bean.getData().getAli().getAli_code())){
                            findViewById(R.id.tv_edit).setVisibility(View.GONE);
                        }else {
                            findViewById(R.id.tv_edit).setVisibility(View.VISIBLE);
                        }

                        if(TextUtils.isEmpty(bean.getData().getAli().getAli_code())){
                            tvZfb.setText("请绑定账号");
                        }else {
                            tvZfb.setText(bean.getData().getAli().getAli_code());
                        }
                        // A new adapter is built on each successful load, bound directly to the
                        // returned list.
                        BaseQuickAdapter adapter = new BaseQuickAdapter<BanksBean.DataBean.BankBean, BaseViewHolder>(R.layout.item_my_cards, list) {
                            @Override
                            protected void convert(BaseViewHolder helper, final BanksBean.DataBean.BankBean item) {
                                helper.setText(R.id.tv_title, item.getName());
                                // mask every full group of four digits except the last shown group
                                if (item.getCode().length() % 4 > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < item.getCode().length() / 4; i++) {
                                        builder.append("**** ");
                                    }
                                    helper.setText(R.id.tv_code, builder.append(item.getCode().substring((item.getCode().length() / 4) * 4)));
                                } else {
                                    StringBuilder builder = new StringBuilder();
                                    // When the length is an exact multiple of four, one group
                                    // fewer is masked: 16 digits give three "**** " groups, then
                                    // the final four digits.
                                    for (int i = 0; i < item.getCode().length() / 4 - 1; i++) {
                                        builder.append("**** ");
                                    }
                                    helper.setText(R.id.tv_code, builder.append(item.getCode().substring(item.getCode().length() - 4)));
                                }
                                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only item index 0 from the alert deletes; any other
                                        // choice just closes it.
                                        AlertViewFactory.getInstance().getAttentionAlert(mContext, null, "确认删除?", new com.peltanix.commonly.view.alertview.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(Object object, int position) {
                                                if(position == 0){
                                                    delCard("" + item.getCard_id());
                                                }
                                            }
                                        }).show();
                                    }
                                });
                                helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AddCardsActivity.start(MyCardsActivity.this, item);
                                    }
                                });
                            }
                        };

                        myRecycler.setAdapter(adapter);

                    }else {
                        showToast(bean.getMsg());
                    }
                }
            }
        });
    }

    private void delCard(String cardId){
        showLoadingDialog("请求中");
        // Posts the card id. On success the whole list is reloaded and the adapter rebuilt; errors
        // and non-success codes leave the list unchanged and show no message.
        MyOkHttpUtils.postOkHttp(mContext, Api.DELBANK, MyOkHttpUtils.getMap("card_id", cardId), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();

                UpImgBean bean = JsonUtils.parseByGson(response, UpImgBean.class);
                if(bean != null){
                    if(HttpResponse.SUCCESS.equals(bean.getCode())){
                        request();
                    }
                }
            }
        });
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("我的卡包");
    }

    @OnClick({R.id.backLayout, R.id.iv_add, R.id.tv_edit, R.id.tv_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.iv_add:
                AddCardsActivity.start(this, null);
                break;
            case R.id.tv_edit:
                // Reads the ali data from the last response; this action is visible only once a
                // code exists.
                AddAlCodeActivity.start(this, bean.getData().getAli());
                break;
            case R.id.tv_zfb:
                // Opens the bind screen only when no code is stored; with a code set, tapping the
                // text does nothing and editing goes through tv_edit.
                if(bean != null && TextUtils.isEmpty(bean.getData().getAli().getAli_code())){
                    AddAlCodeActivity.start(this, null);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every result, whatever the request or result code, so any screen that returns
        // here triggers a fresh load.
        request();
    }
}
