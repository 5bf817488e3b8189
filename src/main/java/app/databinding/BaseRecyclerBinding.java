/*
 * Exposes one RecyclerView from the fragment_device_info layout; RecyclerFrameBinding2 supplies it
 * from slot 1 and adds the FrameLayout root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

  public final RecyclerView list;

  public BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * The library creates the concrete binding for this layout, so callers need no view arguments
   * here.
   */
  public static BaseRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_device_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
