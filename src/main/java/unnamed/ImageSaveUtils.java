/*
 * Saves bitmaps into the shared Pictures folder under a sampleapp subfolder and makes them visible
 * to the media scanner. It can first download a remote image with Glide on an IO thread. A missing
 * name defaults to a timestamp-based one, and the extension picks the compression format. Below
 * API 29 it writes a file directly and needs the storage write permission; from 29 on it inserts a
 * MediaStore entry and writes through its content URI. Failures end in a null result rather than
 * an exception.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaveUtils {
    /**
     * 生成图片名称
     */
    public static String generateFileName(String extension) {
        // Example: extension "png" at millisecond 12345 gives "sampleapp-12345.png"; two calls in
        // the same millisecond produce the same name.
        return String.format("sampleapp-%s.%s", System.currentTimeMillis(), extension);
    }

    public static Bitmap.CompressFormat toCompressFormat(String fileName) {
        // Matching ignores case, so "a.PNG" compresses as PNG, while "jpg", "gif" or a name with
        // no extension all fall through to JPEG.
        String suffix = FileUtils.getFileExtension(fileName).toLowerCase();
        switch (suffix) {
            case "png":
                return Bitmap.CompressFormat.PNG;
            case "webp":
                return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    public static String getMimeType(String fileName) {
        // With no dot, lastIndexOf gives -1, so the whole name is used as the extension; unknown
        // extensions yield null.
        String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }

    public static void scanMediaFile(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        String[] paths = new String[]{file.getPath()};
        String[] mimeTypes = new String[]{getMimeType(file.getName())};
        // The null callback means nothing is reported back when scanning finishes.
        MediaScannerConnection.scanFile(context, paths, mimeTypes, null);
    }

    public static boolean compressToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality){
        // Empty, zero-sized or recycled bitmaps, and a file that cannot be created, all return
        // false before any stream is opened.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return false;
        }
        if (bitmap.isRecycled()) {
            return false;
        }
        if (!FileUtils.createOrExistsFile(file)) {
            return false;
        }
        OutputStream stream = null;
        try {
            stream = new BufferedOutputStream(new FileOutputStream(file));
            // The stream is closed in finally whether compress returns or throws.
            return bitmap.compress(format, quality, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 返回保存后的图片文件
     */
    public static File saveImage(Context context, Bitmap bitmap) {
        return saveImageWithName(context, bitmap, "");
    }

    public static File saveImageWithName(Context context, Bitmap bitmap, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            // An empty name becomes a jpg name, so the format chosen next is JPEG.
            fileName = generateFileName("jpg");
        }
        Bitmap.CompressFormat compressFormat = toCompressFormat(fileName);
        if (Build.VERSION.SDK_INT < 29) {
            // Q 之前需要存储写入权限
            if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                return null;
            }
            File pictureDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The sampleapp subfolder is part of the path, so compressToFile has to create it when
            // it is missing.
            File photoFile = new File(pictureDirectory, "sampleapp/" + fileName);
            if (!compressToFile(bitmap, photoFile, compressFormat, 100)) {
                return null;
            }
            scanMediaFile(context, photoFile);
            return photoFile;
        } else {
            // Q 及以上通过 Uri 存一份图片
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            String state = Environment.getExternalStorageState();
            Uri externalContentUri;
            // If external storage is not mounted, the entry goes to the internal images collection
            // instead.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                externalContentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/sampleapp");
            // A null URI means the provider refused the insert; nothing has been written at that
            // point.
            Uri itemUri = context.getContentResolver().insert(externalContentUri, values);
            if (itemUri == null) {
                return null;
            }
            OutputStream outputStream = null;
            File resultFile = null;
            try {
                outputStream = context.getContentResolver().openOutputStream(itemUri);
                //将bitmap对象写入到itemUri对应的文件中
                if (!bitmap.compress(compressFormat, 100, outputStream)) {
                    outputStream.close();
                    context.getContentResolver().delete(itemUri, null, null);
                    return null;
                }
                // The returned File is the content URI mapped back to a path, which is then handed
                // to the media scanner.
                resultFile = UriUtils.uri2File(itemUri);
                scanMediaFile(context, resultFile);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return resultFile;
        }
    }

    /**
     * 下载远程图片并保存到本地
     */
    public static void saveImageFromUrl(Context context, String urlRemote, Consumer<File> callback) {
        // An empty name lets saveImageFromUrlAs derive one from the URL's extension.
        saveImageFromUrlAs(context, urlRemote, "", callback);
    }

    public static void saveImageFromUrlAs(Context context, String urlRemote, String fileName, Consumer<File> callback) {
        // A missing URL reports null to the callback at once, without starting any background
        // work.
        if (TextUtils.isEmpty(urlRemote)) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            // Example: a URL ending in ".webp" gives a webp name and WEBP compression, and a URL
            // with no extension falls back to jpg.
            String extension = FileUtils.getFileExtension(urlRemote);
            if (TextUtils.isEmpty(extension)) {
                extension = "jpg";
            }
            fileName = generateFileName(extension);
        }
        // Copied into an effectively final local so that the observer below can capture it.
        String finalFileName = fileName;
        Observable
                .just(urlRemote)
                .flatMap(urlRemote1 -> Observable.just((Bitmap) Glide.with(context).asBitmap().load(urlRemote1).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        // Saving runs on the main thread, because observeOn switches there before
                        // onNext.
                        File saved = saveImageWithName(context, bitmap, finalFileName);
                        if (callback != null) {
                            callback.accept(saved);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any download or decode failure reports null, the same result as a failed
                        // save.
                        if (callback != null) {
                            callback.accept(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
