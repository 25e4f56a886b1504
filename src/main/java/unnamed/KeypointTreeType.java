package unnamed;

/**
 * Which keypoint tree to fetch; SMART is the tree the smart practice draws from.
 */
public enum KeypointTreeType {
    SMART("smart");

    public final String value;

    KeypointTreeType(String value) {
        this.value = value;
    }
}
