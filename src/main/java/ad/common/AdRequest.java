/*
 * Runs a waterfall that tries a list of ad events one at a time, in list order, until one
 * succeeds, the list runs out, or an overall timeout fires. mIndex holds the index of the event in
 * flight, and every event calls back with the index it was started with. isValid drops callbacks
 * whose index is no longer current. Two timers on a main-thread handler bound the wait: a
 * per-event timer moves on to the next event, and a request-wide timer ends the whole request.
 * Each step also stamps timings in AdRequestTimeManager and sends stat events through AdManager.
 */
package ad.common;

import ad.utils.Utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

public class AdRequest implements AdRequestInterface {
    public static final String TAG = "AdRequest";
    /**
     * Static, so every instance posts to the same main-looper handler. Callbacks therefore run on
     * the main thread, and removeCallbacks only removes this instance's own runnables.
     */
    static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * -1 means nothing has started yet, so the first requestNextAd increments the index to 0.
     */
    private int mIndex = -1;
    private long mTimeOut;
    private ArrayList<AdEvent> mAdEvents;
    private AdEvent mAdEvent;

    private OnFailedListener mOnFailedListener;

    private OnSucceedListener mOnSucceedListener;

    public AdRequest() {
    }

    public AdRequest(long timeout) {
        setTimeOut(timeout);
    }

    /**
     * Resets the index and registers this request as the callback target of each event. Call it
     * before requestFirstAd.
     */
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
     * Removing the overall timer before posting keeps a restarted request from having two timers.
     * A timeout of zero or less sets no overall limit.
     */
    public void requestFirstAd() {
        Log.i("AdRequest", "----- Ad request start ----- ");
        mIndex = -1;
        if (mTimeOut > 0) {
            mHandler.removeCallbacks(mRequestTimeOutRunnable);
            mHandler.postDelayed(mRequestTimeOutRunnable, mTimeOut);
        }
        requestNextAd();
    }

    /**
     * Moving the index here makes any later callback from the abandoned event stale.
     */
    private Runnable mAdEventTimeOutRunnable = () -> {
        Log.i("AdRequest", "adevent  time out");
        ReportAdEvent(AdManager.StatType.Timeout);
        requestNextAd();
    };

    private Runnable mRequestTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "request time out");
            // No index can equal MAX_VALUE, so every later callback is stale and noNext returns
            // true. The pending event timer goes too, so it cannot fail the request again.
            mIndex = Integer.MAX_VALUE;
            mHandler.removeCallbacks(mAdEventTimeOutRunnable);
            ReportAdEvent(AdManager.StatType.TimeoutAll);
            if (mOnFailedListener != null) {
                mOnFailedListener.onFailed();
            }
        }
    };

    @Override
    public void requestNextAd(int index) {
        // Guards against a late event asking to advance after another event has taken over.
        if (!isValid(index)) {
            Log.i("AdRequest", "requestNextAd: invalid ");
            return;
        }

        requestNextAd();
    }

    /**
     * Once the list is exhausted, both timers are cancelled before onFailed, so no timer fires
     * after the failure.
     */
    private void requestNextAd() {
        if (noNext()) {
            mHandler.removeCallbacks(mRequestTimeOutRunnable);
            mHandler.removeCallbacks(mAdEventTimeOutRunnable);
            if (mOnFailedListener != null) {
                mOnFailedListener.onFailed();
            }
            return;
        }
        // Reported before mIndex++, so it goes against the previous event. On a fresh request
        // mAdEvent is still null and nothing is sent.
        ReportAdEvent(AdManager.StatType.RequestNext);
        mIndex++;
        mAdEvent = mAdEvents.get(mIndex);
        Log.d(TAG, "requestNextAd: " + mAdEvent.getTag());

        // The start time must be stamped before requestAd, because onSucceed reads it back through
        // getResponse.
        AdRequestTimeManager.getInstance().startRequest(AdManager.get().getAdIdentity(mAdEvent.getPage(), mAdEvent.getType(), mAdEvent.getProvider()));

        // The previous event's timer is always cleared. A new one is posted only for a positive
        // wait time.
        mHandler.removeCallbacks(mAdEventTimeOutRunnable);
        if (mAdEvent.getWaitTime() > 0) {
            mHandler.postDelayed(mAdEventTimeOutRunnable, mAdEvent.getWaitTime());
        }
        mAdEvent.requestAd(mIndex);
    }

    public boolean noNext() {
        // With 3 events and mIndex 2, 2 >= 2 gives true. The MAX_VALUE set by the overall timeout
        // also gives true.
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

    /**
     * Response time is recorded for any index, stale or not. Only the current index cancels both
     * timers and notifies the listener.
     */
    @Override
    public void onSucceed(int index) {
        AdRequestTimeManager.getInstance().getResponse(AdManager.get().getAdIdentity(mAdEvents.get(index).getPage(), mAdEvents.get(index).getType(), mAdEvents.get(index).getProvider()));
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
        }
    }

    /**
     * Only reports stats. Moving on is left to requestNextAd(index) or the per-event timer.
     */
    @Override
    public void onFail(int index) {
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
     * Picks the report route for the current event: explicit ad and unit ids when both are
     * nonzero, otherwise the ad id for feed events, otherwise page and type.
     */
    private void ReportAdEvent(int action) {
        if (mAdEvent != null) {
            if (mAdEvent.getAdId() != 0 && mAdEvent.getUnitId() != 0) {
                AdManager.get().reportAdEventExplicit(action, mAdEvent.getAdId(), mAdEvent.getUnitId());
            } else {
                if ("feed".equals(mAdEvent.getType())) {
                    AdManager.get().reportAdEvent(mAdEvent.getAdId(), action, mAdEvent.getProvider());
                } else {
                    AdManager.get().reportAdEvent(mAdEvent.getPage(), mAdEvent.getType(), action, mAdEvent.getProvider());
                }
            }
        }
    }

    public AdEvent getAdEvent() {
        return mAdEvent;
    }
}
