/*
 * Walks an int array from index 0 to its end as a Kotlin IntIterator.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * Iterates over the values of an int array.
 */
public final class IntArrayIterator extends IntIterator {
    public final int[] array;
    public int index;

    public IntArrayIterator(int[] array) {
        this.array = array;
    }

    @Override
    public int nextInt() {
        try {
            // The index is advanced before the read fails, so the catch steps it back. hasNext
            // then stays false and does not point past the array.
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            index--;
            // Turns the out-of-bounds error into the NoSuchElementException that the iterator
            // contract expects.
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }
}
