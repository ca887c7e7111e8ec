package com.ralvotix.hxtoutiao.ui.activity;

import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.activity.base.BaseTitleActivity;

public class ExposureIncomeActivityNew extends BaseTitleActivity {

    /**
     * Only the body layout differs from BaseTitleActivity; all behaviour is inherited.
     */
    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_exposure_income_new;
    }
}
