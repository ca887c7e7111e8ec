/*
 * An image view that loads a URL through Fresco's SimpleDraweeView. loadImage only sets the URI,
 * so Fresco must be initialised before the view is used.
 */
package ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/** The ad image, drawn by Fresco. */
public class DraweeContentView extends SimpleDraweeView {
    public DraweeContentView(Context context) {
        super(context);
    }

    public DraweeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url) {
        setImageURI(url);
    }
}
