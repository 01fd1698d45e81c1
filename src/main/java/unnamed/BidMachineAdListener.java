package unnamed;

import io.bidmachine.AdFullScreenListener;
import io.bidmachine.AdListener;

// Combina los listeners de anuncio y de pantalla completa de BidMachine.
public interface BidMachineAdListener extends AdListener, AdFullScreenListener {
}
