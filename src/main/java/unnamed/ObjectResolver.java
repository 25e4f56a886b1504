package unnamed;

/**
 * Always resolves to null, whatever the request or scope.
 */
public final class ObjectResolver implements Resolver<Object> {

    @Override
    public Object resolve(ResolveRequest request, ResolveScope scope) {
        return null;
    }
}
