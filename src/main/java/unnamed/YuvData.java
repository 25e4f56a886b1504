package unnamed;

/**
 * Video frames in planar YUV 4:2:0, as the room engine decodes them.
 */
public class YuvData {

    /**
     * One frame: its size, the rotation it is to be shown at and its Y, U and V planes.
     */
    public static class Frame {
        public final int width;
        public final int height;
        public final int rotation;
        public final byte[] y;
        public final byte[] u;
        public final byte[] v;

        public Frame(int width, int height, int rotation, byte[] y, byte[] u, byte[] v) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.y = y;
            this.u = u;
            this.v = v;
        }
    }
}
