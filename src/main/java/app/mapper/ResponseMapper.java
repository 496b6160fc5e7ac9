package app.mapper;

import app.api.ApiResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a server answer in a request chain. Kind 15 hands the answer on as an ApiResponse.
 */
public final class ResponseMapper implements Function {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        return (ApiResponse) object;
    }
}
