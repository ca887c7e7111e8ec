// Stand-in for MagicIndicator's MagicIndicator view (not served): the app only declares and binds it from layouts.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Plain container for a tab indicator; the app calls no members on it beyond View's own. */
public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
