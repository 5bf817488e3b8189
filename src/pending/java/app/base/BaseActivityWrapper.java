package app.base;

import app.base.ui.MainActivityInjector;

import e1.a.a.c.b.a;
import e1.a.a.c.c.f_2;

/**
 * Joins the main-activity injector with three other interfaces and declares no members.
 */
abstract public class BaseActivityWrapper
        implements MainActivityInjector, a, f_2.a, e1.a.b.a {}
