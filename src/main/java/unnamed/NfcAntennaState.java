/*
 * Reports whether an NFC antenna is available and returns its NfcAntennaInfo.
 */
package unnamed;

import android.nfc.NfcAntennaInfo;

public interface NfcAntennaState
{
	boolean isAntennaAvailable();
	NfcAntennaInfo getAntennaInfo();
}
