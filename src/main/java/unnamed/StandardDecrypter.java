/*
 * Decrypts traditional ZIP-encrypted data. The constructor sets up the keys from the password,
 * then runs through the 12-byte encryption header. It checks the last decrypted header byte
 * against the high byte of the CRC or the second byte of the modification time. read then decrypts
 * in place and feeds each plaintext byte back into the keys, so bytes must be passed in stream
 * order with nothing skipped or repeated.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

public class StandardDecrypter implements ByteReader {

    public ZipCryptoKeys cipher;

    public StandardDecrypter(char[] pwd, long crc, long lastModifiedTime, byte[] headerBytes, boolean isWinZipAESMethod2) throws ZipException {
        cipher = new ZipCryptoKeys();
        setupKeys(headerBytes, pwd, lastModifiedTime, crc, isWinZipAESMethod2);
    }

    public final void setupKeys(byte[] headerBytes, char[] password, long lastModifiedTime,
                           long crc, boolean isWinZipAESMethod2) throws ZipException {

        byte lastByte;
        // A null or empty password is reported the same way as a wrong one.
        if (password != null && password.length > 0) {
            cipher.initKeys(password, isWinZipAESMethod2);

            byte[] headerByte = headerBytes;

            for (int j = 0, k = 12; j < k; j++) {
                // only the last header byte is checked against the CRC or the time
                if (j + 1 == k) {
                    lastByte = (byte) (headerByte[j] ^ cipher.nextByte());

                    // The top byte of the CRC: 0x1A2B3C4D gives 0x1A. The time check below
                    // likewise takes bits 8–15, so a time of 0x1234 gives 0x12.
                    byte checksumByte = (byte) (crc >> 24);

                    if (lastByte != checksumByte && lastByte != (byte) (lastModifiedTime >> 8)) {
                        throw new ZipException("Wrong password!",
                                ZipException.Type.WRONG_PASSWORD);
                    }
                }

                // Every header byte, the checked one included, updates the keys, so data
                // decryption starts from the state right after the header.
                cipher.updateKeys((byte) (headerByte[j] ^ cipher.nextByte()));
            }

        } else {
            throw new ZipException("Wrong password!",
                    ZipException.Type.WRONG_PASSWORD);
        }
    }

    @Override
    public int read(byte[] data, int start, int len) {
        if (start >= 0 && len >= 0) {
            for (int i = start; i < start + len; i++) {
                byte t = data[i];

                // The keystream byte comes from the current key state, before the keys are updated
                // with the recovered plaintext.
                t = (byte) ((t & 0xff) ^ cipher.nextByte());

                cipher.updateKeys(t);

                data[i] = t;
            }

            // Reports len bytes as decrypted in place; start plus len must lie within data.
            return len;
        } else {
            ZipExceptions.throwZipException("one of the input parameters were null in standard decrypt data");
        }
        return 0;
    }
}
