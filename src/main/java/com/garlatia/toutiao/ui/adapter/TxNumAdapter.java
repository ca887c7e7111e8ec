/*
 * Grid adapter for withdraw amounts with single selection. setData swaps in the list, a tap
 * selects that item and deselects the rest, and getWithDrawMoney reads back the selected amount.
 * The selection is stored in the TxNum objects themselves.
 */
package com.garlatia.toutiao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.bean.TxNum;

import java.util.ArrayList;
import java.util.List;

/** The withdraw amount grid; one amount is selected. */
public class TxNumAdapter extends RecyclerView.Adapter<TxNumAdapter.Holder> {
    private final Context mContext;
    private List<TxNum> mData = new ArrayList<>();

    public TxNumAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is kept by reference, so selection changes write into the caller's TxNum objects.
     */
    public void setData(List<TxNum> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Selects the first amount; on an empty list nothing is selected and getWithDrawMoney returns
     * 0.
     */
    public void selectedDefaultItem() {
        select(0);
    }

    private void select(int position) {
        // Every item is rewritten, so at most one stays selected; a position outside the list,
        // such as -1, clears them all.
        for (int i = 0; i < mData.size(); i++) mData.get(i).setSelected(i == position);
        notifyDataSetChanged();
    }

    /** The selected amount in cents, 0 if none. */
    public int getWithDrawMoney() {
        // Returns the first selected item, and after select there is at most one.
        for (TxNum t : mData) if (t.isSelected()) return t.getNum();
        return 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_tx_num, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TxNum t = mData.get(position);
        // Integer division drops the cents: 1050 shows 10元 and 50 shows 0元.
        holder.num.setText(t.getNum() / 100 + "元");
        holder.left.setText("剩" + t.getLeft() + "次");
        holder.itemView.setBackgroundColor(t.isSelected() ? 0xFFFFD8C8 : Color.WHITE);
        // The position is read at click time, not bind time, so it stays correct after items move;
        // a detached holder gives -1, which clears the selection.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView num, left;

        Holder(View view) {
            super(view);
            num = view.findViewById(R.id.tv_tx_num);
            left = view.findViewById(R.id.tv_tx_left);
        }
    }
}
