/*
 * Exposes the FragmentContainerView of the fragment_device_rule_wizard layout and inflates that
 * layout; FragmentContainerBinding2 takes the view from slot 1 of its mapped array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class BaseFragmentContainerBinding extends ViewDataBinding {

  public final FragmentContainerView container;

  public BaseFragmentContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Unlike the constructor, this needs no view arguments, because the library creates the concrete
   * binding and hands it the inflated views.
   */
  public static BaseFragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_device_rule_wizard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
