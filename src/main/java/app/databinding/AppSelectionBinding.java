/*
 * Declares the abstract view holder for the fragment_app_selection layout. It keeps typed
 * references to the toolbar, title, list, buttons and footer frame. A static inflate method builds
 * the binding through the library's default component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class AppSelectionBinding extends ViewDataBinding {

    public final MaterialButton allButton;

    public final RecyclerView appSelectionRecyclerView;

    public final ImageView closeBackButton;

    public final MaterialButton nextButton;

    public final FrameLayout footerFrame;

    public final TextView titleText;

    public final MaterialToolbar toolbar;

    public static final int layoutId = 0;

    /**
     * Subclasses pass in the views they took from their mapped binding array. The arguments are
     * positional, so each view must arrive in exactly this parameter slot, and each stored one
     * becomes a public final field for the life of the binding.
     */
    public AppSelectionBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, RecyclerView recyclerView, ImageView imageView, MaterialButton materialButton2, LinearLayout linearLayout, FrameLayout frameLayout, TextView textView, MaterialToolbar materialToolbar) {
        super(obj, view, localFieldCount);
        this.allButton = materialButton;
        this.appSelectionRecyclerView = recyclerView;
        this.closeBackButton = imageView;
        this.nextButton = materialButton2;
        this.footerFrame = frameLayout;
        this.titleText = textView;
        this.toolbar = materialToolbar;
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with the default DataBindingComponent and
     * passes attachToRoot to the inflater unchanged. The data binding mapper registered for the
     * layout decides which concrete subclass comes back.
     */
    public static AppSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_app_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
