/*
 * Subclasses g1f without adding any fields or methods.
 */
package unnamed;

public class h1f extends g1f {
}
