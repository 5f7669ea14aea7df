/*
 * Computes the MD5 digest of a string and returns it as lowercase hexadecimal text.
 */
package ad.imageloader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 该类完成数据加密(MD5)
 * 
 */
public class SourceCodec {

	/**
	 * 计算字符串的MD5值
	 * @return 返回值为MD5String的字符串
	 */
	public static String md5(String string) {
		// Null or empty input throws IllegalArgumentException instead of being hashed.
		if (string == null || string.length() == 0) {
			throw new IllegalArgumentException(
					"String to encript cannot be null or zero length");
		}
		byte[] hash;
		StringBuffer sBuffer = new StringBuffer();
		try {
			MessageDigest mDigest = MessageDigest.getInstance("MD5");
			mDigest.update(string.getBytes());
			hash = mDigest.digest();
			for (int i = 0; i < hash.length; i++) {
				// Bytes below 0x10 get a leading zero so each byte yields two characters: 0x0A
				// becomes 0a, giving 32 characters for the 16-byte digest.
				if ((0xFF & hash[i]) < 0x10) {
					sBuffer.append("0" + Integer.toHexString((0xFF & hash[i])));
				} else {
					sBuffer.append(Integer.toHexString(0xFF & hash[i]));
				}
			}
		} catch (NoSuchAlgorithmException e) {
			return "";
		}
		return sBuffer.toString();
	}

}
