/*
 * Keeps one text view, the title, as a final field. A subclass finds it in the layout and passes
 * it to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final TextView title;

    public TextOnlyBinding(Object component, View view, int i, TextView textView) {
        super(component, view, i);
        this.title = textView;
    }
}
