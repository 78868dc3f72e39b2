package app.network;

import retrofit2.Response;

public final class ApiCallbacks {
    private ApiCallbacks() {
    }

    /**
     * Called on the main thread when the server answered; not called when the request failed.
     */
    public abstract static class ResultCallback<T> {
        /**
         * body may still be null when the server replied with an error status.
         */
        public abstract void onSuccess(Response<T> response, T body);
    }
}
