package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * Reads the type arguments of a generic type such as {@code Call<User>}.
 */
public final class TypeUtils {

    /**
     * The first type argument, or the upper bound of a wildcard there ({@code Call<? extends User>}
     * gives User).
     */
    public static Type getFirstTypeArgument(Type type) {
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        return argument instanceof WildcardType ? ((WildcardType) argument).getUpperBounds()[0] : argument;
    }
}
