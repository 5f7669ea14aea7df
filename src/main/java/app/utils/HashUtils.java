/*
 * Hashes a string by passing its default-charset bytes to DigestUtils.digest.
 */
package app.utils;

public final class HashUtils {

    public static String hashString(String input) {
        return DigestUtils.digest(input.getBytes());
    }

}
