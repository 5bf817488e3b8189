package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Same shape as TextPairRowBinding: a plain view holder with no dirty-flag state.
 */
public final class TextPairCardBinding {
    public final FrameLayout container;
    public final TextView subtitle;
    public final TextView title;

    public TextPairCardBinding(View rootView, View view, TextView textView, FrameLayout frameLayout, TextView textView2) {
        this.title = textView;
        this.container = frameLayout;
        this.subtitle = textView2;
    }
}
