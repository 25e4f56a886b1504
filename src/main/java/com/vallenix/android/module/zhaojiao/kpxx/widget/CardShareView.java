package com.vallenix.android.module.zhaojiao.kpxx.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.module.zhaojiao.kpxx.data.CardShareBean;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxShareViewBinding;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Draws the picture shared for a recited book (its title, pages and readers) into a file.
 */
public class CardShareView {

    public static String saveShareImage(Activity activity, CardShareBean bean) throws Exception {
        ZjkpxxShareViewBinding binding = ZjkpxxShareViewBinding.inflate(LayoutInflater.from(activity));
        binding.title.setText(bean.title);
        binding.studyedCourse.setText(String.valueOf(bean.courseNums));
        binding.persons.setText(String.valueOf(bean.persons));
        return saveView(activity, binding.getRoot(), "zjkpxx_share_book.png");
    }

    /**
     * Lays the view out 360 dp wide and as high as it needs, and writes it as a PNG in the cache.
     */
    static String saveView(Activity activity, View view, String name) throws Exception {
        int width = (int) (360 * activity.getResources().getDisplayMetrics().density);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
