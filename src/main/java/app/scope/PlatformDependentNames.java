/*
 * Holds the qualified name of the platform-dependent annotation, which NoContributions uses to
 * reject members carrying it.
 */
package app.scope;

import names.QualifiedName;

public abstract class PlatformDependentNames {

  public static final QualifiedName PLATFORM_DEPENDENT;
  static {
    QualifiedName platformDependent =
        new QualifiedName("kotlin.internal.PlatformDependent");
    PLATFORM_DEPENDENT = platformDependent;
  }
}
