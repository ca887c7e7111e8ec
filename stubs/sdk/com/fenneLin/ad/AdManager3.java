// Stand-in for the fenneLin (Ym) ad SDK's report manager (not in the sources): records show/click URLs instead of sending them and keeps late-loaded ads.
package com.fenneLin.ad;

import com.fenneLin.views.AdOptimizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdManager3 extends AdOptimizer {
    private static final int MAX_INNER = 10;
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
    private final List<MAdOptItem> inner = Collections.synchronizedList(new ArrayList<MAdOptItem>());

    public void showReport(MAdOptItem item) {
        record(item == null ? null : item.getShowurl(), item);
    }

    public void clickReport(MAdOptItem item) {
        record(item == null ? null : item.getClickurl(), item);
    }

    /** Keeps an ad that loaded too late to be shown (the latest MAX_INNER). */
    public void addInner(MAdOptItem item) {
        if (item == null) return;
        inner.add(item);
        if (inner.size() > MAX_INNER) inner.remove(0);
    }

    /** Drops kept ads that never got a bitmap. */
    public void optimize(String placeId, String extra) {
        synchronized (inner) {
            for (int i = inner.size() - 1; i >= 0; i--) if (inner.get(i).getAdBmp() == null) inner.remove(i);
        }
    }

    public List<MAdOptItem> getInner() {
        return new ArrayList<>(inner);
    }

    /** Report URLs recorded so far, oldest first, with __X__ __Y__ __W__ __H__ filled from the item. */
    public List<String> getReports() {
        return new ArrayList<>(reports);
    }

    private void record(String[] urls, MAdOptItem it) {
        if (urls == null) return;
        for (String u : urls)
            if (u != null) reports.add(u.replace("__X__", "" + it.getX()).replace("__Y__", "" + it.getY())
                    .replace("__W__", "" + it.getWidth()).replace("__H__", "" + it.getHeight()));
    }
}
