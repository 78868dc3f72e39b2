package app.framework.core.network.request;

import retrofit2.Response;

public final class RequestHelper {
    private RequestHelper() {
    }

    /**
     * Called on the main thread with the response and its body; both are null when the request
     * failed.
     */
    public interface ResultCallback<T> {
        /**
         * A reply with an error status arrives with a response but a null body.
         */
        void onResult(Response<T> response, T body);
    }
}
