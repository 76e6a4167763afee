/*
 * Declares named writes of boolean, int, long and object values, each able to throw IOException
 * and returning a ValueWriter for the next call.
 */
package codec.writer;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeBoolean(String name, boolean value) throws IOException;

    ValueWriter writeInt(String name, int value) throws IOException;

    ValueWriter writeLong(String name, long value) throws IOException;

    ValueWriter writeObject(String name, Object value) throws IOException;
}
