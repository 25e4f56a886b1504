/*
 * Holds default qualifiers for each annotation applicability type in an EnumMap. The constructor
 * null-checks that map and stores it as given, so later changes to the caller's map show through
 * here.
 */
package unnamed;

import java.util.EnumMap;

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;

public final class DefaultQualifierMap {
   public final EnumMap<AnnotationQualifierApplicabilityType, DefaultQualifiers> qualifiers;

   public DefaultQualifierMap(EnumMap<AnnotationQualifierApplicabilityType, DefaultQualifiers> defaultQualifiers) {
      ParamChecks.checkNotNull(defaultQualifiers, "defaultQualifiers");
      this.qualifiers = defaultQualifiers;
   }

   public final DefaultQualifiers getQualifier(AnnotationQualifierApplicabilityType applicabilityType) {
      // Returns null when no qualifiers are recorded for that applicability type.
      return this.qualifiers.get(applicabilityType);
   }

   public final EnumMap<AnnotationQualifierApplicabilityType, DefaultQualifiers> getQualifiers() {
      return this.qualifiers;
   }
}
