/*
 * Withdrawal history list that pages through cash orders with TaskCashOrder, reusing
 * ProfitDetailV1Activity's row conversion and adapter. Refresh and the first load request id 0,
 * and load-more requests the id stored in mLastId. Each reply stops both indicators before its
 * rows replace or extend the list.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ajguan.library.EasyRefreshLayout;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.grpc.api.TaskCashOrder;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;

/** 提现进度: the user's cash orders, paged by last id. */
public class WithdrawalRecordsActivity extends BaseTitleActivity {
    /**
     * This screen shares the three-column desc/amount/time rows with the wallet detail screen.
     */
    private final ProfitDetailV1Activity.RecordAdapter mAdapter = new ProfitDetailV1Activity.RecordAdapter();
    private EasyRefreshLayout mRefreshLayout;
    private long mLastId;

    @Override
    public int getBodyLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitle("提现记录");
        RecyclerView rv = findViewById(R.id.rv_home);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // load's callback uses this field, so it must be set before any reply arrives.
        mRefreshLayout = findViewById(R.id.rl_refreshLayout);
        mRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                load(0);
            }

            @Override
            public void onLoadMore() {
                load(mLastId);
            }
        });
    }

    @Override
    protected void initData() {
        load(0);
    }

    private void load(long lastId) {
        new TaskCashOrder().getCashOrder(lastId, reply -> {
            mRefreshLayout.refreshComplete();
            mRefreshLayout.loadMoreComplete();
            // A zero last id in the reply keeps the previous cursor.
            if (reply.getLastId() != 0) mLastId = reply.getLastId();
            // lastId 0 marks a refresh, which replaces the list; any other id appends.
            if (lastId == 0) mAdapter.replaceData(ProfitDetailV1Activity.rows(reply));
            else mAdapter.addData(ProfitDetailV1Activity.rows(reply));
        });
    }
}
