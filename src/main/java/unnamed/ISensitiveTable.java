package unnamed;

/**
 * A table that holds a user's own data (what they collected, answered, wrote).
 */
public interface ISensitiveTable {
}
