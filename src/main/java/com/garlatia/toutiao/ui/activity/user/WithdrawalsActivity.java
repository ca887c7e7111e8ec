/*
 * Shows a withdrawal screen where the user picks a payout method and one of several preset
 * amounts, then sends a withdrawal request. Each resume reloads the user from the server and
 * stores it in the application. It then fetches withdrawal quotas and rebuilds the amount grid
 * with the remaining count for each amount. Amounts and balances are held in cents and shown
 * divided by 100. Submitting needs a bound phone number, and a dialog sends an SMS code and binds
 * the number when none is set; Alipay requests pass full validation, while WeChat requests only
 * need a real name.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskCurrentUser;
import com.garlatia.toutiao.grpc.api.TaskSendSmsCode;
import com.garlatia.toutiao.grpc.api.TaskUpdateUser;
import com.garlatia.toutiao.grpc.api.TaskWithdraw;
import com.garlatia.toutiao.grpc.api.TaskWithdrawQuota;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.adapter.TxNumAdapter;
import com.garlatia.toutiao.ui.adapter.bean.TxNum;
import com.garlatia.toutiao.utils.ConfigUtils;
import com.garlatia.toutiao.utils.FormatUtils;
import com.garlatia.toutiao.utils.ResourceUtil;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.garlatia.toutiao.utils.ToastUtils;
import com.garlatia.toutiao.utils.UIUtils;
import com.garlatia.toutiao.utils.ValidUtils;
import com.calrivex.sdk.rpc.CashOrderPayType;
import com.calrivex.sdk.rpc.EmptyReply;
import com.calrivex.sdk.rpc.User;
import com.calrivex.sdk.rpc.WithdrawQuotaReplay;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 提现
 */
public class WithdrawalsActivity extends BaseTitleActivity {
    private static final String TAG = "WithdrawalsActivity";

    @BindView(R.id.et_pay_username)
    EditText mEtPayNumber;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.et_withdrawals_money)
    EditText mEtWithdrawalsMoney;
    @BindView(R.id.tv_can_withdrawals_money)
    TextView mTvCanWithdrawalsMoney;
    @BindView(R.id.tv_request)
    TextView mTvRequest;
    @BindView(R.id.rv)
    RecyclerView rv;


    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.v_alipay)
    View v_alipay;
    @BindView(R.id.v_wechat)
    View v_wechat;

    @BindView(R.id.rl_wechat_show)
    LinearLayout rl_wechat_show;
    @BindView(R.id.ll_alipay_show)
    LinearLayout ll_alipay_show;
    @BindView(R.id.iv_user)
    SimpleDraweeView mIvUserIcon;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_withdrawdes)
    TextView tv_withdrawdes;

    /**
     * Balance in yuan, which is the user's balance in cents divided by 100; for example 1234
     * becomes 12.34. It is refreshed in initData and bindRV, and sendReq uses it to show the
     * remaining amount.
     */
    private float balance;

    private TxNumAdapter adapter = null;
    /**
     * The selected payout method starts as Alipay. onClickAlipay and onClickWechat switch it, and
     * it picks the branch in onClickRequestWithdrawals.
     */
    private String pay_type = Constants.KEY_ALIPAY;

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        super.initView(convertView, savedInstanceState);
        setTitle("提现");
        setBackText("");
        setRightText("提现进度");
        mTvRight.setTextColor(Color.BLACK);

        // Reads the user cached in the application; onResume later fetches the server copy.
        User user = MyApplication.Companion.getInstance().getUser();
        mIvUserIcon.setImageURI(user.getAvatar());
        tv_nickname.setText(user.getNickname());
        String withdrawdes = ConfigUtils.INSTANCE.getConfig(Constants.KEY_WITHDRAWDES);
        tv_withdrawdes.setText(withdrawdes);

        // Three preset amounts per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        adapter = new TxNumAdapter(this);

        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Five dp on every side of each cell, so neighbouring cells end up ten dp apart.
                outRect.top = ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.dp_5);
                outRect.bottom = ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.dp_5);
                outRect.left = ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.dp_5);
                outRect.right = ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.dp_5);
            }
        });

        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        super.initData();

        // 查询个体金额
        balance = MyApplication.Companion.getInstance().getUser().getBalance() / 100.0f;
        // Shows the cached balance with two decimals and the 元 suffix until the refresh started in
        // onResume replaces it.
        mTvCanWithdrawalsMoney.setText(FormatUtils.decimalFormatTwo(balance) + "元");
    }

    @OnClick(R.id.tv_right_option)
    public void onClickTitleRightButton() {
        startActivity(new Intent(this, WithdrawalRecordsActivity.class));
    }

    @OnClick(R.id.tv_request)
    public void onClickRequestWithdrawals() {
        // Without a bound mobile number nothing is sent; the bind dialog opens instead, and the
        // user must tap again after binding.
        if (TextUtils.isEmpty(MyApplication.instance.getUser().getMobile())) {
            doShowAddPhoneNumber();
            return;
        }
        String payNumber = mEtPayNumber.getText().toString();
        String realName = mEtRealName.getText().toString();
        // The amount is in cents and comes from the adapter's selected preset.
        int withDrawMoney = adapter.getWithDrawMoney();
        // Only the Alipay branch runs validInputData, with its balance, coin and account checks.
        // The WeChat branch only checks that a real name was entered before sending.
        if (pay_type.equals(Constants.KEY_ALIPAY)) {
            if (validInputData(payNumber, realName, withDrawMoney)) {
                sendReq(payNumber, withDrawMoney, realName, CashOrderPayType.Alipay);
            }
        } else {
            //微信提现方式
            if (TextUtils.isEmpty(realName)) {
                ToastUtils.INSTANCE.show("真实姓名不能为空!!!");
                return;
            }
            sendReq(payNumber, withDrawMoney, realName, CashOrderPayType.Wxpay);
        }

    }

    @OnClick(R.id.btn_wechat)
    public void onClickWechat() {
        // Only the config value "0" switches to WeChat. Any other value, including a missing one,
        // keeps the current selection and shows a toast.
        String switchOfWechat = ConfigUtils.INSTANCE.getConfig(Constants.KEY_WECHATPAYSSWITCH);
        if ("0".equals(switchOfWechat)) {
            mTvRequest.setClickable(true);
            pay_type = Constants.KEY_WECHAT;
            v_alipay.setVisibility(View.INVISIBLE);
            v_wechat.setVisibility(View.VISIBLE);
            ll_alipay_show.setVisibility(View.GONE);
            rl_wechat_show.setVisibility(View.VISIBLE);
            // Clears the name field on each switch so a name typed for one method is not carried
            // over to the other.
            mEtRealName.setText("");
            mEtRealName.setHint(getResources().getString(R.string.tv_tx_wechat_ts));
        } else {
            ToastUtils.INSTANCE.show(getResources().getString(R.string.tv_tx_zwkt));
        }

    }

    @OnClick(R.id.btn_alipay)
    public void onClickAlipay() {
        mTvRequest.setClickable(true);
        pay_type = Constants.KEY_ALIPAY;
        v_wechat.setVisibility(View.INVISIBLE);
        v_alipay.setVisibility(View.VISIBLE);
        ll_alipay_show.setVisibility(View.VISIBLE);
        rl_wechat_show.setVisibility(View.GONE);
        mEtRealName.setText("");
        mEtRealName.setHint(getResources().getString(R.string.tv_tx_alipay_ts));
    }

    /**
     * Rebuilds the amount grid from the amount list in SharedPreferences and the quota reply.
     * Nothing changes if the reply or the application's user is null, or if the stored list is
     * null or empty.
     */
    private void bindRV(WithdrawQuotaReplay replay) {

        // Stores the application's user, which the no-argument sendReq has just replaced with the
        // server copy.
        user = MyApplication.Companion.getInstance().getUser();

        if (replay != null && user != null) {
            balance = user.getBalance() / 100.0f;
            mTvCanWithdrawalsMoney.setText(FormatUtils.decimalFormatTwo(balance) + "元");

            List<TxNum> withdraw_data = new ArrayList<>();
            List<Integer> withdraws_list = SharedPreferencesUtils.getInstance().getWithdraw();
            if (withdraws_list != null) {
                if (withdraws_list.size() > 0) {
                    int len = withdraws_list.size();
                    for (int i = 0; i < len; i++) {
                        TxNum txNum = new TxNum(withdraws_list.get(i), false);
                        // Remaining count is quota minus used for that amount; for example, 500
                        // with quota 3 and used 1 leaves 2. Amounts other than the four listed are
                        // added without a setLeft call.
                        switch (txNum.getNum()) {
                            case 500: {
                                //可提现次数
                                txNum.setLeft(replay.getWithdraw5Quota() - replay.getWithdraw5Used());
                                break;
                            }
                            case 1500: {
                                txNum.setLeft(replay.getWithdraw15Quota() - replay.getWithdraw15Used());
                                break;
                            }
                            case 3000: {
                                txNum.setLeft(replay.getWithdraw30Quota() - replay.getWithdraw30Used());
                                break;
                            }
                            case 5000: {
                                txNum.setLeft(replay.getWithdraw50Quota() - replay.getWithdraw50Used());
                                break;
                            }
                        }
                        withdraw_data.add(txNum);
                    }
                    // Replaces the adapter's data and then selects its default item, so
                    // getWithDrawMoney has a selection after each refresh.
                    adapter.setData(withdraw_data);
                    //默认选中
                    adapter.selectedDefaultItem();
                }
            }

        }
    }

    private void sendReq(String payNumber, int amount, String realName, CashOrderPayType payType) {
        // Sends nothing when UIUtils.isFastTXClick() returns false.
        if (!UIUtils.isFastTXClick()) {
            return;
        }
        new TaskWithdraw().withDraw(amount, payNumber, realName, payType, new CallBack<EmptyReply>() {
            @Override
            public void response(EmptyReply result) {
                // A null reply ends here with no message. On success the new balance is computed
                // locally without refetching; for example, a balance of 20.00 and an amount of
                // 1500 shows ￥5.00. The records screen then opens.
                if (result == null) {
                    return;
                }

                float withdraw_amount = amount / 100.0f;
                mTvCanWithdrawalsMoney.setText("￥" + FormatUtils.decimalFormatTwo(balance - withdraw_amount));

                startActivity(new Intent(WithdrawalsActivity.this, WithdrawalRecordsActivity.class));
            }
        });

    }


    /**
     * Runs its checks in order; the first failure shows a toast and returns false. Amount and
     * balance are both in cents. An amount of 500 needs at least 4 withdrawal coins and 1500 needs
     * at least 2, while other amounts have no coin rule.
     */
    public boolean validInputData(String withdrawalsAlipayNumber, String withdrawalsRealName,
                                  int withdrawMoney) {
        User user = MyApplication.Companion.getInstance().getUser();

        if (withdrawMoney <= 0) {
            this.toast("请选择提现金额");
            return false;
        }
        if (withdrawMoney > user.getBalance()) {
            this.toast("余额不足");
            return false;
        }

        //小额提现需要足够的提现币
        if ((withdrawMoney == 500 && user.getWithdrawCoin() < 4) || (withdrawMoney == 1500 && user.getWithdrawCoin() < 2)) {
            this.toast("不满足提现条件，请阅读提现说明");
            return false;
        }

        if (TextUtils.isEmpty(withdrawalsAlipayNumber)) {
            this.toast("支付宝账号不能为空!!!");
            return false;
        }
        // An account passes if it contains "@", or if it has exactly 11 characters without one;
        // for example, "abc" fails and "a@b" passes.
        if (!withdrawalsAlipayNumber.contains("@")) {
            if (withdrawalsAlipayNumber.length() != 11) {
                this.toast("手机或邮箱格式不正确!!!");
                return false;
            }
        }
        if (TextUtils.isEmpty(withdrawalsRealName)) {
            this.toast("真实姓名不能为空!!!");
            return false;
        }
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_withdrawals;
    }

    /**
     * Holds the last user read by bindRV; the callback parameters named user below shadow this
     * field.
     */
    private User user = null;

    /**
     * Chains two calls: the quota request starts only after a non-null user is stored in the
     * application and its token and id are updated, so bindRV reads the fresh balance. A null user
     * stops the chain.
     */
    private void sendReq() {
        new TaskCurrentUser().getCurrentUser(new CallBack<User>() {
            @Override
            public void response(User user) {
                if (user == null) {
                    return;
                }
                MyApplication.Companion.getInstance().setUser(user);
                getMyApplication().updateTokenAndUid(user.getToken(), String.valueOf(user.getId()));

                new TaskWithdrawQuota().withDrawQuota(new CallBack<WithdrawQuotaReplay>() {
                    @Override
                    public void response(WithdrawQuotaReplay result) {
                        Log.i(TAG, "withdraw quota result " + result);
                        bindRV(result);
                    }
                });

                Log.i(TAG, "getcoin " + user.getWithdrawCoin());


            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the submit button and reloads the user and quotas each time the screen comes
        // back, for example after the records screen.
        mTvRequest.setClickable(true);
        sendReq();
    }


    /**
     * Builds a phone-binding dialog whose send-code link and confirm button both check the number
     * with ValidUtils.isMobileNO first.
     */
    private void doShowAddPhoneNumber() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("绑定手机号");
        View view = View.inflate(this, R.layout.dialog_bind_phone_number, null);
        EditText mEtPhone = view.findViewById(R.id.et_phone);
        EditText mEtPhoneCode = view.findViewById(R.id.et_phone_number_code);
        // Kept in a field so the sendSms callback can run its countdown on it.
        tvSendCode = view.findViewById(R.id.tv_send_proof);

        tvSendCode.setOnClickListener(view1 -> {
            String phone = mEtPhone.getText().toString().trim();
            if (!ValidUtils.isMobileNO(phone)) {
                toast("请输入正确的手机号!");
                return;
            }
            sendSms(phone);
            mEtPhoneCode.requestFocus();
        });
        builder.setView(view);
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        // Passing null here and replacing the button's listener once the dialog shows keeps it
        // open on invalid input. It closes only when bindPhone succeeds.
        builder.setPositiveButton("确定", null);


        alertDialog = builder.create();
        // 监听Show事件来拿到Dialog
        alertDialog.setOnShowListener(dialog -> {
            //自定义确认按钮(OnClickListener为null)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { //点击的时候调用
                    String phone = mEtPhone.getText().toString().trim();
                    if (!ValidUtils.isMobileNO(phone)) {
                        toast("请输入正确的手机号!");
                        return;
                    }
                    String code = mEtPhoneCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        toast("验证码不能为空!");
                        return;
                    }
                    bindPhone(phone, code);
                }
            });
        });
        alertDialog.show();

    }


    private void bindPhone(String phone, String code) {
        // On a non-null user, closes the dialog and stores the returned user, so the next submit
        // sees the mobile number. A null reply leaves the dialog open.
        new TaskUpdateUser().updateUser(phone, code, user -> {
            if (user == null) {
                return;
            }
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            toast("绑定成功！");
            MyApplication.Companion.getInstance().setUser(user);

        });
    }


    TextView tvSendCode = null;

    private void sendSms(String phone) {
        // After a non-null reply, starts a 60-step countdown on the send-code link with the text
        // 获取; a null reply shows nothing.
        new TaskSendSmsCode().sendSmsCode(phone, reply -> {
            if (reply == null) {
                return;
            }
            toast("发送成功！");

            /** 倒计时 */
            UIUtils.countDowm(WithdrawalsActivity.this, 60, tvSendCode, "获取");
        });

    }

    /**
     * Set by doShowAddPhoneNumber and dismissed by bindPhone.
     */
    AlertDialog alertDialog = null;

}
