/*
 * Presents a t0_2 message as an InputStream whose bytes are produced only when first needed. A
 * non-null message means nothing has been consumed yet. After the first access, message is null
 * and buffer holds the remaining bytes, or is null once the stream is done. The read methods and
 * a() move between these states, and a() drains whichever state is current into an OutputStream.
 * None of these methods is synchronized.
 */
package app.stream;

import ad.c1_2;
import ad.l_2;
import ad.q_2;
import ad.t0_2;

import util.j_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import zg.h0_2;
import zg.u_2;

public final class MessageInputStream extends InputStream implements u_2, h0_2 {
    public t0_2 message;
    public final c1_2<?> parser;
    public ByteArrayInputStream buffer;

    public MessageInputStream(t0_2 message, c1_2<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int read() {
        if (this.message != null) {
            // The first single-byte read encodes the whole message once through j() into a buffer.
            // The message is then dropped so it is never encoded again.
            this.buffer = new ByteArrayInputStream(this.message.j());
            this.message = null;
        }

        // The stream reports -1 once both the message and the buffer are gone.
        return this.buffer != null ? this.buffer.read() : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (this.message != null) {
            int size = this.message.c();
            // An empty message ends the stream at once, without allocating a buffer.
            if (size == 0) {
                this.message = null;
                this.buffer = null;
                return -1;
            } else {
                // When the caller's range can hold the whole message, the message is encoded
                // straight into b at off and no copy is made. For example, size 40 and len 64
                // writes 40 bytes and returns 40.
                if (len >= size) {
                    Logger logger = l_2.b;
                    l_2 outputStream = new l_2.c_2(b, off, size);
                    this.message.f(outputStream);
                    outputStream.b();
                    this.message = null;
                    this.buffer = null;
                    return size;
                }

                // Otherwise the full encoding is buffered, and this call returns up to len bytes
                // from it. Later reads continue from the same buffer.
                this.buffer = new ByteArrayInputStream(this.message.j());
                this.message = null;
            }
        }

        return this.buffer != null ? this.buffer.read(b, off, len) : -1;
    }

    @Override
    public int available() {
        // Before the first read this reports the full message size from c(). Afterwards it reports
        // the bytes left in the buffer, or 0 when the stream is exhausted.
        return this.message != null ? this.message.c() : (this.buffer != null ? this.buffer.available() : 0);
    }

    // Writes the pending message or the buffered bytes to the stream and returns the byte count.
    @Override
    public int a(OutputStream outputStream) throws IOException {
        int written;
        if (this.message != null) {
            // The size is taken before g encodes the message, because the message is released
            // right after.
            written = this.message.c();
            this.message.g(outputStream);
            this.message = null;
        } else {
            InputStream source = this.buffer;
            if (source != null) {
                q_2 registry = fh.b_2.a;
                j_2.j(source, "inputStream cannot be null!");
                j_2.j(outputStream, "outputStream cannot be null!");
                // Copies in 8 KB chunks until read returns -1. The long total is narrowed to int
                // for the return, and the buffer is cleared so a later call writes nothing.
                byte[] chunk = new byte[8192];
                long total = 0L;
                while (true) {
                    int read = source.read(chunk);
                    if (read == -1) {
                        written = (int) total;
                        this.buffer = null;
                        return written;
                    }
                    outputStream.write(chunk, 0, read);
                    total += (long) read;
                }
            } else {
                // Both states are already empty, so nothing is written and 0 is returned.
                written = 0;
            }
        }

        return written;
    }
}
