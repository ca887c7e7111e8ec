// Stand-in for the GDT ad SDK (not available here): requested ad size (-1 full width, -2 auto height, else dp).
package com.qq.e.ads.nativ;

public class ADSize {
    private final int width, height;

    public ADSize(int width, int height) { this.width = width; this.height = height; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
