/*
 * Adapts a Play services task failure to a Kotlin callback that takes the failure message.
 * LocationHelper builds it with variant 0 for a failed last-location lookup, and
 * LastLocationCallback builds it with variant 1 for a failed update request; both branches behave
 * the same.
 */
package preference;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback implements OnFailureListener {
    public final int variant;
    public final Function1 errorMessage;

    // Both variants forward the failure message to the same callback
    @Override
    public final void onFailure(Exception e) {
        switch (variant) {
            case 0:
                {
                    Function1 callback = this.errorMessage;
                    Intrinsics.checkNotNullParameter(callback, "$errorMessage");
                    // getMessage may be null, so the callback can receive null.
                    callback.invoke(e.getMessage());
                    return;
                }
            default:
                {
                    Function1 callback = this.errorMessage;
                    Intrinsics.checkNotNullParameter(callback, "$errorMessage");
                    callback.invoke(e.getMessage());
                    return;
                }
        }
    }

    public ErrorCallback(Function1 errorMessage, int variant) {
        this.variant = variant;
        this.errorMessage = errorMessage;
    }
}
