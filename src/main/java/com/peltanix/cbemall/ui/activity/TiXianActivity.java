/*
 * Shows a screen for moving money out of one of three balances (red bag, consumer, team) to either
 * Alipay or a bank card. doWork reads the stored user JSON and sets the default selection, and
 * each onResume runs request() for the card list and Alipay binding state and requestMoney() for
 * the balances. Clicks change the shared fields intSelected, bankId and the selected state of the
 * views, and submit() builds its request from them. setSelected reads data, so it may run only
 * after requestMoney has filled it.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.peltanix.cbemall.ui.activity.bean.BanksBean;
import com.peltanix.cbemall.ui.activity.bean.MainChild4FragmentBean;
import com.peltanix.cbemall.ui.activity.bean.UserBean;
import com.peltanix.cbemall.ui.dialog.BankListDialog;
import com.peltanix.cbemall.utils.EditUtil;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TiXianActivity extends BaseActivity {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.tv_redBag)
    TextView tvRedBag;
    @BindView(R.id.ll_redBag)
    LinearLayout llRedBag;
    @BindView(R.id.tv_redBag2)
    TextView tvRedBag2;
    @BindView(R.id.tv_Consumer)
    TextView tvConsumer;
    @BindView(R.id.tv_Consumer2)
    TextView tvConsumer2;
    @BindView(R.id.ll_Consumer)
    LinearLayout llConsumer;
    @BindView(R.id.tv_Team)
    TextView tvTeam;
    @BindView(R.id.tv_Team2)
    TextView tvTeam2;
    @BindView(R.id.ll_Team)
    LinearLayout llTeam;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_quanBu)
    TextView tvQuanBu;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.tv_isBinding)
    TextView tvIsBinding;
    @BindView(R.id.tv_cardName)
    TextView tvCardName;

    /**
     * Parsed from the stored user JSON. When nothing is stored, doWork returns before any code
     * reads it.
     */
    private UserBean bean;

    /**
     * Stays null until a MONEY response succeeds. Every balance click and the fill-all button
     * check it first, because setSelected and the fill-all code read it directly.
     */
    MainChild4FragmentBean.DataBean data;

    /**
     * The current balance type: 1 red bag, 2 consumer, 3 team. It starts at 1 to match the red-bag
     * views that doWork highlights, and submit() sends it as "type".
     */
    int intSelected = 1;

    /**
     * Empty until a card is picked in the dialog. submit() refuses a bank-card payout while it is
     * empty, and the dialog matches it against card_id + "".
     */
    String bankId = "";

    @Override
    public void doWork() {
        super.doWork();
        initTitle();


        EditUtil.setPricePoint(etMoney);
        // Highlights the red-bag views by hand so the screen matches intSelected = 1 before any
        // data exists. setSelected can't be used here because it reads data.
        llRedBag.setSelected(true);
        tvRedBag.setSelected(true);
        tvRedBag2.setSelected(true);

        // With no stored user, the code goes to login and returns early, so the Alipay default
        // below is also skipped.
        String userData = SharedPreferencesUtils.get(mContext).getString("userData", "");
        if (!TextUtils.isEmpty(userData)) {
            bean = JsonUtils.parseByGson(userData, UserBean.class);
        } else {
            toLogin();
            return;
        }
        // The first binding label comes from the stored bind flag, where 0 gives the grey "请绑定"
        // text. request() later overwrites it from ali_code. submit() compares this label's text,
        // so the label also serves as the binding state.
        tvIsBinding.setTextColor(getResources().getColor(bean.getData().getBind() == 0 ? R.color.color_999999 : R.color.color_f43022));
        tvIsBinding.setText(bean.getData().getBind() == 0 ? "请绑定" : "已绑定");

        // Alipay is the default payout channel, so the card-name row starts hidden.
        tvZfb.setSelected(true);
        tvCard.setSelected(false);
        tvCardName.setVisibility(View.GONE);
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        rightWithIcon.setText("提现明细");
        title.setText("提现");
    }

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getTiXianActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian;
    }

    public void requestMoney() {
        showLoadingDialog("请求中");
        // Posts an empty map. A network error only hides the dialog, a failed code shows the
        // server message, and an unparseable body shows a fixed toast.
        MyOkHttpUtils.postOkHttp(mContext, Api.MONEY, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                MainChild4FragmentBean model = JsonUtils.parseByGson(response, MainChild4FragmentBean.class);
                if (model != null) {
                    if (HttpResponse.SUCCESS.equals(model.getCode())) {
                        data = model.getData();
                        tvRedBag2.setText(String.format("￥%s", data.getRed_money()));
                        tvConsumer2.setText(String.format("￥%s", data.getConsumer_money()));
                        tvTeam2.setText(String.format("￥%s", data.getTeam_money()));

                        // Runs again after each reload so the amount and hint show fresh figures.
                        // When selected equals intSelected, setSelected skips its clearing step
                        // and only highlights.
                        setSelected(intSelected);
                    } else {
                        showToast(model.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    /**
     * Null until BANKS succeeds. A tap on the card name ignores null, and an empty list opens
     * AddCardsActivity instead of the picker.
     */
    List<BanksBean.DataBean.BankBean> dataBankBean;

    @Override
    protected void onResume() {
        super.onResume();
        // Both fetches run on every resume, so coming back from binding Alipay or adding a card
        // refreshes the list and the label. Each fetch opens its own loading dialog.
        if (null != llTeam) {
            request();
            requestMoney();
        }
    }

    public void request() {
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.BANKS, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BanksBean model = JsonUtils.parseByGson(response, BanksBean.class);
                if (model != null) {
                    if (HttpResponse.SUCCESS.equals(model.getCode())) {
                        dataBankBean = model.getData().getBank();
                        // Alipay counts as bound exactly when ali_code is non-empty. Empty gives
                        // the grey "请绑定", which submit() then treats as unbound.
                        tvIsBinding.setTextColor(getResources().getColor(TextUtils.isEmpty(model.getData().getAli().getAli_code()) ?
                                R.color.color_999999 : R.color.color_f43022));
                        tvIsBinding.setText(TextUtils.isEmpty(model.getData().getAli().getAli_code()) ? "请绑定" : "已绑定");
                    } else {
                        showToast(model.getMsg());
                    }
                }
            }
        });
    }

    @OnClick({R.id.backLayout, R.id.rightWithIcon, R.id.tv_isBinding, R.id.ll_Consumer, R.id.ll_Team, R.id.tv_cardName,
            R.id.ll_redBag, R.id.ll_zfb, R.id.ll_card, R.id.tv_quanBu, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.rightWithIcon:
                TXLogActivity.start();
                break;
            case R.id.tv_isBinding:
                // Nothing is read back from this launch directly. The binding label is refreshed
                // by request() in onResume.
                MyCardsActivity.start(TiXianActivity.this, 666, 1);
                break;
            case R.id.tv_cardName:
                // A tap before the card list has loaded is ignored.
                if (null == dataBankBean) {
                    break;
                }
                if (dataBankBean.size() > 0) {
                    // Only the card picked before (else the first) is marked selected before the
                    // list opens, so the dialog starts with the entry that a confirm sends.
                    int k = 0;
                    // Example: bankId "12" and card ids 5, 12, 30 give k = 1. On the first open
                    // bankId is empty, so k stays 0 and the first card is marked. If two cards
                    // share an id, the last one wins.
                    for (int j = 0; j < dataBankBean.size(); j++) if (bankId.equals(dataBankBean.get(j).getCard_id() + "")) k = j;
                    for (int j = 0; j < dataBankBean.size(); j++) dataBankBean.get(j).setSelected(j == k);
                    BankListDialog.show(mContext, new BankListDialog.OnDialogClickListener() {
                        @Override
                        public void onData(String bankId, String bankName) {
                            // The callback parameter shadows the field, which is why the qualified
                            // TiXianActivity.this is needed.
                            TiXianActivity.this.bankId = bankId;
                            TiXianActivity.this.tvCardName.setText(bankName);
                        }
                    }, dataBankBean);
                } else {
                    AddCardsActivity.start(TiXianActivity.this, null);
                }
                break;
            case R.id.ll_redBag:
                // Ignored until data arrives and when the tapped balance is already selected. The
                // amount is cleared so a figure typed for one balance is not submitted under
                // another.
                if (null != data && !view.isSelected()) {
                    setSelected(1);
                    etMoney.setText("");
                }
                break;
            case R.id.ll_Consumer:
                if (null != data && !view.isSelected()) {
                    setSelected(2);
                    etMoney.setText("");
                }
                break;
            case R.id.ll_Team:
                if (null != data && !view.isSelected()) {
                    setSelected(3);
                    etMoney.setText("");
                }
                break;
            case R.id.ll_zfb:
                // Switches the channel only when it changes. The card-name row, which opens the
                // picker, is shown only for the bank-card channel.
                if (!tvZfb.isSelected()) {
                    tvZfb.setSelected(true);
                    tvCard.setSelected(false);
                    tvCardName.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_card:
                if (!tvCard.isSelected()) {
                    tvCard.setSelected(true);
                    tvZfb.setSelected(false);
                    tvCardName.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_quanBu:
                if (null != data) {
                    // Copies the whole balance of the current type into the input and refreshes
                    // its hint.
                    switch (intSelected) {
                        case 1:
                            etMoney.setText(data.getRed_money());
                            tv.setText(String.format("温馨提示：%s", data.getRed_set()));
                            break;
                        case 2:
                            etMoney.setText(data.getConsumer_money());
                            tv.setText(String.format("温馨提示：%s", data.getConsumer_set()));
                            break;
                        case 3:
                            etMoney.setText(data.getTeam_money());
                            tv.setText(String.format("温馨提示：%s", data.getTeam_set()));
                            break;
                    }
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    public void submit() {
        String smoney = etMoney.getText().toString();
        // Rejects empty or non-positive input. For example, "0" or "0.00" parses to 0 and shows
        // the toast.
        if (TextUtils.isEmpty(smoney) || Double.parseDouble(smoney) <= 0) {
            showToast("请输入正确的金额");
            return;
        }
        // Alipay binding is judged by the label text set in doWork or request().
        if (tvZfb.isSelected() && "请绑定".equals(tvIsBinding.getText().toString())) {
            showToast("请先绑定支付宝");
            return;
        }
        if (tvCard.isSelected() && TextUtils.isEmpty(bankId)) {
            showToast("请先绑定银行卡");
            return;
        }
        // style 1 = Alipay, style 2 = bank card
        Map<String, String> map = MyOkHttpUtils.getMap("type", intSelected + "");
        map.put("money", smoney);
        if (tvZfb.isSelected()) {
            map.put("style", "1");
        } else if (tvCard.isSelected()) {
            map.put("style", "2");
            map.put("card_id", bankId);
        }
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.TX, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                // The reply is parsed as BanksBean only to read its code and msg. Success shows
                // the message and closes the screen, while a null parse is silent apart from
                // hiding the dialog.
                BanksBean model = JsonUtils.parseByGson(response, BanksBean.class);
                if (model != null) {
                    if (HttpResponse.SUCCESS.equals(model.getCode())) {
                        showToast(model.getMsg());
                        TiXianActivity.this.finish();
                    } else {
                        showToast(model.getMsg());
                    }
                }
            }
        });
    }

    // Clears the previously selected balance type, then highlights the current one with its amount and hint
    private void setSelected(int selected) {
        // Example: going from 1 to 3 clears the three red-bag views and sets intSelected to 3. The
        // switch below then highlights the team views and shows "金额" followed by team_money.
        if (selected != intSelected) {
            switch (intSelected) {
                case 1:
                    llRedBag.setSelected(false);
                    tvRedBag.setSelected(false);
                    tvRedBag2.setSelected(false);
                    break;
                case 2:
                    llConsumer.setSelected(false);
                    tvConsumer.setSelected(false);
                    tvConsumer2.setSelected(false);
                    break;
                case 3:
                    llTeam.setSelected(false);
                    tvTeam.setSelected(false);
                    tvTeam2.setSelected(false);
                    break;
            }
            intSelected = selected;
        }

        // This reads from data without a null check, so callers must call it only after requestMoney
        // has filled data. The click handlers guard with data != null, and requestMoney assigns data
        // just before calling it.
        switch (intSelected) {
            case 1:
                llRedBag.setSelected(true);
                tvRedBag.setSelected(true);
                tvRedBag2.setSelected(true);
                tvMoney.setText(String.format("金额%s", data.getRed_money()));
                tv.setText(String.format("温馨提示：%s", data.getRed_set()));
                break;
            case 2:
                llConsumer.setSelected(true);
                tvConsumer.setSelected(true);
                tvConsumer2.setSelected(true);
                tvMoney.setText(String.format("金额%s", data.getConsumer_money()));
                tv.setText(String.format("温馨提示：%s", data.getConsumer_set()));
                break;
            case 3:
                llTeam.setSelected(true);
                tvTeam.setSelected(true);
                tvTeam2.setSelected(true);
                tvMoney.setText(String.format("金额%s", data.getTeam_money()));
                tv.setText(String.format("温馨提示：%s", data.getTeam_set()));
                break;
        }
    }
}
