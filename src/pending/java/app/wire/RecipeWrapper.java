/*
 * Loading this class runs RuntimeInit.initialize once, through its static initializer.
 */
package app.wire;

public class RecipeWrapper<MessageType extends SchemaMessage> {
    static {
        RuntimeInit.initialize();
    }
}
