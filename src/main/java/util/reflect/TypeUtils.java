/*
 * Reflection helpers: one reduces a Type to its raw Class, and the other tests whether a Class is
 * a primitive type, String, a boxed primitive or Void.
 */
package util.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeUtils {

    public static Class toRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        } else if (type instanceof ParameterizedType) {
            // For a type such as List<String>, this returns List.class; getRawType returns a Type,
            // so it goes through the same check again.
            return toRawClass(((ParameterizedType) type).getRawType());
        } else {
            // Wildcard types, type variables and generic array types reach this branch and throw
            // IllegalArgumentException.
            throw new IllegalArgumentException("TODO");
        }
    }

    public static boolean isSimpleType(Class type) {
        // isPrimitive is also true for void.class, while the boxed Void.class is matched
        // separately below.
        if (type.isPrimitive()) return true;
        if (type.equals(String.class)) return true;
        if (type.equals(Integer.class)) return true;
        if (type.equals(Long.class)) return true;
        if (type.equals(Double.class)) return true;
        if (type.equals(Float.class)) return true;
        if (type.equals(Boolean.class)) return true;
        if (type.equals(Short.class)) return true;
        if (type.equals(Character.class)) return true;
        if (type.equals(Byte.class)) return true;
        if (type.equals(Void.class)) return true;
        return false;
    }

}
