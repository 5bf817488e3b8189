/*
 * Holds the views of the fragment_locations screen and inflates that layout: a toolbar, a
 * subtitle, a swipe-to-refresh layout around a RecyclerView, an icon and a button.
 * LocationsBinding fills the constructor from its mapped slots. Constructor parameters carry the
 * layout ids as names, while the fields use shorter ones.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenralio.parent.ui.common.InsetCenteringSwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class BaseLocationsBinding extends ViewDataBinding {

  public final MaterialButton button;

  public final ImageView icon;

  public final TextView subtitle;

  public final RecyclerView list;

  public final InsetCenteringSwipeRefreshLayout refreshLayout;

  public final MaterialToolbar toolbar;

  /**
   * Arguments are matched by position, and fields get new names: addLocationButton becomes button,
   * backButton becomes icon and locationsRecyclerView becomes list. A caller that swaps two
   * arguments of the same type still compiles but binds the wrong view.
   */
  public BaseLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addLocationButton, ImageView backButton, View headerBackground,
      TextView subtitle, RecyclerView locationsRecyclerView,
      InsetCenteringSwipeRefreshLayout swipeRefreshLayout, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = addLocationButton;
    this.icon = backButton;
    this.subtitle = subtitle;
    this.list = locationsRecyclerView;
    this.refreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  public static BaseLocationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_locations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
