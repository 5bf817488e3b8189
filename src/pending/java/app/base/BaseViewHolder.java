package app.base;

import e1.a.a.c.b.d;
import app.core.provider.a;

/**
 * Combines two interfaces into one abstract type and declares no members of its own.
 */
public abstract class BaseViewHolder implements d.b, a {}
