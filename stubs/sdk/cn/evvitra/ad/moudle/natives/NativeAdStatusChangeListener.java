// Stand-in for the EvviTra ad SDK's click-state callback (not in the sources).
package cn.evvitra.ad.moudle.natives;

import cn.evvitra.ad.moudle.natives.model.NativeAdStateData;

public interface NativeAdStatusChangeListener {
    void onAdStatusChange(NativeAdStateData data);
}
