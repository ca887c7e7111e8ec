/*
 * Two-button prompt that dismisses itself and then reports confirm or cancel to a caller-supplied
 * listener. The layout is set in the constructor, and BaseDialog then binds the @OnClick methods
 * below.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.garlatia.toutiao.R;

public class LuckyWalkStartFailedDialog extends BaseDialog {

	private final OnClickListener mListener;

	public LuckyWalkStartFailedDialog(Context context, OnClickListener listener) {
		super(context);
		mListener = listener;
		initView();
	}

	void initView() {
		setContentView(R.layout.dialog_luck_walk_start_failed);
	}

	@OnClick(R.id.tvConfirm) void up() {
		// Dismisses before calling back, so the listener runs with the dialog already closing; a
		// null listener makes the button only close it.
		dismiss();
		if (mListener!=null) mListener.onClickConfirm();
	}

	@OnClick(R.id.tvCancel) void next() {
		dismiss();
		if (mListener!=null) mListener.onClickCancel();
	}

	public interface OnClickListener {
		void onClickConfirm();
		void onClickCancel();
	}
}
