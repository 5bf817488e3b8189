/*
 * Holds the icon, title and SwitchMaterial of a toggle row. With no inflate method of its own,
 * instances come from subclasses such as MotionItemBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class BaseMotionItemBinding extends ViewDataBinding {

  public final ImageView icon;

  public final SwitchMaterial toggleSwitch;

  public final TextView title;

  public BaseMotionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, SwitchMaterial toggleSwitch, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.toggleSwitch = toggleSwitch;
    this.title = title;
  }
}
