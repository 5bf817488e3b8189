/*
 * d() returns the static field a_4 from one of five u0.b.n classes, chosen by index: 0 gives n, 1
 * gives l, 2 gives j, 3 gives m and 4 gives b. Each branch first reads a second static of the same
 * class, b or b_4, into a local before returning.
 */
package unnamed;

public final class TypeSupplier extends h1.o.c.l implements h1.o.b.a {

	public static final TypeSupplier instance0 = new TypeSupplier(0);
	public static final TypeSupplier instance1 = new TypeSupplier(1);
	public static final TypeSupplier instance2 = new TypeSupplier(2);
	public static final TypeSupplier instance3 = new TypeSupplier(3);
	public static final TypeSupplier instance4 = new TypeSupplier(4);

	public final int i;

	public TypeSupplier(int i) {
		super(0);
		this.i = i;
	}

	@Override // h1.o.b.a
	public final Object d() {
		int i = this.i;

		if (i != 0) {
			if (i != 1) {
				if (i != 2) {
					if (i != 3) {
						// Index 4 is checked last; any index outside 0 to 4 raises a
						// NullPointerException via throw null.
						if (i != 4) throw null;

						u0.b.n.b instance = u0.b.n.b.b_4;
						return u0.b.n.b.a_4;
					}

					u0.b.n.m instance = u0.b.n.m.b;
					return u0.b.n.m.a_4;
				}

				u0.b.n.j instance = u0.b.n.j.b;
				return u0.b.n.j.a_4;
			}

			u0.b.n.l instance = u0.b.n.l.b_4;
			return u0.b.n.l.a_4;
		}

		u0.b.n.n instance = u0.b.n.n.b;
		return u0.b.n.n.a_4;
	}

}
