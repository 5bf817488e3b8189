package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no views. The subclass keeps its only view, a Space.
 */
public abstract class EmptyBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public EmptyBinding(Object component, View view, int i) {
        super(component, view, i);
    }
}
