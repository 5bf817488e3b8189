/*
 * Holds a title TextView and a FrameLayout container for a duration row, and inflates
 * adapter_item_applock_set_duration with the library's default binding component; DurationBinding
 * supplies both views and adds the rebinding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class BaseDurationBinding extends ViewDataBinding {

  public final TextView title;

  public final FrameLayout container;

  public BaseDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
  }

  /**
   * With attachToRoot true the inflated view is added to root, and the returned binding is
   * whatever the library maps this layout to, cast to this type.
   */
  public static BaseDurationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.adapter_item_applock_set_duration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
