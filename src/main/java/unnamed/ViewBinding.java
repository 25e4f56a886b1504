package unnamed;

/**
 * The view binding interface under the name some given binding classes import.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
