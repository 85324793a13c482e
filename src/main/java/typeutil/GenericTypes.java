/*
 * Static helpers for reflection types: structural equality across the five Type kinds, raw-class
 * extraction, and lookup of a generic supertype or collection element type. getCollectionItemType
 * builds on getSupertype, which uses Moshi's internal Util to find and resolve the supertype;
 * equalTypes and getRawType2 recurse on nested types.
 */
package typeutil;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;

/**
 * Utilities for working with {@link Type}.
 */
public final class GenericTypes {

    /**
     * Returns true if {@code a} and {@code b} are equal types.
     */
    public static boolean equalTypes(Type a, Type b) {
        // This also covers both being null; after it, a null a fails every instanceof and returns
        // false.
        if (a == b) {
            return true;
        }

        if (a instanceof Class) {
            if (b instanceof GenericArrayType) {
                // e.g. String[].class matches a generic array over String; for a non-array class
                // getComponentType is null, so this returns false.
                return equalTypes(((Class) a).getComponentType(), ((GenericArrayType) b).getGenericComponentType());
            } else {
                return a.equals(b);
            }
        } else if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType ta = (ParameterizedType) a;
            ParameterizedType tb = (ParameterizedType) b;
            // Moshi's own implementation has its arguments read straight from a field; others go
            // through getActualTypeArguments.
            Type[] aArgs = ta instanceof Util.ParameterizedTypeImpl
                    ? ((Util.ParameterizedTypeImpl) ta).typeArguments
                    : ta.getActualTypeArguments();
            Type[] bArgs = tb instanceof Util.ParameterizedTypeImpl
                    ? ((Util.ParameterizedTypeImpl) tb).typeArguments
                    : tb.getActualTypeArguments();
            // Owners recurse (two top-level types both have null owners), but Arrays.equals
            // compares arguments with their own equals, not with this method.
            return equalTypes(ta.getOwnerType(), tb.getOwnerType())
                    && ta.getRawType().equals(tb.getRawType())
                    && Arrays.equals(aArgs, bArgs);
        } else if (a instanceof GenericArrayType) {
            if (b instanceof Class) {
                return equalTypes(((Class) b).getComponentType(), ((GenericArrayType) a).getGenericComponentType());
            } else if (b instanceof GenericArrayType) {
                GenericArrayType ga = (GenericArrayType) a;
                GenericArrayType gb = (GenericArrayType) b;
                return equalTypes(ga.getGenericComponentType(), gb.getGenericComponentType());
            } else {
                return false;
            }
        } else if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) {
                return false;
            }
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
                    && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
        } else if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) {
                return false;
            }
            TypeVariable<?> va = (TypeVariable<?>) a;
            TypeVariable<?> vb = (TypeVariable<?>) b;
            // Requires the same declaring element by identity plus the same name, so T of one
            // class differs from T of another.
            return va.getGenericDeclaration() == vb.getGenericDeclaration()
                    && va.getName().equals(vb.getName());
        }
        return false;
    }

    /**
     * Returns the raw class of {@code type}.
     */
    public static Class<?> getRawType2(Type type) {
        if (type instanceof Class) {
            // type is a normal class.
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;

            Type rawType = parameterizedType.getRawType();
            return (Class<?>) rawType;
        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType)type).getGenericComponentType();
            // A zero-length array of the raw component yields the array class, e.g. List<String>[]
            // gives List[].class.
            return Array.newInstance(getRawType2(componentType), 0).getClass();
        } else if (type instanceof TypeVariable) {
            // Type variables resolve to Object.
            return Object.class;
        } else if (type instanceof WildcardType) {
            // Only the first upper bound counts: ? extends Number gives Number, and ? super
            // Integer, whose upper bound is Object, gives Object.
            return getRawType2(((WildcardType) type).getUpperBounds()[0]);
        } else {
            // A null type reaches here and is reported as "null" rather than raising
            // NullPointerException.
            String className = type == null ? "null" : type.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                    + "GenericArrayType, but <" + type + "> is of type " + className);
        }
    }

    /**
     * Returns the generic form of {@code supertype}. For example, if this is {@code
     * ArrayList<String>}, this returns {@code Iterable<String>} given the input {@code
     * Iterable.class}.
     *
     * @param supertype a superclass of, or interface implemented by, this.
     */
    public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
        // Throws IllegalArgumentException with no message when supertype is neither a superclass
        // nor an interface of contextRawType.
        if (!supertype.isAssignableFrom(contextRawType)) throw new IllegalArgumentException();
        return Util.resolve(context, contextRawType,
                Util.getGenericSupertype(context, contextRawType, supertype));
    }

    /**
     * Returns the element type of this collection type.
     */
    public static Type getCollectionItemType(Type type, Class<?> rawType) {
        Type collectionType = getSupertype(type, rawType, Collection.class);

        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType)collectionType).getUpperBounds()[0];
        }
        // e.g. ArrayList<String> resolves to Collection<String> and yields String; a supertype
        // that is a plain Class falls through to Object.class.
        if (collectionType instanceof ParameterizedType) {
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
