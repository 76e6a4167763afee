package app.orderhistory2;

import androidx.lifecycle.Observer;

import response.ApiResponseData;

/**
 * A single shared observer that does nothing with its value. A value that is not ApiResponseData
 * still fails the cast.
 */
public final class EmptyOrderObserver implements Observer {
    public static final EmptyOrderObserver INSTANCE = new EmptyOrderObserver();

    @Override
    public final void onChanged(Object obj) {
        // The response is only cast and otherwise ignored
        ApiResponseData data = (ApiResponseData) obj;
    }
}
