/*
 * Returns a new AppDispatcherProvider on every get(); SingletonHolder.INSTANCE holds one shared
 * factory.
 */
package app.coroutines;

public final class SingletonFactory implements e1.b.b {

  public static final class SingletonHolder {
    public static final SingletonFactory INSTANCE = new SingletonFactory();
  }

  @Override
public Object get() {
    return new AppDispatcherProvider();
  }
}
