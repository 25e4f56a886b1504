/*
 * A Flow whose collect returns null at once without calling the collector, so it emits nothing.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ObjectResolver implements Flow<Object> {

    @Override
    public Object collect(FlowCollector request, Continuation scope) {
        return null;
    }
}
