/*
 * Renders timed metadata from a media stream by reading and decoding samples, holding one decoded
 * result as pending until playback reaches its timestamp, then delivering it to the output.
 * Reading stops while a result is pending, so render loops read-then-deliver until a pass delivers
 * nothing. Decoding unwraps entries that carry an embedded format the factory supports, recursing
 * through nested wrappers and keeping other entries unchanged. Delivery calls the output directly
 * or, when a looper was given, posts a message that handleMessage turns into the same call on that
 * looper's thread. onStreamChanged supplies the decoder; disabling and position resets clear the
 * pending result, and resets also clear the end flags.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

  public final MetadataDecoderFactory decoderFactory;
  public final MetadataOutput output;
  @Nullable public final Handler handler;
  /**
   * Single input buffer reused for every sample read and for feeding wrapped metadata bytes to
   * nested decoders, so its contents are overwritten on each use.
   */
  public final MetadataInputBuffer buffer;

  /**
   * Chosen from the first format of each new stream and dropped when the renderer is disabled.
   */
  @Nullable public MetadataDecoder decoder;
  public boolean inputEnded;
  public boolean outputEnded;
  /**
   * Taken from the most recently read format and applied to each sample before it is decoded.
   */
  public long subsampleOffsetUs;
  @Nullable public Metadata pendingMetadata;
  /**
   * Presentation time of pendingMetadata; whenever pendingMetadata is cleared this returns to the
   * same value the constructor sets.
   */
  public long pendingMetadataTimeUs;

  /**
   * @param output An output for the decoded metadata.
   * @param outputLooper The looper of the thread on which the output is called, or null to call
   *     the output directly.
   */
  public MetadataRenderer(MetadataOutput output, @Nullable Looper outputLooper) {
    this(output, outputLooper, MetadataDecoderFactory.a);
  }

  public MetadataRenderer(
      MetadataOutput output, @Nullable Looper outputLooper, MetadataDecoderFactory decoderFactory) {
    super(5);
    this.output = Preconditions.e(output);
    handler = outputLooper == null ? null : Util.t(outputLooper, this);
    this.decoderFactory = Preconditions.e(decoderFactory);
    buffer = new MetadataInputBuffer();
    pendingMetadataTimeUs = -9223372036854775807L;
  }

  @Override
  public String getName() {
    return "MetadataRenderer";
  }

  @Override
  public int supportsFormat(Format format) {
    if (decoderFactory.a(format)) {
      return RendererCapabilities.a(format.exoMediaCryptoType == null ? 4 : 2);
    } else {
      return RendererCapabilities.a(0);
    }
  }

  @Override
  public boolean isReady() {
    // Returns true in every state, including while nothing is pending or decoded yet.
    return true;
  }

  @Override
  public boolean isEnded() {
    return outputEnded;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    boolean working = true;
    // Keeps going while each pass delivers something, so several due samples can be drained in one
    // call; it stops once a pass delivers nothing, for example when the pending result is later
    // than positionUs or no new sample was decoded.
    while (working) {
      readSourceMetadata();
      working = outputPendingMetadata(positionUs);
    }
  }

  /** Outputs the pending {@link Metadata} if it is due and returns whether it did. */
  public final boolean outputPendingMetadata(long positionUs) {
    boolean didOutput = false;
    if (pendingMetadata != null && pendingMetadataTimeUs <= positionUs) {
      dispatchMetadata(pendingMetadata);
      pendingMetadata = null;
      pendingMetadataTimeUs = -9223372036854775807L;
      didOutput = true;
    }
    // The output counts as ended only after the end-of-stream buffer was read and the last pending
    // result has been delivered.
    if (inputEnded && pendingMetadata == null) {
      outputEnded = true;
    }
    return didOutput;
  }

  /**
   * Attempts to read the next metadata from the source, unless the input has ended or there is a
   * {@link #pendingMetadata}.
   */
  public final void readSourceMetadata() {
    // A pending result blocks further reading, so decoded metadata are never replaced before their
    // time comes.
    if (inputEnded || pendingMetadata != null) {
      return;
    }
    buffer.g();
    FormatHolder formatHolder = z();
    int result = K(formatHolder, buffer, 0);
    if (result == -5) {
      // format read
      Format format = formatHolder.b;
      Preconditions.e(format);
      subsampleOffsetUs = ((Format) format).subsampleOffsetUs;
    } else if (result == -4) {
      // buffer read
      if (buffer.l()) {
        inputEnded = true;
      } else {
        buffer.i = subsampleOffsetUs;
        buffer.q();
        MetadataDecoder currentDecoder = Util.i(decoder);
        Metadata metadata = currentDecoder.a(buffer);
        if (metadata != null) {
          // Entries go into a fresh list so wrapped entries can be swapped for their decoded
          // contents; if nothing is left after unwrapping, no result becomes pending.
          List<Metadata.Entry> entries = new ArrayList<>(metadata.length());
          decodeWrappedMetadata(metadata, entries);
          if (!entries.isEmpty()) {
            pendingMetadata = new Metadata(entries);
            pendingMetadataTimeUs = buffer.e;
          }
        }
      }
    }
  }

  /**
   * Recursive unwrapping: an entry whose wrapped format the factory supports is replaced by the
   * entries decoded from its bytes, which may themselves be wrapped again; unwrapped or
   * unsupported entries are kept as they are, and wrapped bytes that decode to null add nothing.
   */
  public final void decodeWrappedMetadata(Metadata metadata, List<Metadata.Entry> decodedEntries) {
    for (int i = 0; i < metadata.length(); i++) {
      Format wrappedMetadataFormat = metadata.get(i).getWrappedMetadataFormat();
      if (wrappedMetadataFormat != null && decoderFactory.a(wrappedMetadataFormat)) {
        MetadataDecoder wrappedDecoder = decoderFactory.b(wrappedMetadataFormat);
        byte[] wrappedMetadataBytes = Preconditions.e(metadata.get(i).getWrappedMetadataBytes());
        // The shared input buffer is refilled with the wrapped bytes here, which works because the
        // outer sample has already been decoded before this method runs.
        buffer.g();
        buffer.p(wrappedMetadataBytes.length);
        ByteBuffer data = Util.i(buffer.c);
        ((ByteBuffer) data).put(wrappedMetadataBytes);
        buffer.q();
        Metadata inputMetadata = wrappedDecoder.a(buffer);
        if (inputMetadata != null) {
          decodeWrappedMetadata(inputMetadata, decodedEntries);
        }
      } else {
        decodedEntries.add(metadata.get(i));
      }
    }
  }

  public final void dispatchMetadata(Metadata metadata) {
    if (handler != null) {
      // Posting hands delivery to the output looper's thread; handleMessage then passes the same
      // object to the output.
      handler.obtainMessage(0, metadata).sendToTarget();
    } else {
      invokeOutput(metadata);
    }
  }

  public final void invokeOutput(Metadata metadata) {
    output.e(metadata);
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        invokeOutput((Metadata) msg.obj);
        return true;
      default:
        // dispatchMetadata posts only message code 0, so any other code reaching this handler is
        // rejected.
        throw new IllegalStateException();
    }
  }

  @Override
  public void onDisabled() {
    pendingMetadata = null;
    pendingMetadataTimeUs = -9223372036854775807L;
    // The decoder is dropped here and picked again on the next stream change.
    decoder = null;
  }

  @Override
  public void onPositionReset(long positionUs, boolean resetPosition) {
    pendingMetadata = null;
    pendingMetadataTimeUs = -9223372036854775807L;
    // Unlike onDisabled, a reset also clears both end flags so reading and delivery resume from
    // the new position.
    inputEnded = false;
    outputEnded = false;
  }

  @Override
  public void onStreamChanged(Format[] formats, long offsetUs, long streamOffsetUs) {
    // Only the first format of the stream chooses the decoder; an empty formats array would throw
    // here.
    decoder = decoderFactory.b(formats[0]);
  }
}
