package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A collector which ignores all values.
 */
public final class UnitSink implements FlowCollector<Object> {

    /**
     * Shared instance, since the sink keeps no state.
     */
    public static final UnitSink INSTANCE = new UnitSink();

    @Override
    public Object emit(Object value, Continuation<? super Unit> receiver) {
        // Drops the value and always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
