/*
 * Receives the subtitle language list fetched by AccountFragment and shows it as a list dialog on
 * the fragment's activity. Picking an entry stores it under subs_default_lang through the
 * fragment's editor and redraws the fragment's label. Errors and completion are ignored, so a
 * failed fetch shows nothing.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.model.substitles.ImdbLangs;

import java.util.List;

public class LanguagePickerCallback implements Observer {
    private final AccountFragment fragment;

    public LanguagePickerCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    public void handleUserInfo(List<ImdbLangs> items) {
        // Labels are each entry's English name in list order, so the tapped index maps straight
        // back to the same entry in items.
        String[] subsLangs = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            subsLangs[i] = String.valueOf(items.get(i).getEnglishName());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(
                fragment.requireActivity(), ThemeRes.h);
        builder.setTitle(ResourceIds5.resIdy1);
        builder.setCancelable(true);
        builder.setItems(subsLangs, (dialog, index) -> {
            fragment.prefsEditor.putString("subs_default_lang",
                    String.valueOf(items.get(index))).apply();
            fragment.updateDefaultSubsLang();
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object o) {
        handleUserInfo((List<ImdbLangs>) o);
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onComplete() {}
}
