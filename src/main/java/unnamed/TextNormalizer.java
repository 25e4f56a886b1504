package unnamed;

import java.text.Normalizer;

/**
 * Text in one form for comparing: full-width letters, digits and signs become their plain forms.
 */
public class TextNormalizer {

    public static String normalize(String text) {
        return text == null ? "" : Normalizer.normalize(text, Normalizer.Form.NFKC);
    }
}
