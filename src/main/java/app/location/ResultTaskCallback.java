/*
 * Turns a service result into the outcome of a task for one-shot calls: Boolean.TRUE on success,
 * or an exception otherwise. onRelease has nothing to clean up.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaa;

import apierror.ApiException;
import locationclient.LocationCallbackBase;
import statusutil.StatusConverter;
import tasks.TaskSource;

public final class ResultTaskCallback extends LocationCallbackBase {
    public final TaskSource taskSource;

    @Override
    public final void onRelease() {
    }

    public ResultTaskCallback(TaskSource taskcompletionsource) {
        this.taskSource = taskcompletionsource;
    }

    @Override
    public final void onResult(zzaa result) {
        Status status = result.G;
        // A missing status becomes an ApiException with code 8 and a fixed message. A status with
        // H equal to 0 completes with TRUE, and any other status is converted by StatusConverter.
        if (status == null) {
            this.taskSource.setException(new ApiException(new Status(8, "Got null status from location service")));
        } else if (status.H == 0) {
            this.taskSource.task.setResult(Boolean.TRUE);
        } else {
            this.taskSource.setException(StatusConverter.toException(status));
        }
    }
}
