/*
 * Comment list for a detail page. Each NewsCommentBean is wrapped in a private Row so it fits the
 * MultiItemEntity data type. refreshComment replaces the list and addAllComment appends a page.
 * Every row reports item type 0 and is bound into item_detail_comment, where the like control
 * posts a "like" event carrying the comment id.
 */
package com.garlatia.toutiao.ui.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.event.EventMessagePoster;
import com.garlatia.toutiao.model.bean.NewsCommentBean;

import java.util.ArrayList;
import java.util.List;

/** The top comments under a detail page; the like button posts "like" with the comment id. */
public class DetailCommentAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public DetailCommentAdapter(Activity activity, List<MultiItemEntity> data) {
        super(R.layout.item_detail_comment, data);
    }

    public void refreshComment(List<NewsCommentBean> comments) {
        replaceData(rows(comments));
    }

    public void addAllComment(List<NewsCommentBean> comments) {
        addData(rows(comments));
    }

    /**
     * Comments are wrapped in list order; an empty list yields no rows, so refreshComment then
     * clears the adapter.
     */
    private static List<MultiItemEntity> rows(List<NewsCommentBean> comments) {
        List<MultiItemEntity> rows = new ArrayList<>();
        for (NewsCommentBean c : comments) rows.add(new Row(c));
        return rows;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Every item must be a Row, that is, built by refreshComment or addAllComment; any other
        // entity fails this cast.
        NewsCommentBean c = ((Row) item).comment;
        ((SimpleDraweeView) helper.getView(R.id.iv_comment_avatar)).setImageURI(c.getAvatar());
        helper.setText(R.id.tv_comment_name, c.getNickname());
        helper.setText(R.id.tv_comment_content, c.getContent());
        helper.setText(R.id.tv_comment_time, c.getAddtime());
        helper.setText(R.id.tv_comment_like, c.getPraisenum());
        // The listener is reset on every bind because holders are recycled; the lambda captures
        // this row's comment.
        helper.getView(R.id.tv_comment_like).setOnClickListener(v -> EventMessagePoster.INSTANCE.post("like", c.getId()));
    }

    private static class Row implements MultiItemEntity {
        final NewsCommentBean comment;

        Row(NewsCommentBean comment) {
            this.comment = comment;
        }

        @Override
        public int getItemType() {
            // There is one constant type, so every row is bound the same way.
            return 0;
        }
    }
}
