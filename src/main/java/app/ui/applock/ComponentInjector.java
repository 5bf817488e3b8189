/*
 * Injection contract that HiltFragment casts its component to, taking LocationHistoryArgs.
 */
package app.ui.applock;

public interface ComponentInjector {
    void inject(LocationHistoryArgs locationHistoryFragment);
}
