/*
 * Lists the animation kinds that the factory maps to animator classes.
 */
package app.animation.mode;

public enum AnimationType {
    ZOOM,
    ROTATION,
    VALUE,
    TRANSLATE
}
