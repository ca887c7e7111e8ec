/*
 * Shows a list of gift strings five to a page in a RecyclerView, with a page label such as "2/3".
 * showPage replaces the adapter's data with one slice of the list and updates the label. The up
 * and next handlers move one page at a time and never leave the valid range.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;

import java.util.ArrayList;
import java.util.List;

/** My lucky-walk gifts, five a page. */
public class MyGiftDialog extends BaseDialog {
    private static final int PAGE_SIZE = 5;
    ImageView ivClose;
    RecyclerView lvBody;
    TextView tvUp, tvPage, tvNext;
    private final List<String> mGifts;
    private int mPage;
    private final BaseQuickAdapter<String, BaseViewHolder> mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gift, new ArrayList<>()) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_gift, item);
        }
    };

    public MyGiftDialog(Context context, List<String> gifts) {
        super(context);
        mGifts = gifts;
        setContentView(R.layout.dialog_my_gift);
        lvBody.setLayoutManager(new LinearLayoutManager(context));
        lvBody.setAdapter(mAdapter);
        showPage(0);
    }

    /**
     * Ceiling division with a floor of one page. For example, 11 gifts give (11 + 4) / 5 = 3
     * pages, and an empty list still gives 1, so the label reads "1/1".
     */
    private int pages() {
        return Math.max(1, (mGifts.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private void showPage(int page) {
        mPage = page;
        // The slice runs from page * 5 to whichever comes first, the list end or the next page's
        // start. With 11 gifts, page 2 covers index 10 only. With no gifts, page 0 is subList(0,
        // 0), an empty page.
        mAdapter.replaceData(mGifts.subList(page * PAGE_SIZE, Math.min(mGifts.size(), (page + 1) * PAGE_SIZE)));
        tvPage.setText((page + 1) + "/" + pages());
    }

    void close() {
        dismiss();
    }

    void up() {
        if (mPage > 0) showPage(mPage - 1);
    }

    /**
     * Stops at the last page, so the slice start never passes the list size.
     */
    void next() {
        if (mPage < pages() - 1) showPage(mPage + 1);
    }
}
