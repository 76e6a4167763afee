/*
 * Shows a Google map inside a fragment so the user can pick a delivery address by moving the
 * camera or searching. onCreateView builds the binding after checking every required view, and
 * setupUI then reads the arguments, observes the view model, wires the buttons and search bar, and
 * requests the map. onMapReady stores the map, and the confirm button later posts the camera
 * target to the view model. The fields googleMap, infoDialog and searchAdapter stay null until
 * their setup step runs, so calls made before that do nothing. onDestroy cancels the shared Timer.
 */
package app.delivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.w0_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.permission.BaseFragment
import app.binding.MainScreenBinding
import app.binding.SearchBarBinding
import app.dialog.DecideDialog
import app.dialog.LoadingDialogManager
import app.dialog.ProgressDialog
import app.login3.Helpers
import app.register2.fragmentViewModel
import addresssearch.AddressSearchAdapter
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.or.cafe_amazon.MainApplication
import com.or.cafe_amazon.R
import com.or.cafe_amazon.model.base.BaseError
import com.or.cafe_amazon.model.base.ErrorDetail
import com.or.cafe_amazon.model.base.ErrorDisplay
import com.or.cafe_amazon.model.delivery.DeliveryAddress
import preference.MapUtils
import preference.UserPrefs
import di.AppComponent
import java.util.Timer

class DeliveryAddressMapFragment : BaseFragment(), OnMapReadyCallback {
    /**
     * Assigned in setupUI from the application component; onMapReady reads it, so it must be set
     * before the map callback arrives.
     */
    lateinit var mapUtil: MapUtils
    /**
     * Assigned only in onCreateView, and only when every required view was found; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding
    /**
     * Created on first access, so the view model does not exist until setupUI or a callback
     * touches it.
     */
    val viewModel by lazy { fragmentViewModel(DeliveryAddressViewModel::class.java) }
    @JvmField
    var googleMap: GoogleMap? = null
    @JvmField
    var deliveryAddress: DeliveryAddress? = null
    @JvmField
    var infoDialog: DecideDialog? = null
    @JvmField
    var searchAdapter: AddressSearchAdapter? = null

    /**
     * The info dialog is shown only when currentAddress already holds a value and the result is
     * RESULT_OK or RESULT_CANCELED; other result codes are ignored.
     */
    val addressResultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        val hasAddress = viewModel.currentAddress.value != null
        if (hasAddress && (result.resultCode == Activity.RESULT_OK || result.resultCode == Activity.RESULT_CANCELED)) {
            showInfoDialog()
        }
    }

    /**
     * Store search for a temporary address (StateObserver 1). OK or 903 from it closes the host
     * with the same result (ResultHandler 0).
     */
    @JvmField
    val storeSearchLauncher = registerForActivityResult(StartActivityForResult(), ResultHandler(this, 0))

    /**
     * Launched from the info dialog's action to open the location settings; on return the
     * permission check runs again whatever the result code.
     */
    val locationPermissionLauncher = registerForActivityResult(StartActivityForResult()) {
        checkPermission("android.permission.ACCESS_FINE_LOCATION", RequestLocationAction(this))
    }

    /**
     * The isVisible check keeps a second call from showing the same dialog again while it is
     * already on screen.
     */
    private fun showInfoDialog() {
        infoDialog?.let {
            if (!it.isVisible) {
                it.show(childFragmentManager, "AlertDialog")
            }
        }
    }

    /**
     * mapUtil is used here without a check; setupUI assigns it before calling getMapAsync, which
     * keeps this order valid.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        // Once loaded, the camera moves to the given address (if there is none, it is left
        // alone) and the confirm and current-location buttons are shown.
        map.setOnMapLoadedCallback(ResultHandler(this, 0))
        mapUtil.moveToBangkok(map)
    }

    /**
     * newLatLng moves only the centre and keeps the current zoom; the animation lasts 100 ms, and
     * FinishCallback receives the same update. Nothing happens while googleMap is null.
     */
    fun animateToLatLng(latLng: LatLng) {
        val cameraUpdate = CameraUpdateFactory.newLatLng(latLng)
        googleMap?.animateCamera(cameraUpdate, 100, FinishCallback(this, cameraUpdate))
    }

    /**
     * Looks up each required view in turn, and id always holds the one being searched. For
     * example, if btnConfirm and btnCurrentLocation exist but cardView is missing, id is
     * R.id.cardView when the code falls through, and the exception names that resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delivery_address_map, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btnConfirm
        val btnConfirm: Button? = ViewBindings.findChildViewById(view, R.id.btnConfirm)
        if (btnConfirm != null) {
            id = R.id.btnCurrentLocation
            val btnCurrentLocation: ImageView? = ViewBindings.findChildViewById(view, R.id.btnCurrentLocation)
            if (btnCurrentLocation != null) {
                id = R.id.cardView
                val cardView: CardView? = ViewBindings.findChildViewById(view, R.id.cardView)
                if (cardView != null) {
                    id = R.id.groupSearch
                    val groupSearchView: View? = ViewBindings.findChildViewById(view, R.id.groupSearch)
                    if (groupSearchView != null) {
                        val groupSearch = SearchBarBinding.bind(groupSearchView)
                        id = R.id.groupSearchResults
                        val groupSearchResults: CardView? = ViewBindings.findChildViewById(view, R.id.groupSearchResults)
                        if (groupSearchResults != null) {
                            id = R.id.header
                            val header: ImageView? = ViewBindings.findChildViewById(view, R.id.header)
                            if (header != null) {
                                id = R.id.mapLayout
                                val mapLayout: FragmentContainerView? = ViewBindings.findChildViewById(view, R.id.mapLayout)
                                if (mapLayout != null) {
                                    id = R.id.rvSearchResults
                                    val rvSearchResults: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rvSearchResults)
                                    if (rvSearchResults != null) {
                                        id = R.id.view16
                                        val view16: View? = ViewBindings.findChildViewById(view, R.id.view16)
                                        if (view16 != null) {
                                            // The cast needs the layout root to be a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here.
                                            binding = MainScreenBinding(view as ConstraintLayout, btnConfirm,
                                                btnCurrentLocation, cardView, groupSearch, groupSearchResults,
                                                header, mapLayout, rvSearchResults, view16)
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Keeps a single ProgressDialog in LoadingDialogManager. If none is stored, one is created and
     * shown; if the stored one is not added, it is shown again. A null fragmentManager shows
     * nothing.
     */
    private fun showLoadingDialog(fragmentManager: FragmentManager?) {
        if (fragmentManager != null) {
            val dialog = LoadingDialogManager.loadingDialog
            if (dialog == null) {
                val progressDialog = ProgressDialog()
                w0_2.a("content", null, progressDialog)
                LoadingDialogManager.loadingDialog = progressDialog
                progressDialog.show(fragmentManager, "Loading")
            } else if (!dialog.isAdded) {
                dialog.show(fragmentManager, "Loading")
            } else {
                // When the stored dialog has isAdded() true, it is dropped from
                // LoadingDialogManager and a new ProgressDialog is created, stored and shown in its
                // place.
                val shownDialog = LoadingDialogManager.loadingDialog
                if (shownDialog != null && shownDialog.isAdded) {
                    shownDialog.dismiss()
                }
                LoadingDialogManager.loadingDialog = null
                // Read again after clearing, so a new dialog is created
                val current = LoadingDialogManager.loadingDialog
                if (current == null) {
                    val progressDialog = ProgressDialog()
                    w0_2.a("content", null, progressDialog)
                    LoadingDialogManager.loadingDialog = progressDialog
                    progressDialog.show(fragmentManager, "Loading")
                } else if (!current.isAdded) {
                    current.show(fragmentManager, "Loading")
                } else {
                    LoadingDialogManager.hideLoading()
                    LoadingDialogManager.showLoading(fragmentManager, null)
                }
            }
        }
    }

    /**
     * mapUtil is assigned before getMapAsync is called further down, so onMapReady can always use
     * it.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        val component = MainApplication.applicationComponent as AppComponent
        val userPrefs: UserPrefs = component.userPrefsProvider.get()
        mapUtil = component.mapUtilProvider.get()
        deliveryAddress = arguments?.getParcelable<Parcelable>("delivery_address") as? DeliveryAddress
        // Defaults to false when there are no arguments; the confirm button passes it on to
        // postAddress.
        val temporaryAddress = arguments?.getBoolean("is_temporary_address") ?: false
        // The three observers are tied to this fragment's lifecycle and share the StateObserver
        // type, told apart by the index 0, 1 or 2.
        viewModel.currentAddress.observe(this, StateObserver(this, 0))
        viewModel.selectedAddress.observe(this, StateObserver(this, 1))
        viewModel.addressResults.observe(this, StateObserver(this, 2))
        // Every error the view model emits is shown in the common error dialog.
        viewModel.errorEvent.observe(this) {
            showErrorDialog(it)
        }

        // The dialog's action opens the system location settings through
        // locationPermissionLauncher, and that launcher checks the permission again on return.
        infoDialog = DecideDialog.newInstanceForFragment(
            getString(R.string.request_access_current_location_title),
            getString(R.string.request_access_current_location),
            {
                locationPermissionLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), null)
            },
        )
        // The map is requested only on a fresh start. The cast throws if the child in mapLayout is
        // missing or is not a SupportMapFragment.
        if (savedInstanceState == null) {
            val mapFragment = childFragmentManager.findFragmentById(
                R.id.mapLayout) as SupportMapFragment
            mapFragment.getMapAsync(this)
        }
        binding.groupSearch.searchInput.hint = getString(R.string.search)
        binding.groupSearch.searchInput.addTextChangedListener(SearchTextWatcher(this))
        Helpers.setDebouncedClickListener(binding.groupSearch.btnRemoveSearch, ClearSearchAction(this))
        searchAdapter = AddressSearchAdapter(AddressCallback(this))
        // A vertical, non-reversed list for the address search results.
        binding.rvSearchResults.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvSearchResults.adapter = searchAdapter
        // The loading dialog appears before the permission check, so it is already visible while
        // the location request runs.
        Helpers.setDebouncedClickListener(binding.btnCurrentLocation) {
            showLoadingDialog(childFragmentManager)
            checkPermission("android.permission.ACCESS_FINE_LOCATION", RequestLocationAction(this))
        }
        // The address posted is the camera target, which is the point at the centre of the map,
        // not a tapped marker.
        Helpers.setDebouncedClickListener(binding.btnConfirm) {
            showLoadingDialog(childFragmentManager)
            try {
                googleMap?.cameraPosition?.let {
                    it.target?.let {
                        viewModel.postAddress(context, it, temporaryAddress)
                    }
                }
            } catch (e: Exception) {
                val detail = ErrorDetail()
                // A null exception message is shown as "-", so the dialog never has empty text.
                detail.setDisplay(ErrorDisplay(e.message ?: "-", null, null, null, 14))
                showErrorDialog(BaseError(null, null, detail, 3))
            }
        }
        // Back closes the host activity instead of popping the fragment.
        Helpers.setDebouncedClickListener(binding.groupSearch.btnBack) {
            activity?.finish()
        }
        // The back button is made visible explicitly when setup finishes.
        Helpers.visible(binding.groupSearch.btnBack)
    }

    companion object {
        const val REQUEST_CODE = 0

        /**
         * A static entry point that forwards to the instance method, so callers holding only the
         * fragment can move the camera.
         */
        @JvmStatic
        fun animateToLatLng(fragment: DeliveryAddressMapFragment, latLng: LatLng) {
            fragment.animateToLatLng(latLng)
        }

        @JvmStatic
        fun DeliveryAddressMapFragment.updateSearchButtons(hasSearchQuery: Boolean) {
            if (hasSearchQuery) {
                Helpers.invisible(binding.groupSearch.btnSearch)
                Helpers.visible(binding.groupSearch.btnRemoveSearch)
            } else {
                Helpers.visible(binding.groupSearch.btnSearch)
                Helpers.invisible(binding.groupSearch.btnRemoveSearch)
            }
        }
    }
    /**
     * The delay is in milliseconds, so 1000 means one second.
     */
    @JvmField
    val searchDelayMs = 1000L
    @JvmField
    var timer = Timer() // Timer to debounce input

    /**
     * Cancelling the Timer before super.onDestroy discards any tasks still scheduled, so none of
     * them runs against a destroyed fragment.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

}
