package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base with no view fields; it only forwards to ViewDataBinding.
 */
public abstract class ContainerBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    public ContainerBaseBinding(Object bindingComponent, View root, int numBindings) {
        super(bindingComponent, root, numBindings);
    }
}
