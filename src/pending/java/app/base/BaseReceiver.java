package app.base;

import e1.a.a.c.c.b;
import app.core.provider.a;

/**
 * Joins ApplicationInjector with two other interfaces and declares no members of its own.
 */
public abstract class BaseReceiver implements ApplicationInjector, b.b_2, a {}
