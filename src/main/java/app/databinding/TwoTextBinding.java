/*
 * Abstract binding exposing a title view and a subtitle view. The subclass passes them in, and
 * inflate() resolves the concrete class through inflateInternal for this layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class TwoTextBinding extends ViewDataBinding {
    public static final int bindingVersion;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        bindingVersion = 0;
    }

    /**
     * The first TextView becomes subtitleView and the second titleView, so callers pass the
     * subtitle first.
     */
    public TwoTextBinding(Object component, View view, int i, TextView textView, TextView textView2) {
        super(component, view, i);
        this.subtitleView = textView;
        this.titleView = textView2;
    }

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_location_history_previous_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
