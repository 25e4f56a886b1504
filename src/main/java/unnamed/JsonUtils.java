package unnamed;

/**
 * The app's Gson, as {@link GsonProvider} hands it out.
 */
public class JsonUtils extends GsonProvider {
}
