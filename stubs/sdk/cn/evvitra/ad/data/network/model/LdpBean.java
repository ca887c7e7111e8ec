// Stand-in for the EvviTra ad SDK's landing-page resolution answer (not in the sources).
package cn.evvitra.ad.data.network.model;

public class LdpBean {
    private int ret;
    private Data data;

    public LdpBean(int ret, Data data) {
        this.ret = ret;
        this.data = data;
    }

    public int getRet() { return ret; }
    public Data getData() { return data; }

    public static class Data {
        private final String clickid, dstlink;

        public Data(String clickid, String dstlink) {
            this.clickid = clickid;
            this.dstlink = dstlink;
        }

        public String getClickid() { return clickid; }
        public String getDstlink() { return dstlink; }
    }
}
