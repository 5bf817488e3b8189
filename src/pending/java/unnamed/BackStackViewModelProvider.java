/*
 * Builds an ActorViewModelProvider on demand from a back stack entry and a factory passed to the
 * constructor. Each call to the no-argument d() reads the entry through getValue() on the stored
 * backStackEntryLazy object and pairs it with argumentsFactory.
 */
package unnamed;

import app.viewmodel.common.ActorViewModelProvider;
import app.android.client.viewmodel.common.factory.ViewModelProviderFactory;
import h1.b;
import h1.o.b.a;
import h1.o.c.k;
import h1.o.c.l;

public final class BackStackViewModelProvider extends l implements a {
  /**
   * d() accepts only 0 and 1; both build the provider the same way, and any other value throws.
   */
  public final int index;
  public final Object backStackEntryLazy;
  public final Object owner;
  public final Object savedStateProvider;
  public final Object argumentsFactory;

  public BackStackViewModelProvider(
      int index,
    Object obj,
    Object obj2,
    Object obj3,
    Object obj4
  ) {
    super(0);
    this.index = index;
    this.backStackEntryLazy = obj;
    this.owner = obj2;
    this.savedStateProvider = obj3;
    this.argumentsFactory = obj4;
  }

  @Override  public final Object d() {
    if (index != 0) {
      if (index != 1) {
        throw null;
      }
      d1.t.h backStackEntry = (d1.t.h) ((b) backStackEntryLazy).getValue();
      k.d(backStackEntry, "backStackEntry");
      // argumentsFactory must hold a ViewModelProviderFactory, or this cast fails.
      ViewModelProviderFactory viewModelProviderFactory =
         (ViewModelProviderFactory) argumentsFactory;
      return new ActorViewModelProvider<>(backStackEntry, null, viewModelProviderFactory);
    }
    d1.t.h backStackEntry2 = (d1.t.h) ((b) backStackEntryLazy).getValue();
    k.d(backStackEntry2, "backStackEntry");
    ViewModelProviderFactory viewModelProviderFactory2 = (ViewModelProviderFactory) argumentsFactory;
    return new ActorViewModelProvider<>(backStackEntry2, null, viewModelProviderFactory2);
  }
}
