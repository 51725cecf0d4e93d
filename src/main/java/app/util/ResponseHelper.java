package app.util;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;

/**
 * Checks of the backend's response code.
 */
public final class ResponseHelper {
    private ResponseHelper() {
    }

    /** True when the response (named name for the null check) carries the code. */
    public static boolean hasCode(BaseResponse response, String name, String code) {
        Intrinsics.checkNotNullParameter(response, name);
        return code.equals(response.getCode());
    }

    /** What a response without data gives: no items. */
    public static Observable empty() {
        return Observable.empty();
    }
}
