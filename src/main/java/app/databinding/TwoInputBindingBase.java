/*
 * Declares two EditText fields for the view_change_website layout and a factory that inflates it
 * without a parent. The constructor stores both views once. They share a type, so a subclass that
 * swaps them still compiles.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class TwoInputBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final android.widget.EditText firstInput;
    public final android.widget.EditText secondInput;
    public TwoInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText firstInput
        , android.widget.EditText secondInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    public static TwoInputBindingBase inflate(LayoutInflater inflater) {
        // With a null root and attachToRoot false, the view is not attached and the layout params
        // of its root element are not applied; the caller places it.
        return inflateInternal(inflater, R.layout.view_change_website, null, false, DataBindingUtil.getDefaultComponent());
    }
}
