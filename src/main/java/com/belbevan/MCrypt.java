/*
 * Turns a hex string into bytes and decrypts them with AES in CBC mode with PKCS5 padding, using a
 * key and IV fixed as constants, and returns the raw plaintext bytes.
 */
package com.belbevan;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decodes the track file names the server sends encoded (AES/CBC, hex text); the backend
 * stand-in encodes them the same way.
 */
public class MCrypt {

    private static final String IV = "b3lb3v4nTrack1v0";
    private static final String KEY = "b3lb3v4nTrackK3y";

    public byte[] decrypt(String text) throws Exception {
        // Each byte takes two hex characters, so null, empty or odd-length input is rejected
        // first: "0a1" fails, while "0a1f" gives two bytes.
        if (text == null || text.length() == 0 || text.length() % 2 != 0) {
            throw new Exception("not encoded");
        }
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // Radix 16 parsing throws NumberFormatException on any non-hex pair.
            data[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        // Wrong key material or corrupted data shows up as a padding exception here.
        return cipher.doFinal(data);
    }
}
