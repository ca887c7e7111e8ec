package ad.protocol;

/** The ad server's report reply. */
public class RspAdReport {
    private int code;

    public int getCode() {
        return code;
    }
}
