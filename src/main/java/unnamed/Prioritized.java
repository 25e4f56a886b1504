package unnamed;

/**
 * Orders objects by the sequence numbers of their entries.
 */
public abstract class Prioritized {

    /**
     * Returns the entry of this object, or {@code null}.
     */
    public abstract SequencedOp<?> getEntry();

    public abstract Object process(Object nextStep);

    /**
     * Compares the sequence numbers of both entries; {@code false} when either entry is missing.
     */
    public final boolean isLessThan(Prioritized other) {
        SequencedOp<?> thisEntry = getEntry();
        if (thisEntry == null) {
            // An object without an entry is never less than another, and nothing is less than it.
            return false;
        }
        SequencedOp<?> otherEntry = other.getEntry();
        return otherEntry != null && thisEntry.getSequence() < otherEntry.getSequence();
    }

    @Override
    public String toString() {
        return DebugStrings.classSimpleName(this) + '@' + DebugStrings.hexAddress(this);
    }
}
