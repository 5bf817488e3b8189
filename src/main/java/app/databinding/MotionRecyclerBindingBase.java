/*
 * Declares typed view fields for the fragment_location_search layout, which includes a
 * MotionLayout, and a factory that inflates it. The constructor takes thirteen views in a fixed
 * order and exposes nine as public final fields: the icon, three Space views, the MotionLayout,
 * the RecyclerView, the container, the input field and the toolbar. Three Space parameters and
 * four FrameLayout parameters share types, so a subclass that passes them out of order still
 * compiles but binds the wrong view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class MotionRecyclerBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final android.widget.ImageView iconView;
    public final android.widget.Space topSpace;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final android.widget.Space bottomSpace;
    public final android.widget.Space middleSpace;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout containerLayout;
    public final android.widget.EditText inputField;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public MotionRecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.Space topSpace
        , android.widget.FrameLayout topSpaceLayout
        , androidx.constraintlayout.motion.widget.MotionLayout motionLayout
        , android.widget.Space bottomSpace
        , android.widget.FrameLayout bottomSpaceLayout
        , android.widget.Space middleSpace
        , android.widget.FrameLayout middleSpaceLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout containerLayout
        , android.widget.EditText inputField
        , android.view.View dividerView
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.topSpace = topSpace;
        this.motionLayout = motionLayout;
        this.bottomSpace = bottomSpace;
        this.middleSpace = middleSpace;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.inputField = inputField;
        this.toolbar = toolbar;
    }

    /**
     * root gives the inflated view its layout params, and attachToRoot decides whether the view is
     * also added to root. Every field is set once this call returns.
     */
    public static MotionRecyclerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_location_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
