/*
 * Abstract data binding for the fragment_get_started layout. Its constructor receives eight views
 * from the subclass but keeps only four as fields: the get-started button and image, the
 * privacy-policy button and the toolbar. The two LinearLayouts and two TextViews are not stored.
 * inflate builds the binding through inflateInternal with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class FragmentGetStartedBinding extends ViewDataBinding {

    /**
     * Assigned 0 once in the static block below; being final, it cannot change afterwards.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final MaterialButton getStartedButton;

    public final ImageView getStartedImage;

    public final MaterialButton privacyPolicyButton;

    public final MaterialToolbar toolbar;

    /**
     * The subclass supplies getStartedButton from index 6, getStartedImage from 4,
     * privacyPolicyButton from 8 and toolbar from 1. Reordering these parameters must keep those
     * pairings.
     */
    public FragmentGetStartedBinding(Object component, View view, int i,
            LinearLayout linearLayout, MaterialButton materialButton, ImageView imageView,
            TextView textView, MaterialButton materialButton2, TextView textView2,
            MaterialToolbar materialToolbar, LinearLayout linearLayout2) {
        // i goes to ViewDataBinding as the local field count; the subclass passes 0.
        super(component, view, i);
        this.getStartedButton = materialButton;
        this.getStartedImage = imageView;
        this.privacyPolicyButton = materialButton2;
        this.toolbar = materialToolbar;
    }

    public static FragmentGetStartedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root.
        return inflateInternal(inflater, R.layout.fragment_get_started, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
