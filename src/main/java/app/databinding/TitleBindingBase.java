/*
 * Holds a single MaterialTextView as the final field titleView, set by a subclass constructor such
 * as TitleBinding. The class has no inflate factory and tracks no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final com.google.android.material.textview.MaterialTextView titleView;
    public TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

}
