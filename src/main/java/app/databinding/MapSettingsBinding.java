/*
 * Abstract holder for a map settings screen built on a MotionLayout. It keeps the toolbar, title,
 * address text, search field, map view, save and close buttons, and scroll view. It also keeps
 * three Space views named for system-bar and keyboard insets. Subclasses supply every view from
 * their mapped binding array, and no inflate method is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenralio.parent.ui.common.map.SuspendingMapView;

public abstract class MapSettingsBinding extends ViewDataBinding {

    public final Space bottomSystemBarsSpace;

    public final ImageView closeButton;

    public final MotionLayout rootLayout;

    public final Space imeMinusBottomSystemBarsSpace;

    public final Space imeSpace;

    public final TextView addressText;

    public final SuspendingMapView mapView;

    public final EditText searchField;

    public final MaterialButton saveButton;

    public final NestedScrollView scrollView;

    public final TextView titleText;

    public final MaterialToolbar toolbar;

    public static final int layoutId = 0;

    /**
     * Parameter order mixes types and is positional, so a subclass must pass each view in exactly
     * its place. For example, the root MotionLayout comes fourth, the map view tenth and the
     * toolbar last.
     */
    public MapSettingsBinding(Object obj, View view, int localFieldCount, Space space, FrameLayout frameLayout, ImageView imageView, MotionLayout motionLayout, Space space2, FrameLayout frameLayout2, Space space3, FrameLayout frameLayout3, TextView textView, SuspendingMapView suspendingMapView, EditText editText, MaterialButton materialButton, NestedScrollView nestedScrollView, TextView textView2, MaterialToolbar materialToolbar) {
        super(obj, view, localFieldCount);
        this.bottomSystemBarsSpace = space;
        this.closeButton = imageView;
        this.rootLayout = motionLayout;
        this.imeMinusBottomSystemBarsSpace = space2;
        this.imeSpace = space3;
        this.addressText = textView;
        this.mapView = suspendingMapView;
        this.searchField = editText;
        this.saveButton = materialButton;
        this.scrollView = nestedScrollView;
        this.titleText = textView2;
        this.toolbar = materialToolbar;
    }
}
