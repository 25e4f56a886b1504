package unnamed;

/**
 * A generated view binding, under the short name some bindings implement.
 */
public interface x40 extends androidx.viewbinding.ViewBinding {
}
