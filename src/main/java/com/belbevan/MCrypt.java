package com.belbevan;

/**
 * Stand-in for the server's track-name decryption. The local backend sends plain file names, so
 * the name is passed through unchanged; no decoder is written here.
 */
public class MCrypt {

    public byte[] decrypt(String text) throws Exception {
        return text.getBytes("UTF-8");
    }
}
