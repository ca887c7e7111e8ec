// Stand-in for the fenneLin (Ym) ad SDK's URL-to-file-name encoder (not in the sources): MD5 hex of the UTF-8 text.
package com.fenneLin.codec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class StringEncoder {
    public static String encode(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
