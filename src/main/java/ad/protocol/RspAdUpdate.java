package ad.protocol;

/** The ad server's config reply. */
public class RspAdUpdate {
    private int code;
    private AdBeanX data;

    public int getCode() {
        return code;
    }

    public AdBeanX getData() {
        return data;
    }
}
