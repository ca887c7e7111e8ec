/*
 * Holds one number per instance, read through getNumber, beside shared static type codes.
 */
package ad.toutiao;

public class AdType {
    public static int Banner_VALUE = 2;
    public static int TopBanner_VALUE = 7;

    public static int Launch_VALUE = 3;

    private int mNum;

    public void setNum(int num) {
        mNum = num;
    }

    public int getNumber() {
        return mNum;
    }
}
