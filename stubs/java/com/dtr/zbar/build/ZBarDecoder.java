// Stand-in for the ZBar decoder library (native, not on Maven Central): decodes a QR code in a
// crop of a grey (luminance-first) camera frame with zxing's QR reader.
package com.dtr.zbar.build;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class ZBarDecoder {

    /**
     * The text of the code inside the crop, or null when there is none.
     */
    public String decodeCrop(byte[] data, int width, int height, int x, int y, int cropWidth, int cropHeight) {
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, width, height, x, y, cropWidth, cropHeight, false)))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        }
    }
}
