/*
 * Abstract binding for the fragment_device_rules layout, exposing a RecyclerView and an
 * InsetCenteringSwipeRefreshLayout; SwipeRefreshBindingImpl finds them in the inflated tree and
 * holds the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralio.parent.ui.common.InsetCenteringSwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final RecyclerView recyclerView;

  public final InsetCenteringSwipeRefreshLayout swipeRefreshLayout;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Stores the two views; the subclass passes a local field count of 0, so nothing is observed.
   */
  public SwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, InsetCenteringSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Passes the layout id and the default binding component to inflateInternal along with the
   * caller's root and attach choice.
   */
  public static SwipeRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_device_rules, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
