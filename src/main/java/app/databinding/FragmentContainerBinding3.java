/*
 * Abstract binding exposing one FragmentContainerView. The subclass passes that view in, and the
 * int goes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding3 extends ViewDataBinding {
    public static final int bindingVersion;
    public final FragmentContainerView fragmentContainer;

    static {
        bindingVersion = 0;
    }

    /**
     * No inflate() is declared here, so instances come from a subclass such as
     * FragmentHostBinding.
     */
    public FragmentContainerBinding3(Object component, View view, int i, FragmentContainerView fragmentContainerView) {
        super(component, view, i);
        this.fragmentContainer = fragmentContainerView;
    }
}
