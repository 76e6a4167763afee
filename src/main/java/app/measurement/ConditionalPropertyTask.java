/*
 * Task that, when initialized, asks the host fragment's service for conditional user properties of
 * the given app id and origin name, with results going to the callback. On cancel it completes the
 * callback with null instead, so the callback gets an answer on both paths.
 */
package app.measurement;

public final class ConditionalPropertyTask extends CheckoutFragment.BaseTask {
    public final CheckoutFragment host;
    public final ConditionalPropertyCallback callback;
    public final String appId;
    public final String originName;

    public ConditionalPropertyTask(CheckoutFragment host, String appId, String originName, ConditionalPropertyCallback callback) {
        // Qualified super call, because BaseTask is an inner class that must be bound to the host
        // instance.
        host.super(true);
        this.host = host;
        this.appId = appId;
        this.originName = originName;
        this.callback = callback;
    }

    @Override
    public final void initialize() {
        this.host.service.getConditionalUserProperties(this.appId, this.originName, this.callback);
    }

    @Override
    public final void cancel() {
        this.callback.complete(null);
    }
}
