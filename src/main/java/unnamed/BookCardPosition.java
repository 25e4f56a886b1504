package unnamed;

/**
 * Two ints handed on together: a book id and a card position in it.
 */
public class BookCardPosition {
    public int bookId;
    public int cardIndex;
}
