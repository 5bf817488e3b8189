package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for description layouts; the subclasses shown pass 0 for numBindings.
 */
public abstract class DescriptionBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    public DescriptionBaseBinding(Object bindingComponent, View root, int numBindings
        , com.google.android.material.textview.MaterialTextView description) {
        super(bindingComponent, root, numBindings);
    }
}
