/*
 * Holds the bars and text views for storage and battery readings in a min and a max variant, for
 * the view_device_details layout. Each variant has a BarView and a details TextView per resource,
 * and the min variant adds position-details TextViews for both. Two ConstraintLayouts group the
 * battery and storage rows. UsageBarsBinding passes all eighteen constructor views from its slot
 * array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.ui.child.BarView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class BaseUsageBarsBinding extends ViewDataBinding {

  public final BarView maxBatteryBar;

  public final TextView maxBatteryDetails;

  public final ConstraintLayout batteryBarLayout;

  public final BarView maxStorageBar;

  public final TextView maxStorageDetails;

  public final BarView minBatteryBar;

  public final TextView minBatteryDetails;

  public final ConstraintLayout storageBarLayout;

  public final TextView minBatteryPositionDetails;

  public final TextView minStoragePositionDetails;

  public final BarView minStorageBar;

  public final TextView minStorageDetails;

  /**
   * Twelve of the eighteen views become fields. Most neighbouring parameters share a type
   * (BarView, TextView, ConstraintLayout, Barrier), so an argument out of place compiles and
   * silently binds the wrong bar or text. Order must match the caller exactly.
   */
  public BaseUsageBarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarView maxBatteryBar, TextView maxBatteryDetails, TextView maxBatteryLabel,
      ConstraintLayout batteryBarLayout, BarView maxStorageBar, TextView maxStorageDetails,
      TextView maxStorageLabel, Barrier minBarEndBarrier, Barrier minBarStartBarrier,
      BarView minBatteryBar, TextView minBatteryDetails, TextView minBatteryLabel,
      ConstraintLayout storageBarLayout, TextView minBatteryPositionDetails,
      TextView minStoragePositionDetails, BarView minStorageBar, TextView minStorageDetails,
      TextView minStorageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxBatteryBar = maxBatteryBar;
    this.maxBatteryDetails = maxBatteryDetails;
    this.batteryBarLayout = batteryBarLayout;
    this.maxStorageBar = maxStorageBar;
    this.maxStorageDetails = maxStorageDetails;
    this.minBatteryBar = minBatteryBar;
    this.minBatteryDetails = minBatteryDetails;
    this.storageBarLayout = storageBarLayout;
    this.minBatteryPositionDetails = minBatteryPositionDetails;
    this.minStoragePositionDetails = minStoragePositionDetails;
    this.minStorageBar = minStorageBar;
    this.minStorageDetails = minStorageDetails;
  }

  /**
   * Inflation uses the default DataBindingComponent; attachToRoot decides whether the view is
   * added to root.
   */
  public static BaseUsageBarsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_device_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
