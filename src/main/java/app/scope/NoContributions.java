/*
 * Member provider that contributes nothing, returning Kotlin's EmptyList for every member query.
 * It also acts as a class filter whose result depends on mode. Mode 1 accepts every member, while
 * every other mode rejects members annotated as platform dependent. Four shared instances cover
 * modes 0 to 3.
 */
package app.scope;

import descriptors.ClassDescriptor;

import kotlin.collections.EmptyList;

import java.util.Collection;

import members.AnnotatedMember;

import names.Name;

public final class NoContributions implements MemberProvider, ClassFilter {

  public static final NoContributions DEFAULT = new NoContributions(0);
  public static final NoContributions CLASS_LEVEL = new NoContributions(1);
  public static final NoContributions TYPE_LEVEL = new NoContributions(2);
  public static final NoContributions ANY= new NoContributions(3);

  /**
   * Only mode 1 changes behaviour; modes 0, 2 and 3 filter identically.
   */
  public final int mode;

  public NoContributions(int someInt){
    this.mode=someInt;
  }

  @Override
  public Collection getVariables(Name name, ClassDescriptor classDescriptor) {
    return EmptyList.INSTANCE;
  }

  @Override
  public Collection getConstructors(ClassDescriptor classDescriptor) {
    return EmptyList.INSTANCE;
  }

  @Override
  public boolean accepts(ClassDescriptor classDescriptor, AnnotatedMember descriptor) {
      switch (this.mode) {
        case 1:

          return true;
        default:

          // For example, DEFAULT rejects a member that carries the PlatformDependent annotation,
          // while CLASS_LEVEL keeps it.
          return !descriptor.getAnnotations().hasAnnotation(PlatformDependentNames.PLATFORM_DEPENDENT);
      }
  }

  @Override
  public Collection getNestedClasses(ClassDescriptor classDescriptor) {
    return EmptyList.INSTANCE;
  }

  @Override
  public Collection getFunctions(ClassDescriptor classDescriptor) {
    return EmptyList.INSTANCE;

  }
  }
