/*
 * Abstract contract for writing into byte arrays at an offset and decoding strings back out of
 * them, where decoding may throw CodecException.
 */
package app.measurement;

public abstract class Utf8Codec {
    public abstract int encodeInto(int state, byte[] bytes, int offset, int limit);

    public abstract String decodeString(byte[] bytes, int index, int size) throws CodecException;

    public abstract int encodeStringInto(CharSequence sequence, byte[] bytes, int offset, int length);
}
