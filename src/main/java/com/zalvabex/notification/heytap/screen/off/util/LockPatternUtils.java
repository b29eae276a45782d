/*
 * Turns a drawn pattern into a lowercase hex SHA-1 string that can be compared with a stored one.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Turns a drawn pattern into the text stored under the "pass" preference.
 */
public class LockPatternUtils {

    /**
     * SHA-1 of one byte per cell (row * 3 + column), in drawing order, as lowercase hex.
     */
    public static String patternToSha1(List<LockPatternView.Cell> pattern) {
        // Each cell becomes one byte from 0 to 8, so pattern 0, 4, 8, 5 hashes the four bytes {0,
        // 4, 8, 5} in drawing order; an empty list hashes zero bytes.
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            bytes[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0xff turns a negative byte such as -1 into 255, printed as "ff";
                // the 20 digest bytes give exactly 40 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
    }
}
