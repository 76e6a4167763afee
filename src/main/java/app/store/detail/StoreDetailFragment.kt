/*
 * Shows one store's details beside a map. setupUI reads the store, travel mode and delivery
 * address from the fragment arguments and connects the view model's store, loading and error
 * streams to observers. It then shows a loading dialog and fetches the store by id together with
 * the address. Separately, the map fragment's async callback passes the GoogleMap to onMapReady,
 * which keeps it and sets up map handling. binding is assigned in onCreateView and must exist
 * before setupUI or the map callbacks read it.
 */
package app.store.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.or.cafe_amazon.MainApplication
import com.or.cafe_amazon.R
import di.AppComponent
import com.or.cafe_amazon.model.delivery.DeliveryAddress
import com.or.cafe_amazon.model.store.Store
import com.or.cafe_amazon.utility.custom.view.CustomMapFragment

import app.binding.FragmentStoreDetailBinding
import app.cafe.model.TravelMode
import app.dialog.LoadingDialogManager
import app.luckydraw.CallbackDispatcher
import app.permission.BaseFragment
import app.register2.fragmentViewModel
import preference.UserPrefs
import feature.delivery.ActionClickListener

class StoreDetailFragment : BaseFragment(), OnMapReadyCallback {

    companion object {
        const val INITIAL_TAB = 0
    }

    lateinit var preferenceUtil: UserPrefs
    /**
     * Stays null until onMapReady runs, so callers must expect null before the map is ready.
     */
    @JvmField
    var mapController: GoogleMap? = null

    lateinit var binding: FragmentStoreDetailBinding
    /**
     * Lazy, so the view model is first created when setupUI registers its observers.
     */
    val viewModel by lazy { fragmentViewModel(StoreDetailViewModel::class.java) }

    @JvmField
    var store: Store? = null
    private var deliveryAddress: DeliveryAddress? = null
    @JvmField
    var travelMode: TravelMode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentStoreDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.getApplicationComponent() as AppComponent
        preferenceUtil = appComponent.userPrefs.get()
        val mapUtils = appComponent.mapUtils.get()
        // Each safe cast gives null when an argument is missing or has another type; a null store
        // then sends a null id to the fetch.
        store = arguments?.getParcelable("store") as? Store
        travelMode = arguments?.getSerializable("travel_mode") as? TravelMode
        deliveryAddress = arguments?.getParcelable("delivery_address") as? DeliveryAddress
        // The same observer class is built with 0 for store data and with 1 for error events.
        viewModel.storeLiveData.observe(this, StoreDetailObserver(this, 0))
        viewModel.loadingLiveData.observe(this, DismissLoadingObserver.instance)
        viewModel.errorEvent.observe(this, StoreDetailObserver(this, 1))
        // The map is requested on every creation, including after a state restore.
        (childFragmentManager.findFragmentById(R.id.mapLayout) as SupportMapFragment).getMapAsync(
            this
        )
        // Adds the favourite at once, or asks before removing it (ActionClickListener case 9).
        binding.btnFavorite.setOnClickListener(ActionClickListener(this))
        // Shown before the fetch starts, so the dialog is already up while the request runs.
        LoadingDialogManager.show(childFragmentManager, null)
        viewModel.fetchStoreWithAddress(store?.storeId, deliveryAddress)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mapController = googleMap
        // Once loaded, the map gets the store marker and its camera (CallbackDispatcher.onMapLoaded).
        googleMap.setOnMapLoadedCallback(CallbackDispatcher(this))
        googleMap.uiSettings?.isCompassEnabled = false
        mapController?.setOnMapClickListener {
        }
        (childFragmentManager.findFragmentById(R.id.mapLayout) as? CustomMapFragment)?.touchListener =
            object : CustomMapFragment.MapTouchListener {
                // Set only when the map fragment is a CustomMapFragment; otherwise the safe cast
                // gives null and no touch listener is set.
                override fun onMapTouch() {
                    // Keeps the scroll container from taking over map gestures
                    binding.nestedScroll.requestDisallowInterceptTouchEvent(true)
                }
            }
    }
}
