package unnamed;

/**
 * The circle crop ({@link CircleTransform}) under the name some screens use.
 */
public class CircleCropTransform extends CircleTransform {
}
