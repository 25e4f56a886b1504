package unnamed;

/**
 * A collector which ignores all values.
 */
public final class UnitSink implements ResolveRequest<Object> {

    /**
     * Shared instance, since the sink keeps no state.
     */
    public static final UnitSink INSTANCE = new UnitSink();

    @Override
    public Object emit(Object value, ResolveScope<? super UnitValue> receiver) {
        // Drops the value and always returns UnitValue.INSTANCE.
        return UnitValue.INSTANCE;
    }
}
