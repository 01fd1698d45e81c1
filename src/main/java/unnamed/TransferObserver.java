package unnamed;

import androidx.media3.datasource.a;

/**
 * Listener for the stages of a transfer; each call names its source and spec.
 */
public interface TransferObserver {
   void onTransferEnd(a source, TransferSpec spec, boolean network);

   void onTransferInitializing(a source, TransferSpec spec, boolean network);

   void onTransferStart(a source, TransferSpec spec, boolean network);

   void onBytesTransferred(a source, TransferSpec spec, boolean network, int bytesTransferred);
}
