/*
 * Reads and writes ints, longs, strings and booleans in one private preferences file that is
 * opened lazily on first use. Every write opens its own editor and commits it with apply(), which
 * updates memory at once and writes to disk in the background. Booleans are stored as ints 1 and
 * 0, so only getBoolean should read them back.
 */
package app.cache.kv;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KvPreferences {

  public static final KvPreferences INSTANCE = new KvPreferences();

  /**
   * Created on the first getValue call by PrefsInitializer, then reused by every method.
   */
  public static final Lazy<SharedPreferences> sp = LazyKt.lazy(PrefsInitializer.INSTANCE);

  public final SharedPreferences getPrefs() {
    return sp.getValue();
  }

  public final int getInt2(String key, int defaultValue) {

    return getPrefs().getInt(key, defaultValue);

  }


  /**
   * Returns the value passed in, so a caller can store and use it in one expression.
   */
  public final String putString(String key, String text) {

    SharedPreferences.Editor editor = openEditor();

    editor.putString(key, text);

    editor.apply();

    return text;

  }


  public final String getString2(String key) {

    String value = getPrefs().getString(key, "");

    // An absent key yields an empty string, so callers never get null from this method.
    return value != null ? value : "";

  }


  public final int putInt(String key, int value) {

    SharedPreferences.Editor editor = openEditor();

    editor.putInt(key, value);

    editor.apply();

    return value;

  }


  public final long getLong2(String key, long defaultValue) {

    return getPrefs().getLong(key, defaultValue);

  }


  public final long putLong(String key, long value) {

    SharedPreferences.Editor editor = openEditor();

    editor.putLong(key, value);

    editor.apply();

    return value;

  }


  public final boolean putBoolean(String key, boolean value) {

    SharedPreferences.Editor editor = openEditor();

    // Stored as an int, not a boolean; reading this key with the preferences' getBoolean would
    // throw ClassCastException.
    editor.putInt(key, value ? 1 : 0);

    editor.apply();

    return value;

  }

  public final boolean getBoolean(String key, boolean defaultValue) {

    return getPrefs().getInt(key, defaultValue ? 1 : 0) != 0;

  }


  public final SharedPreferences.Editor openEditor() {
    return getPrefs().edit();
  }

}
