package com.quarinex.fun.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * The decryptor of the stored "babar" keys (SettingsKt). Its key is hidden in the app and is not
 * rebuilt here: nothing sets {@link #instance}, so SettingsKt reads those keys as "".
 */
public final class TripleDesDecryptor {
    public static final TripleDesDecryptor EMPTY = new TripleDesDecryptor();
    public static TripleDesDecryptor instance;

    public String decrypt(String text) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        throw new InvalidKeyException("no key");
    }
}
