/*
 * Reads US-ASCII lines from a stream through an 8192-byte buffer, where pos and end mark the
 * unread window. readLine looks for a newline in that window. When a line spans refills, it
 * collects the pieces in a growing byte stream. A carriage return just before the newline is
 * dropped. Reads and close lock on the stream, and close nulls the buffer to mark the reader
 * closed.
 */
package app.util.lines;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {

    public final InputStream stream;
    public final Charset charset;

    public byte[] buffer;
    public int pos;
    public int end;

    public LineReader(InputStream stream, Charset charset) {
        if (charset == null) throw new NullPointerException();
        if (!charset.equals(Charsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * The end of the stream throws EOFException instead of returning a count, so a refill never
     * leaves an empty window.
     */
    public final void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fillBuffer();
            }
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // With bytes a, b, \r, \n starting at pos, lineEnd points at the \r and the
                    // line is ab; pos then moves past the \n.
                    int lineEnd = (i != pos && buffer[i - 1] == '\r' ? i - 1 : i);
                    String line = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return line;
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // A \r at the end of the collected bytes is trimmed here, including one that
                    // ended the previous chunk before a \n at the start of the next.
                    int length = (count > 0 && buf[count - 1] == '\r' ? count - 1 : count);
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buffer, pos, end - pos);
                // Setting end to -1 before refilling keeps pos >= end if fillBuffer throws, so the
                // next readLine refills instead of rereading old bytes.
                end = -1;
                fillBuffer();
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }
}
