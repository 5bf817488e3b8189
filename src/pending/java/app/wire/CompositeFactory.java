/*
 * Chains several MessageInfoFactory instances and answers for the first one that accepts a message
 * type. isSupported reports whether any delegate accepts it, and createSchema hands the call to
 * the first accepting delegate in array order, so earlier factories take precedence.
 */
package app.wire;

public final class CompositeFactory implements MessageInfoFactory {
    public MessageInfoFactory[] factories;

    public CompositeFactory(MessageInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final MessageInfo createSchema(Class<?> messageType) {
        for (MessageInfoFactory factory : this.factories) {
            if (factory.isSupported(messageType)) {
                return factory.createSchema(messageType);
            }
        }
        // No delegate accepted the type, which is always the case when the array is empty.
        String name = messageType.getName();
        throw new UnsupportedOperationException((name.length() != 0
                ? "No factory is available for message type: ".concat(name)
                : new String("No factory is available for message type: ")));
    }

    @Override
    public final boolean isSupported(Class<?> messageType) {
        for (MessageInfoFactory factory : this.factories) {
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }
}
