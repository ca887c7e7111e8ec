/*
 * Drives CommentActivity for one news item against the test server. The first test checks that
 * tapping the comment box before sign-in starts LoginActivity. After signIn, an empty send only
 * toasts and keeps the dialog open, while a real comment reaches the server's store and shows as
 * the first row. A second like is refused with a toast and the count stays at 1. The second test
 * seeds 25 comments and pages through them, expecting 20 rows and then 25 with no repeats.
 */
package com.garlatia.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrivex.sdk.rpc.Comment;
import com.calrivex.sdk.rpc.ContentType;
import com.calrivex.sdk.rpc.GeneralRequest;
import com.calrivex.sdk.rpc.News;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.ui.activity.news.CommentActivity;
import com.garlatia.toutiao.ui.activity.other.ContactKeFuActivity;
import com.garlatia.toutiao.ui.activity.other.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommentTest extends AppTest {

    @Test
    public void postsAfterLoginRefusesEmptyAndLikesOnce() {
        News news = server.store.news(GeneralRequest.newBuilder().setContentId(1001).build());
        // CommentActivity.getIntent needs an activity to build from, so any set-up activity serves
        // as host.
        Activity host = Robolectric.setupActivity(ContactKeFuActivity.class);
        Intent intent = CommentActivity.getIntent(host, news.getCategoryId(), news.getId(), Constants.ISNEWS);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();

        activity.findViewById(R.id.et_conmment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        signIn("comment-user");
        activity.findViewById(R.id.et_conmment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("写得好");
        dialog.findViewById(R.id.tv_send).performClick();
        GeneralRequest comments = GeneralRequest.newBuilder().setContentType(ContentType.CNews).setContentId(news.getId()).build();
        // Posting is asynchronous; waiting on the server's count proves the request arrived before
        // the content is read back from the store.
        waitFor(() -> server.store.comments(comments).getFeedsCount() == 1);
        assertEquals("写得好", server.store.comments(comments).getFeeds(0).getComment().getContent());

        RecyclerView rv = activity.findViewById(R.id.rv_home);
        waitFor(() -> "写得好".equals(text(rv, R.id.tv_content)));
        // Adapter position 1 is the first comment row, the same one text() reads.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_like).performClick();
        waitFor(() -> "1".equals(text(rv, R.id.tv_like)));
        // Snapshot of the toast count, so the refused second like is judged by a new toast
        // appearing, not by its wording.
        int toasts = ShadowToast.shownToastCount();
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_like).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(1, server.store.comments(comments).getFeeds(0).getComment().getDiggCount());
    }

    @Test
    public void pagesOfCommentsEndWithoutRepeats() {
        String token = signIn("comment-pager").getToken();
        // 25 comments make a full first page of 20, a short page of 5, then an empty page.
        for (int i = 1; i <= 25; i++) {
            server.store.addComment(token, Comment.newBuilder().setContentType(ContentType.CNews).setContentId(1002)
                    .setContent(String.format("#%02d", i)).build());
        }
        Intent intent = CommentActivity.getIntent(Robolectric.setupActivity(ContactKeFuActivity.class), 2, 1002, Constants.ISNEWS);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_home)).getAdapter();
        // The first page is expected to hold exactly 20 comments.
        waitFor(() -> adapter.getData().size() == 20);
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        // Each round polls autoLoadMore until the layout accepts a load-more.
        for (int i = 0; i < 3; i++) waitFor(layout::autoLoadMore); // the short last page, then an empty one that ends load-more
        assertEquals(25, adapter.getData().size());
    }

    /** The text of a view in the first comment row, null while there is none. */
    private static String text(RecyclerView rv, int id) {
        // Measures and lays out the list at a fixed 1080x1920 so view holders exist. Without a
        // layout, findViewHolderForAdapterPosition gives null and the caller's waitFor keeps
        // polling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(1);
        TextView view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
