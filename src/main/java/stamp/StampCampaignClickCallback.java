/*
 * Adapts a campaign row tap to the Kotlin no-argument function type that setDebouncedClickListener
 * takes. invoke forwards the stampId captured at construction to the listener.
 */
package stamp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StampCampaignClickCallback extends Lambda<Unit> implements Function0<Unit> {
    public final StampCampaignAdapter.OnCampaignStampClickListener $listener;
    public final Integer $stampId;

    public StampCampaignClickCallback(final StampCampaignAdapter.OnCampaignStampClickListener listener,
                                      final Integer stampId) {
        // Arity 0 matches Function0.
        super(0);
        $listener = listener;
        $stampId = stampId;
    }

    @Override
    public Unit invoke() {
        $listener.onStampClick($stampId);
        return Unit.INSTANCE;
    }
}
