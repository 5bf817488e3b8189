/*
 * Abstract binding for the view_stop_device_rules layout, exposing two MaterialTextViews and a
 * ProgressBar; ProgressBindingImpl maps them from the inflated tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class ProgressBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final MaterialTextView description;

  public final ProgressBar progressBar;

  public final MaterialTextView title;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView description, ProgressBar progressBar, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.progressBar = progressBar;
    this.title = title;
  }

  /**
   * Takes no parent, so the view is inflated with a null root and attachToRoot false.
   * LayoutInflater then returns a detached view whose root layout params from the XML are not
   * applied.
   */
  public static ProgressBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.view_stop_device_rules, null, false, DataBindingUtil.getDefaultComponent());
  }
}
