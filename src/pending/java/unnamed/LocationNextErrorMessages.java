/*
 * Supplies one of four fixed error messages for tapping next on the location screen in an invalid
 * state. The index passed to the constructor selects the message each time d() is called, so each
 * shared instance always yields the same string.
 */
package unnamed;

import h1.o.b.a;
import h1.o.c.l;

public final class LocationNextErrorMessages extends l<Object> implements a<Object> {
  public final int index;

  public LocationNextErrorMessages(int i) {
    super(0);
    index = i;
  }

   /**
    * Indices 0 to 3 give the not-in-wizard, not-on-selection-screen, null-builder and
    * wrong-builder messages; any other index throws.
    */
   @Override public final Object d() {
     if (index != 0) {
       if (index != 1) {
         if (index != 2) {
           if (index != 3) {
             throw null;
           }
           return "We shouldn't be able to tap next "
               + "on the location screen if the recipe builder isn't the location builder!";
         }
         return "We shouldn't be able to tap next "
             + "on the location screen if the recipe builder is null!";
       }
       return "We shouldn't be able to tap next "
           + "on the location screen if we aren't on the location selection screen!";
     }
     return "We shouldn't be able to tap next on the location screen if we not in the wizard!";
   }

   public static final LocationNextErrorMessages RECIPE_BUILDER_NULL = new LocationNextErrorMessages(2);

   public static final LocationNextErrorMessages NOT_LOCATION_BUILDER = new LocationNextErrorMessages(3);

   public static final LocationNextErrorMessages NOT_IN_WIZARD =
    new LocationNextErrorMessages(0);

   public static final LocationNextErrorMessages NOT_ON_SELECTION_SCREEN =
    new LocationNextErrorMessages(1);
 }
