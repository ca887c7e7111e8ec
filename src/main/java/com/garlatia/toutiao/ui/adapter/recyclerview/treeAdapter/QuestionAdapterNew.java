/*
 * Shows an expandable two-level list of questions and their answers using
 * BaseMultiItemQuickAdapter. Each item's type picks both its layout and how it is bound: type
 * Level_1 is a question (Level2Bean) drawn with item_question_level2, and type Level_2 is an
 * answer (Level3Bean) drawn with item_question_level3. Tapping a question calls the library's
 * expand or collapse at that row, which inserts or removes its child rows. Question rows are then
 * rebound, so the arrow follows the expanded state.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.treeAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.recyclerview.treeAdapter.bean.Level2Bean;
import com.garlatia.toutiao.ui.adapter.recyclerview.treeAdapter.bean.Level3Bean;

import java.util.List;

public class QuestionAdapterNew extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must equal the item types that the entities report, because convert casts by
     * view type.
     */
    public static final int Level_1 = 0;
    public static final int Level_2 = 1;
    public QuestionAdapterNew(List<MultiItemEntity> data) {
        super(data);
        addItemType(Level_1, R.layout.item_question_level2);
        addItemType(Level_2, R.layout.item_question_level3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A Level_1 item that is not a Level2Bean, or a Level_2 item that is not a Level3Bean,
        // throws ClassCastException here; any other type is left unbound.
        switch (helper.getItemViewType()){
            case Level_1:
                initQuestion(helper, (Level2Bean) item,this);
            break;

            case Level_2:
                initAnswer(helper, (Level3Bean) item,this);
                break;
            default:
                break;
        }
    }

    private void initAnswer(BaseViewHolder helper, Level3Bean item, QuestionAdapterNew adapter) {
        helper.setText(R.id.tv_task_content,item.getContent());
    }


    private void initQuestion(final BaseViewHolder viewHolder, final Level2Bean bean, final QuestionAdapterNew adapter) {
        // The arrow is chosen from the current state on every bind: up when expanded, down when
        // collapsed.
        viewHolder.setImageResource(R.id.iv_arrow,bean.isExpanded() ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        viewHolder.setText(R.id.tv_task_title,bean.getQuestionContent());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isExpanded()) {
                    // The position is read at click time, not bind time, so it stays right after
                    // earlier expands or collapses have shifted rows.
                    adapter.collapse(viewHolder.getAdapterPosition());
                } else {
                    adapter.expand(viewHolder.getAdapterPosition());
                }
            }
        });
    }
}
