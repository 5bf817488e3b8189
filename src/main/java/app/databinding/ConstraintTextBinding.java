/*
 * Keeps a root constraint layout and two text views, a title and a subtitle, as final fields. The
 * subclass supplies them after finding them in the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final ConstraintLayout rootLayout;

    public final TextView websiteSubtitle;

    public final TextView websiteTitle;

    /**
     * Watch the text order: textView becomes websiteSubtitle and textView2 becomes websiteTitle,
     * so swapping these arguments swaps the two texts.
     */
    public ConstraintTextBinding(
            Object component,
            View view,
            int i,
            ConstraintLayout constraintLayout,
            ImageView imageView,
            FrameLayout frameLayout,
            TextView textView,
            TextView textView2) {
        super(component, view, i);
        this.rootLayout = constraintLayout;
        this.websiteSubtitle = textView;
        this.websiteTitle = textView2;
    }
}
