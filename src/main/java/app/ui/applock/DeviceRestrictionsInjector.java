package app.ui.applock;

/** Injection interface. */
public interface DeviceRestrictionsInjector {

  /** Injects the fragment into Hilt. */
  void injectDeviceRestrictions(DeviceRestrictionsBase fragment);
}
