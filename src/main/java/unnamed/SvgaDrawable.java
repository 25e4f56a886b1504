package unnamed;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * The drawable of an SVGA animation, under the name some screens use.
 */
public class SvgaDrawable extends SVGADrawable {
    public SvgaDrawable(SVGAVideoEntity videoItem) {
        super(videoItem);
    }
}
