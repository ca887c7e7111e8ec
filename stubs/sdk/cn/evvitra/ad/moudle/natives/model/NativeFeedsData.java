// Stand-in for the EvviTra ad SDK's native-feed answer (not in the sources).
package cn.evvitra.ad.moudle.natives.model;

import cn.evvitra.ad.data.network.model.BaseData;

public class NativeFeedsData extends BaseData<NativeFeeds> {
}
