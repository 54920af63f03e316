/*
 * Declares a method annotation that carries a property name in value(). CLASS retention keeps it
 * in class files but hides it from run-time reflection.
 */
package us.zoom.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose result is a debug property with the given name. A marker only; it has no
 * effect at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface DebugProperty {
    String value();
}
