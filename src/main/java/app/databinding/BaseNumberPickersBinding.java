/*
 * Holds two NumberPickers, each with a caption TextView, for the view_duration_picker layout, and
 * inflates that layout through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class BaseNumberPickersBinding extends ViewDataBinding {

  public final TextView title;

  public final NumberPicker picker;

  public final TextView label;

  public final NumberPicker secondPicker;

  /**
   * Fields are renamed from parameters: aboveTitle becomes title, firstNumberPicker becomes
   * picker, secondAboveTitle becomes label and secondNumberPicker becomes secondPicker. Callers
   * must keep this order, because same-typed pairs swap without a compile error.
   */
  public BaseNumberPickersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboveTitle, NumberPicker firstNumberPicker, TextView secondAboveTitle,
      NumberPicker secondNumberPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = aboveTitle;
    this.picker = firstNumberPicker;
    this.label = secondAboveTitle;
    this.secondPicker = secondNumberPicker;
  }

  public static BaseNumberPickersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_duration_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
