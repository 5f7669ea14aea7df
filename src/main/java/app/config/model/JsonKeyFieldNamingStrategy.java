/*
 * Gives Gson the JSON name for a field: a JsonKey value passed through KeyResolver, else the
 * field's own name.
 */
package app.config.model;

import app.core.data.remote.config.util.KeyResolver;
import com.google.gson.FieldNamingStrategy;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public final class JsonKeyFieldNamingStrategy implements FieldNamingStrategy {
    @Override
    public String translateName(Field field) {
        Intrinsics.checkNotNullParameter(field, "f");
        Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
        Intrinsics.checkNotNullExpressionValue(declaredAnnotations, "f.declaredAnnotations");

        // Scans the field's own annotations; JsonKey is not repeatable so at most one matches, and
        // if KeyResolver returns null for it the loop ends and the Java field name is used.
        for (Annotation annotation : kotlin.collections.ArraysKt.asList(declaredAnnotations)) {
            if (annotation instanceof JsonKey) {
                // The key stored in the annotation is mapped to the real JSON name.
                String value = KeyResolver.resolve(((JsonKey) annotation).value());
                if (value != null) {
                    return value;
                }
            }
        }
        String name = field.getName();
        Intrinsics.checkNotNullExpressionValue(name, "f.name");
        return name;
    }
}
