/*
 * Leaf answer row for the FAQ list; item type 1 lets the tree adapter tell it apart from the
 * type-0 question row.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.treeAdapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** An answer. */
public class Level3Bean implements MultiItemEntity {
    private final String content;

    public Level3Bean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
