package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Carries no views of its own; subclasses declare their own root fields.
 */
public abstract class BaseFrameBinding extends ViewDataBinding {

  public BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
