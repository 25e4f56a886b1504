package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA animation player's parsed animation (the player, a renderer, is not on
 * Maven Central): it only keeps the name of the animation file; it has no frames.
 */
public class SVGAVideoEntity {

    public final String name;

    public SVGAVideoEntity(String name) {
        this.name = name;
    }
}
