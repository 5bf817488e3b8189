package app.ui.applock;

import com.fenralio.parent.ui.child.RestrictDeviceFunctionalityFragment;

/** Injection interface. */
public interface RestrictionInjector {

  /** Injects the fragment into Hilt. */
  void injectRestrictDevice(RestrictDeviceFunctionalityFragment fragment);
}
