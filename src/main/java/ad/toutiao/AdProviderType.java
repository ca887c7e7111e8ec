package ad.toutiao;

/** Mirror of the rpc provider types. */
public enum AdProviderType {
    AdProviderUnknown, Baidu, Gdt, Jrtt, Ruishi, Adhub, Huomeng, Yuezhuan, Tuia, SougouSsp
}
