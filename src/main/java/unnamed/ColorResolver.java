package unnamed;

/**
 * Reads a colour resource of the app.
 */
public final class ColorResolver {

    public static int resolve(int colorRes) {
        return AppContext.get().getResources().getColor(colorRes, null);
    }
}
