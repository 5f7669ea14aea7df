/*
 * Empty interface: it declares no methods, so implementing it adds no behavior.
 */
package app.ui.base;

public interface Navigator {

}
