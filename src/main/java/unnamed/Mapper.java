package unnamed;

/**
 * Maps one value to another, such as a page index to its title.
 */
public interface Mapper<A, B> {
    B apply(A a);
}
