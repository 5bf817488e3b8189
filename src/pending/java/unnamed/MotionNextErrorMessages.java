/*
 * Supplies one of four fixed error messages for tapping next on the motion screen in an invalid
 * state, chosen by the index stored at construction whenever d() is called.
 */
package unnamed;

import h1.o.b.a;
import h1.o.c.l;

public final class MotionNextErrorMessages extends l<Object> implements a<Object> {
  public final int index;

  public MotionNextErrorMessages(int i) {
    super(0);
    index = i;
  }

  /**
   * Indices 0 to 3 give the not-in-wizard, not-on-selection-screen, null-builder and wrong-builder
   * messages; any other index throws.
   */
  @Override  public final Object d() {
    if (index != 0) {
       if (index != 1) {
         if (index != 2) {
           if (index != 3) {
             throw null;
           }
           return "We shouldn't be able to tap next "
               + "on the motion screen if the recipe builder isn't the motion builder!";
         }
         return "We shouldn't be able to tap next "
             + "on the motion screen if the recipe builder is null!";
       }
       return "We shouldn't be able to tap next "
           + "on the motion screen if we aren't on the motion selection screen!";
     }
     return "We shouldn't be able to tap next on the motion screen a motion if we not in the wizard!";
   }

  /**
   * The constants are declared out of index order, so the name, not the position, tells which
   * message an instance returns.
   */
  public static final MotionNextErrorMessages NOT_MOTION_BUILDER = new MotionNextErrorMessages(3);

  public static final MotionNextErrorMessages NOT_IN_WIZARD = new MotionNextErrorMessages(0);

  public static final MotionNextErrorMessages RECIPE_BUILDER_NULL = new MotionNextErrorMessages(2);

  public static final MotionNextErrorMessages NOT_ON_SELECTION_SCREEN = new MotionNextErrorMessages(1);
 }
