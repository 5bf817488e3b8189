/*
 * Holds the views of the fragment_date_time_selection layout: toolbar, title, icon, a RecyclerView
 * list and a MaterialButton. OnboardingBinding4 fills these from mapped slots and later applies
 * view flags to list, title and toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class BaseOnboardingBinding extends ViewDataBinding {

  public final ImageView icon;

  public final RecyclerView list;

  public final MaterialButton button;

  public final TextView title;

  public final MaterialToolbar toolbar;

  /**
   * Views are stored one-to-one under the same names. MaterialButton is itself a TextView, so
   * passing button and title in each other's place still compiles.
   */
  public BaseOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RecyclerView list, MaterialButton button, TextView title,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.button = button;
    this.title = title;
    this.toolbar = toolbar;
  }

  public static BaseOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_date_time_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
