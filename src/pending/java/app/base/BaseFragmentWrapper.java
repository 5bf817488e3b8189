package app.base;

import e1.a.a.b.a;
import e1.a.a.c.c.b;

/**
 * Combines four interfaces into one abstract type and declares no members of its own.
 */
public abstract class BaseFragmentWrapper implements a, e1.a.a.c.c.a.a_2, b.d, e1.a.b.a {}
