/*
 * Wraps a buffered stream and forwards each read, skip, mark, reset and close call to it.
 * available() is the exception: it reports a fixed byte count. That count is the length given to
 * the constructor, and it does not shrink as bytes are consumed.
 */
package io.selvedex.sdk.net;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
  public final int available;
  public final InputStream wrappedStream;

  public LimitedInputStream(BufferedInputStream bufferedInputStream, int len) {
    this.wrappedStream = bufferedInputStream;
    this.available = len;
  }

  @Override
  public int available() {
    return this.available;
  }

  @Override
  public boolean markSupported() {
    return this.wrappedStream.markSupported();
  }

  @Override
  public int read(byte[] b) throws IOException {
    return this.wrappedStream.read(b);
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    // Reads are not capped at the reported length; the wrapped stream decides how many bytes come
    // back.
    return this.wrappedStream.read(b, off, len);
  }

  @Override
  public void mark(int readlimit) {
    this.wrappedStream.mark(readlimit);
  }

  @Override
  public void reset() throws IOException {
    this.wrappedStream.reset();
  }

  @Override
  public long skip(long n) throws IOException {
    return this.wrappedStream.skip(n);
  }

  @Override
  public int read() throws IOException {
    return this.wrappedStream.read();
  }

  @Override
  public void close() throws IOException {
    this.wrappedStream.close();
  }
}
