/*
 * Holds one shared logging marker named pdf.
 */
package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

public class PdfLog {

    public static final ExternalMarker pdfMarker = ExternalMarker.create("pdf");
}
