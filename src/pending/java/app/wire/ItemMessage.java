/*
 * A message with no declared fields of its own: serialization defers to BaseMessage, and equality
 * and hashing depend only on unknownFields, where null and empty count as the same.
 * sharedInstances holds a zero-length array that StartRuleState creates lazily and uses as the
 * default for its entries.
 */
package app.wire;

import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.clearcut.zzft;

import java.util.Objects;

public final class ItemMessage extends BaseMessage implements Cloneable {
    public static volatile ItemMessage[] sharedInstances;

    @Override
    public final Object clone() {
        try {
            return (ItemMessage) super.copyBase();
        } catch (CloneNotSupportedException cause) {
            throw new AssertionError(cause);
        }
    }

    public ItemMessage() {
        unknownFields = null;
        memoizedSize = -1;
    }

    @Override
    public final void writeTo(MessageWriter writer) throws zzbn.zzc, zzft {
        super.writeTo(writer);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ItemMessage)) {
            return false;
        }
        ItemMessage m = (ItemMessage) other;
        Objects.requireNonNull(m);
        Objects.requireNonNull(m);
        // Null and empty unknown fields compare equal, so a fresh instance equals one holding an
        // empty field set.
        if (unknownFields == null || unknownFields.isEmpty()) {
            return m.unknownFields == null || m.unknownFields.isEmpty();
        }
        return unknownFields.equals(m.unknownFields);
    }

    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        // No declared fields, so they add nothing to the encoded size.
        return size;
    }

    @Override
    public final MessageLite copy() {
        return (ItemMessage) clone();
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31 and seeds the hash with the class name; the two added zeros leave
        // unknownFields as the only part that varies between instances.
        int hash = 31 * (ItemMessage.class.getName().hashCode() + 527) + 0;
        int hashCode = 31 * hash + 0;
        hash = hashCode * 31
                + (unknownFields == null
                || unknownFields.isEmpty()
                ? 0 : unknownFields.hashCode());
        return hash;
    }

    @Override
    public final BaseMessage copyBase() {
        return (ItemMessage) clone();
    }
}
