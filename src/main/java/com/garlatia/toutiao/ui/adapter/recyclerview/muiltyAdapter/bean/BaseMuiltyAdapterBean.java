/*
 * Base type for adapter list item beans, each of which must report an item view type and be
 * serializable.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public abstract class BaseMuiltyAdapterBean implements MultiItemEntity, Serializable {
}
