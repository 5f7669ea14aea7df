/*
 * Zero-argument Kotlin function that opens the private preferences file "kv-sp-lite" from the
 * application that ConfigManager holds; KvPreferences passes it to its lazy.
 */
package app.cache.kv;

import android.content.Context;
import android.content.SharedPreferences;

import app.lifecycle.ConfigManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefsInitializer extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {

  public static final PrefsInitializer INSTANCE = new PrefsInitializer();

  @Override
  public final SharedPreferences invoke() {

    return ConfigManager.INSTANCE.getApplication().getSharedPreferences(

        "kv-sp-lite", Context.MODE_PRIVATE

    );

  }


  public PrefsInitializer() {
    // The 0 is the lambda's arity, matching Function0.
    super(0);
  }

}
