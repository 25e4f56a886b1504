package unnamed;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * The drawable of an SVGA animation, under the name some screens use.
 */
public class kee extends SVGADrawable {
    public kee(SVGAVideoEntity videoItem) {
        super(videoItem);
    }
}
