/*
 * Abstract holder for a MotionLayout screen with an icon, title, subtitle and RecyclerView. Its
 * static inflate builds a binding for the fragment_settings layout with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class MotionListBinding extends ViewDataBinding {

    public final ImageView icon;

    public final MotionLayout motionLayout;

    public final MaterialTextView titleText;

    public final RecyclerView recyclerView;

    public final MaterialTextView subtitleText;

    public static final int layoutId = 0;

    /**
     * Parameters are positional: the root MotionLayout comes second, the title third, the list
     * fifth and the subtitle eighth. Subclasses must pass their mapped views in this order.
     */
    public MotionListBinding(Object obj, View view, int localFieldCount, ImageView imageView, MotionLayout motionLayout, MaterialTextView materialTextView, ConstraintLayout constraintLayout, RecyclerView recyclerView, FrameLayout frameLayout, ConstraintLayout constraintLayout2, MaterialTextView materialTextView2, ConstraintLayout constraintLayout3) {
        super(obj, view, localFieldCount);
        this.icon = imageView;
        this.motionLayout = motionLayout;
        this.titleText = materialTextView;
        this.recyclerView = recyclerView;
        this.subtitleText = materialTextView2;
    }

    /**
     * attachToRoot goes to the inflater unchanged, and the mapper registered for fragment_settings
     * decides which concrete subclass comes back.
     */
    public static MotionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
