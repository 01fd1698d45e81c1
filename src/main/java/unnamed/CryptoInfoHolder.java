/*
 * Keeps per-sample encryption parameters in public fields and mirrors them into one reused
 * MediaCodec.CryptoInfo, which getCryptoInfo hands out. setSampleData copies every value into both
 * this holder and cryptoInfo, then pushes the block pattern through the nested CryptoPattern.
 * addClearBytes can later grow the clear-byte count of the first subsample. The same CryptoInfo
 * and Pattern objects are reused, so each call overwrites what earlier callers were given.
 */
package unnamed;

import android.media.MediaCodec;

import com.google.common.base.Preconditions;

public final class CryptoInfoHolder {

    public byte[] iv;
    public int mode;
    public byte[] key;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public int numSubSamples;
    public int encryptedBlocks;
    public int clearBlocks;
    public final MediaCodec.CryptoInfo cryptoInfo = new android.media.MediaCodec.CryptoInfo();
    /**
     * Built on the same cryptoInfo instance, so pattern updates land on the object that
     * getCryptoInfo returns.
     */
    public final CryptoPattern patternHolder = new CryptoPattern(cryptoInfo);


    public MediaCodec.CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    public void addClearBytes(int clearBytes) {
        // A zero count changes nothing, so nothing is allocated or touched.
        if (clearBytes == 0) {
            return;
        }
        // With no array set yet, a one-element array is created and shared with cryptoInfo, so
        // later additions show up there too. Example: addClearBytes(5) then addClearBytes(3)
        // leaves numBytesOfClearData[0] at 8.
        if (numBytesOfClearData == null) {
            numBytesOfClearData = new int[1];
            cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        }
        this.numBytesOfClearData[0] += clearBytes;
    }


    public void setSampleData(
            int numSubSamples,
            int[] numBytesOfClearData,
            int[] numBytesOfEncryptedData,
            byte[] key,
            byte[] iv,
            int mode,
            int encryptedBlocks,
            int clearBlocks) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        // The arrays are assigned by reference, so cryptoInfo, this holder and the caller all
        // share them.
        cryptoInfo.numSubSamples = this.numSubSamples;
        cryptoInfo.numBytesOfClearData = this.numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = this.numBytesOfEncryptedData;
        cryptoInfo.key = this.key;
        cryptoInfo.iv = this.iv;
        cryptoInfo.mode = this.mode;
        // The pattern is applied last, through the holder, so the one Pattern object is updated
        // and reattached to cryptoInfo.
        CryptoPattern.applyPattern(Preconditions.checkNotNull(patternHolder), encryptedBlocks, clearBlocks);
    }

    /**
     * Pairs a CryptoInfo with one Pattern object, created with zero encrypted and zero clear
     * blocks, which is reset and reattached on each update.
     */
    public static final class CryptoPattern {
        public final MediaCodec.CryptoInfo cryptoInfo;
        public final MediaCodec.CryptoInfo.Pattern pattern;


        public CryptoPattern(MediaCodec.CryptoInfo cryptoInfo){
            this.cryptoInfo = cryptoInfo;
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        public static void applyPattern(CryptoPattern patternHolder, int encryptedBlocks, int clearBlocks){
            patternHolder.updatePattern(encryptedBlocks, clearBlocks);
        }

        public final void updatePattern(int encryptedBlocks, int clearBlocks) {
            pattern.set(encryptedBlocks, clearBlocks);
            // setPattern runs after set, so cryptoInfo ends up holding the new block counts.
            cryptoInfo.setPattern(pattern);
        }
    }
}
