package com.vallenix.android.module.zhaojiao.zjstudystatistics.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.Observable;

/**
 * The study record's root, which can render itself as the picture that is shared.
 */
public class CustomConstraintLayout extends ConstraintLayout {

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the layout on white into a PNG in the cache folder and emits its path; the QR code's URL names the file. */
    public static Observable<String> createShareImage(Activity activity, CustomConstraintLayout layout, String codeUrl) {
        return Observable.create(emitter -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, layout.getWidth()), Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            layout.draw(canvas);
            File file = new File(activity.getCacheDir(), "study_record_" + Integer.toHexString(String.valueOf(codeUrl).hashCode()) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            emitter.onNext(file.getAbsolutePath());
        });
    }
}
