package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Plain holder of view references, not a ViewDataBinding, so it keeps no dirty flags.
 */
public final class TextPairRowBinding {
    public final FrameLayout container;
    public final TextView subtitle;
    public final TextView title;

    public TextPairRowBinding(View rootView, View view, TextView textView, FrameLayout frameLayout, TextView textView2) {
        this.title = textView;
        this.container = frameLayout;
        this.subtitle = textView2;
    }
}
