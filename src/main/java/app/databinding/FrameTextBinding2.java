package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the root frame and its time text; subclasses pass both already cast from their bindings
 * array.
 */
public abstract class FrameTextBinding2 extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final MaterialTextView timeText;

    public static final int layoutId = 0;

    /**
     * The frame comes before the text; subclasses must pass them in this order.
     */
    public FrameTextBinding2(Object obj, View view, int localFieldCount, FrameLayout frameLayout, MaterialTextView materialTextView) {
        super(obj, view, localFieldCount);
        this.frameLayout = frameLayout;
        this.timeText = materialTextView;
    }
}
