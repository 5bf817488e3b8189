package app.ui.applock;

/** Injection interface. */
public interface HostInjector {

  /** Injects the fragment into Hilt. */
  void injectHost(ChildSetupActions fragment);
}
