/*
 * n receives a BorderBuilder, checks it through h1.o.c.k.e, passes one singleton to its left
 * method and returns h1.j.a. The twelve shared instances, indexes 0 to 11, differ only in which
 * singleton they pass, drawn from the applock, child rules and location packages.
 * BackgroundColorConfigurer hands instance0 and instance1 to DividerBuilder.border, which is how
 * these instances reach a builder in the shown code.
 */
package unnamed;

import app.ui.adapter.delegate.DividerDecoration.Border.BorderBuilder;
import app.ui.applock.AppNameLeftGetter;
import app.ui.applock.AppNameLeftLambda;
import app.ui.applock.GenreTitleOffset;
import app.ui.applock.RuleTitleLeftReader;
import app.ui.applock.TitleOffsetProvider;
import app.ui.child.rules.LocationTitleLeftFunction;
import app.ui.child.rules.MotionTitleLeftLambda;
import app.ui.child.rules.PackageNameLeftFunction;
import app.ui.child.rules.TitleLeftGetter;
import app.ui.child.rules.TitleLeftProvider;
import app.mobile.client.ui.location.LocationDisambiguationLambda;
import app.location.config.TitleLeftPositionReader;

public final class SettingsConfigurer extends h1.o.c.l implements h1.o.b.l {
    public static final SettingsConfigurer instance0 = new SettingsConfigurer(0);
    public static final SettingsConfigurer instance1 = new SettingsConfigurer(1);
    public static final SettingsConfigurer instance2 = new SettingsConfigurer(2);
    public static final SettingsConfigurer instance3 = new SettingsConfigurer(3);
    public static final SettingsConfigurer instance4 = new SettingsConfigurer(4);
    public static final SettingsConfigurer instance5 = new SettingsConfigurer(5);
    public static final SettingsConfigurer instance6 = new SettingsConfigurer(6);
    public static final SettingsConfigurer instance7 = new SettingsConfigurer(7);
    public static final SettingsConfigurer instance8 = new SettingsConfigurer(8);
    public static final SettingsConfigurer instance9 = new SettingsConfigurer(9);
    public static final SettingsConfigurer instance10 = new SettingsConfigurer(10);
    public static final SettingsConfigurer instance11 = new SettingsConfigurer(11);
    /**
     * Selects the switch branch in n. Because it is fixed at construction, each instance always
     * passes the same singleton to left.
     */
    public final int i;

    public SettingsConfigurer(int i) {
        super(1);
        this.i = i;
    }

    @Override // h1.o.b.l
    public final Object n(Object receiver) {
        switch (i) {
            // Index 0 is used by BackgroundColorConfigurer for its index 1 divider and passes
            // AppNameLeftGetter.INSTANCE.
            case 0:
                BorderBuilder borderBuilder = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder, "$receiver");
                borderBuilder.left(AppNameLeftGetter.INSTANCE);
                return h1.j.a;
            // Index 1 is used by BackgroundColorConfigurer for its index 0 divider and passes
            // GenreTitleOffset.INSTANCE; swapping these two cases changes which of those dividers
            // gets which left value.
            case 1:
                BorderBuilder borderBuilder2 = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder2, "$receiver");
                borderBuilder2.left(GenreTitleOffset.INSTANCE);
                return h1.j.a;
            // RuleTitleLeftReader is reached through its lowercase instance field rather than
            // INSTANCE; LocationDisambiguationLambda at index 10 is reached the same way.
            case 2:
                BorderBuilder borderBuilder3 = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder3, "$receiver");
                borderBuilder3.left(RuleTitleLeftReader.instance);
                return h1.j.a;
            case 3:
                BorderBuilder borderBuilder4 = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder4, "$receiver");
                borderBuilder4.left(TitleOffsetProvider.INSTANCE);
                return h1.j.a;
            // Indexes 4 and 0 pass different applock singletons, AppNameLeftLambda and
            // AppNameLeftGetter, so the two instances are not interchangeable.
            case 4:
                BorderBuilder borderBuilder5 = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder5, "$receiver");
                borderBuilder5.left(AppNameLeftLambda.INSTANCE);
                return h1.j.a;
            // Indexes 5 to 9 pass singletons from the child rules package: TitleLeftProvider,
            // TitleLeftGetter, LocationTitleLeftFunction, MotionTitleLeftLambda and
            // PackageNameLeftFunction, in that order.
            case 5:
                BorderBuilder borderBuilder6 = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder6, "$receiver");
                borderBuilder6.left(TitleLeftProvider.INSTANCE);
                return h1.j.a;
            case 6:
                BorderBuilder borderBuilder7 = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder7, "$receiver");
                borderBuilder7.left(TitleLeftGetter.INSTANCE);
                return h1.j.a;
            case 7:
                BorderBuilder borderBuilder8 = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder8, "$receiver");
                borderBuilder8.left(LocationTitleLeftFunction.INSTANCE);
                return h1.j.a;
            case 8:
                BorderBuilder borderBuilder9 = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder9, "$receiver");
                borderBuilder9.left(MotionTitleLeftLambda.INSTANCE);
                return h1.j.a;
            case 9:
                BorderBuilder borderBuilder10 = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder10, "$receiver");
                borderBuilder10.left(PackageNameLeftFunction.INSTANCE);
                return h1.j.a;
            // Index 10 is the only case that draws on the mobile client location package.
            case 10:
                BorderBuilder borderBuilder11 = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder11, "$receiver");
                borderBuilder11.left(LocationDisambiguationLambda.instance);
                return h1.j.a;
            // Index 11 is the last handled case; its singleton comes from the location config
            // package.
            case 11:
                BorderBuilder borderBuilder12 = (BorderBuilder) receiver;
                h1.o.c.k.e(borderBuilder12, "$receiver");
                borderBuilder12.left(TitleLeftPositionReader.INSTANCE);
                return h1.j.a;
            // Index 12 or above, or a negative index, raises a NullPointerException through throw
            // null, so adding a thirteenth instance needs a matching case here.
            default:
                throw null;
        }
    }
}
