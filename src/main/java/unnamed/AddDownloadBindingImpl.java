/*
 * Binds an add-download form to an AddDownloadViewModel and its AddDownloadParams in both
 * directions. Each observable source or params property owns one bit in dirtyFlags. onFieldChange
 * and bindViewModel set bits, and requestRebind schedules executeBindings, which takes a snapshot
 * of the bits, clears them and refreshes only the views whose masks overlap that snapshot. In the
 * other direction, the inverse listeners copy text fields and checkbox states back into params as
 * the user edits. updateRegistration ties params, showOptionalButtons and maxNumPieces to local
 * field ids 0, 1 and 2, so their change callbacks reach the matching handler through
 * onFieldChange.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldetia.ui.downloadmanager.core.utils.BindingAdapterUtils;
import com.seldetia.ui.downloadmanager.ui.adddownload.AddDownloadParams;
import com.seldetia.ui.downloadmanager.ui.adddownload.AddDownloadViewModel;
import com.seldetia.ui.downloadmanager.ui.customview.ExpansionHeader;
import com.seldetia.ui.downloadmanager.ui.customview.FixHintTextInputEditText;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public class AddDownloadBindingImpl extends DownloadAddBinding {
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding tag to their slots in the bindings array,
     * filling slots 16 to 35 after the tagged views in slots 0 to 15.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pushes the file-name field's text into params.setFileName on every edit. While the view
     * model or its params is null, the edit is not stored anywhere.
     */
    public InverseBindingListener fileNameInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddDownloadBindingImpl.this.fileNameInput);
            AddDownloadViewModel model = AddDownloadBindingImpl.this.viewModel;
            if (model != null) {
                AddDownloadParams params = model.params;
                if (params != null) {
                    params.setFileName(value);
                }
            }
        }
    };
    /**
     * Same pattern as the file-name listener, writing the folder text through params.setFolder.
     */
    public InverseBindingListener folderInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddDownloadBindingImpl.this.folderInput);
            AddDownloadViewModel model = AddDownloadBindingImpl.this.viewModel;
            if (model != null) {
                AddDownloadParams params = model.params;
                if (params != null) {
                    params.setFolder(value);
                }
            }
        }
    };
    /**
     * Same pattern, writing the URL text through params.setUrl.
     */
    public InverseBindingListener urlInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddDownloadBindingImpl.this.urlInput);
            AddDownloadViewModel model = AddDownloadBindingImpl.this.viewModel;
            if (model != null) {
                AddDownloadParams params = model.params;
                if (params != null) {
                    params.setUrl(value);
                }
            }
        }
    };
    /**
     * Same pattern, writing the password text through params.setPassword.
     */
    public InverseBindingListener passwordInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddDownloadBindingImpl.this.passwordInput);
            AddDownloadViewModel model = AddDownloadBindingImpl.this.viewModel;
            if (model != null) {
                AddDownloadParams params = model.params;
                if (params != null) {
                    params.setPassword(value);
                }
            }
        }
    };
    /**
     * Same pattern, writing the category text through params.setCategory.
     */
    public InverseBindingListener categoryInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddDownloadBindingImpl.this.categoryInput);
            AddDownloadViewModel model = AddDownloadBindingImpl.this.viewModel;
            if (model != null) {
                AddDownloadParams params = model.params;
                if (params != null) {
                    params.setCategory(value);
                }
            }
        }
    };
    /**
     * Copies the Wi-Fi checkbox's checked state into params.setWifi, skipping the write when the
     * model or params is null, like the text listeners.
     */
    public InverseBindingListener wifiCheckBoxAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = AddDownloadBindingImpl.this.wifiCheckBox.isChecked();
            AddDownloadViewModel model = AddDownloadBindingImpl.this.viewModel;
            if (model != null) {
                AddDownloadParams params = model.params;
                if (params != null) {
                    params.setWifi(checked);
                }
            }
        }
    };
    /**
     * Copies the auto-start checkbox state into params.setAutoStart under the same null checks.
     */
    public InverseBindingListener autoStartCheckBoxAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = AddDownloadBindingImpl.this.autoStartCheckBox.isChecked();
            AddDownloadViewModel model = AddDownloadBindingImpl.this.viewModel;
            if (model != null) {
                AddDownloadParams params = model.params;
                if (params != null) {
                    params.setAutoStart(checked);
                }
            }
        }
    };
    /**
     * Copies the secure checkbox state into params.setSecure under the same null checks.
     */
    public InverseBindingListener secureCheckBoxAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = AddDownloadBindingImpl.this.secureCheckBox.isChecked();
            AddDownloadViewModel model = AddDownloadBindingImpl.this.viewModel;
            if (model != null) {
                AddDownloadParams params = model.params;
                if (params != null) {
                    params.setSecure(checked);
                }
            }
        }
    };
    /**
     * Bit 0 stands for the whole params object, bit 1 for the optional-buttons flag, bit 2 for the
     * piece maximum and bit 3 for the view model variable. Bits 4 to 15 stand for single params
     * properties: url, password, timeout, size, space, autoStart, wifi, secure, category,
     * fileName, pieces, folder. Bit 16 requests a full rebind. The field is read and written under
     * the instance lock.
     */
    public long dirtyFlags;
    /**
     * Root NestedScrollView, taken from slot 0 of the bindings array.
     */
    public final NestedScrollView rootScrollView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds5.inputLayout16, 16);
        sparseIntArray.put(ViewIds5.progressIndicator, 17);
        sparseIntArray.put(ViewIds5.imageButton18, 18);
        sparseIntArray.put(ViewIds5.inputLayout19, 19);
        sparseIntArray.put(ViewIds5.inputLayout20, 20);
        sparseIntArray.put(ViewIds5.imageButton21, 21);
        sparseIntArray.put(ViewIds5.linearLayout, 22);
        sparseIntArray.put(ViewIds5.relativeLayout, 23);
        sparseIntArray.put(ViewIds5.imageView, 24);
        sparseIntArray.put(ViewIds5.textView25, 25);
        sparseIntArray.put(ViewIds5.inputLayout26, 26);
        sparseIntArray.put(ViewIds5.expansionHeader, 27);
        sparseIntArray.put(ViewIds5.expandableLayout, 28);
        sparseIntArray.put(ViewIds5.inputLayout29, 29);
        sparseIntArray.put(ViewIds5.textView30, 30);
        sparseIntArray.put(ViewIds5.textView31, 31);
        sparseIntArray.put(ViewIds5.spinner, 32);
        sparseIntArray.put(ViewIds5.imageButton33, 33);
        sparseIntArray.put(ViewIds5.textView34, 34);
        sparseIntArray.put(ViewIds5.inputLayout35, 35);
    }

    public AddDownloadBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree and fills a 36-entry array (slots 0 to 35), which the
        // three-argument constructor casts into fields.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 36, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the new view model and marks bit 3, then notifies observers of variable id 29 and
     * schedules a rebind. Bit 3 appears in every params mask and in the 0x1000a and 0x1000c masks,
     * so it re-reads every source except the one-time listener setup.
     */
    @Override
    public void bindViewModel(AddDownloadViewModel addDownloadViewModel) {
        this.viewModel = addDownloadViewModel;
        // The field is assigned before the lock is taken; only the flag update is synchronized.
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Reads a source only when its bits are set, then writes only the views whose masks match.
     * Each mask combines the property's own bit with bits 0 and 3 (params or model replaced) and
     * bit 16 (full rebind). For example, url uses 0x10019, which is bits 0, 3, 4 and 16.
     */
    @Override
    public void executeBindings() {
        long flags;
        // Taking the snapshot and resetting under the lock means changes that arrive during this
        // pass set fresh bits and cause another pass, instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddDownloadViewModel model = this.viewModel;
        int piecesProgress;
        int buttonsVisibility;
        int seekBarMax;
        long space;
        long size;
        boolean wifi;
        String piecesText;
        String category;
        String url;
        boolean autoStart;
        String fileName;
        String timeout;
        String password;
        String folder;
        boolean secure;
        // 0x1ffff covers bits 0 to 16. When none are set, all values keep their defaults, and
        // since every later mask lies inside this one, no view is written.
        if ((0x1ffffL & flags) != 0L) {
            // 0x1fff9 is every bit except 1 and 2, meaning anything that can change a params
            // value.
            if ((flags & 0x1fff9L) != 0L) {
                AddDownloadParams params;
                if (model != null) {
                    params = model.params;
                } else {
                    params = null;
                }
                // Registers the observer on the current params as local field 0 so its property
                // changes reach onChangeParams. Passing null drops the registration.
                updateRegistration(0, params);
                // Each property is read only when its own mask matches; otherwise it stays null,
                // false or 0. The same mask guards the matching view write below, so the default
                // is never shown.
                url = (flags & 0x10019L) != 0L && params != null ? params.getUrl() : null;
                fileName = (flags & 0x18009L) != 0L && params != null ? params.getFileName() : null;
                timeout = (flags & 0x10049L) != 0L && params != null ? params.getTimeout() : null;
                autoStart = (flags & 0x10209L) != 0L && params != null ? params.isAutoStart() : false;
                secure = (flags & 0x10809L) != 0L && params != null ? params.isSecure() : false;
                password = (flags & 0x10029L) != 0L && params != null ? params.getPassword() : null;
                if ((flags & 0x10109L) != 0L && params != null) {
                    space = params.getSpace();
                } else {
                    space = 0L;
                }
                if ((flags & 0x10089L) != 0L && params != null) {
                    size = params.getSize();
                } else {
                    size = 0L;
                }
                folder = (flags & 0x12009L) != 0L && params != null ? params.getFolder() : null;
                if ((flags & 0x10409L) != 0L && params != null) {
                    wifi = params.isWifi();
                } else {
                    wifi = false;
                }
                category = (flags & 0x11009L) != 0L && params != null ? params.getCategory() : null;
                if ((flags & 0x14009L) != 0L) {
                    int numPieces;
                    if (params != null) {
                        numPieces = params.getNumPieces();
                    } else {
                        numPieces = 0;
                    }
                    // The seek bar is zero-based while the text shows the count. For example,
                    // numPieces 4 gives text "4" and progress 3; with no params the text is "0"
                    // and progress is -1.
                    piecesText = String.valueOf(numPieces);
                    piecesProgress = numPieces - 1;
                } else {
                    piecesProgress = 0;
                    piecesText = null;
                }
            } else {
                piecesProgress = 0;
                autoStart = false;
                secure = false;
                wifi = false;
                space = 0L;
                size = 0L;
                url = null;
                fileName = null;
                timeout = null;
                password = null;
                folder = null;
                category = null;
                piecesText = null;
            }
            // Bits 1, 3 and 16 cover a changed optional-buttons flag, a replaced model or a full
            // rebind.
            long visibilityFlags = flags & 0x1000aL;
            if (visibilityFlags != 0L) {
                ObservableBoolean showButtons;
                if (model != null) {
                    showButtons = model.showOptionalButtons;
                } else {
                    showButtons = null;
                }
                updateRegistration(1, showButtons);
                boolean show;
                if (showButtons != null) {
                    show = showButtons.get();
                } else {
                    show = false;
                }
                // Records which visibility branch ran in bit 17 or 18 of the local copy only; no
                // mask checked later includes those bits.
                if (visibilityFlags != 0L) {
                    flags |= show ? 262144L : 131072L;
                }
                if (!show) {
                    // 8 is View.GONE and 0 is View.VISIBLE. Both optional buttons leave the layout
                    // unless showOptionalButtons is true, which includes the case of a null model.
                    buttonsVisibility = 8;
                } else {
                    buttonsVisibility = 0;
                }
            } else {
                buttonsVisibility = 0;
            }
            if ((flags & 0x1000cL) != 0L) {
                ObservableInt maxNumPieces;
                if (model != null) {
                    maxNumPieces = model.maxNumPieces;
                } else {
                    maxNumPieces = null;
                }
                updateRegistration(2, maxNumPieces);
                if (maxNumPieces != null) {
                    seekBarMax = maxNumPieces.get();
                } else {
                    seekBarMax = 0;
                }
                // The seek bar maximum is one less than maxNumPieces, matching the progress
                // offset: 16 pieces gives a maximum of 15, and with no model the maximum becomes
                // -1.
                seekBarMax--;
            } else {
                seekBarMax = 0;
            }
        } else {
            space = 0L;
            size = 0L;
            seekBarMax = 0;
            buttonsVisibility = 0;
            piecesProgress = 0;
            wifi = false;
            autoStart = false;
            secure = false;
            url = null;
            fileName = null;
            timeout = null;
            password = null;
            folder = null;
            category = null;
            piecesText = null;
        }
        if ((flags & 0x18009L) != 0L) {
            TextViewBindingAdapter.setText(this.fileNameInput, fileName);
        }
        // Only invalidateAll sets bit 16. So the text watchers, checkbox listeners and category
        // hint are attached once per full rebind, not on each property change.
        if ((flags & 0x10000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.fileNameInput, null, null, null, this.fileNameInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.folderInput, null, null, null, this.folderInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.urlInput, null, null, null, this.urlInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordInputAttrChanged);
            // The hint is built by formatting one string resource with another string resource as
            // its single argument.
            FixHintTextInputEditText fixHintTextInputEditText = this.categoryInput;
            Resources resources = fixHintTextInputEditText.getResources();
            int hintFormat = ResourceIds5.categoryHintFormat;
            Object[] formatArgs = new Object[1];
            formatArgs[0] = this.categoryInput.getResources().getString(ResourceIds5.categoryHintArg);
            fixHintTextInputEditText.setHint(resources.getString(hintFormat, formatArgs));
            TextViewBindingAdapter.setTextWatcher(this.categoryInput, null, null, null, this.categoryInputAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.wifiCheckBox, null, this.wifiCheckBoxAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.autoStartCheckBox, null, this.autoStartCheckBoxAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.secureCheckBox, null, this.secureCheckBoxAttrChanged);
        }
        // Both buttons get the same visibility because they share one source flag.
        if ((flags & 0x1000aL) != 0L) {
            this.optionalButton.setVisibility(buttonsVisibility);
            this.secondOptionalButton.setVisibility(buttonsVisibility);
        }
        if ((flags & 0x12009L) != 0L) {
            TextViewBindingAdapter.setText(this.folderInput, folder);
        }
        // Size and space both go through BindingAdapterUtils.setFormattedSize, each with its own
        // format resource.
        if ((flags & 0x10089L) != 0L) {
            TextView textView = this.sizeView;
            BindingAdapterUtils.setFormattedSize(textView, size, textView.getResources().getString(ResourceIds5.sizeFormat));
        }
        if ((flags & 0x10019L) != 0L) {
            TextViewBindingAdapter.setText(this.urlInput, url);
        }
        if ((flags & 0x10029L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        // Progress and text share the pieces mask, so they always update together.
        if ((flags & 0x14009L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.piecesSeekBar, piecesProgress);
            TextViewBindingAdapter.setText(this.piecesInput, piecesText);
        }
        if ((flags & 0x1000cL) != 0L) {
            this.piecesSeekBar.setMax(seekBarMax);
        }
        if ((flags & 0x11009L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryInput, category);
        }
        if ((flags & 0x10409L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.wifiCheckBox, wifi);
        }
        if ((flags & 0x10209L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.autoStartCheckBox, autoStart);
        }
        if ((flags & 0x10049L) != 0L) {
            TextViewBindingAdapter.setText(this.timeoutInput, timeout);
        }
        if ((flags & 0x10109L) != 0L) {
            TextView textView2 = this.spaceView;
            BindingAdapterUtils.setFormattedSize(textView2, space, textView2.getResources().getString(ResourceIds5.spaceFormat));
        }
        if ((flags & 0x10809L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secureCheckBox, secure);
        }
    }

    /**
     * Returns true whenever any dirty bit is set, meaning a change has arrived since the last
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Replaces all bits with bit 16, which every mask in executeBindings contains. The next pass
     * therefore re-reads every source, rewrites every view and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 65536L;
        }
        requestRebind();
    }

    /**
     * Routes a change callback by the local field id given to updateRegistration: 0 goes to
     * params, 1 to showOptionalButtons, 2 to maxNumPieces. Any other id returns false and marks
     * nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeParams((AddDownloadParams) object, fieldId);
        }
        if (localFieldId != 1) {
            if (localFieldId != 2) {
                return false;
            }
            return onProgressChanged((ObservableInt) object, fieldId);
        }
        return onChangeConnectionFlag((ObservableBoolean) object, fieldId);
    }

    /**
     * Accepts only variable id 29, the view model, and returns false for any other id. A value of
     * the wrong type for id 29 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (29 != variableId) {
            return false;
        }
        bindViewModel((AddDownloadViewModel) variable);
        return true;
    }

    /**
     * Casts each bindings slot to the view type the superclass expects; the argument 3 is the
     * number of local observable fields. dirtyFlags is set to -1 first, but invalidateAll replaces
     * it with bit 16 before any pass runs.
     */
    public AddDownloadBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 3, (ImageButton) bindings[33], (ExpandableLayout) bindings[28], (LinearLayout) bindings[22], (FixHintTextInputEditText) bindings[14], (ImageButton) bindings[15], (TextView) bindings[34], (TextInputEditText) bindings[11], (ExpansionHeader) bindings[27], (CircularProgressIndicator) bindings[17], (ImageButton) bindings[21], (TextView) bindings[4], (TextInputLayout) bindings[35], (TextInputLayout) bindings[29], (TextInputLayout) bindings[16], (TextInputLayout) bindings[19], (TextInputLayout) bindings[26], (TextInputLayout) bindings[20], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (RelativeLayout) bindings[23], (ImageView) bindings[24], (TextView) bindings[30], (AppCompatSeekBar) bindings[12], (TextInputEditText) bindings[13], (FixHintTextInputEditText) bindings[9], (ImageButton) bindings[10], (TextView) bindings[25], (CheckBox) bindings[7], (CheckBox) bindings[6], (TextInputEditText) bindings[3], (TextView) bindings[5], (CheckBox) bindings[8], (ImageButton) bindings[18], (Spinner) bindings[32], (TextView) bindings[31]);
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used on the views this class writes to, then tags the
        // root view with this binding.
        this.fileNameInput.setTag(null);
        this.optionalButton.setTag(null);
        this.folderInput.setTag(null);
        this.sizeView.setTag(null);
        this.urlInput.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        this.passwordInput.setTag(null);
        this.piecesSeekBar.setTag(null);
        this.piecesInput.setTag(null);
        this.categoryInput.setTag(null);
        this.secondOptionalButton.setTag(null);
        this.wifiCheckBox.setTag(null);
        this.autoStartCheckBox.setTag(null);
        this.timeoutInput.setTag(null);
        this.spaceView.setTag(null);
        this.secureCheckBox.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Maps a params property id to its dirty bit: 0 (whole object) to bit 0, 28 url to bit 4, 10
     * password to bit 5, 5 timeout to bit 6, 24 size to bit 7, 25 space to bit 8, 20 autoStart to
     * bit 9, 19 wifi to bit 10, 27 secure to bit 11, 18 category to bit 12, 3 fileName to bit 13,
     * 17 pieces to bit 14, 1 folder to bit 15. Unknown ids return false.
     */
    public final boolean onChangeParams(AddDownloadParams addDownloadParams, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 28) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i == 10) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 5) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i == 24) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (i == 25) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (i == 20) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (i == 19) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (i == 27) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (i == 18) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (i == 3) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (i == 17) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        }
    }

    /**
     * Handles showOptionalButtons, local field 1. A change with field id 0 marks bit 1, which
     * refreshes only the two button visibilities because the params mask 0x1fff9 excludes it.
     */
    public final boolean onChangeConnectionFlag(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles maxNumPieces, local field 2. A change with field id 0 marks bit 2, which drives only
     * the seek bar maximum.
     */
    public final boolean onProgressChanged(ObservableInt observableInt, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}
