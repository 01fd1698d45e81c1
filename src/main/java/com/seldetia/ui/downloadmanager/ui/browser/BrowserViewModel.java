package com.seldetia.ui.downloadmanager.ui.browser;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import unnamed.ObservableValue;

/** The browser's address bar: the url typed or loaded, and whether its clear button shows. */
public class BrowserViewModel extends ViewModel {
    public final ObservableValue url = new ObservableValue();
    public final ObservableBoolean clearButtonVisible = new ObservableBoolean(false);
}
