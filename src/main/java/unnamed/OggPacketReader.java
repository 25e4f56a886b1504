/*
 * Assembles packets from a lace-segmented, page-by-page stream into one growing payload buffer.
 * readPacket reads a new page header whenever pendingIndex is -1. It uses readLacingSum to measure
 * the next run of segments and appends that many bytes, stopping once a run ends on a value other
 * than 255. pendingIndex and segmentIndex carry the read position across calls, so a packet split
 * over pages continues where the last page stopped.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OggPacketReader {
    public final ked header = new ked();
    public boolean packetComplete;
    public final frd payload = new frd(new byte[65025], 0);
    public int pendingIndex = -1;
    public int segmentIndex;

    // Sums lacing values from startIndex until a segment shorter than 255 ends the packet
    public final int readLacingSum(int startIndex) {
        // segmentIndex ends as the number of entries consumed: laces 255, 255, 10 from index 0
        // give 520 with segmentIndex 3. A run that reaches header.d holding only 255s returns
        // without a terminator.
        this.segmentIndex = 0;
        int total = 0;
        while (this.segmentIndex + startIndex < this.header.d) {
            int[] laces = this.header.g;
            int index = this.segmentIndex;
            this.segmentIndex = index + 1;
            int segment = laces[index + startIndex];
            total += segment;
            if (segment != 255) {
                break;
            }
        }
        return total;
    }

    public ked getHeader() {
        return this.header;
    }

    public frd getPayload() {
        return this.payload;
    }

    public boolean readPacket(nbd input) throws IOException {
        hqd.f(input != null);
        if (this.packetComplete) {
            this.packetComplete = false;
            this.payload.L(0);
        }
        while (!this.packetComplete) {
            int index = this.pendingIndex;
            if (index < 0) {
                if (!this.header.c(input) || !this.header.a(input, true)) {
                    return false;
                }
                int skipBytes = this.header.e;
                // When bit 0 of header.b is set and payload.f() is 0, the leading run of segments
                // is skipped together with header.e rather than read.
                if ((this.header.b & 1) != 1 || this.payload.f() != 0) {
                    index = 0;
                } else {
                    skipBytes += readLacingSum(0);
                    index = 0 + this.segmentIndex;
                }
                if (!pbd.e(input, skipBytes)) {
                    return false;
                }
                this.pendingIndex = index;
            }
            int size = readLacingSum(this.pendingIndex);
            int nextIndex = this.pendingIndex + this.segmentIndex;
            // A run summing to 0 neither appends bytes nor completes a packet; the loop just moves
            // on.
            if (size > 0) {
                frd buffer = this.payload;
                buffer.c(buffer.f() + size);
                if (!pbd.d(input, this.payload.d(), this.payload.f(), size)) {
                    return false;
                }
                frd target = this.payload;
                target.O(target.f() + size);
                if (this.header.g[nextIndex - 1] != 255) {
                    this.packetComplete = true;
                }
            }
            this.pendingIndex = nextIndex == this.header.d ? -1 : nextIndex;
        }
        return true;
    }

    public void reset() {
        this.header.b();
        this.payload.L(0);
        this.pendingIndex = -1;
        this.packetComplete = false;
    }

    public void ensureCapacity() {
        if (this.payload.d().length == 65025) {
            return;
        }
        frd buffer = this.payload;
        buffer.N(Arrays.copyOf(buffer.d(), Math.max(65025, this.payload.f())), this.payload.f());
    }
}
