package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    // Zero; this binding holds no views beyond the root.
    LOCAL_FIELD_COUNT = 0;
  }

  public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
