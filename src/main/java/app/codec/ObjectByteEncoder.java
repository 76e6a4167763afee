/*
 * Turns a Report into bytes for the transport layer: the shared INSTANCE casts its input,
 * text-encodes it with ReportEncoding.ENCODER, then encodes that string as UTF-8.
 */
package app.codec;

import app.report.Report;
import app.transport.PayloadTransformer;

import java.nio.charset.Charset;

public final class ObjectByteEncoder implements PayloadTransformer {
    public static final ObjectByteEncoder INSTANCE = new ObjectByteEncoder();

    @Override
    public Object transform(Object value) {
        Report report = (Report) value;
        return ReportEncoding.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
    }
}
