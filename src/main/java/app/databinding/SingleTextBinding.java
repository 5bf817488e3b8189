package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int bindingVersion;
    public final MaterialTextView label;

    static {
        bindingVersion = 0;
    }

    /**
     * The only view parameter is the label. A subclass keeps its own root reference.
     */
    public SingleTextBinding(Object component, View view, int i, MaterialTextView materialTextView) {
        super(component, view, i);
        this.label = materialTextView;
    }
}
