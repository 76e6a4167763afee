package app.storemap;

import app.widget.TextFieldsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The search the store map runs once typing has paused (SearchTimerTask) or the box was cleared
 * (ClearSearchAction), posted to the UI thread: the text in the search box becomes the keyword and
 * the stores are fetched again.
 */
public final class StoreSearchAction extends Lambda<Unit> implements Function0<Unit> {
    public final StoreMapFragment host;

    public StoreSearchAction(StoreMapFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Unit invoke() {
        host.keyword = TextFieldsKt.getTextString(host.binding.groupSearch.searchInput);
        host.loadStores();
        return Unit.INSTANCE;
    }
}
