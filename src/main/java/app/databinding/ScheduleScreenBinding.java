/*
 * Abstract holder for a motion-layout screen with a toolbar, a scrolling form with a text input
 * and labels, two linear containers with their texts, a save button and three spacers, each
 * wrapped in a frame. A subclass passes eighteen views to the constructor in a fixed order, and
 * fifteen of them are stored in final fields for callers to use directly. inflate creates the
 * fragment_overview layout through the data binding library with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class ScheduleScreenBinding extends ViewDataBinding {

    public static final int UNSET_TAG = 0;
    public final Space bottomSystemBarsSpace;
    public final ImageView closeButton;
    public final MotionLayout motionRoot;
    public final Space imeMinusBottomSpace;
    public final Space imeSpace;
    public final EditText nameInput;
    public final MaterialButton saveButton;
    public final NestedScrollView scrollContent;
    public final TextView timeLabel;
    public final TextView titleText;
    public final MaterialToolbar toolbar;
    public final LinearLayout whenContainer;
    public final TextView whenText;
    public final LinearLayout whereContainer;
    public final TextView whereText;

    // The space containers are passed in but not kept as fields
    public ScheduleScreenBinding(Object bindingComponent, View root
            , int localFieldCount
            , Space bottomSystemBarsSpace
            , FrameLayout bottomSystemBarsSpaceContainer
            , ImageView closeButton
            , MotionLayout motionRoot
            , Space imeMinusBottomSpace
            , FrameLayout imeMinusBottomSystemBarsSpaceContainer
            , Space imeSpace
            , FrameLayout imeSpaceContainer
            , EditText nameInput
            , MaterialButton saveButton
            , NestedScrollView scrollContent
            , TextView timeLabel
            , TextView titleText
            , MaterialToolbar toolbar
            , LinearLayout whenContainer
            , TextView whenText
            , LinearLayout whereContainer
            , TextView whereText
    ) {
        // The super constructor runs before any view field is assigned, so the view fields are
        // still null while it runs.
        super(bindingComponent, root, localFieldCount);
        this.bottomSystemBarsSpace = bottomSystemBarsSpace;
        this.closeButton = closeButton;
        this.motionRoot = motionRoot;
        this.imeMinusBottomSpace = imeMinusBottomSpace;
        this.imeSpace = imeSpace;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
        this.scrollContent = scrollContent;
        this.timeLabel = timeLabel;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.whenContainer = whenContainer;
        this.whenText = whenText;
        this.whereContainer = whereContainer;
        this.whereText = whereText;
    }

    /**
     * With attachToRoot true the inflated view is added to root; either way the binding is
     * returned, and its root view is available from getRoot().
     */
    public static ScheduleScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_overview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
