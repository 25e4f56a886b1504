/*
 * Single-method contract mapping a ResourceInput to a ResourceOutput.
 */
package unnamed;

public interface ResourceMapper {
    ResourceOutput transform(ResourceInput input);
}
