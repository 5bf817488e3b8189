package app.base;

import com.fenralio.parent.JamfParentApp;

/** Injection interface. */
public interface ApplicationInjector {

  /** Injects the application into Hilt. */
  void inject(JamfParentApp application);
}
