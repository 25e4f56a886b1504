package com.vallenix.pdfrender;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * A PDF document (a lecture's keynote) opened from a file, drawn page by page into bitmaps by the
 * platform's PDF renderer.
 */
public class MuPDFCore {
    private final PdfRenderer renderer;

    public MuPDFCore(Context context, String path) throws IOException {
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            descriptor.close();
            throw e;
        }
    }

    public int countPages() {
        return renderer.getPageCount();
    }

    public synchronized PointF getPageSize(int page) {
        PdfRenderer.Page opened = renderer.openPage(page);
        try {
            return new PointF(opened.getWidth(), opened.getHeight());
        } finally {
            opened.close();
        }
    }

    /**
     * Draws the part (patchX, patchY, patchW, patchH) of the page scaled to pageW x pageH into the
     * bitmap, on white.
     */
    public synchronized void drawPage(Bitmap bitmap, int page, int pageW, int pageH, int patchX, int patchY,
                                      int patchW, int patchH, Cookie cookie) {
        PdfRenderer.Page opened = renderer.openPage(page);
        try {
            bitmap.eraseColor(Color.WHITE);
            Matrix matrix = new Matrix();
            matrix.setScale((float) pageW / opened.getWidth(), (float) pageH / opened.getHeight());
            matrix.postTranslate(-patchX, -patchY);
            opened.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } finally {
            opened.close();
        }
    }

    /**
     * Closes the document and its file; the core can't be used after this.
     */
    public synchronized void onDestroy() {
        renderer.close();
    }

    /**
     * One drawing's handle.
     */
    public class Cookie {
    }
}
