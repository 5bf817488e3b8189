/*
 * Holds a frame, a title text and a progress bar from one layout as final fields. A subclass finds
 * these views and passes them up through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionProgressBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final TextView actionTitle;

    public final FrameLayout frame;

    public final ProgressBar progressBar;

    /**
     * Views are assigned by position: frameLayout becomes frame, textView becomes actionTitle and
     * progressBar becomes progressBar.
     */
    public ActionProgressBinding(
            Object component,
            View view,
            int i,
            FrameLayout frameLayout,
            TextView textView,
            ProgressBar progressBar) {
        super(component, view, i);
        this.frame = frameLayout;
        this.actionTitle = textView;
        this.progressBar = progressBar;
    }
}
