/*
 * Keeps the app icon and app name from one row layout as final fields. The subclass passes the
 * image view first and the text view second.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final ImageView appIcon;

    public final TextView appName;

    public ImageTextBinding(Object component, View view, int i, ImageView imageView,
            TextView textView) {
        super(component, view, i);
        this.appIcon = imageView;
        this.appName = textView;
    }
}
