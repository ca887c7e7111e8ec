/*
 * Builds a floating ad from a locally configured unit instead of an ad SDK. requestAd casts the
 * params to CustomAdParams and passes their UnitsBean to the builder. The builder inflates
 * float_main and reports the request. It fails the index when there is no custom bean or its
 * content URL is empty. Otherwise it reports success, loads the image, hands the view to the
 * listener, reports impressions only when isValid holds, and wires a click handler.
 */
package ad.placement.suspension;

import ad.common.AdManager;
import ad.common.AdParams;
import ad.placement.exitad.CustomAdParams;
import ad.protocol.AdBeanX;
import ad.utils.AdUtils;
import ad.view.WebViewAdActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvotix.qmkb.R;

public class CustomFloatAd extends BaseFloatAd {

    public CustomFloatAd(Context context, AdParams params, OnFloatAdListener listener) {
        super(context, params, listener);
        getAdParams().setProvider(AdManager.Provider.CUSTOM);
    }

    @Override
    public void requestAd(int index) {
        // The cast requires the constructor to have received a CustomAdParams; any other AdParams
        // type throws ClassCastException here.
        initCustomFloatAd(index, ((CustomAdParams) getAdParams()).getUnitsBean(), getAdParams().getAdId());
    }

    private void initCustomFloatAd(final int index, final AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId) {
        View view = View.inflate(mContext, R.layout.float_main, null);
        SimpleDraweeView mImg = view.findViewById(R.id.img);
        final AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = unitsBean.getCustomBean();
        // The request is reported before validation, so a unit that then fails still counts as one
        // request.
        AdManager.get().reportAdEventRequest(getAdParams());
        if (customBean == null || TextUtils.isEmpty(customBean.getContent_url())) {
            onFailed(index);
            return;
        }
        onSucceed(index);
        setImgUrl(customBean.getContent_url(), mImg);
        if (mListener != null) {
            mListener.onGetView(view);
        }

        if (isValid(index)) {
            AdUtils.reportAdShowEvent(customBean.getShow_urls());
            AdManager.get().reportAdEventImpression(getAdParams());
        }

        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with an empty jump URL does nothing and reports no click.
                if (!TextUtils.isEmpty(customBean.getJump_url())) {
                    Intent intent = new Intent(mContext, WebViewAdActivity.class);
                    // WebViewAdActivity reads the target URL from the "WebViewActivity" extra.
                    intent.putExtra("WebViewActivity", customBean.getJump_url());
                    mContext.startActivity(intent);
                    AdManager.get().reportAdEventClick(getAdParams());
                    AdUtils.reportAdShowEvent(customBean.getClick_urls());
                }
            }
        });
    }

}
