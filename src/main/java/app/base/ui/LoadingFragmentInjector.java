package app.base.ui;

import com.fenralio.parent.ui.LoadingFragment;

/** Injection interface. */
public interface LoadingFragmentInjector {

  /** Injects the fragment into Hilt. */
  void injectLoadingFragment(LoadingFragment fragment);
}
