/*
 * Observer for the device registration request started in UserInfoCallback; it keeps that callback
 * but ignores every event, so the request's result and errors are dropped.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import com.seldetia.data.model.auth.UserAuthInfo;

public class DeviceRegistrationCallback implements Observer {
    private final UserInfoCallback userInfoCallback;

    public DeviceRegistrationCallback(UserInfoCallback userInfoCallback) {
        this.userInfoCallback = userInfoCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    public void handleUserInfo(UserAuthInfo items) {}

    @Override
    public void onNext(Object o) {
        handleUserInfo((UserAuthInfo) o);
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onComplete() {}
}
