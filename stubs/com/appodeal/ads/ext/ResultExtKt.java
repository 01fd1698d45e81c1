// Stand-in for com.appodeal.ads.ext.ResultExtKt (Appodeal SDK, not served): a value or an error as a kotlin.Result value.
package com.appodeal.ads.ext;

import kotlin.ResultKt;

public final class ResultExtKt {
    private ResultExtKt() {}
    public static Object asSuccess(Object value) { return value; }
    public static Object asFailure(Throwable error) { return ResultKt.createFailure(error); }
}
