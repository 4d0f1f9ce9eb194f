/*
 * Decrypts Base64 text with DES in CBC mode with PKCS5 padding, taking the key and IV as strings
 * that are encoded to UTF-8 bytes.
 */
package com.telmerex.gou2.util;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

// DES解密，CBC模式，补码方式为PKCS5Padding

public class DesDecryptor {
    public static String decryptDes(String content, String key, String iv) {
        byte[] encryptText = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                byte[] encryptedData = base64Decode(content);
                Cipher ecipher = Cipher.getInstance(
                        "DES/CBC/PKCS5Padding");
                // DESKeySpec uses the first 8 bytes of the encoded key and throws if fewer than 8
                // are present.
                DESKeySpec dks = new DESKeySpec(key.getBytes("UTF-8"));
                SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
                SecretKey desKeySpec = skf.generateSecret(dks);
                // DES in CBC mode needs an 8-byte IV; any other length makes init throw.
                IvParameterSpec desIV = new IvParameterSpec(
                        iv.getBytes("UTF-8"));
                ecipher.init(Cipher.DECRYPT_MODE, desKeySpec, desIV);
                encryptText = ecipher.doFinal(encryptedData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The decrypted bytes become text through the platform default charset.
        return (new String(encryptText));
    }

    public static byte[] base64Decode(String str) {
        // Uses Android's default Base64 flags; badly formed input throws IllegalArgumentException,
        // which decryptDes catches.
        return Base64.decode(str, Base64.DEFAULT);
    }
}
