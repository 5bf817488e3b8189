package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Exposes only the label. The subclass takes it from index 1 and keeps the root itself.
 */
public abstract class TextBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final MaterialTextView label;

    public TextBinding(Object component, View view, int i, MaterialTextView materialTextView) {
        super(component, view, i);
        this.label = materialTextView;
    }
}
