/*
 * Abstract binding for the adapter_item_settings_version layout, exposing its single
 * MaterialTextView as version; VersionBindingImpl supplies the mapping and binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class VersionBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final MaterialTextView version;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public VersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.version = version;
  }

  /**
   * Delegates to inflateInternal with the default component; an attachToRoot of true adds the
   * inflated root to root immediately.
   */
  public static VersionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.adapter_item_settings_version, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
