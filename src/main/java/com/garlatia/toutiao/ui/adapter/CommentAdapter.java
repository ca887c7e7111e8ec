/*
 * Binds NewsCommentBean items to item_news_comment rows showing avatar, nickname, content, time
 * and like count. A tap on the like count posts a "like" event with the comment's id through
 * EventMessagePoster for a listener elsewhere to handle.
 */
package com.garlatia.toutiao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.event.EventMessagePoster;
import com.garlatia.toutiao.model.bean.NewsCommentBean;

import java.util.List;

/** Comment rows; the like button posts "like" with the comment id. */
public class CommentAdapter extends BaseQuickAdapter<NewsCommentBean, BaseViewHolder> {

    public CommentAdapter(List<NewsCommentBean> data) {
        super(R.layout.item_news_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsCommentBean item) {
        ((SimpleDraweeView) helper.getView(R.id.iv_avatar)).setImageURI(item.getAvatar());
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getAddtime())
                .setText(R.id.tv_like, item.getPraisenum());
        // A new listener is set on every bind because rows are recycled; capturing item keeps the
        // id tied to the comment currently bound.
        helper.getView(R.id.tv_like).setOnClickListener(v -> EventMessagePoster.INSTANCE.post("like", item.getId()));
    }
}
