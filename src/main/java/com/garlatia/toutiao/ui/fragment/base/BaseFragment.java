/*
 * Base for the app's fragments. onCreateView saves the inflater and container, asks the subclass
 * for its view through getContentView, and binds ButterKnife to that view. Once the view exists,
 * initView and then initData run, in that order. The remaining helpers forward to the host
 * BaseActivity or to the application singleton.
 */
package com.garlatia.toutiao.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    private LayoutInflater mInflater;
    private ViewGroup mContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        View view = getContentView();
        // Binding here, before onViewCreated, means ButterKnife-bound fields are already set when
        // initView runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract View getContentView();

    /**
     * Relies on the inflater and container saved in onCreateView, so it works from getContentView
     * onward. Inflating with attachToRoot false gives the view the container's layout params
     * without adding it to the container.
     */
    protected View inflatLayout(int layoutId) {
        return mInflater.inflate(layoutId, mContainer, false);
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Casts the host, so the fragment must sit in a BaseActivity; every forwarding helper below
     * depends on this cast.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public MyApplication getMyApplication() {
        return MyApplication.Companion.getInstance();
    }

    public User getUserBean() {
        return getMyApplication().getUser();
    }

    public boolean isLogin() {
        return getMyApplication().isLogin();
    }

    public void checkLogin(BaseActivity.CheckLoginCallBack callBack) {
        getBaseActivity().checkLogin(callBack);
    }

    public void toast(String msg) {
        getBaseActivity().toast(msg);
    }

    public void showDialog() {
        getBaseActivity().showDialog();
    }

    public void dismissDialog() {
        getBaseActivity().dismissDialog();
    }
}
