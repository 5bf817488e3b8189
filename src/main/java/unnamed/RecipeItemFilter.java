/*
 * Tests a settings list entry against one of three rules, chosen by the index fixed at
 * construction, given the item, its position and a list of per-position flags. Each rule reads the
 * flag at that position, then checks the item's type or class; the shared instances at the end
 * carry the three indices.
 */
package unnamed;

import app.ui.adapter.delegate.AdapterItem;
import app.settings.ui.SettingsItem;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class RecipeItemFilter extends Lambda<Boolean> implements Function3<SettingsItem, Integer, List<Boolean>, Boolean> {
   /**
    * 0 keeps flagged non-header items, 1 keeps unflagged information buttons, and 2 keeps
    * unflagged token entries; any other value throws.
    */
   public final int index;

   public RecipeItemFilter(int i) {
       super(3);
       this.index = i;
   }

   @Override
   public final Boolean invoke(SettingsItem obj, Integer obj2, List<Boolean> obj3) {
     int i = index;
     switch (i) {
       case 0:
         AdapterItem item = (SettingsItem) obj;
         int intValue = ((Number) obj2).intValue();
         List list = (List) obj3;
         Intrinsics.checkNotNullParameter(item, "item");
         Intrinsics.checkNotNullParameter(list, "result");
         // An unset flag rejects the item before its type is read; a position beyond the end of
         // the result list throws rather than returning false.
         if (!((Boolean) list.get(intValue)).booleanValue()) {
           return false;
         }
         // The first view type is the header; every other type counts as non-header
         switch (((SettingsItem.ItemType) item.getValue()).ordinal()) {
           case 0:
             return false;
           case 1:
           case 2:
           case 3:
             return true;
           default:
             throw new NoWhenBranchMatchedException();
         }
       case 1:
         obj = (SettingsItem) obj;
         int intValue2 = ((Number) obj2).intValue();
         List list2 = (List) obj3;
         Intrinsics.checkNotNullParameter(obj, "item");
         Intrinsics.checkNotNullParameter(list2, "result");
         // Here the flag must be unset. For example, result [true, false] with an information
         // button at position 1 gives true, and at position 0 gives false.
         return !((Boolean) list2.get(intValue2)).booleanValue()
             && (obj instanceof SettingsItem.InformationButton);
       case 2:
         obj = (SettingsItem) obj;
         int intValue3 = ((Number) obj2).intValue();
         List list3 = (List) obj3;
         Intrinsics.checkNotNullParameter(obj, "item");
         Intrinsics.checkNotNullParameter(list3, "result");
         return !((Boolean) list3.get(intValue3)).booleanValue()
             && (obj instanceof SettingsItem.TokenEntry);
       default:
         throw null;
     }
   }

   public static final RecipeItemFilter NON_HEADER_CHECKED = new RecipeItemFilter(0);

   public static final RecipeItemFilter TOKEN_ENTRY_UNCHECKED = new RecipeItemFilter(2);

   public static final RecipeItemFilter INFORMATION_BUTTON_UNCHECKED = new RecipeItemFilter(1);
 }
