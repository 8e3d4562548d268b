package com.cyvobex.networking.helpers

import android.util.Base64
import android.util.Log

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec

object SecurityApp {

    private const val showClassLog = false
    private val CLASS_NAME = "SecurityCrypt"

    fun decrypt(str: String, passPhrase: String): String? {
        // Salt
        val salt = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
        // Iteration Count
        var iterationCount = 19
        try {
            val keySpec = PBEKeySpec(passPhrase.toCharArray(), salt, iterationCount)
            val key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec)
            val ecipher = Cipher.getInstance(key.algorithm)
            val dcipher = Cipher.getInstance(key.algorithm)

            // Prepare the parameter to the ciphers
            val paramSpec = PBEParameterSpec(salt, iterationCount)

            // Create the ciphers
            ecipher.init(Cipher.ENCRYPT_MODE, key, paramSpec)
            dcipher.init(Cipher.DECRYPT_MODE, key, paramSpec)
            // Decode base64 to get bytes
            val dec = Base64.decode(str.trim { it <= ' ' }, Base64.NO_WRAP)
            val utf8 = dcipher.doFinal(dec)

            return String(utf8, Charset.defaultCharset())
        } catch (e: Exception) {
            Log.e("Exception", "$CLASS_NAME >> encrypt >> Exception: $e", e)
        }

        return null
    }

    fun encrypt(str: String, passPhrase: String): String? {
        // Salt
        val salt = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
        // Iteration Count
        val iterationCount = 19

        try {
            val keySpec = PBEKeySpec(passPhrase.toCharArray(), salt, iterationCount)
            val key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec)
            val ecipher = Cipher.getInstance(key.algorithm)
            val dcipher = Cipher.getInstance(key.algorithm)

            // Prepare the parameter to the ciphers
            val paramSpec = PBEParameterSpec(salt, iterationCount)

            // Create the ciphers
            ecipher.init(Cipher.ENCRYPT_MODE, key, paramSpec)
            dcipher.init(Cipher.DECRYPT_MODE, key, paramSpec)

            // Encode the string into bytes using utf-8
            val utf8 = str.toByteArray(charset("UTF8"))

            // Encrypt

            return Base64.encodeToString(ecipher.doFinal(utf8), Base64.NO_WRAP).trim { it <= ' ' }
        } catch (e: Exception) {
            Log.e("Exception", "$CLASS_NAME >> encrypt >> Exception: $e", e)
        }

        return null
    }

    /**
     * Get the contents of an `InputStream` as a `byte[]`.
     *
     *
     * This method buffers the input internally, so there is no need to use a
     * `BufferedInputStream`.
     *
     * @param input  the `InputStream` to read from
     * @return the requested byte array
     * @throws NullPointerException if the input is null
     * @throws IOException if an I/O error occurs
     */
    @Throws(IOException::class)
    fun getBytes(input: InputStream): ByteArray {
        val output = ByteArrayOutputStream()
        copy(input, output)
        return output.toByteArray()
    }

    /**
     * Copy bytes from an `InputStream` to an
     * `OutputStream`.
     *
     *
     * This method buffers the input internally, so there is no need to use a
     * `BufferedInputStream`.
     *
     *
     * Large streams (over 2GB) will return a bytes copied value of
     * `-1` after the copy has completed since the correct
     * number of bytes cannot be returned as an int. For large streams
     * use the `copyLarge(InputStream, OutputStream)` method.
     *
     * @param input  the `InputStream` to read from
     * @param output  the `OutputStream` to write to
     * @return the number of bytes copied, or -1 if > Integer.MAX_VALUE
     * @throws NullPointerException if the input or output is null
     * @throws IOException if an I/O error occurs
     */
    @Throws(IOException::class)
    fun copy(input: InputStream, output: OutputStream): Int {
        val count = copyLarge(input, output)
        return if (count > Integer.MAX_VALUE) {
            -1
        } else count.toInt()
    }


    @JvmOverloads
    @Throws(IOException::class)
    fun copyLarge(input: InputStream, output: OutputStream, buffer: ByteArray = ByteArray(4096)): Long {
        var count: Long = 0
        var n = input.read(buffer)
        while (-1 != n) {
            output.write(buffer, 0, n)
            count += n.toLong()
            n = input.read(buffer)
        }
        return count
    }

}
