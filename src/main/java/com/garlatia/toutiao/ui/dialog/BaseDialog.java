/*
 * Base for the app's dialogs: it inflates a layout, binds ButterKnife annotations on the subclass,
 * and stretches the window to full width. The constructors choose the window style; the
 * two-argument one can also pin the window to the bottom-left at screen width. Subclasses call
 * setContentView(int) after construction, and view bindings and @OnClick handlers only work after
 * that call.
 */
package com.garlatia.toutiao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.utils.UIUtils;

public abstract class BaseDialog extends Dialog {
    View mView;

    public View getView() {
        return mView;
    }

    Context mContext;

    public BaseDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    public BaseDialog(Context context, boolean formBottom) {
        super(context, R.style.Dialog_NoTitle);
        // The window attributes are changed before any content is set; getWindow() is already
        // available once the Dialog constructor returns.
        if (formBottom){
            fromBottom();
        }
        this.mContext = context;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflating with a null parent drops the layout root's own size attributes; the setLayout
        // call below sets the window size instead.
        mView = LayoutInflater.from(mContext).inflate(layoutResID, null);
        setContentView(mView);
        // Binding must come after setContentView(View) because ButterKnife searches the dialog
        // window's views; calling it earlier would fail to find the required views.
        ButterKnife.bind(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void fromBottom() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // With BOTTOM|LEFT gravity and x and y at 0, the window sits in the bottom-left corner
        // with no offset, and the width set below makes it span the screen.
        wl.gravity = Gravity.BOTTOM | Gravity.LEFT;
        wl.width = UIUtils.getScreenWidth(getContext());
        wl.y = 0;
        wl.x = 0;
        onWindowAttributesChanged(wl);
    }
}
