// Stand-in for the SVGA animation player (not on Maven Central): reads an animation file from the assets and
// hands it on; a file that is not there is reported as an error. It renders nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        SVGAVideoEntity entity;
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            entity = new SVGAVideoEntity(out.toByteArray());
        } catch (IOException e) {
            entity = null;
        }
        SVGAVideoEntity result = entity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result == null) {
                callback.onError();
            } else {
                callback.onComplete(result);
            }
        });
    }
}
