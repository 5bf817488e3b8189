package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a FrameLayout container holding one TextView label.
 */
public abstract class ActionTitleBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        // ActionTitleBinding passes 0 as _localFieldCount, matching this value.
        LOCAL_FIELD_COUNT = 0;
    }

    public final android.widget.FrameLayout container;
    public final android.widget.TextView labelView;
    public ActionTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelView = labelView;
    }

}
