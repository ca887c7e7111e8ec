/*
 * Wallet detail screen that shows either the coin balance or the cash balance, chosen once by the
 * "type" extra. initView sets the labels and balances from the current User and wires the refresh
 * layout to load. load asks TaskGeneral for a page after a given id, converts the reply with rows,
 * and either replaces the adapter's data or appends to it. The id of the last loaded record is
 * kept in mLastId between pages. rows and RecordAdapter are package-visible and are also used by
 * WithdrawalRecordsActivity.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.calrivex.sdk.rpc.CashOrder;
import com.calrivex.sdk.rpc.CashOrderPayType;
import com.calrivex.sdk.rpc.FeedListReply;
import com.calrivex.sdk.rpc.Transaction;
import com.calrivex.sdk.rpc.User;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.grpc.api.TaskGeneral;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.utils.DataUtils;
import com.garlatia.toutiao.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/** 零钱 (CASH: balance in yuan, cash orders) or 金币 (GOLD: coins, transactions) of the user. */
public class ProfitDetailV1Activity extends BaseActivity {
    /**
     * The names of these constants are the values passed as the "type" extra.
     */
    public enum Type {CASH, GOLD}

    private static final String TYPE = "type";

    TextView mTvTitle, mTvWalletTitle, mTvWalletMoney, mTvHasGetTotalMoney, tvRecordTitle, mTvRight;
    RecyclerView mRvHome;
    EasyRefreshLayout mRlRefreshLayout;
    ImageView ivRecordIcon, ivBillBg;

    private boolean mGold;
    private long mLastId;
    private final RecordAdapter mAdapter = new RecordAdapter();

    /**
     * Pass Type.GOLD.name() for the coin view; any other string, including null, opens the cash
     * view.
     */
    public static Intent getIntent(Context context, String type) {
        return new Intent(context, ProfitDetailV1Activity.class).putExtra(TYPE, type);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_profit_detail;
    }

    @Override
    protected void initView(View view, android.os.Bundle savedInstanceState) {
        // Only an exact "GOLD" match selects coin mode. mGold stays fixed for the activity's life
        // and decides both the labels and the query kind in load.
        mGold = Type.GOLD.name().equals(getIntent().getStringExtra(TYPE));
        mTvTitle.setText(mGold ? "我的金币" : "我的零钱");
        mTvWalletTitle.setText(mGold ? "金币余额" : "零钱余额(元)");
        tvRecordTitle.setText(mGold ? "金币明细" : "提现记录");
        // The withdraw button on the right is shown only in cash mode.
        mTvRight.setVisibility(mGold ? View.GONE : View.VISIBLE);
        User user = getMyApplication().getUser();
        if (user != null) {
            // Cash amounts are in cents: a balance of 12345 becomes 123.45 through /100f before
            // decimalFormatTwo formats it.
            mTvWalletMoney.setText(mGold ? String.valueOf(user.getCoin()) : FormatUtils.decimalFormatTwo(user.getBalance() / 100f));
            // Today's coins are the sum of four daily counters; for example, 30 + 20 + 50 + 0
            // shows 今日金币 100.
            mTvHasGetTotalMoney.setText(mGold ? "今日金币 " + (user.getDailyNewsCoin() + user.getDailyVideoCoin() + user.getDailyTaskCoin() + user.getDailyAdCoin())
                    : "已提现 " + FormatUtils.decimalFormatTwo(user.getWithdraw() / 100f) + "元");
        }
        mRvHome.setLayoutManager(new LinearLayoutManager(this));
        mRvHome.setAdapter(mAdapter);
        mRlRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                load(0);
            }

            @Override
            public void onLoadMore() {
                // Load-more continues after the last id seen, while pull-to-refresh restarts from
                // 0.
                load(mLastId);
            }
        });
    }

    @Override
    protected void initData() {
        load(0);
    }

    /** A page of records after lastId (0 = the first page). */
    private void load(long lastId) {
        // The second argument selects the record kind: Constants.ISGOLD in coin mode, the string
        // "CASH" otherwise.
        new TaskGeneral().general(String.valueOf(lastId), mGold ? Constants.ISGOLD : Type.CASH.name(), reply -> {
            // Both the refresh and the load-more indicators stop on every reply, whichever one
            // started the request.
            mRlRefreshLayout.refreshComplete();
            mRlRefreshLayout.loadMoreComplete();
            // A zero last id in the reply is ignored, so the previous cursor is kept.
            if (reply.getLastId() != 0) mLastId = reply.getLastId();
            List<String[]> rows = rows(reply);
            // A request for lastId 0 is a refresh, so the list is replaced; any other id appends
            // the page.
            if (lastId == 0) mAdapter.replaceData(rows);
            else mAdapter.addData(rows);
        });
    }

    /** Rows of {desc, amount, time} for a page of transactions or cash orders. */
    static List<String[]> rows(FeedListReply reply) {
        // If a reply carries both lists, all transactions come before all cash orders, each in
        // reply order.
        List<String[]> rows = new ArrayList<>();
        // Positive amounts get an explicit plus sign, and negatives already carry their minus: 50
        // shows +50, -200 shows -200, 0 shows 0.
        for (Transaction t : reply.getTransactionsList())
            rows.add(new String[]{t.getDesc(), (t.getAmount() > 0 ? "+" : "") + t.getAmount(), time(t.getCreatedAt())});
        // Pay type Wxpay is labelled 微信 and every other type 支付宝. The amount is in cents, so 1000
        // is formatted from 10.0 with 元 appended.
        for (CashOrder o : reply.getCashOrdersList())
            rows.add(new String[]{"提现(" + (o.getPayType() == CashOrderPayType.Wxpay ? "微信" : "支付宝") + ") " + o.getAccount(),
                    FormatUtils.decimalFormatTwo(o.getAmount() / 100f) + "元", time(o.getCreatedAt())});
        return rows;
    }

    /**
     * Created-at values are seconds, passed as a string to DataUtils.getTodayDateTime with a
     * pattern precise to the minute.
     */
    private static String time(int seconds) {
        return DataUtils.getTodayDateTime(String.valueOf(seconds), "yyyy-MM-dd HH:mm");
    }

    /** 提现 */
    public void onClickRight() {
        startActivity(new Intent(this, WithdrawalsActivity.class));
    }

    public void onClickBack() {
        finish();
    }

    /** The record rows of the detail screens. */
    static class RecordAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {
        /**
         * The adapter starts with an empty list, and data arrives through replaceData and addData.
         */
        RecordAdapter() {
            super(R.layout.item_record, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, String[] item) {
            // Each row is a three-element array in the order rows builds it: description, amount,
            // time.
            helper.setText(R.id.tv_record_desc, item[0]).setText(R.id.tv_record_amount, item[1]).setText(R.id.tv_record_time, item[2]);
        }
    }
}
