/*
 * Members expose their raw reflection modifier bits, and JavaModifiers derives visibility and the
 * abstract, final and static flags from them with java.lang.reflect.Modifier.
 */
package unnamed;

import java.lang.reflect.Modifier;

public interface JavaMember extends mhf {
    int getModifiers();

    public final class JavaModifiers {
        public static dbf visibility(JavaMember javaMember) {
            j5f.e(javaMember, "this");
            int modifiers = javaMember.getModifiers();
            // Checks run public, then private, then protected, so the first matching bit decides;
            // protected splits on static, and a member with none of the three falls through to
            // adf.c.
            return Modifier.isPublic(modifiers) ? cbf.h.c : Modifier.isPrivate(modifiers) ? cbf.e.c : Modifier.isProtected(modifiers) ? Modifier.isStatic(modifiers) ? cdf.c : bdf.c : adf.c;
        }

        public static boolean isAbstract(JavaMember javaMember) {
            j5f.e(javaMember, "this");
            return Modifier.isAbstract(javaMember.getModifiers());
        }

        public static boolean isFinal(JavaMember javaMember) {
            j5f.e(javaMember, "this");
            return Modifier.isFinal(javaMember.getModifiers());
        }

        public static boolean isStatic(JavaMember javaMember) {
            j5f.e(javaMember, "this");
            return Modifier.isStatic(javaMember.getModifiers());
        }
    }
}
