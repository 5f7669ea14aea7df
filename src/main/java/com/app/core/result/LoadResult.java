package com.app.core.result;

/**
 * Outcome of a load handed to a ResultCallback; ImageManager reports a missing image service as
 * an error with a code and a message.
 */
public final class LoadResult<T> {
    /**
     * A Kotlin-style companion, so Java callers write LoadResult.companion.error(...).
     */
    public static final Companion companion = new Companion();

    public final int code;
    public final String message;

    private LoadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static final class Companion {
        public <T> LoadResult<T> error(int code, String message) {
            return new LoadResult<>(code, message);
        }

        /** Kotlin's default-argument form of error: bit 1 of mask gives code its default, 0. */
        public static <T> LoadResult<T> errorDefault(Companion companion, int code, String message, int mask, Object marker) {
            // Bit 1 set resets the code to 0. For example, mask 1 with code 7 gives code 0.
            if ((mask & 1) != 0) {
                code = 0;
            }
            return companion.error(code, message);
        }
    }
}
