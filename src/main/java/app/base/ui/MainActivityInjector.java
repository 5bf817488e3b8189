package app.base.ui;

import com.fenralio.parent.ui.MainActivity;

/** Injection interface. */
public interface MainActivityInjector {

  /** Injects the activity into Hilt. */
  void injectMainActivity(MainActivity activity);
}
