/*
 * Shows stores on a Google map as numbered, clustered markers above a horizontal card list, with
 * filter buttons for the location filter and the travel mode. setupUI wires the views, observers
 * and listeners and asks for the map, and onMapReady then sets up the map and cluster manager and
 * hands camera, marker and load events to ResultHandler instances. Each filter or travel change
 * restyles the buttons, stores the choice in a field and calls loadStores, which opens a loading
 * dialog and sends every current filter field to StoreViewModel, whose results come back through
 * ObserverHandler. updateMarkers redraws the markers and frames the camera, while refreshList
 * fills the cards and sets the map padding. In delivery mode the filter bars are hidden and stores
 * near the delivery address load straight away.
 */
package app.storemap

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator
import com.or.cafe_amazon.MainApplication
import com.or.cafe_amazon.R
import com.or.cafe_amazon.databinding.FragmentStoreMapBinding
import com.or.cafe_amazon.model.delivery.DeliveryAddress
import com.or.cafe_amazon.model.store.Store
import app.cafe.model.StoreFilter
import app.cafe.model.TravelMode
import app.adapter.StoreAdapter
import app.dialog.DecideDialog
import app.dialog.LoadingDialogManager
import app.dialog.ProvinceSelectionDialog
import app.host.ViewListHost
import app.permission.BaseFragment
import app.register2.fragmentViewModel
import app.text.tintText
import app.login3.gone
import app.login3.invisible
import app.login3.setDebouncedClickListener
import app.login3.visible
import app.widget.tintFromResource
import map.cluster.MarkerClusterItem
import map.cluster.MarkerClusterRenderer
import app.storemap.AddressSelectListener as ProvinceSelectListener
import preference.LiveDataHolder
import preference.LocationHelper
import preference.MapUtils
import preference.UserPrefs as PreferenceUtil
import java.io.IOException
import java.util.Timer
import javax.inject.Inject

/**
 * Implements OnMapReadyCallback so that getMapAsync in setupUI hands the map back here; googleMap
 * and clusterManager stay unset until that happens.
 */
class StoreMapFragment : BaseFragment(), OnMapReadyCallback {

    /** Currently selected store filter. */
    @JvmField
    var locationFilter: StoreFilter = StoreFilter.Province

    /**
     * Injected at the start of setupUI, so it can be used only after that call; it is read for the
     * guest check and for the stored location in updateMarkers.
     */
    @Inject
    lateinit var preferenceUtil: PreferenceUtil

    /**
     * Injected with preferenceUtil; onMapReady passes the new map to it.
     */
    @Inject
    lateinit var mapUtil: MapUtils

    /**
     * Created in setupUI with the location-access title and message, so it is initialised only
     * after setupUI has run.
     */
    lateinit var permissionDialog: DecideDialog

    /**
     * Assigned in onCreateView; every view access in this class goes through it.
     */
    lateinit var binding: FragmentStoreMapBinding
    /**
     * Created on first access, so the observers in setupUI and every loadStores call share one
     * StoreViewModel.
     */
    val viewModel: StoreViewModel by lazy { fragmentViewModel(StoreViewModel::class.java) }

    /** Google Map instance; null until onMapReady fires. */
    var googleMap: GoogleMap? = null

    /** Clustering manager for store markers. */
    lateinit var clusterManager: ClusterManager<MarkerClusterItem>

    /** Currently selected travel mode. */
    @JvmField
    var travelMode: TravelMode = TravelMode.Driving

    /**
     * Built in setupUI; refreshList gives it each new store list along with the current
     * travelMode.
     */
    lateinit var adapter: StoreAdapter

    /**
     * Sent with every loadStores call; it starts as true.
     */
    @JvmField
    var nearbyOnly = true

    /** Last search keyword. */
    @JvmField
    var keyword = ""

    /** Province filter values; cleared together with the province filter. */
    @JvmField
    var minDistance = "0"
    @JvmField
    var maxDistance = "0"

    @JvmField
    val delayMillis: Long = 1000L
    @JvmField
    var refreshTimer: Timer = Timer()

    /** Current delivery address (if arriving from delivery flow). */
    @JvmField
    var deliveryAddress: DeliveryAddress? = null

    /** Caches the most recently loaded store list. */
    @JvmField
    var stores: List<Store>? = null

    var currentIndex = 0

    /**
     * The store screen's result (ResultHandler kind 3): RESULT_OK posts STORE_RESULT_OK, and in delivery
     * mode OK or 903 is passed on and the search closes.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(this, 3)::onActivityResult)

    @JvmField
    val locationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(this, 0)::onActivityResult)

    override fun setupUI(savedInstanceState: Bundle?) {
        // Injection has to come first, because the guest check further down reads preferenceUtil.
        MainApplication.getAppComponent().inject(this)
        // Null when no delivery address was passed in; in delivery mode that null goes on to
        // loadNearbyStores.
        deliveryAddress = arguments?.getParcelable("delivery_address")

        // The store list and error observers (ObserverHandler kinds 1 and 2) close the loading
        // dialog that loadStores opens.
        viewModel.storeResult.observe(this, ObserverHandler(this, 1))
        viewModel.errorEvent.observe(this, ObserverHandler(this, 2))

        val requiredPermissions = getString(R.string.request_access_current_location_title)
        var message = getString(R.string.request_access_current_location)
        // Besides the title and message, the dialog gets two null arguments and a
        // LocationSettingsHandler bound to this fragment.
        permissionDialog = DecideDialog.newInstance(
            R.drawable.ic_popup_question,
            requiredPermissions,
            message,
            null,
            null,
            LocationSettingsHandler(this)
        )
        // The map is requested on every creation, including when the fragment is restored from
        // saved state.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapLayout) as SupportMapFragment
        mapFragment.getMapAsync(this)

        adapter = StoreAdapter(StoreClickListener(this))

        // The cards scroll sideways, and the layout manager runs in normal order, not reversed.
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvStore.layoutManager = layoutManager
        binding.rvStore.adapter = adapter
        // The scroll listener receives the same layout manager that the list uses.
        binding.rvStore.addOnScrollListener(StoreScrollListener(this, layoutManager))


        binding.groupSearch.searchInput.addTextChangedListener(SearchTextWatcher(this))
        binding.groupSearch.btnRemoveSearch.setDebouncedClickListener(ClearSearchAction(this))

        // A filter button's tag records the background drawable it shows; Province starts as
        // positive to match the default locationFilter of Province.
        binding.btnFilterProvince.tag = R.drawable.shape_button_corner_positive

        // Kind numbers map to the buttons as follows: near me 0, favourite 1, recent 2, car 3,
        // walk 4 and pre-order 5; Province takes no kind and opens the picker below instead.
        binding.btnFilterNearMe.setOnClickListener(FilterClickListener(this, 0))
        binding.btnFilterFavorite.setOnClickListener(FilterClickListener(this, 1))
        binding.btnFilterRecent.setOnClickListener(FilterClickListener(this, 2))
        binding.btnFilterProvince.setDebouncedClickListener {
            // The province picker reports its choice to ProvinceSelectListener, which is the
            // imported AddressSelectListener.
            val dialog = ProvinceSelectionDialog.newInstance(ProvinceSelectListener(this))
            dialog.show(childFragmentManager)
        }
        binding.btnFilterCar.setOnClickListener(FilterClickListener(this, 3))
        binding.btnFilterWalk.setOnClickListener(FilterClickListener(this, 4))
        binding.btnFilterPreOrder.setOnClickListener(FilterClickListener(this, 5))
        binding.groupSearch.btnBack.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        // The starting label is the province string, a space and the all string;
        // clearProvinceFilter later sets it back to the province string alone.
        binding.btnFilterProvince.setText(getString(R.string.province) + " " + getString(R.string.all))

        binding.btnViewList.setDebouncedClickListener {
            (parentFragment as? ViewListHost)?.onViewListClick()
        }

        // Guests get no pre-order, favourite or recent filters; gone removes the groups from
        // layout rather than just hiding them.
        if (preferenceUtil.isGuest()) {
            binding.groupFilterPreOrder.gone()
            binding.groupFilterFavorite.gone()
            binding.groupFilterRecent.gone()
        } else {
            binding.groupFilterPreOrder.visible()
            binding.groupFilterFavorite.visible()
            binding.groupFilterRecent.visible()
        }

        // A missing argument or any mode other than Delivery keeps the default Driving mode and
        // the full filter bars.
        val mode = arguments?.getSerializable("travel_mode") as? TravelMode
        if (mode == TravelMode.Delivery) {
            travelMode = TravelMode.Delivery

            binding.groupMainFilter.gone()
            binding.groupSubFilter.gone()
            binding.groupSearch.btnBack.visible()

            // Delivery mode loads through loadNearbyStores rather than loadStores, so this load
            // opens no loading dialog.
            viewModel.loadNearbyStores(deliveryAddress)
        }

    }


    /**
     * The annotation silences the lint warning about replacing the map's marker click listener,
     * which is set below.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        // Camera move start, idle and move events each go to a separate ResultHandler, with kinds
        // 0, 1 and 2.
        googleMap?.setOnCameraMoveStartedListener(ResultHandler(this, 0))
        googleMap?.setOnCameraIdleListener(ResultHandler(this, 1))
        googleMap?.setOnCameraMoveListener(ResultHandler(this, 2))
        // clusterManager is only ever assigned here, right after googleMap, so the null check in
        // updateMarkers also keeps this lateinit from being read too early.
        clusterManager = ClusterManager(requireContext(), googleMap)
        // Marker taps go to the cluster manager, which passes taps on single items to the kind 5
        // handler set on the next line.
        googleMap?.setOnMarkerClickListener(clusterManager)
        clusterManager.setOnClusterItemClickListener(ResultHandler(this, 5))
        clusterManager.renderer = MarkerClusterRenderer(requireContext(), googleMap, clusterManager)
        // Once the map has loaded, the device's location is requested and the stores near it load.
        googleMap?.setOnMapLoadedCallback(ResultHandler(this, 4))

        // The decorator wraps the distance-based algorithm and caches clusters per zoom level, so
        // zooming does not recompute them every time.
        clusterManager.algorithm = PreCachingAlgorithmDecorator(
            NonHierarchicalDistanceBasedAlgorithm<MarkerClusterItem>()
        )
        mapUtil.moveToBangkok(googleMap)

    }

    /**
     * Moves the camera to the given latitude/longitude with animation.
     */
    fun moveCamera(lat: Double?, lng: Double?) {
        // A null coordinate becomes 0.0; for example, moveCamera(13.7, null) targets latitude
        // 13.7, longitude 0.0.
        val bounds = LatLng(lat ?: 0.0, lng ?: 0.0)
        val cameraUpdate = CameraUpdateFactory.newLatLng(bounds)

        // The same update runs twice, first as a 100 ms animation and then again from onFinish; if
        // the first animation is cancelled, the second never runs.
        googleMap?.animateCamera(cameraUpdate, 100, object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                googleMap?.animateCamera(cameraUpdate, 100, null)
            }

            override fun onCancel() {}
        })
    }

    fun loadStores() {
        LoadingDialogManager.show(childFragmentManager, null)
        // Every filter field goes out on each load, so changing any one of them reloads with all
        // the others as they currently are.
        viewModel.loadStores(locationFilter, travelMode, nearbyOnly, keyword, minDistance, maxDistance)
    }


    override fun onResume() {
        super.onResume()
        // The shared reset signal (ObserverHandler kind 0), observed once however often the map
        // resumes.
        LiveDataHolder.isBusy.removeObservers(this)
        LiveDataHolder.isBusy.observe(this, ObserverHandler(this, 0))
    }

    override fun onDestroy() {
        // A cancelled Timer cannot schedule again, which is fine here because the fragment is
        // being destroyed.
        refreshTimer.cancel()
        super.onDestroy()
    }

    /**
     * Adds a cluster item for a store at the given position, labelled with its number.
     */
    fun addStoreMarker(position: LatLng, index: Int) {
        try {
            // The item's label is the number as text, for example "3" for index 3.
            val clusterItem = MarkerClusterItem(position, index.toString())
            clusterManager.addItem(clusterItem)
        } catch (e: IOException) {
            e.printStackTrace()
            showToast(e.message)
        }
    }

    /**
     * Clears existing markers and draws new markers from stores list.
     */
    fun updateMarkers(stores: List<Store>?) {
        // A restored screen gets its last stores before the map is ready; the map draws the
        // stores it loads once ready.
        if (googleMap == null) return
        try {
            // The map and the cluster items are both emptied and reclustered first, so no marker
            // from an earlier list is left behind.
            googleMap?.clear()
            clusterManager.clearItems()
            clusterManager.cluster()

            val boundsBuilder = LatLngBounds.Builder()
            // Counts down as positions are added, so with eight stores that all have coordinates,
            // stores 1 to 5 shape the bounds and all eight get markers.
            var count = 5
            stores?.forEachIndexed { i, store ->
                val latitude = store.latitude
                val longitude = store.longitude

                if (latitude != null && longitude != null) {
                    val position = LatLng(latitude, longitude)
                    // Labels start at 1 and follow the list position, so when the second store has
                    // no coordinates the markers read 1, 3, 4 and so on.
                    addStoreMarker(position, i + 1)

                    // Only the first five stores are used to frame the camera
                    if (count > 0) {
                        count--
                        boundsBuilder.include(position)
                    }
                }
            }

            // A missing or unparsable stored location is left out of the bounds.
            val defaultLatitude = preferenceUtil.getLatitude()?.toDoubleOrNull()
            val defaultLongitude = preferenceUtil.getLongitude()?.toDoubleOrNull()

            // The stored location is included when present, so the bounds are framed even when no
            // store has coordinates.
            if (defaultLatitude != null && defaultLongitude != null) {
                boundsBuilder.include(
                    LatLng(defaultLatitude, defaultLongitude)
                )
            }
            // LatLngBounds.Builder.build throws IllegalStateException when nothing was included,
            // which happens when no store has coordinates and no stored location parses; the catch
            // below absorbs it, leaving the map empty and the camera where it was.
            animateToBounds(boundsBuilder.build())
            // The first cluster() only cleared the old items from the display; this one draws the
            // items added above.
            clusterManager.cluster() // cluster the new data

        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         // setupUI reads binding, so this inflation has to happen before setupUI runs.
         binding = FragmentStoreMapBinding.inflate(inflater, container, false)
         return binding.root
    }

    /** Updates the store list and the map padding around it. */
    fun refreshList(stores: List<Store>?) {
        adapter.setStores(stores, travelMode)

        val headerPadding = resources.getDimension(R.dimen._40sdp).toInt()

        // The cards take up the bottom of the map only when there is at least one store; for a
        // null or empty list the bottom padding is 0, so map controls and framing use the full
        // height.
        val footerPadding = stores.takeIf { !it.isNullOrEmpty() }?.let {
            resources.getDimension(R.dimen._110sdp).toInt()
        } ?: 0

        // The header padding is always applied, even when the list is empty.
        googleMap?.setPadding(0, headerPadding, 0, footerPadding)
    }

    /**
     * Animates map camera to show all given bounds.
     */
    fun animateToBounds(latLngBounds: LatLngBounds) {
        try {
            // Fits the bounds with 50 px of padding, then zooms out another 1.5 levels once that
            // animation ends, so the framed stores sit away from the edges.
            val update = CameraUpdateFactory.newLatLngBounds(latLngBounds, 50)
            googleMap?.animateCamera(update, 100, object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    googleMap?.animateCamera(CameraUpdateFactory.zoomBy(-1.5f), 100, null)
                }

                override fun onCancel() {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the active filter mode and updates UI button styles and filters.
     */
    fun setFilterMode(mode: StoreFilter) {
        // resetFilterButtons sets locationFilter to None, so a mode that matches no branch reloads
        // with every button in the negative style.
        resetFilterButtons()
        when (mode) {
            StoreFilter.NearBy -> {
                binding.btnFilterNearMe.tintText(R.color.white)
                binding.btnFilterNearMe.setBackgroundResource(R.drawable.shape_button_corner_positive)
                binding.btnFilterNearMe.tag = R.drawable.shape_button_corner_positive
                // Near me, favourite and recent each clear the province values, so none of them
                // loads with a leftover province range.
                clearProvinceFilter()
            }

            StoreFilter.Favorite -> {
                binding.btnFilterFavorite.tintText(R.color.white)
                binding.btnFilterFavorite.setBackgroundResource(R.drawable.shape_button_corner_positive)
                binding.btnFilterFavorite.tag = R.drawable.shape_button_corner_positive
                clearProvinceFilter()
            }

            StoreFilter.Recent -> {
                binding.btnFilterRecent.tintText(R.color.white)
                binding.btnFilterRecent.setBackgroundResource(R.drawable.shape_button_corner_positive)
                binding.btnFilterRecent.tag = R.drawable.shape_button_corner_positive
                clearProvinceFilter()
            }

            // Province is the only branch that keeps minDistance, maxDistance and the button text.
            StoreFilter.Province -> {
                binding.btnFilterProvince.tintText(R.color.white)
                binding.btnFilterProvince.setBackgroundResource(R.drawable.shape_button_corner_positive)
                binding.btnFilterProvince.tag = R.drawable.shape_button_corner_positive
            }
            else -> Unit
        }
        // Assigned after the reset so that the None set by resetFilterButtons does not stay in
        // place.
        locationFilter = mode
        loadStores()
    }


    /**
     * Handles driving vs. walking mode selection.
     */
    fun setTravelMode(mode: TravelMode) {
        resetTravelFilters()
        // Modes other than Driving and Walking, such as Delivery, fall to the else branch and
        // leave both travel buttons in the negative style.
        when (mode) {
            TravelMode.Driving -> {
                binding.ivFilterCar.tintFromResource(R.color.white)
                binding.tvFilterCar.tintText(R.color.white)
                binding.btnFilterCar.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_button_corner_positive
                    )
            }

            TravelMode.Walking -> {
                binding.ivFilterWalk.tintFromResource(R.color.white)
                binding.tvFilterWalk.tintText(R.color.white)
                binding.btnFilterWalk.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_button_corner_positive
                    )
            }

            else -> Unit
        }
        travelMode = mode
        loadStores()
    }

    /**
     * Resets walking and driving filter buttons.
     */
    fun resetTravelFilters() {
        // Unlike the filter buttons, the travel buttons get no tag; their state exists only in
        // their tints and backgrounds.
        binding.ivFilterCar.tintFromResource(R.color.gold)
        binding.tvFilterCar.tintText(R.color.theme)
        binding.btnFilterCar.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.shape_button_corner_negative
        )

        binding.ivFilterWalk.tintFromResource(R.color.gold)
        binding.tvFilterWalk.tintText(R.color.theme)
        binding.btnFilterWalk.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.shape_button_corner_negative
        )
    }

    /** Checks the location permission, then requests the current location. */
    fun requestLocationPermission() {
        // The location request is placed inside the checkPermission block, so it is only started
        // from there.
        checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) {
            LocationHelper.requestCurrentLocation(
                requireContext(),
                LocationCallback(this),
                LocationRequestCallback(this)
            )
        }
    }

    /** Resets all filter buttons to negative state. */
    fun resetFilterButtons() {
        binding.btnFilterNearMe.tintText(R.color.theme)
        binding.btnFilterNearMe.setBackgroundResource(R.drawable.shape_button_corner_negative)
        binding.btnFilterNearMe.tag = R.drawable.shape_button_corner_negative

        binding.btnFilterFavorite.tintText(R.color.theme)
        binding.btnFilterFavorite.setBackgroundResource(R.drawable.shape_button_corner_negative)
        binding.btnFilterFavorite.tag = R.drawable.shape_button_corner_negative

        binding.btnFilterRecent.tintText(R.color.theme)
        binding.btnFilterRecent.setBackgroundResource(R.drawable.shape_button_corner_negative)
        binding.btnFilterRecent.tag = R.drawable.shape_button_corner_negative

        binding.btnFilterProvince.tintText(R.color.theme)
        binding.btnFilterProvince.setBackgroundResource(R.drawable.shape_button_corner_negative)
        binding.btnFilterProvince.tag = R.drawable.shape_button_corner_negative

        // Leaves locationFilter at None until setFilterMode assigns the chosen mode.
        locationFilter = StoreFilter.None
    }

    /** Clears province filter values and text. */
    fun clearProvinceFilter() {
        binding.btnFilterProvince.setText(getString(R.string.province))
        // Cleared to empty strings, not the starting "0", so the next load sends empty values for
        // both bounds.
        minDistance = ""
        maxDistance = ""
    }

    companion object {
        /** The card index before any card has been scrolled to. */
        const val INITIAL_INDEX = 0

        /**
         * An extension declared in the companion and marked JvmStatic, so callers need a
         * StoreMapFragment receiver to use it.
         */
        @JvmStatic
        fun StoreMapFragment.setSearchVisible(visible: Boolean) {
            if (visible) {
                // While searching, the search button turns invisible rather than gone, so it keeps
                // its space and the layout does not shift when the two buttons swap.
                binding.groupSearch.btnSearch.invisible()
                binding.groupSearch.btnRemoveSearch.visible()
            } else {
                binding.groupSearch.btnSearch.visible()
                binding.groupSearch.btnRemoveSearch.invisible()
            }
        }
    }
}
