/*
 * Empty interface with no members, used only as a type.
 */
package app.runtime;

public interface Marker {
}
