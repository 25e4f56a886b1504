package unnamed;

/**
 * The text checks of StringUtil under the name some dialogs use.
 */
public class TextHelper extends StringUtil {
}
