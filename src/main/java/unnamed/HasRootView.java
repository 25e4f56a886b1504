package unnamed;

/**
 * A generated view binding, under the name some bindings implement.
 */
public interface HasRootView extends androidx.viewbinding.ViewBinding {
}
