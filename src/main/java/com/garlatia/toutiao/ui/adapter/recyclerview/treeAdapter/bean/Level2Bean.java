/*
 * Top-level expandable FAQ entry: it holds the question text and reports item type 0 and level 0.
 * Its answer is added as a Level3Bean sub item through addSubItem, so expanding it reveals the
 * type-1 answer row.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.treeAdapter.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A question; its answer is the one sub item. */
public class Level2Bean extends AbstractExpandableItem<Level3Bean> implements MultiItemEntity {
    private final String questionContent;

    public Level2Bean(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
