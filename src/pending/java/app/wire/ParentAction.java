/*
 * Describes a field by number, wire and schema type, repetition and packing, plus how values and
 * messages merge.
 */
package app.wire;

public interface ParentAction<T extends ParentAction<T>> extends Comparable<T> {
    FieldValue combineValues(FieldValue fieldValue1, FieldValue fieldValue2);

    boolean isPacked();

    MessageBuilder mergeMessage(MessageBuilder messageBuilder, SchemaMessage schemaMessage);

    int getNumber();

    boolean isRepeated();

    EnumVerifier getSchemaType();

    WireType getWireType();
}
