package com.seldetia.ui.downloadmanager.ui.adddownload;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

/** State of the add-download form: its params, whether the optional buttons show, and the most pieces a download may use. */
public class AddDownloadViewModel extends ViewModel {
    public final AddDownloadParams params = new AddDownloadParams();
    public final ObservableBoolean showOptionalButtons = new ObservableBoolean(false);
    public final ObservableInt maxNumPieces = new ObservableInt(16);
}
