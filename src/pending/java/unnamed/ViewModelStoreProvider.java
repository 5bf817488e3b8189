/*
 * Resolves and returns, from invoke, the ViewModelStore that view models should be kept in. kind
 * decides how owner is read. Twenty-four kinds treat it as a Function0 that produces a
 * ViewModelStoreOwner, kind 1 treats it as a ComponentActivity, and kinds 19 to 21 treat it as a
 * Fragment whose host activity supplies the store. The store is looked up on every call rather
 * than cached.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // The owner is an owner producer, an activity, or a fragment whose activity supplies the store.
        switch (kind) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                // This path serves kinds 0, 2 to 18 and 22 to 27, and it runs the producer again
                // on each invoke.
                ViewModelStoreOwner ownerProducer = (ViewModelStoreOwner) ((Function0) owner).invoke();
                ViewModelStore viewModelStore = ownerProducer.getViewModelStore();
                h1.o.c.k.d(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            case 1:
                ComponentActivity componentActivity = (ComponentActivity) owner;
                ViewModelStore viewModelStore2 = componentActivity.getViewModelStore();
                h1.o.c.k.d(viewModelStore2, "viewModelStore");
                return viewModelStore2;
            case 19:
            case 20:
            case 21:
                // requireActivity throws IllegalStateException when the fragment has no host
                // activity, so these kinds work only while the fragment is attached. The store
                // returned is the activity's, and it is shared by every fragment of that activity.
                Fragment receiver = (Fragment) owner;
                ComponentActivity requireActivity = receiver.requireActivity();
                h1.o.c.k.d(requireActivity, "requireActivity()");
                ViewModelStore viewModelStore3 = requireActivity.getViewModelStore();
                h1.o.c.k.d(viewModelStore3, "requireActivity().viewModelStore");
                return viewModelStore3;
            // Kinds outside 0 to 27 throw NullPointerException through throw null.
            default:
                throw null;
        }
    }
    public final Object owner;
    public final int kind;

    /**
     * owner is not checked against kind here, so a mismatch surfaces as ClassCastException on
     * invoke.
     */
    public ViewModelStoreProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
