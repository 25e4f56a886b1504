package unnamed;

/**
 * Two ints handed on together: a book id (a) and a card position in it (b).
 */
public class Pair2 {
    public int a;
    public int b;
}
