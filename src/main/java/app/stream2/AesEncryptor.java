/*
 * Encrypts text with AES in CBC mode with PKCS7 padding and returns the ciphertext as Base64 text.
 * Callers reach one lazily created shared instance through getInstance.
 */
package app.stream2;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    public static AesEncryptor instance;

    public static AesEncryptor getInstance() {
        if (instance == null) {
            instance = new AesEncryptor();
        }

        return instance;
    }

    public  String encrypt(String payload, String secret, String iv) throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, StringIndexOutOfBoundsException
    {
        byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
        // Only the first 32 characters of the secret form the key, as bytes in the platform
        // default charset. For example, 32 ASCII characters give a 32-byte, 256-bit key, and a
        // shorter secret throws StringIndexOutOfBoundsException.
        SecretKeySpec secretKeySpec = new SecretKeySpec(secret.substring(0, 32).getBytes(), "AES");
        // Likewise, the IV is the first 16 characters, which is one AES block for ASCII text.
        // Fewer than 16 characters throws.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.substring(0, 16).getBytes());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] encryption = cipher.doFinal(bytes);
        return Base64.encodeToString(encryption, Base64.DEFAULT);
    }

}
