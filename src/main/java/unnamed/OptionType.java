package unnamed;

/**
 * The answer forms of a question's options, by question type: one choice, several, or true/false.
 */
public class OptionType {
    public static final int SINGLE = 1;
    public static final int MULTI = 2;
    public static final int JUDGE = 5;
}
