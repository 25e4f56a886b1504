/*
 * A marker type for 11-argument functions returning R. It declares no invoke of its own.
 */
package unnamed;

import kotlin.Function;

public interface Function11<
        P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11,
        R>
        extends Function<R> {
}
