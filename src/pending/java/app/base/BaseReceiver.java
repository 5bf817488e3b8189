package app.base;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Joins ApplicationInjector with two other interfaces and declares no members of its own.
 */
public abstract class BaseReceiver implements ApplicationInjector,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {}
