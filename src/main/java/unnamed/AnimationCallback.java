package unnamed;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An SVGA animation's callback under the name the PK screens use.
 */
public interface AnimationCallback extends SVGACallback {
}
