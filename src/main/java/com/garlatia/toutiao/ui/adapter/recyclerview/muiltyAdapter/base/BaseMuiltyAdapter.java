package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base;

import android.util.SparseArray;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Rows whose item type is the hash of their holder's class: each registered holder binds the rows
 * of its type in its layout.
 */
public abstract class BaseMuiltyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private final SparseArray<BaseMultiViewHolder> mHolders = new SparseArray<>();

    public BaseMuiltyAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    protected void register(List<MuiltyBean> beans) {
        for (MuiltyBean bean : beans) {
            int type = bean.getHolder().getClass().hashCode();
            mHolders.put(type, bean.getHolder());
            addItemType(type, bean.getLayoutRes());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        mHolders.get(helper.getItemViewType()).init(item, helper, mContext);
    }
}
