/*
 * Exposes the map view of the last-location item layout as a final field. inflate builds the
 * binding from that layout with the default component, and a subclass finds the map and passes it
 * to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.ui.common.map.SuspendingMapView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class MapViewBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final SuspendingMapView mapView;

    public MapViewBinding(
            Object component,
            View view,
            int i,
            SuspendingMapView suspendingMapView) {
        super(component, view, i);
        this.mapView = suspendingMapView;
    }

    /**
     * When attachToRoot is false, the inflated row is not added to root, and root only supplies
     * its layout parameters.
     */
    public static MapViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_device_info_last_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
