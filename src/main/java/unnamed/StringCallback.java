/*
 * Single-method callback receiving one String, so it can be implemented with a lambda.
 */
package unnamed;

public interface StringCallback {
    void accept(String value);
}
