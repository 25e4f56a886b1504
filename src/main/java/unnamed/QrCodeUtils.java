package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * QR codes of texts (zxing), as bitmaps.
 */
public final class QrCodeUtils {

    /** The text's QR code, width by height, or null for an empty text. */
    public static Bitmap createQrCode(String text, int width, int height) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The text's QR code as a drawable of the given size in dp. */
    public static android.graphics.drawable.Drawable createDrawable(android.content.Context context, String text, float widthDp, float heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        Bitmap bitmap = createQrCode(text, Math.round(widthDp * density), Math.round(heightDp * density));
        return bitmap == null ? null : new android.graphics.drawable.BitmapDrawable(context.getResources(), bitmap);
    }
}
