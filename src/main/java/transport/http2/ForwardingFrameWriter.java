/*
 * Wraps another FrameWriter and passes each call it implements straight through, with the same
 * arguments and in the same order. A subclass can override one method to change how that frame is
 * written and keep plain forwarding for the rest. Exceptions from the delegate reach the caller
 * unchanged.
 */
package transport.http2;

import okio.Buffer;
import com.google.common.base.Preconditions;
import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.FrameWriter;
import io.grpc.okhttp.internal.framed.Header;
import io.grpc.okhttp.internal.framed.Settings;

import java.io.IOException;
import java.util.List;

abstract class ForwardingFrameWriter implements FrameWriter {
  /**
   * Set once in the constructor and never null afterwards. Every override below calls this same
   * writer.
   */
  private final FrameWriter delegate;

  /**
   * A null delegate fails here with a NullPointerException whose message is "delegate", rather
   * than failing later on the first forwarded frame.
   */
  public ForwardingFrameWriter(FrameWriter delegate) {
    this.delegate = Preconditions.checkNotNull(delegate, "delegate");
  }

  @Override
  public void ackSettings(Settings settings) throws IOException {
    delegate.ackSettings(settings);
  }

  @Override
  public void settings(Settings settings) throws IOException {
    delegate.settings(settings);
  }

  @Override
  public void data(boolean outFinished, int streamId, Buffer source, int byteCount)
      throws IOException {
    delegate.data(outFinished, streamId, source, byteCount);
  }

  @Override
  public void synStream(
      boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
      List<Header> headerBlock) throws IOException {
    delegate.synStream(outFinished, inFinished, streamId, associatedStreamId, headerBlock);
  }

  /**
   * Closing this wrapper closes the delegate. The class holds no other state to release.
   */
  @Override
  public void close() throws IOException {
    delegate.close();
  }

  @Override
  public void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
    delegate.windowUpdate(streamId, windowSizeIncrement);
  }

  @Override
  public void connectionPreface() throws IOException {
    delegate.connectionPreface();
  }

  @Override
  public void flush() throws IOException {
    delegate.flush();
  }

  @Override
  public void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException {
    delegate.goAway(lastGoodStreamId, errorCode, debugData);
  }

  @Override
  public void ping(boolean ack, int payload1, int payload2) throws IOException {
    delegate.ping(ack, payload1, payload2);
  }

  /**
   * Returns the delegate's limit, so callers that split data into frames use the real writer's
   * frame size.
   */
  @Override
  public int maxDataLength() {
    return delegate.maxDataLength();
  }

  @Override
  public void rstStream(int streamId, ErrorCode errorCode) throws IOException {
    delegate.rstStream(streamId, errorCode);
  }
}
