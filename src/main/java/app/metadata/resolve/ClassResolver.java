package app.metadata.resolve;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

/**
 * Resolves classes by package and id.
 */
public interface ClassResolver {

    /**
     * Provides the classes in {@code packageFqName}.
     *
     * @param packageFqName the package name being resolved
     */
    Collection<ClassDescriptor> getClassesInPackage(FqName packageFqName);

    /**
     * Returns true if the class {@code className} is available in {@code packageFqName}.
     *
     * @param packageFqName the package name
     * @param className the class name
     */
    boolean containsClass(FqName packageFqName, Name className);

    /**
     * Returns a class by {@code classId}.
     *
     * @param classId the class id being resolved
     */
    ClassDescriptor resolveClassId(ClassId classId);
}
