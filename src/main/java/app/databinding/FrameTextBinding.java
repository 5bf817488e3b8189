/*
 * Keeps a frame layout as its only field, taken from a layout that also holds a title text. A
 * subclass finds both views and passes them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final FrameLayout frame;

    public FrameTextBinding(Object component, View view, int i, FrameLayout frameLayout, TextView textView) {
        super(component, view, i);
        this.frame = frameLayout;
    }
}
