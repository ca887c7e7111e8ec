// Stand-in for the Sogou feed ads SDK (not available here): one ad slot of a request (pid, mid, templates).
package com.sogou.feedads.data.entity.request;

import java.util.ArrayList;
import java.util.List;

public class Muti {
    private String pid, mid;
    private final List<int[]> templates = new ArrayList<>();

    public void setPid(String pid) { this.pid = pid; }
    public void setMid(String mid) { this.mid = mid; }
    public void addAdTemplate(int templateId, int width, int height) { templates.add(new int[]{templateId, width, height}); }
    public String getMid() { return mid; }
}
