/*
 * Binds a download-details screen to a DownloadDetailsViewModel. It copies the model's
 * showActionButtons flag, its editable mutableParams and its read-only info into text fields,
 * check boxes, progress indicators and view visibility, and writes user edits back into
 * mutableParams. Observable changes arrive through onFieldChange, which sets bits in the shared
 * dirtyFlags mask under a lock. executeBindings later takes and clears that mask and refreshes
 * only the views whose mask bits are set. The constructor calls invalidateAll, so the first pass
 * sets every view and installs the edit and click listeners. Clicks on the two hash buttons return
 * through onItemClick and start hash calculation on the view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldetia.ui.downloadmanager.core.model.data.StatusCode;
import com.seldetia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.seldetia.ui.downloadmanager.core.utils.BindingAdapterUtils;
import com.seldetia.ui.downloadmanager.ui.customview.FixHintTextInputEditText;
import com.seldetia.ui.downloadmanager.ui.details.DownloadDetailsInfo;
import com.seldetia.ui.downloadmanager.ui.details.DownloadDetailsMutableParams;
import com.seldetia.ui.downloadmanager.ui.details.DownloadDetailsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Also acts as the click target for both hash buttons: each _OnClickListener carries a numeric id
 * that onItemClick switches on.
 */
public class DownloadDetailsBinding extends DownloadDetailsBindingBase implements _OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots 25 to 31 of the array that mapBindings fills; these views have no
     * binding expressions, so the constructor passes them to the base class without clearing their
     * tags.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        VIEW_INDICES.put(ViewIds5.urlLayout, 25);
        VIEW_INDICES.put(ViewIds5.refererLayout, 26);
        VIEW_INDICES.put(ViewIds5.nameLayout, 27);
        VIEW_INDICES.put(ViewIds5.descriptionLayout, 28);
        VIEW_INDICES.put(ViewIds5.detailsButton, 29);
        VIEW_INDICES.put(ViewIds5.detailsTitle, 30);
        VIEW_INDICES.put(ViewIds5.dirPathLayout, 31);
    }

    /**
     * Root view, found at slot 0 of the mapped view array.
     */
    public final NestedScrollView scrollView;
    public final LinearLayout infoContainer;
    public final LinearLayout extraContainer;
    /**
     * Built with id 2, which onItemClick routes to calculateSecondaryHash; it is attached to
     * secondaryHashButton.
     */
    public final View.OnClickListener deleteClickListener;
    /**
     * Built with id 1, which onItemClick routes to calculatePrimaryHash; it is attached to
     * primaryHashButton.
     */
    public final View.OnClickListener openClickListener;

    /**
     * Inverse half of the two-way dirPath binding: it reads the field's current text and stores it
     * with setDirPath. The edit is dropped when there is no view model or no mutableParams yet.
     * The name, URL and referer listeners below follow the same pattern for their own fields and
     * setters.
     */
    public InverseBindingListener directoryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String dir = TextViewBindingAdapter.getTextString(dirPathField);

            DownloadDetailsViewModel d = viewModel;
            if (d != null) {
                DownloadDetailsMutableParams p = d.mutableParams;
                if (p != null) {
                    p.setDirPath(dir);
                }
            }
        }
    };
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(nameField);

            DownloadDetailsViewModel d = viewModel;
            if (d != null) {
                DownloadDetailsMutableParams p = d.mutableParams;
                if (p != null) {
                    p.setFileName(name);
                }
            }
        }
    };


    public InverseBindingListener urlListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String url = TextViewBindingAdapter.getTextString(urlField);

            DownloadDetailsViewModel d = viewModel;
            if (d != null) {
                DownloadDetailsMutableParams p = d.mutableParams;
                if (p != null) {
                    p.setUrl(url);
                }
            }
        }
    };

    public InverseBindingListener refererListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String referer = TextViewBindingAdapter.getTextString(refererField);

            DownloadDetailsViewModel d = viewModel;
            if (d != null) {
                DownloadDetailsMutableParams p = d.mutableParams;
                if (p != null) {
                    p.setReferer(referer);
                }
            }
        }
    };

    /**
     * Same pattern for a check box: the current checked state goes to setSequential, and
     * verifyListener does the same with setVerifyEnabled.
     */
    public InverseBindingListener sequentialListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean s = sequentialCheckBox.isChecked();

            DownloadDetailsViewModel d = viewModel;
            if (d != null) {
                DownloadDetailsMutableParams p = d.mutableParams;
                if (p != null) {
                    p.setSequential(s);
                }
            }
        }
    };

    public InverseBindingListener verifyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean v = verifyCheckBox.isChecked();

            DownloadDetailsViewModel d = viewModel;
            if (d != null) {
                DownloadDetailsMutableParams p = d.mutableParams;
                if (p != null) {
                    p.setVerifyEnabled(v);
                }
            }
        }
    };


    /**
     * One bit per dependency: 0x1 showActionButtons, 0x2 mutableParams, 0x4 info, 0x8 the model,
     * 0x10 to 0x200 single params properties, 0x400 to 0x20000 single info properties, and 0x40000
     * for a full rebind. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public DownloadDetailsBinding(DataBindingComponent component, View view) {

        // 32 is the size of the view array that mapBindings fills, one slot for each index used
        // below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 32, INCLUDES, VIEW_INDICES));
    }

    public DownloadDetailsBinding(DataBindingComponent component, View view, Object[] obj) {

        // The 3 is the count of observable local fields registered in executeBindings: 0
        // showActionButtons, 1 mutableParams, 2 info.
        super(component, view, 3
                , (MaterialButton) obj[17]
                , (MaterialButton) obj[21]
                , (FixHintTextInputEditText) obj[14]
                , (ImageButton) obj[15]
                , (TextView) obj[30]
                , (LinearLayout) obj[2]
                , (TextView) obj[13]
                , (TextInputEditText) obj[6]
                , (TextView) obj[11]
                , (ImageButton) obj[29]
                , (TextView) obj[8]
                , (CircularProgressIndicator) obj[1]
                , (TextInputLayout) obj[31]
                , (TextInputLayout) obj[27]
                , (TextInputLayout) obj[25]
                , (TextInputLayout) obj[26]
                , (TextInputLayout) obj[28]
                , (TextInputEditText) obj[3]
                , (TextView) obj[19]
                , (CircularProgressIndicator) obj[18]
                , (TextInputEditText) obj[5]
                , (TextView) obj[12]
                , (CheckBox) obj[10]
                , (TextInputEditText) obj[7]
                , (TextView) obj[23]
                , (CircularProgressIndicator) obj[22]
                , (CheckBox) obj[9]
                , (ImageButton) obj[4]
                , (TextView) obj[24]);
        // Clearing the tags that mapBindings used to locate the bound views leaves each tag free
        // for other use.
        this.primaryHashButton.setTag(null);
        this.secondaryHashButton.setTag(null);
        this.dirPathField.setTag(null);
        this.dirButton.setTag(null);
        this.contentLayout.setTag(null);
        this.dateText.setTag(null);
        this.nameField.setTag(null);
        this.progressText.setTag(null);
        this.sizeText.setTag(null);
        this.loadingProgress.setTag(null);
        this.urlField.setTag(null);
        this.scrollView = (NestedScrollView) obj[0];
        this.scrollView.setTag(null);
        this.infoContainer = (LinearLayout) obj[16];
        this.infoContainer.setTag(null);
        this.extraContainer = (LinearLayout) obj[20];
        this.extraContainer.setTag(null);
        this.primaryHashText.setTag(null);
        this.primaryHashProgress.setTag(null);
        this.refererField.setTag(null);
        this.partsCountText.setTag(null);
        this.sequentialCheckBox.setTag(null);
        this.descriptionField.setTag(null);
        this.secondaryHashText.setTag(null);
        this.secondaryHashProgress.setTag(null);
        this.verifyCheckBox.setTag(null);
        this.urlButton.setTag(null);
        this.statusMessageText.setTag(null);
        // Attaches this binding to the root view so the view can be traced back to its binding.
        setRootTag(view);

        // listeners

        deleteClickListener = new _OnClickListener(this, 2);
        // The ids passed here must match the cases in onItemClick.
        openClickListener = new _OnClickListener(this, 1);

        // Replaces the initial flags with the full-rebind bit, so the first pass sets every view
        // and installs the listeners that only run on that bit.
        invalidateAll();
    }

    /**
     * Any change to showActionButtons (field id 0 means the whole value) marks bit 0x1, which
     * gates the dir and URL button visibility. Returning true asks the framework to rebind.
     */
    private boolean onObservableBooleanChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                DownloadDetailsViewModel caution = viewModel;

                if (caution != null) {
                    caution.calculatePrimaryHash();
                }
                break;
            }
            case 2: {
                DownloadDetailsViewModel caution = viewModel;

                if (caution != null) {
                    caution.calculateSecondaryHash();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the mask under the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DownloadDetailsViewModel model = viewModel;
        // 8 is View.GONE, used for the hash containers further down.
        int goneVisibility = 8;
        boolean primaryHashMissing;
        boolean secondaryHashMissing;
        DownloadInfo downloadInfo;
        boolean hasDownloadInfo;
        String fileName;
        boolean verifyChecked;
        long size;
        String progress;
        String description;
        long dateAdded;
        String url;
        boolean sequential;
        int loadingVisibility;
        int secondaryHashTextVisibility;
        int secondaryHashProgressVisibility;
        String dirPath;
        int secondaryHashButtonVisibility;
        int primaryHashTextVisibility;
        int primaryHashProgressVisibility;
        int primaryHashButtonVisibility;
        String referer;
        int actionButtonsVisibility;
        int contentVisibility;
        String statusMessage;
        String secondaryHash;
        String primaryHash;
        String partsCount;

        // 0x7FFFF covers every dependency bit. With none set, the else branch below gives all
        // locals defaults that the guarded setters never read.
        if ((dirtyFlags & 0x7FFFFL) != 0L) {
            long buttonsDirty = dirtyFlags & 0x40009L;
            if (buttonsDirty != 0L) {
                ObservableBoolean showButtons = model != null ? model.showActionButtons : null;
                // Registering under local id 0 makes later changes to this ObservableBoolean come
                // back through onFieldChange case 0. Passing null releases any earlier
                // registration.
                updateRegistration(0, showButtons);
                boolean buttonsShown = showButtons != null ? showButtons.get() : false;
                if (buttonsDirty != 0L) {
                    // Bits above 0x7FFFF record which branch was taken. Within this method only
                    // 0x40000000000, set when download info exists, is read again later.
                    dirtyFlags |= buttonsShown ? 4194304L : 2097152L;
                }
                actionButtonsVisibility = buttonsShown ? View.VISIBLE : View.GONE;
            } else {
                actionButtonsVisibility = 0;
            }

            if ((dirtyFlags & 0x403FAL) != 0L) {
                DownloadDetailsMutableParams params = model != null ? model.mutableParams : null;

                // Registers mutableParams as local field 1 so its property changes reach
                // onMutableParamsChanged.
                updateRegistration(1, params);

                // Each property is fetched only when its own bit, 0x2, 0x8 or 0x40000 is set;
                // otherwise it stays null or false, and its setter below is skipped by the same
                // mask.
                url = ((dirtyFlags & 0x4001AL) != 0L && params != null) ? params.getUrl() : null;
                dirPath = ((dirtyFlags & 0x4020AL) != 0L && params != null) ? params.getDirPath() : null;
                sequential = ((dirtyFlags & 0x4010AL) != 0L && params != null) ? params.isSequential() : false;
                fileName = ((dirtyFlags & 0x4004AL) != 0L && params != null) ? params.getFileName() : null;
                verifyChecked = ((dirtyFlags & 0x4008AL) != 0L && params != null) ? params.isVerifyEnabled() : false;
                referer = ((dirtyFlags & 0x4002AL) != 0L && params != null) ? params.getReferer() : null;
            } else {
                sequential = false;
                verifyChecked = false;
                referer = null;
                url = null;
                dirPath = null;
                fileName = null;
            }

            if ((dirtyFlags & 0x7FC0CL) != 0L) {
                DownloadDetailsInfo info = model != null ? model.info : null;

                // Registers info as local field 2 so its property changes reach
                // onDetailsInfoChanged.
                updateRegistration(2, info);

                description = ((dirtyFlags & 0x4080CL) != 0L && info != null) ? info.getDescription() : null;

                long primaryHashDirty = dirtyFlags & 0x4800CL;
                if (primaryHashDirty != 0L) {
                    primaryHash = info != null ? info.getPrimaryHash() : null;
                    // A missing hash is remembered here, and further down it is replaced by the
                    // not-available string instead of an empty text.
                    primaryHashMissing = primaryHash == null;
                    if (primaryHashDirty != 0L) {
                        dirtyFlags |= primaryHashMissing ? 274877906944L : 137438953472L;
                    }
                } else {
                    primaryHash = null;
                    primaryHashMissing = false;
                }

                long primaryStateDirty = dirtyFlags & 0x4400CL;
                if (primaryStateDirty != 0L) {
                    // With no info the state is null, so all three comparisons are false and the
                    // button, text and progress indicator are all hidden.
                    DownloadDetailsInfo.HashSumState state = info != null ? info.getPrimaryHashState() : null;
                    boolean calculation = state == DownloadDetailsInfo.HashSumState.CALCULATION;
                    boolean calculated = state == DownloadDetailsInfo.HashSumState.CALCULATED;
                    boolean unknown = state == DownloadDetailsInfo.HashSumState.UNKNOWN;
                    if (primaryStateDirty != 0L) {
                        dirtyFlags |= calculation ? 1048576L : 524288L;
                    }
                    if ((dirtyFlags & 0x4400CL) != 0L) {
                        dirtyFlags |= calculated ? 1073741824L : 536870912L;
                    }
                    if ((dirtyFlags & 0x4400CL) != 0L) {
                        dirtyFlags |= unknown ? 17179869184L : 8589934592L;
                    }
                    // Exactly one of the three views is shown for a known state: CALCULATION shows
                    // the progress indicator, CALCULATED the hash text, and UNKNOWN the button
                    // that starts a calculation.
                    primaryHashProgressVisibility = calculation ? View.VISIBLE : View.GONE;
                    primaryHashTextVisibility = calculated ? View.VISIBLE : View.GONE;
                    primaryHashButtonVisibility = unknown ? View.VISIBLE : View.GONE;
                } else {
                    primaryHashButtonVisibility = 0;
                    primaryHashProgressVisibility = 0;
                    primaryHashTextVisibility = 0;
                }

                long secondaryHashDirty = dirtyFlags & 0x6000CL;
                if (secondaryHashDirty != 0L) {
                    secondaryHash = info != null ? info.getSecondaryHash() : null;
                    secondaryHashMissing = secondaryHash == null;
                    if (secondaryHashDirty != 0L) {
                        dirtyFlags |= secondaryHashMissing ? 4294967296L : 2147483648L;
                    }
                } else {
                    secondaryHash = null;
                    secondaryHashMissing = false;
                }

                size = ((dirtyFlags & 0x4100CL) != 0L && info != null) ? info.getSize() : 0L;

                // Same three-way choice as for the primary hash, driven by the secondary state bit
                // 0x10000.
                long secondaryStateDirty = dirtyFlags & 0x5000CL;
                if (secondaryStateDirty != 0L) {
                    DownloadDetailsInfo.HashSumState state = info != null ? info.getSecondaryHashState() : null;
                    boolean unknown = state == DownloadDetailsInfo.HashSumState.UNKNOWN;
                    boolean calculation = state == DownloadDetailsInfo.HashSumState.CALCULATION;
                    boolean calculated = state == DownloadDetailsInfo.HashSumState.CALCULATED;

                    if (secondaryStateDirty != 0L) {
                        dirtyFlags |= unknown ? 68719476736L : 34359738368L;
                    }
                    if ((dirtyFlags & 0x5000CL) != 0L) {
                        dirtyFlags |= calculation ? 17592186044416L : 8796093022208L;
                    }
                    if ((dirtyFlags & 0x5000CL) != 0L) {
                        dirtyFlags |= calculated ? 16777216L : 8388608L;
                    }
                    secondaryHashButtonVisibility = unknown ? View.VISIBLE : View.GONE;
                    secondaryHashProgressVisibility = calculation ? View.VISIBLE : View.GONE;
                    secondaryHashTextVisibility = calculated ? View.VISIBLE : View.GONE;
                } else {
                    secondaryHashTextVisibility = 0;
                    secondaryHashButtonVisibility = 0;
                    secondaryHashProgressVisibility = 0;
                }

                // 0x4240C also matches the downloaded-bytes bit 0x2000, so a byte-count change
                // alone still reads downloadInfo here for the total, but skips the status, date
                // and parts block below, which needs 0x4040C.
                if ((dirtyFlags & 0x4240CL) != 0L) {
                    long downloadedBytes;
                    if (info != null) {
                        downloadedBytes = info.getDownloadedBytes();
                        downloadInfo = info.getDownloadInfo();
                    } else {
                        downloadedBytes = 0L;
                        downloadInfo = null;
                    }

                    long downloadInfoDirty = dirtyFlags & 0x4040CL;
                    if (downloadInfoDirty != 0L) {
                        boolean noDownloadInfo = downloadInfo == null;
                        hasDownloadInfo = downloadInfo != null;

                        if (downloadInfoDirty != 0L) {
                            dirtyFlags |= noDownloadInfo ? 1099578736640L : 549789368320L;
                        }
                        if ((dirtyFlags & 0x4040CL) != 0L) {
                            dirtyFlags |= hasDownloadInfo ? 0x40000000000L : 0x20000000000L;
                        }

                        int parts;
                        if (downloadInfo != null) {
                            parts = downloadInfo.getPartsCount();
                            dateAdded = downloadInfo.dateAdded;
                            statusMessage = downloadInfo.statusMessage;
                        } else {
                            dateAdded = 0L;
                            statusMessage = null;
                            parts = 0;
                        }
                        // Content and loading spinner are mutually exclusive: no download info
                        // shows the spinner and hides the content, and otherwise the reverse.
                        contentVisibility = noDownloadInfo ? View.GONE : View.VISIBLE;
                        loadingVisibility = noDownloadInfo ? View.VISIBLE : View.GONE;
                        // With no download info, parts is 0, so the text becomes "0".
                        partsCount = String.valueOf(parts);
                    } else {
                        dateAdded = 0L;
                        statusMessage = null;
                        loadingVisibility = 0;
                        hasDownloadInfo = false;
                        partsCount = null;
                        contentVisibility = 0;
                    }
                    // Total bytes fall back to 0 when download info is absent; formatProgress
                    // receives downloaded bytes, this total and the progress template string.
                    long totalBytes = downloadInfo != null ? downloadInfo.totalBytes : 0L;
                    progress = BindingAdapterUtils.formatProgress(getRoot().getContext(), downloadedBytes, totalBytes,
                            this.progressText.getResources().getString(ResourceIds5.progressTemplate));
                } else {
                    downloadInfo = null;
                    loadingVisibility = 0;
                    progress = null;
                    hasDownloadInfo = false;
                    contentVisibility = 0;
                    dateAdded = 0L;
                    partsCount = null;
                    statusMessage = null;
                }
            } else {
                size = 0L;
                downloadInfo = null;
                partsCount = null;
                secondaryHashTextVisibility = 0;
                statusMessage = null;
                primaryHashButtonVisibility = 0;
                primaryHashProgressVisibility = 0;
                primaryHashTextVisibility = 0;
                secondaryHashButtonVisibility = 0;
                secondaryHashProgressVisibility = 0;
                loadingVisibility = 0;
                description = null;
                secondaryHashMissing = false;
                primaryHash = null;
                primaryHashMissing = false;
                progress = null;
                hasDownloadInfo = false;
                dateAdded = 0L;
                contentVisibility = 0;
                secondaryHash = null;
            }
        } else {
            dateAdded = 0L;
            size = 0L;
            downloadInfo = null;
            partsCount = null;
            secondaryHashTextVisibility = 0;
            contentVisibility = 0;
            actionButtonsVisibility = 0;
            statusMessage = null;
            primaryHashButtonVisibility = 0;
            primaryHashProgressVisibility = 0;
            primaryHashTextVisibility = 0;
            secondaryHashButtonVisibility = 0;
            dirPath = null;
            secondaryHashProgressVisibility = 0;
            loadingVisibility = 0;
            secondaryHash = null;
            description = null;
            sequential = false;
            secondaryHashMissing = false;
            primaryHash = null;
            primaryHashMissing = false;
            referer = null;
            url = null;
            progress = null;
            fileName = null;
            hasDownloadInfo = false;
            verifyChecked = false;
        }

        boolean statusOk;
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            // Status is checked only when the bit recording that download info exists is set, with
            // 0 passed when download info is null.
            statusOk = StatusCode.checkStatus(downloadInfo != null ? downloadInfo.statusCode : 0);
        } else {
            statusOk = false;
        }

        if ((dirtyFlags & 0x6000CL) != 0L) {
            if (secondaryHashMissing) {
                // A null secondary hash is shown as the not-available resource string, not left
                // blank.
                secondaryHash = secondaryHashText.getResources().getString(ResourceIds5.notAvailable);
            }
        } else {
            secondaryHash = null;
        }

        if ((dirtyFlags & 0x4800CL) != 0L) {
            if (primaryHashMissing) {
                primaryHash = this.primaryHashText.getResources().getString(ResourceIds5.notAvailable);
            }
        } else {
            primaryHash = null;
        }

        long infoDirty = dirtyFlags & 0x4040CL;
        int hashContainerVisibility;
        if (infoDirty != 0L) {
            // Forces the containers hidden whenever there is no download info, whatever the status
            // check gave.
            if (!hasDownloadInfo) {
                statusOk = false;
            }
            if (infoDirty != 0L) {
                dirtyFlags |= statusOk ? 268435456L : 134217728L;
            }
            // VISIBLE (0) only when download info exists and its status passes the check;
            // otherwise GONE. The result is applied to both infoContainer and extraContainer.
            hashContainerVisibility = statusOk ? 0 : goneVisibility;
        } else {
            hashContainerVisibility = 0;
        }


        // Listeners are installed only on a full rebind (0x40000), that is, after construction or
        // invalidateAll, not on every property change.
        if ((dirtyFlags & 0x40000L) != 0L) {
            primaryHashButton.setOnClickListener(openClickListener);
            secondaryHashButton.setOnClickListener(deleteClickListener);

            // Each two-way field pushes user edits back to mutableParams through its
            // InverseBindingListener.
            TextViewBindingAdapter.setTextWatcher(dirPathField, null, null, null, directoryListener);
            TextViewBindingAdapter.setTextWatcher(nameField, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.urlField, null, null, null, urlListener);
            TextViewBindingAdapter.setTextWatcher(refererField, null, null, null, refererListener);

            // The null first argument leaves the check boxes without a plain change listener; only
            // the inverse listener writes back to mutableParams.
            CompoundButtonBindingAdapter.setListeners(sequentialCheckBox, null, sequentialListener);
            CompoundButtonBindingAdapter.setListeners(verifyCheckBox, null, verifyListener);

        }

        if ((dirtyFlags & 0x4400CL) != 0L) {
            primaryHashButton.setVisibility(primaryHashButtonVisibility);
            this.primaryHashText.setVisibility(primaryHashTextVisibility);
            primaryHashProgress.setVisibility(primaryHashProgressVisibility);
        }

        if ((dirtyFlags & 0x5000CL) != 0L) {
            secondaryHashButton.setVisibility(secondaryHashButtonVisibility);
            secondaryHashText.setVisibility(secondaryHashTextVisibility);
            secondaryHashProgress.setVisibility(secondaryHashProgressVisibility);
        }

        if ((dirtyFlags & 0x4020AL) != 0L) {
            TextViewBindingAdapter.setText(dirPathField, dirPath);
        }

        // Both action buttons share one visibility taken from showActionButtons.
        if ((dirtyFlags & 0x40009L) != 0L) {
            dirButton.setVisibility(actionButtonsVisibility);
            urlButton.setVisibility(actionButtonsVisibility);
        }

        if ((dirtyFlags & 0x4040CL) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
            BindingAdapterUtils.setDate(this.dateText, dateAdded);
            this.loadingProgress.setVisibility(loadingVisibility);
            infoContainer.setVisibility(hashContainerVisibility);
            extraContainer.setVisibility(hashContainerVisibility);
            TextViewBindingAdapter.setText(this.partsCountText, partsCount);
            TextViewBindingAdapter.setText(statusMessageText, statusMessage);
        }

        if ((dirtyFlags & 0x4004AL) != 0L) {
            TextViewBindingAdapter.setText(nameField, fileName);
        }
        if ((dirtyFlags & 0x4240CL) != 0L) {
            TextViewBindingAdapter.setText(this.progressText, progress);
        }

        if ((dirtyFlags & 0x4100CL) != 0L) {
            TextView sizeView = this.sizeText;
            // Size text is formatted from the raw byte count and the size template resource.
            BindingAdapterUtils.setSize(sizeView, size, sizeView.getResources().getString(ResourceIds5.sizeTemplate));
        }

        if ((dirtyFlags & 0x4001AL) != 0L) {
            TextViewBindingAdapter.setText(this.urlField, url);
        }

        if ((dirtyFlags & 0x4800CL) != 0L) {
            TextViewBindingAdapter.setText(this.primaryHashText, primaryHash);
        }


        if ((dirtyFlags & 0x4002AL) != 0L) {
            TextViewBindingAdapter.setText(refererField, referer);
        }

        if ((dirtyFlags & 0x4010AL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(sequentialCheckBox, sequential);
        }

        if ((dirtyFlags & 0x4080CL) != 0L) {
            TextViewBindingAdapter.setText(descriptionField, description);
        }


        if ((dirtyFlags & 0x6000CL) != 0L) {
            TextViewBindingAdapter.setText(secondaryHashText, secondaryHash);
        }


        if ((dirtyFlags & 0x4008AL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(verifyCheckBox, verifyChecked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping pending bits; 0x40000 alone matches every mask, so
        // nothing is skipped.
        synchronized (this) {
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public void setModel(DownloadDetailsViewModel e) {
        this.viewModel = e;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }


    /**
     * Field id 0 (whole object changed) sets 0x4, which every info mask includes; each other known
     * id marks one property bit, for example 22 sets 0x20000, which gates only the secondary hash
     * text. Unknown ids return false and mark nothing.
     */
    public final boolean onDetailsInfoChanged(DownloadDetailsInfo info, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 29: {
                setModel((DownloadDetailsViewModel) variable);
                return true;
            }

        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableBooleanChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onMutableParamsChanged((DownloadDetailsMutableParams) object, fieldId);
            case 2:
                return onDetailsInfoChanged((DownloadDetailsInfo) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x2, which covers every params-backed value; the other ids each mark one
     * field, for example 28 sets 0x10 for the URL and 1 sets 0x200 for the directory path.
     */
    public final boolean onMutableParamsChanged(DownloadDetailsMutableParams params, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

}
