/*
 * Abstract holder for a frame container with a title text and a framed progress bar, built from
 * the adapter_item_device_info_action_button layout. A subclass passes in the views it found, and
 * the constructor stores all four in final fields in parameter order. inflate creates the layout
 * through the data binding library with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class ProgressOverlayBinding extends ViewDataBinding {

    public static final int UNSET_TAG = 0;
    public final FrameLayout container;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final FrameLayout progressContainer;

    public ProgressOverlayBinding(Object bindingComponent, View root
            , int localFieldCount
            , FrameLayout container, TextView titleView, ProgressBar progressBar, FrameLayout progressContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
    }

    public static ProgressOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_device_info_action_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
