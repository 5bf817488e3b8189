/*
 * Binding with no view fields for the fragment_loading layout; FrameBinding3 adds the FrameLayout
 * root and its rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class BaseFrameBinding extends ViewDataBinding {

  public BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflation uses the default DataBindingComponent, and attachToRoot decides whether root
   * receives the view or only lends layout parameters.
   */
  public static BaseFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
