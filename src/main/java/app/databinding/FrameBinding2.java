/*
 * Exposes one frame layout as a final field. inflate builds the binding from the location-history
 * item layout with the default component, and a subclass finds the frame and passes it to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class FrameBinding2 extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final FrameLayout frame;

    public FrameBinding2(Object component, View view, int i, FrameLayout frameLayout) {
        super(component, view, i);
        this.frame = frameLayout;
    }

    /**
     * attachToRoot decides whether the inflated frame is added to root or root only supplies
     * layout parameters.
     */
    public static FrameBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_device_info_location_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
