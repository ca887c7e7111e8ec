/*
 * Runs the same ordered waterfall as AdRequest, but tracks every started event that has not
 * answered, so a late success from a superseded event still counts and still notifies the
 * listener. mSuccessIndex keeps the lowest-indexed success so far, meaning the most preferred one.
 * Because the listener can be called more than once, the caller uses isPerfectResponse to judge
 * whether that best-ranked result is final, reads its provider with getPrefectProvider, and calls
 * setRequestFinished. After that, neither timer advances the request or reports failure.
 */
package ad.common;

import ad.utils.Utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MultiAdRequest implements AdRequestInterface {
    public static final String TAG = "AdRequest";
    static Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex = -1;
    private long mTimeOut;
    private ArrayList<AdEvent> mAdEvents;
    private AdEvent mAdEvent;

    private OnFailedListener mOnFailedListener;

    private OnSucceedListener mOnSucceedListener;
    /**
     * Indices of events started but not yet answered.
     */
    private List<Integer> mLoadingRequest = new ArrayList<>();
    /**
     * -1 means no event has succeeded yet.
     */
    private int mSuccessIndex = -1;
    /**
     * Checked only by the two timer runnables.
     */
    private boolean mFinishedRequest = false;

    public MultiAdRequest() {
    }

    public MultiAdRequest(long timeout) {
        setTimeOut(timeout);
    }

    public void setAdEvents(ArrayList<AdEvent> adEvents) {
        mAdEvents = adEvents;
        Log.i("zym", "setAdEvents mAdEvents size = " + mAdEvents.size());
        mIndex = -1;
        if (!Utils.isCollectionEmpty(mAdEvents)) {
            for (AdEvent adEvent : mAdEvents) {
                adEvent.setAdRequestInterface(this);
            }
        }
    }

    public void setTimeOut(long timeout) {
        mTimeOut = timeout;
    }

    /**
     * Resets all tracking state, so a reused instance starts clean.
     */
    public void requestFirstAd() {
        Log.i("AdRequest", "----- Ad request start ----- ");
        mIndex = -1;
        mLoadingRequest.clear();
        mSuccessIndex = -1;
        mFinishedRequest = false;
        if (mTimeOut > 0) {
            mHandler.removeCallbacks(mRequestTimeOutRunnable);
            mHandler.postDelayed(mRequestTimeOutRunnable, mTimeOut);
        }
        requestNextAd();
    }

    Runnable mAdEventTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i("AdRequest", "Event request time out");
            ReportAdEvent(AdManager.StatType.Timeout);
            // The Timeout stat is still sent, but a finished request does not move on to another
            // event.
            if (mFinishedRequest) {
                return;
            }
            requestNextAd();
        }
    };

    Runnable mRequestTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "request time out");
            // Every later callback becomes stale. Failure is reported only if the caller has not
            // finished the request. The pending event timer goes too, so it cannot fail it again.
            mIndex = Integer.MAX_VALUE;
            mHandler.removeCallbacks(mAdEventTimeOutRunnable);
            ReportAdEvent(AdManager.StatType.TimeoutAll);
            if (mFinishedRequest) {
                return;
            }
            if (mOnFailedListener != null) {
                mOnFailedListener.onFailed();
            }
        }
    };

    @Override
    public void requestNextAd(int index) {
        if (!isValid(index)) {
            Log.i("AdRequest", "requestNextAd: invalid ");
            return;
        }

        requestNextAd();
    }

    private void requestNextAd() {
        if (noNext()) {
            mHandler.removeCallbacks(mRequestTimeOutRunnable);
            mHandler.removeCallbacks(mAdEventTimeOutRunnable);
            if (mOnFailedListener != null) {
                mOnFailedListener.onFailed();
            }
            return;
        }
        ReportAdEvent(AdManager.StatType.RequestNext);
        mIndex++;
        mAdEvent = mAdEvents.get(mIndex);
        Log.d(TAG, "requestNextAd: " + mAdEvent.getTag());

        AdRequestTimeManager.getInstance().startRequest(AdManager.get().getAdIdentity(mAdEvent.getPage(), mAdEvent.getType(), mAdEvent.getProvider()));

        mHandler.removeCallbacks(mAdEventTimeOutRunnable);
        if (mAdEvent.getWaitTime() > 0) {
            mHandler.postDelayed(mAdEventTimeOutRunnable, mAdEvent.getWaitTime());
        }
        mAdEvent.requestAd(mIndex);
        // Added after requestAd, so the index counts as loading until onSucceed or onFail removes
        // it.
        mLoadingRequest.add(mIndex);

    }


    public boolean noNext() {
        boolean result = Utils.isCollectionEmpty(mAdEvents) || mIndex >= mAdEvents.size() - 1;
        Log.i("AdRequest", "noNext " + result);
        return result;
    }

    public void setOnFailedListener(OnFailedListener l) {
        mOnFailedListener = l;
    }

    public void setOnSucceedListener(OnSucceedListener l) {
        mOnSucceedListener = l;
    }

    @Override
    public boolean isValid(int index) {

        return mIndex == index;
    }

    @Override
    public void onSucceed(int index) {
        AdRequestTimeManager.getInstance().getResponse(AdManager.get().getAdIdentity(mAdEvents.get(index).getPage(), mAdEvents.get(index).getType(), mAdEvents.get(index).getProvider()));
        // Integer.valueOf makes this remove the value rather than the element at that position.
        mLoadingRequest.remove(Integer.valueOf(index));
        // If events 0 and 1 are both running and 1 succeeds, mSuccessIndex becomes 1. A later
        // success from 0 lowers it to 0.
        if (mSuccessIndex == -1 || index < mSuccessIndex) {
            mSuccessIndex = index;
        }
        ReportAdEvent(AdManager.StatType.RequestSuccess);
        if (isValid(index)) {
            ReportAdEvent(AdManager.StatType.ValidSuccess);
            Log.i("AdRequest", "onSucceed: valid - " + mAdEvents.get(index).getTag());
            mHandler.removeCallbacks(mAdEventTimeOutRunnable);
            mHandler.removeCallbacks(mRequestTimeOutRunnable);
            if (mOnSucceedListener != null) {
                mOnSucceedListener.onSucceed();
            }
        } else {
            Log.i("AdRequest", "onSucceed: invalid");
            ReportAdEvent(AdManager.StatType.TimeoutSuccess);
            if (mOnSucceedListener != null) {
                mOnSucceedListener.onSucceed();
            }
        }
    }

    @Override
    public void onFail(int index) {
        mLoadingRequest.remove(Integer.valueOf(index));
        ReportAdEvent(AdManager.StatType.RequestFail);
        if (isValid(index)) {
            ReportAdEvent(AdManager.StatType.ValidFail);
        } else {
            ReportAdEvent(AdManager.StatType.TimeoutFail);
        }
    }

    public boolean isEmpty() {
        return Utils.isCollectionEmpty(mAdEvents);
    }

    public interface OnFailedListener {
        void onFailed();
    }

    public interface OnSucceedListener {
        void onSucceed();
    }

    /**
     * Picks the route for the current event: the ad id for feed events, otherwise page and type.
     */
    private void ReportAdEvent(int action) {
        if (mAdEvent != null) {

            if ("feed".equals(mAdEvent.getType())) {
                AdManager.get().reportAdEvent(mAdEvent.getAdId(), action, mAdEvent.getProvider());
            } else {
                AdManager.get().reportAdEvent(mAdEvent.getPage(), mAdEvent.getType(), action, mAdEvent.getProvider());
            }
        }
    }

    // True when a success exists, no earlier-indexed request is still loading, and the request isn't finished
    public boolean isPerfectResponse() {
        // Loading [0, 2] with mSuccessIndex 1 gives false, because event 0 could still win.
        // Loading [2] with mSuccessIndex 1 gives true.
        boolean noLoading = true;
        for (Integer i : mLoadingRequest) {
            if (mSuccessIndex > i) {
                noLoading = false;
            }
        }
        if (!noLoading || mSuccessIndex == -1 || mFinishedRequest) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 when nothing has succeeded: index -1 throws and the catch supplies 0.
     */
    public int getPrefectProvider() {
        int result = 0;
        try {
            result = mAdEvents.get(mSuccessIndex).getProvider();
        } catch (Exception e) {
            result = 0;
        }

        return result;
    }

    /**
     * Stops the timers from advancing or failing the request. Callbacks and explicit
     * requestNextAd(index) calls are not gated.
     */
    public void setRequestFinished() {
        mFinishedRequest = true;
    }


}
