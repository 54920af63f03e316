/*
 * Lists the flow points a monitored method can mark; END is the only one.
 */
package us.zoom.libtools.annoation;

/**
 * The point of a monitored flow that a {@link MethodMonitor} method stands for.
 */
public enum MethodEntry {
    END
}
