package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Exposes the single FragmentContainerView. It is final and assigned once, after the superclass
 * constructor.
 */
public abstract class BaseFragmentContainerBinding extends ViewDataBinding {

  public final FragmentContainerView container;

  public BaseFragmentContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
