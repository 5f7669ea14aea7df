/*
 * Key-value store that keeps each value in its own file, named by the key, under a fixed folder in
 * the app's files directory. An LruCache of up to 16 FileStore objects maps keys to their store,
 * so repeated access reuses one object and its lock; lookups into the cache synchronize on the
 * cache itself. put writes the value as UTF-8 and replaces the file's contents. get reads the
 * value back and turns any failure, including a missing file, into NoSuchElementException. Each
 * FileStore resolves its file lazily and synchronizes reads and writes on itself.
 */
package app.news.category.tab;

import android.content.Context;
import android.util.LruCache;

import java.io.File;
import java.io.IOException;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class FileKvStore implements KvStore {
    public final LruCache<String, FileStore> cache;
    public final Context context;

    public FileKvStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Keeping the application context, rather than the one passed in, avoids holding a
        // shorter-lived Context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.context = applicationContext;
        // The capacity of 16 counts entries, because sizeOf is not overridden. An evicted store is
        // rebuilt on its next access.
        cache = new LruCache<>(16);
    }

    @Override
    public String get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            // An existing file that is empty reads as the empty string rather than failing.
            return getStore(key).read();
        } catch (Exception e) {
            throw new NoSuchElementException("key no found");
        }
    }

    public final FileStore getStore(String key) {
        FileStore store;
        // Lookup and insert share one lock, so two threads asking for a new key get the same
        // FileStore.
        synchronized (cache) {
            store = cache.get(key);
            if (store == null) {
                File file = getSpaceDir();
                store = new FileStore(file, key);
                cache.put(key, store);
            }
        }
        return store;
    }

    public final File getSpaceDir() {
        File file = new File(context.getFilesDir(), "fdkv__1");
        // Creates the folder, with any parents, on first need; it runs on every cache miss.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public void put(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        getStore(key).write(value);
    }

    public static final class FileStore {
        public final File dir;
        public final String key;
        /**
         * Holds a File for dir/key, built on the first getFile call; the key is used directly as
         * the file name.
         */
        public final Lazy lazyFile;

        public FileStore(File spaceDir, String key) {
            Intrinsics.checkNotNullParameter(spaceDir, "spaceDir");
            Intrinsics.checkNotNullParameter(key, "key");
            this.dir = spaceDir;
            this.key = key;
            final class FileDirInit extends Lambda<File>
                    implements Function0<File> {
                @Override
                public final File invoke() {
                    return new File(FileStore.this.getDir(), FileStore.this.getKey());
                }

                public FileDirInit() {
                    super(0);
                }
            }
            lazyFile = LazyKt.lazy(new FileDirInit());
        }

        public final File getDir() {
            return dir;
        }

        public final synchronized void write(String data) {
            Intrinsics.checkNotNullParameter(data, "data");
            try {
                if (!getFile().exists()) {
                    getFile().createNewFile();
                }
                // Opens with append set to false, so each write replaces the whole stored value.
                BufferedSink sink = Okio.buffer(Okio.sink(getFile(), false));
                Throwable error = null;
                try {
                    sink.writeUtf8(data);
                }
                catch (Throwable t) {
                    error = t;
                    throw t;
                }
                finally {
                    // Closes the sink, which flushes the buffered bytes. If the write threw, a
                    // close failure is added as suppressed rather than replacing the original
                    // error.
                    CloseableKt.closeFinally(sink, error);
                }
            } catch (Throwable undeclared) {
                // Rethrows the original throwable unchanged, including checked exceptions, without
                // wrapping it.
                throw rethrow(undeclared);
            }
        }

        public final synchronized String read() throws IOException {
            if (!getFile().exists()) {
                throw new IOException("no store found by key [" + this.key + "]");
            }
            // A zero-length file skips opening the source and returns the empty string.
            if (getFile().length() > 0L) {
                BufferedSource source = Okio.buffer(Okio.source(getFile()));
                Throwable error = null;
                try {
                    String it = source.readUtf8();
                    // Non-empty content returns here. An empty read falls through to the
                    // empty-string result after the source is closed.
                    if (it != null && it.length() != 0) {
                        return it;
                    }
                }
                catch (Throwable t) {
                    error = t;
                    throw t;
                }
                finally {
                    CloseableKt.closeFinally(source, error);
                }
            }
            return "";
        }

        public final String getKey() {
            return this.key;
        }

        public final File getFile() {
            return (File)lazyFile.getValue();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable is thrown as is;
            // the return type only lets callers write "throw".
            throw (T) thrown;
        }
    }
}
