/*
 * A message with seventeen declared fields that encodes itself through MessageWriter. writeTo
 * skips each field left at its default or empty value. getSerializedSize adds up sizes under the
 * same conditions and in the same field order. clone copies entries, settings, stats and codes but
 * shares header and info with the original. equals and hashCode cover every declared field plus
 * unknownFields, with null and empty unknown fields treated as equal.
 */
package app.wire;

import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.clearcut.zzft;

import java.util.Arrays;

public final class StartRuleState extends BaseMessage implements Cloneable {
    public byte[] blob;
    public long eventTimeMs;
    public ItemMessage[] entries;
    public boolean enabled;
    public byte[] extras;
    public RestrictFunctionalityState info;
    public String label;
    public String name;
    public byte[] payload;
    public long sessionId;
    public SettingsMessage settings;
    public StatsMessage stats;
    public String tag;
    /**
     * 180000 is the default, and writeTo and getSerializedSize skip this field only at exactly
     * that value, so 0 is still written.
     */
    public long timeoutMs;
    public int[] codes;
    public HeaderMessage header;
    public String version;

    /**
     * Fields start at the values writeTo skips, such as 0, "", null, the shared empty byte array,
     * and 180000 for timeoutMs.
     */
    public StartRuleState() {
        eventTimeMs = 0L;
        sessionId = 0L;
        byte[] emptyBytes = Defaults.EMPTY_BYTES;

        // Double-checked locking on the volatile field: the unlocked read avoids taking the lock
        // once the array exists, and the second read under MessageUtil.LOCK stops two threads from
        // each creating one, so all instances share a single zero-length array.
        if (ItemMessage.sharedInstances == null) {
            synchronized (MessageUtil.LOCK) {
                if (ItemMessage.sharedInstances == null) {
                    ItemMessage.sharedInstances = new ItemMessage[0];
                }
            }
        }
        entries = ItemMessage.sharedInstances;
        payload = emptyBytes;
        header = null;
        extras = emptyBytes;
        name = "";
        label = "";
        settings = null;
        version = "";
        timeoutMs = 180000L;
        stats = null;
        blob = emptyBytes;
        tag = "";
        codes = Defaults.EMPTY_INTS;
        info = null;
        enabled = false;
        unknownFields = null;
        memoizedSize = -1;
    }


    @Override
    public final void writeTo(MessageWriter writer) throws zzbn.zzc, zzft {
        // A zero value is skipped, so 0 and an unset value encode the same; sessionId follows the
        // same rule.
        if (eventTimeMs != 0) {
            writer.writeInt64(1, eventTimeMs);
        }
        // Each non-null element goes out as its own field 3 record, and null slots are skipped, so
        // the encoding can carry fewer records than the array has slots.
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                ItemMessage element = entries[i];
                if (element != null) {
                    writer.writeMessage(3, element);
                }
            }
        }
        // Byte fields are compared by content with the zero-length default, so an empty array from
        // any source is skipped too.
        byte[] emptyBytes = Defaults.EMPTY_BYTES;
        if (!Arrays.equals(payload, emptyBytes)) {
            writer.writeBytes(4, payload);
        }
        if (!Arrays.equals(extras, emptyBytes)) {
            writer.writeBytes(6, extras);
        }
        if (settings != null) {
            writer.writeMessage(7, settings);
        }
        if (name != null && !name.equals("")) {
            writer.writeString(8, name);
        }
        // header and info use writeGroup rather than writeMessage, and getSerializedSize takes
        // their sizes from zzbn.y.
        if (header != null) {
            writer.writeGroup(9, header);
        }
        if (label != null && !label.equals("")) {
            writer.writeString(13, label);
        }
        if (version != null && !version.equals("")) {
            writer.writeString(14, version);
        }
        // The tag carries wire type 0, and the value is zigzag encoded so that small negative
        // numbers stay short: 3 becomes 6 and -1 becomes 1.
        if (timeoutMs != 180000L) {
            writer.writeTag(15, 0);
            long value = timeoutMs;
            writer.writeSInt64((value << 1) ^ (value >> 63));
        }
        if (stats != null) {
            writer.writeMessage(16, stats);
        }
        if (sessionId != 0) {
            writer.writeInt64(17, sessionId);
        }
        if (!Arrays.equals(blob, emptyBytes)) {
            writer.writeBytes(18, blob);
        }
        // Codes are written with one tag per value, not packed, so getSerializedSize charges a tag
        // for each.
        if (codes != null && codes.length > 0) {
            for (int i = 0; i < codes.length; i++) {
                writer.writeInt32(20, codes[i]);
            }
        }
        if (info != null) {
            writer.writeGroup(23, info);
        }
        if (tag != null && !tag.equals("")) {
            writer.writeString(24, tag);
        }
        // The boolean is written by hand after its tag as one raw byte, which is always 1 in this
        // branch; if the buffer has no room, zzft is thrown with its position and limit before put
        // can fail.
        if (enabled) {
            writer.writeTag(25, 0);
            int flag = enabled ? 1 : 0;
            if (!writer.buffer.hasRemaining()) {
                throw new zzft(writer.buffer.position(), writer.buffer.limit());
            }
            writer.buffer.put((byte) flag);
        }
        // The base class output is written last, after all declared fields.
        super.writeTo(writer);
    }


    @Override
    public final Object clone() {
        StartRuleState clone;
        try {
            clone = (StartRuleState) super.copyBase();
        } catch (CloneNotSupportedException cause) {
            throw new AssertionError(cause);
        }
        // entries gets a fresh array of cloned elements, so changes made through the clone leave
        // the original's elements alone; null slots stay null, and a zero-length array is not
        // replaced.
        if (entries != null && entries.length > 0) {
            clone.entries = new ItemMessage[entries.length];
            for (int i = 0; i < entries.length; i++) {
                if (entries[i] != null) {
                    clone.entries[i] = (ItemMessage) entries[i].clone();
                }
            }
        }
        // header and info are copied by reference, so the clone and the original point at the same
        // objects.
        if (header != null) {
            clone.header = header;
        }
        if (settings != null) {
            clone.settings = (SettingsMessage) settings.clone();
        }
        if (stats != null) {
            clone.stats = (StatsMessage) stats.clone();
        }
        // Non-empty codes are copied; an int array needs no deeper copy.
        if (codes != null && codes.length > 0) {
            clone.codes = codes.clone();
        }
        if (info != null) {
            clone.info = info;
        }
        return clone;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31; each long is folded to an int by xoring its high and low halves, as
        // Long.hashCode does.
        int hash = 31 * (StartRuleState.class.getName().hashCode() + 527)
                + (int) (eventTimeMs ^ (eventTimeMs >>> 32));
        hash = 31 * hash
                + (int) (sessionId ^ (sessionId >>> 32));
        // This step mixes in only a constant, so it adds no dependence on any field.
        hash = 31 * 31 * 31 * 31 * 31 * 31 * hash + 1237;
        hash = 31 * hash
                + MessageUtil.hashItems(entries);
        hash = 31 * hash + Arrays.hashCode(payload);
        hash = 31 * hash + (header == null ? 0 : header.hashCode());
        hash = hash * 31 + Arrays.hashCode(extras);
        hash = 31 * hash + (name == null ? 0 : name.hashCode());
        hash = 31 * hash + (label == null ? 0 : label.hashCode());
        hash = 31 * hash + (settings == null ? 0 : settings.hashCode());
        hash = hash * 31 + (version == null ? 0 : version.hashCode());
        hash = 31 * hash + (int) (timeoutMs ^ (timeoutMs >>> 32));
        hash = hash * 31 + (stats == null ? 0 : stats.hashCode());
        hash = hash * 31 + Arrays.hashCode(blob);
        hash = 31 * hash + (tag == null ? 0 : tag.hashCode());
        // Null and empty codes both contribute 0.
        hash = 31 * 31 * hash
                + (codes == null || codes.length == 0 ? 0 : Arrays.hashCode(codes));
        hash = 31 * 31 * hash + (info == null ? 0 : info.hashCode());
        hash = hash * 31 + (enabled ? 1231 : 1237);
        hash = hash * 31;

        // Null and empty unknownFields both give 0, which matches equals, where they count as
        // equal.
        int hashCode = unknownFields == null
                || unknownFields.isEmpty()
                ? 0 : unknownFields.hashCode();

        return hash + hashCode;
    }

    /**
     * Every condition and field number here mirrors a write in writeTo, and any mismatch makes the
     * computed size differ from the bytes writeTo produces.
     */
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (eventTimeMs != 0) {
            size += MessageWriter.computeInt64Size(1, eventTimeMs);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                ItemMessage element = entries[i];
                if (element != null) {
                    size += MessageWriter.computeMessageSize(3, element);
                }
            }
        }
        byte[] emptyBytes = Defaults.EMPTY_BYTES;
        if (!Arrays.equals(payload, emptyBytes)) {
            size += MessageWriter.computeBytesSize(4, payload);
        }
        if (!Arrays.equals(extras, emptyBytes)) {
            size += MessageWriter.computeBytesSize(6, extras);
        }
        if (settings != null) {
            size += MessageWriter.computeMessageSize(7, settings);
        }
        if (name != null && !name.equals("")) {
            size += MessageWriter.computeStringSize(8, name);
        }
        if (header != null) {
            size += zzbn.y(9, header);
        }
        if (label != null && !label.equals("")) {
            size += MessageWriter.computeStringSize(13, label);
        }
        if (version != null && !version.equals("")) {
            size += MessageWriter.computeStringSize(14, version);
        }
        // Tag plus the zigzag varint, computed from the same shifted value that writeTo encodes.
        if (timeoutMs != 180000L) {
            size += MessageWriter.computeTagSize(15)
                    + MessageWriter.computeSInt64Size((timeoutMs << 1) ^ (timeoutMs >> 63));
        }
        if (stats != null) {
            size += MessageWriter.computeMessageSize(16, stats);
        }
        if (sessionId != 0) {
            size += MessageWriter.computeInt64Size(17, sessionId);
        }
        if (!Arrays.equals(blob, emptyBytes)) {
            size += MessageWriter.computeBytesSize(18, blob);
        }
        // Value bytes are summed without tags, then two bytes per element are added for the tag:
        // field 20 with wire type 0 gives tag 160, which needs two varint bytes, so three codes
        // add 6 tag bytes.
        if (codes != null && codes.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < codes.length; i++) {
                int value = codes[i];
                dataSize += MessageWriter.computeInt32SizeNoTag(value);
            }
            size += dataSize;
            size += codes.length * 2;
        }
        if (info != null) {
            size += zzbn.y(23, info);
        }
        if (tag != null && !tag.equals("")) {
            size += MessageWriter.computeStringSize(24, tag);
        }
        // Tag plus the single raw byte that writeTo puts for the flag.
        if (enabled) {
            size += MessageWriter.computeTagSize(25) + 1;
        }

        return size;
    }

    @Override
    public final MessageLite copy() {
        return (StartRuleState) clone();
    }

    @Override
    public final BaseMessage copyBase() {
        return (StartRuleState) clone();
    }

    /**
     * Fields are compared in turn, and the first difference returns false; arrays compare by
     * content, references null-safely, and entries and codes through MessageUtil helpers.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StartRuleState)) {
            return false;
        }
        StartRuleState m = (StartRuleState) other;

        if (eventTimeMs != m.eventTimeMs) {
            return false;
        }
        if (sessionId != m.sessionId) {
            return false;
        }
        if (!MessageUtil.equalsItems(entries, m.entries)) {
            return false;
        }
        if (!Arrays.equals(payload, m.payload)) {
            return false;
        }
        if (header == null) {
            if (m.header != null) {
                return false;
            }
        } else if (!header.equals(m.header)) {
            return false;
        }
        if (!Arrays.equals(extras, m.extras)) {
            return false;
        }
        if (name == null) {
            if (m.name != null) {
                return false;
            }
        } else if (!name.equals(m.name)) {
            return false;
        }
        if (label == null) {
            if (m.label != null) {
                return false;
            }
        } else if (!label.equals(m.label)) {
            return false;
        }
        if (settings == null) {
            if (m.settings != null) {
                return false;
            }
        } else if (!settings.equals(m.settings)) {
            return false;
        }
        if (version == null) {
            if (m.version != null) {
                return false;
            }
        } else if (!version.equals(m.version)) {
            return false;
        }
        if (timeoutMs != m.timeoutMs) {
            return false;
        }
        if (stats == null) {
            if (m.stats != null) {
                return false;
            }
        } else if (!stats.equals(m.stats)) {
            return false;
        }
        if (!Arrays.equals(blob, m.blob)) {
            return false;
        }
        if (tag == null) {
            if (m.tag != null) {
                return false;
            }
        } else if (!tag.equals(m.tag)) {
            return false;
        }
        if (!MessageUtil.equalsInts(codes, m.codes)) {
            return false;
        }
        if (info == null) {
            if (m.info != null) {
                return false;
            }
        } else if (!info.equals(m.info)) {
            return false;
        }
        if (enabled != m.enabled) {
            return false;
        }
        // Null and empty unknownFields count as equal, which matches hashCode.
        if (unknownFields == null || unknownFields.isEmpty()) {
            return m.unknownFields == null || m.unknownFields.isEmpty();
        }
        return unknownFields.equals(m.unknownFields);
    }
}
