package app.ui.applock;

import com.fenralio.parent.ui.child.ApplockFragment;

/** Injection interface. */
public interface ApplockInjector {

  /** Injects the fragment into Hilt. */
  void injectApplockFragment(ApplockFragment fragment);
}
