package app.storelist;

import app.widget.TextFieldsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The search the store list runs once typing has paused (SearchTimerTask) or the box was cleared
 * (ClearSearchAction), posted to the UI thread: the text in the search box becomes the keyword and
 * the stores are fetched again.
 */
public final class StoreSearchAction extends Lambda<Unit> implements Function0<Unit> {
    public final StoreListFragment fragment;

    public StoreSearchAction(StoreListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.searchKeyword = TextFieldsKt.getText(fragment.getBinding().groupSearch.searchInput);
        fragment.loadStores();
        return Unit.INSTANCE;
    }
}
