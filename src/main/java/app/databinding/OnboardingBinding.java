/*
 * Abstract binding for the fragment_package_selection layout, exposing its close button, next
 * button, RecyclerView, title and MaterialToolbar as final fields that OnboardingBindingImpl fills
 * from the inflated tree.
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

public abstract class OnboardingBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView closeBackButton;

  public final MaterialButton nextButton;

  public final RecyclerView recyclerView;

  public final TextView title;

  public final MaterialToolbar toolbar;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Only stores the five views; no listeners or data are attached here, and a LOCAL_FIELD_COUNT of
   * 0 leaves nothing observed.
   */
  public OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBackButton, MaterialButton nextButton,
      RecyclerView recyclerView, TextView title, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBackButton = closeBackButton;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with the default binding component; the caller's root and attachToRoot decide whether
   * the view joins its parent.
   */
  public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_package_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
