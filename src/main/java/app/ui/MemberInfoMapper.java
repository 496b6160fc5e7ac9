/*
 * Passes each API response through unchanged, but copies the message of any response that
 * AppUtils.isSuccess rejects into the fragment's nickname field. The type code picks between two
 * branches that differ only in the explicit null check.
 */
package app.ui;

import app.api.ApiResponse;
import util.AppUtils;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

public final class MemberInfoMapper implements Function {
    public final int type;
    public final MemberInfoFragment fragment;

    public MemberInfoMapper(MemberInfoFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object value) {
        switch (type) {
            case 0: {
                ApiResponse response = (ApiResponse)value;

                MemberInfoFragment t = fragment;

                if (!AppUtils.isSuccess(response)) {
                    // A null response throws NullPointerException here, which the Rx map operator
                    // turns into an error for the subscriber.
                    Objects.requireNonNull(response);
                    t.nickname = response.getMessage();
                }
                return response;
            }
            default: {
                ApiResponse response = (ApiResponse)value;

                MemberInfoFragment t = fragment;

                if (!AppUtils.isSuccess(response)) {
                    t.nickname = response.getMessage();
                }
                return response;
            }
        }
    }
}
