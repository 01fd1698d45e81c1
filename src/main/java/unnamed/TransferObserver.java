/*
 * Callbacks for a media3 DataSource transfer; each one gets the source, the DataSpec being read
 * and a network flag, and onBytesTransferred also gets a byte count.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

public interface TransferObserver {
   void onTransferEnd(DataSource source, DataSpec spec, boolean network);

   void onTransferInitializing(DataSource source, DataSpec spec, boolean network);

   void onTransferStart(DataSource source, DataSpec spec, boolean network);

   void onBytesTransferred(DataSource source, DataSpec spec, boolean network, int bytesTransferred);
}
