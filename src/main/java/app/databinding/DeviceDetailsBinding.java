/*
 * Abstract data-binding class for the adapter_item_device_info_details layout, exposing its
 * DeviceDetailsView and two TextViews as final fields; DeviceDetailsBindingImpl supplies the view
 * lookup and binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.ui.child.DeviceDetailsView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class DeviceDetailsBinding extends ViewDataBinding {
  /**
   * Zero observable local fields, so no model object is watched for changes.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final DeviceDetailsView deviceDetails;

  public final TextView deviceDetailsSubtitle;

  public final TextView deviceDetailsTitle;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public DeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeviceDetailsView deviceDetails, TextView deviceDetailsSubtitle, TextView deviceDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceDetails = deviceDetails;
    this.deviceDetailsSubtitle = deviceDetailsSubtitle;
    this.deviceDetailsTitle = deviceDetailsTitle;
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with the default binding component;
   * attachToRoot decides whether the new view is added to root.
   */
  public static DeviceDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.adapter_item_device_info_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
