/*
 * Forwards each MeasurementApi call to a MeasurementBackend by wrapping it in a task and running
 * that task on the backend's executor. Getters pass a fresh ResultHolder to their task and block
 * on it with a bounded wait. When no usable value comes back, they substitute a default: a locally
 * generated ID, 25, or an empty list or map. Setters and loggers queue their task and return at
 * once, except setUserProperty, which calls the backend directly. All methods share only the
 * backend and, in generateEventId, its eventCounter.
 */
package analytics.bridge;

import android.os.Bundle;

import app.measurement.AppInstanceIdTask;
import app.measurement.ClearConditionalPropertyTask;
import app.measurement.ConditionalPropertyTask;
import app.measurement.EventIdTask;
import app.measurement.GmpAppIdTask;
import app.measurement.LogEventTask;
import app.measurement.MaxUserPropertiesTask;
import app.measurement.MeasurementBackend;
import app.measurement.ResetDataTask;
import app.measurement.ResultHolder;
import app.measurement.ScreenClassTask;
import app.measurement.ScreenNameTask;
import app.measurement.SetDefaultParamsTask;
import app.measurement.UserPropertiesTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import measurement.api.MeasurementApi;

public final class AppMeasurementBridge implements MeasurementApi {
    /**
     * Stored as given by the constructor, so a null backend shows up as a NullPointerException on
     * the first call rather than at construction.
     */
    public final MeasurementBackend backend;

    @Override
    public final String getAppInstanceId() {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        // Every getter follows this pattern: a new holder per call receives the task's answer, the
        // task goes to the backend's executor, and the calling thread then waits on the holder
        // with a limit.
        ResultHolder resultHolder = new ResultHolder();
        AppInstanceIdTask appInstanceIdTask = new AppInstanceIdTask(backend, resultHolder);
        backend.executor.execute(appInstanceIdTask);
        return resultHolder.awaitString(500L);
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        ResultHolder resultHolder = new ResultHolder();
        ScreenNameTask screenNameTask = new ScreenNameTask(backend, resultHolder);
        backend.executor.execute(screenNameTask);
        return resultHolder.awaitString(500L);
    }

    @Override
    public final String getGmpAppId() {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        ResultHolder resultHolder = new ResultHolder();
        GmpAppIdTask gmpAppIdTask = new GmpAppIdTask(backend, resultHolder);
        backend.executor.execute(gmpAppIdTask);
        // This lookup gets a wait limit of 50 against 500 for the other string getters, so a slow
        // backend holds the caller for a much shorter time here.
        return resultHolder.awaitString(50L);
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        ResultHolder resultHolder = new ResultHolder();
        ScreenClassTask screenClassTask = new ScreenClassTask(backend, resultHolder);
        backend.executor.execute(screenClassTask);
        return resultHolder.awaitString(500L);
    }

    @Override
    public final long generateEventId() {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        ResultHolder resultHolder = new ResultHolder();
        EventIdTask eventIdTask = new EventIdTask(backend, resultHolder);
        backend.executor.execute(eventIdTask);
        // castTo yields null when no value arrived or it is not a Long; either case falls through
        // to a locally generated ID.
        Long cast = ResultHolder.castTo(resultHolder.awaitValue(500L), Long.class);
        if (cast == null) {
            // The fallback ID is a Random seeded from nanoTime XOR currentTimeMillis, plus the
            // backend's counter after incrementing it. For example, with eventCounter at 2 it
            // becomes 3 and the result is nextLong + 3; the long addition wraps silently on
            // overflow.
            long nextLong = new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong();
            int i = backend.eventCounter + 1;
            backend.eventCounter = i;
            return nextLong + i;
        }
        return cast.longValue();
    }

    @Override
    public final void setUserProperty(String str, String str2, Bundle bundle) {
        // Unlike the other methods, this delegates synchronously and has no explicit null check; a
        // null backend still fails here with a NullPointerException.
        this.backend.setUserProperty(str, str2, bundle);
    }

    @Override
    public final void resetAnalyticsData(String str) {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        // Fire-and-forget: the task is queued and the method returns at once, so the reset may not
        // have happened yet when the caller continues.
        ResetDataTask resetDataTask = new ResetDataTask(backend, str);
        backend.executor.execute(resetDataTask);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        ResultHolder resultHolder = new ResultHolder();
        MaxUserPropertiesTask maxUserPropertiesTask = new MaxUserPropertiesTask(backend, str, resultHolder);
        backend.executor.execute(maxUserPropertiesTask);
        // This is the longest wait in the class, 10000; when nothing usable comes back the method
        // reports 25 instead of failing.
        Integer cast = ResultHolder.castTo(resultHolder.awaitValue(10000L), Integer.class);
        if (cast == null) {
            return 25;
        }
        return cast.intValue();
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        SetDefaultParamsTask setDefaultParamsTask = new SetDefaultParamsTask(backend, bundle);
        backend.executor.execute(setDefaultParamsTask);
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String str, String str2) {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        ResultHolder resultHolder = new ResultHolder();
        ConditionalPropertyTask conditionalPropertyTask = new ConditionalPropertyTask(backend, str, str2, resultHolder);
        backend.executor.execute(conditionalPropertyTask);
        List cast = ResultHolder.castTo(resultHolder.awaitValue(5000L), List.class);
        // A missing or non-List result becomes an immutable empty list, so callers never receive
        // null; the list's elements are not checked to be Bundles.
        return cast == null ? Collections.emptyList() : cast;
    }

    @Override
    public final Map<String, Object> getUserProperties(String str, String str2, boolean flag) {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        ResultHolder resultHolder = new ResultHolder();
        UserPropertiesTask userPropertiesTask = new UserPropertiesTask(backend, str, str2, flag, resultHolder);
        backend.executor.execute(userPropertiesTask);
        // The holder's value is taken as a Bundle; a null or empty bundle maps to an immutable
        // empty map.
        Bundle bundle = resultHolder.awaitValue(5000L);
        if (bundle != null && bundle.size() != 0) {
            // Values of other types, such as Integer, Boolean or nested Bundles, are dropped, so
            // the map can be smaller than the bundle; a bundle holding a = Long 1 and b = Boolean
            // true yields a map with only a.
            HashMap hashMap = new HashMap(bundle.size());
            for (String str3 : bundle.keySet()) {
                Object obj = bundle.get(str3);
                // Only numeric and string values are exposed
                if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                    hashMap.put(str3, obj);
                }
            }
            return hashMap;
        }
        return Collections.emptyMap();
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        LogEventTask logEventTask = new LogEventTask(backend, str, str2, bundle);
        backend.executor.execute(logEventTask);
    }

    @Override
    public final void clearConditionalUserProperty(String str) {
        MeasurementBackend backend = this.backend;
        Objects.requireNonNull(backend);
        ClearConditionalPropertyTask clearConditionalPropertyTask = new ClearConditionalPropertyTask(backend, str);
        backend.executor.execute(clearConditionalPropertyTask);
    }

    public AppMeasurementBridge(MeasurementBackend measurementBackend) {
        this.backend = measurementBackend;
    }
}
