package unnamed;

/**
 * Member types as the article requests take them: a JSON list ("[3,5]").
 */
public final class MemberTypeUtils {
    private MemberTypeUtils() {
    }

    public static String toParam(int[] memberTypes) {
        return "[" + IntArrayJoiner.join(memberTypes, ',') + "]";
    }
}
