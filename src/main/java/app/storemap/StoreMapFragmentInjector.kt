package app.storemap

import di.AppComponent

/**
 * Members injection for StoreMapFragment, as a Dagger component's inject(fragment) does it: fills
 * the fragment's @Inject fields from the component's providers.
 */
fun AppComponent.inject(fragment: StoreMapFragment) {
    fragment.preferenceUtil = preferenceUtilProvider.get()
    fragment.mapUtil = mapUtilsProvider.get()
}
