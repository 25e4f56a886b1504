// Stand-in for the SVGA animation player (not on Maven Central): a parsed animation file, kept as its bytes.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public int getSize() {
        return data.length;
    }
}
