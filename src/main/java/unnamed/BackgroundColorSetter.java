/*
 * Configures the DividerDecoration.DividerBuilder it receives: it sets the divider colour to
 * background_white, read through the handler of the SettingsBuilderConfigurer held in fragment,
 * then attaches a bottom-border block chosen by kind. Kind 0 uses TokenEntryConfigurator.INSTANCE
 * and kind 1 uses InformationButtonConfigurator.INSTANCE. Any other kind makes invoke throw
 * NullPointerException through throw null.
 */
package unnamed;

import app.ui.adapter.delegate.DividerDecoration;
import app.settings.ui.InformationButtonConfigurator;
import app.settings.ui.SettingsBuilderConfigurer;
import app.settings.ui.TokenEntryConfigurator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackgroundColorSetter extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Kind is fixed at construction. Kind 1 takes the inner branch, and kind 0 falls through
        // to the final branch.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            DividerDecoration.DividerBuilder receiver = (DividerDecoration.DividerBuilder) obj;
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            // The cast assumes fragment is a SettingsBuilderConfigurer, so any other object throws
            // ClassCastException here, after the receiver check. The colour is resolved again on
            // every call rather than cached.
            receiver.setColor(((SettingsBuilderConfigurer) fragment).getHandler().requireContext().getColor(com.fenralio.parent.R.color.background_white));
            receiver.bottomBorder(InformationButtonConfigurator.INSTANCE);
            return Unit.INSTANCE;
        }
        DividerDecoration.DividerBuilder receiver2 = (DividerDecoration.DividerBuilder) obj;
        Intrinsics.checkNotNullParameter(receiver2, "$receiver");
        receiver2.setColor(((SettingsBuilderConfigurer) fragment).getHandler().requireContext().getColor(com.fenralio.parent.R.color.background_white));
        receiver2.bottomBorder(TokenEntryConfigurator.INSTANCE);
        return Unit.INSTANCE;
    }
    public final Object fragment;
    public final int kind;

    public BackgroundColorSetter(int kind, Object fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }
}
