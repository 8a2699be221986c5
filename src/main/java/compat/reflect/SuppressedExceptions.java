/*
 * Finds Throwable.addSuppressed(Throwable) by reflection once, when the class first loads, and
 * keeps it in a static field. The search stops at the first public method with that name and
 * exactly one Throwable parameter. If no method matches, the field stays null.
 */
package compat.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressedExceptions {
    // Throwable.addSuppressed(Throwable) looked up reflectively; null when unavailable.
    public static final Method addSuppressedMethod;

    static {
        // getMethods returns public methods, inherited ones included, in no fixed order.
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method method = null;
        int j = 0;
        int i = 0;
        while (true) {
            if (i < methods.length) {
                Method candidate = methods[i];
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // The parameter check rejects any method of the same name whose signature
                    // differs. Comparing Class objects is exact because each loaded class has a
                    // single Class instance.
                    if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                        method = candidate;
                        break;
                    }
                }
                i++;
            } else {
                break;
            }
        }
        addSuppressedMethod = method;
        int length = methods.length;
        while (true) {
            if (j >= length) {
                break;
            }
            Method other = methods[j];
            if (Intrinsics.areEqual(other.getName(), "getSuppressed")) {
                break;
            } else {
                j++;
            }
        }
    }
}
