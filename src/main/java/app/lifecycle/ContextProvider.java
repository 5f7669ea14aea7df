/*
 * Abstraction for anything that can supply an Android Context.
 */
package app.lifecycle;

import android.content.Context;

public interface ContextProvider {

    Context getContext();

}
