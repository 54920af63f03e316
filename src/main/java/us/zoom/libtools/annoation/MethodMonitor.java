/*
 * Tags a method with a flow name and a MethodEntry point. CLASS retention keeps it in class files
 * for tools that read them, but hides it from run-time reflection.
 */
package us.zoom.libtools.annoation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as a point of the monitored flow with the given name. A marker only; it has no
 * effect at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodMonitor {
    String name();

    MethodEntry entry();
}
