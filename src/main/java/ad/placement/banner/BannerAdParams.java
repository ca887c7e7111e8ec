package ad.placement.banner;

import ad.common.AdParams;

/** Params of a banner slot. */
public class BannerAdParams extends AdParams {
}
