package unnamed;

/** The app's Gson under the name the training camp code uses; the same one as GsonProvider's. */
public class GsonHolder extends GsonProvider {
}
