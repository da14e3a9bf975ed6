/*
 * Base for the accessors that OptaPlanner uses to read and write domain members. The constructor
 * finds the member by reflection once, and the metadata methods return what it found. Each
 * subclass supplies executeGetter and executeSetter, which touch the member directly.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import org.optaplanner.core.impl.domain.common.accessor.gizmo.AbstractReadWriteGizmoMemberAccessor;

/**
 * What the hand-written member accessors share: the member's name, type and annotations, read once by reflection.
 * Each accessor gets and sets its member directly.
 */
abstract class DomainMemberAccessor extends AbstractReadWriteGizmoMemberAccessor {

    private final Class<?> declaringClass;
    private final String name;
    private final Class<?> type;
    private final Type genericType;
    private final AnnotatedElement annotatedElement;

    /**
     * The member is the field of that name, or on an interface the getter of that property.
     */
    DomainMemberAccessor(Class<?> declaringClass, String name) {
        this.declaringClass = declaringClass;
        this.name = name;
        try {
            // Interfaces declare no instance fields, so there the getter is used: nextVisit
            // becomes getNextVisit. getMethod sees only public methods, and getDeclaredField sees
            // only fields declared on the class itself.
            if (declaringClass.isInterface()) {
                // An empty name throws StringIndexOutOfBoundsException at charAt.
                Method getter = declaringClass.getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                this.type = getter.getReturnType();
                this.genericType = getter.getGenericReturnType();
                this.annotatedElement = getter;
            } else {
                Field field = declaringClass.getDeclaredField(name);
                this.type = field.getType();
                this.genericType = field.getGenericType();
                this.annotatedElement = field;
            }
        } catch (ReflectiveOperationException e) {
            // A misspelt name fails when the accessor is built, as an IllegalStateException
            // wrapping NoSuchFieldException or NoSuchMethodException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Class<?> getDeclaringClass() {
        return declaringClass;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Class<?> getType() {
        return type;
    }

    @Override
    public Type getGenericType() {
        return genericType;
    }

    @Override
    public <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
        // For an interface member these are the getter's annotations, not the setter's.
        return annotatedElement.getAnnotation(annotationClass);
    }

    @Override
    public <T extends Annotation> T[] getDeclaredAnnotationsByType(Class<T> annotationClass) {
        return annotatedElement.getDeclaredAnnotationsByType(annotationClass);
    }
}
