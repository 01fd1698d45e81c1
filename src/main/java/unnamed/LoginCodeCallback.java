/*
 * Fills the login-code sheet opened by AccountFragment: the received code is shown after a prefix,
 * and on error the message is logged and a fixed text is shown instead.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import com.seldetia.data.model.auth.LoginCodeResponse;

public class LoginCodeCallback implements Observer {
    /**
     * The binding of the sheet that made the request, so each sheet shows only the code requested
     * when it opened.
     */
    private final DialogLoginCodeBinding binding;
    private final AccountFragment fragment;

    public LoginCodeCallback(AccountFragment fragment, DialogLoginCodeBinding binding) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    public void handleUserInfo(LoginCodeResponse items) {
        binding.loginCodeText.setText("LOGIN CODE : " + items.getLoginCode());
    }

    @Override
    public void onNext(Object o) {
        handleUserInfo((LoginCodeResponse) o);
    }

    @Override
    public void onError(Throwable e) {
        Logger7.tag("TAG").log("Error getting login code: %s", e.getMessage());
        binding.loginCodeText.setText("#0000");
    }

    @Override
    public void onComplete() {}
}
