/*
 * Class lookup contract: resolve a class by identifier, list the classes of a package, or test a
 * package for a class with a given short name.
 */
package app.scope;

import descriptors.ClassDescriptor;

import names.ClassIdentifier;
import names.Name;
import names.QualifiedName;

import java.util.Collection;

public interface ClassifierResolver {

  ClassDescriptor resolveClass(ClassIdentifier classId);

  Collection getClassesInPackage(QualifiedName packageFqName);

  boolean hasClass(QualifiedName packageFqName, Name shortName);
}
