/*
 * Carries the result of one decode: raw bytes, their bit length, the decoded text, byte segments,
 * the error-correction level and optional structured-append position. Callers may attach any extra
 * object through other. The bit count starts as eight per byte and can be lowered afterwards with
 * setNumBits.
 */
package unnamed;

import java.util.List;

public final class DecodedData {

    public final byte[] rawBytes;

    /**
     * Not final, so setNumBits can trim it below the byte total when the last byte is only partly
     * used.
     */
    public int numBits;

    public final String text;

    public final List<byte[]> byteSegments;

    public final String ecLevel;

    public final int structuredAppendIndex;
    public final int structuredAppendParity;

    public Object other;

    public DecodedData(byte[] rawBytes,
                       String text,
                       List<byte[]> byteSegments,
                       String ecLevel) {
        // Passes -1 for both structured-append values, so hasStructuredAppend returns false for
        // results built this way.
        this(rawBytes, text, byteSegments, ecLevel, -1, -1);
    }

    public DecodedData(byte[] rawBytes,
                       String text,
                       List<byte[]> byteSegments,
                       String ecLevel,
                       int saSequence,
                       int saParity) {
        this.rawBytes = rawBytes;
        // A null rawBytes gives 0 bits. Three bytes give 8 * 3 = 24.
        this.numBits = rawBytes == null ? 0 : 8 * rawBytes.length;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
        // The saSequence argument lands in structuredAppendIndex and saParity in
        // structuredAppendParity.
        this.structuredAppendParity = saParity;
        this.structuredAppendIndex = saSequence;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public int getNumBits() {
        return numBits;
    }

    public void setNumBits(int numBits) {
        this.numBits = numBits;
    }

    public String getText() {
        return text;
    }

    public List<byte[]> getByteSegments() {
        return byteSegments;
    }

    public String getEcLevel() {
        return ecLevel;
    }

    public void setErrorsCorrected(Integer errorsCorrected) {
        // do nothing
    }

    public void setErasures(Integer erasures) {
        // do nothing
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public boolean hasStructuredAppend() {
        // Both values must be non-negative. A single -1 in either one means no structured append.
        return structuredAppendParity >= 0 && structuredAppendIndex >= 0;
    }

    public int getStructuredAppendParity() {
        return structuredAppendParity;
    }

    public int getStructuredAppendIndex() {
        return structuredAppendIndex;
    }
}
