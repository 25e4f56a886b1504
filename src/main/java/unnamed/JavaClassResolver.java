/*
 * Maps a resource input to an output by passing it to a resolver. That resolver must be injected
 * through setResolver before transform is first called.
 */
package unnamed;

public final class JavaClassResolver implements ResourceMapper {

    public DescriptorResolver resolver;

    @Override
    public ResourceOutput transform(ResourceInput javaClass) {
        ParamChecks.checkNotNull(javaClass, "javaClass");
        return this.getResolver().resolve(javaClass);
    }

    public final DescriptorResolver getResolver() {
        DescriptorResolver resolver = this.resolver;
        if (resolver != null) {
            return resolver;
        } else {
            // Reaching this line means setResolver was never called; the throw null after it
            // ensures the method cannot return normally.
            ParamChecks.throwUninitialized("resolver");
            throw null;
        }
    }

    public final void setResolver(DescriptorResolver resolver) {
        ParamChecks.checkNotNull(resolver, "<set-?>");
        this.resolver = resolver;
    }
}
