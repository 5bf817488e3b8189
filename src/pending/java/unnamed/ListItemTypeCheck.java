/*
 * Three-argument predicates over ListItem entries that take the item, its index and the whole
 * list, and return a Boolean. Kinds 1 and 2 answer whether the item is a RuleRowItem. Kind 0
 * answers whether it is an ActionItem, and it throws NoWhenBranchMatchedException for an item of
 * any other kind. The index and list are cast but do not affect the answer.
 */
package unnamed;

import app.ui.applock.ListItem;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ListItemTypeCheck extends Lambda implements Function3 {
    public static final ListItemTypeCheck ZERO_KIND = new ListItemTypeCheck(0);
    public static final ListItemTypeCheck ONE_KIND = new ListItemTypeCheck(1);
    public static final ListItemTypeCheck TWO_KIND = new ListItemTypeCheck(2);

    @Override
    public final Object invoke(Object item, Object index, Object items) {
        // Kinds 1 and 2 share identical logic, only kind 0 differs, and any other value throws
        // NullPointerException.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                // Every argument is cast before use. A non-Number index or a non-List list
                // therefore throws ClassCastException, even though neither value changes the
                // result.
                ListItem listItem = (ListItem) item;
                ((Number) index).intValue();
                List<? extends ListItem> list = (List) items;
                h1.o.c.k.e(listItem, "item");
                h1.o.c.k.e(list, "<anonymous parameter 2>");
                // A RuleRowItem yields true, while an ActionItem or NoRulesItem yields false.
                // Unlike kind 0, no item type raises an exception here.
                if (listItem instanceof ListItem.RuleRowItem) {
                    return true;
                }
                return false;
            }
            ListItem listItem = (ListItem) item;
            ((Number) index).intValue();
            List<? extends ListItem> list = (List) items;
            h1.o.c.k.e(listItem, "item");
            h1.o.c.k.e(list, "<anonymous parameter 2>");
            if (listItem instanceof ListItem.RuleRowItem) {
                return true;
            }
            return false;
        }
        ListItem item2 = (ListItem) item;
        ((Number) index).intValue();
        List<? extends ListItem> list = (List) items;
        h1.o.c.k.e(item2, "item");
        h1.o.c.k.e(list, "<anonymous parameter 2>");
        // Action items match; the no-rules item and rule rows don't; any other item is unexpected.
        boolean matches = true;
        if (!(item2 instanceof ListItem.ActionItem)) {
            if (!h1.o.c.k.a(item2, ListItem.NoRulesItem.INSTANCE) && !(item2 instanceof ListItem.RuleRowItem)) {
                throw new NoWhenBranchMatchedException();
            }
            matches = false;
        }
        return matches;
    }
    public final int kind;

    /**
     * super(3) matches the three arguments of Function3.
     */
    public ListItemTypeCheck(int kind) {
        super(3);
        this.kind = kind;
    }
}
