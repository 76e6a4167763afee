/*
 * Shows one delivery address for viewing or editing: it takes the address and an edit flag from
 * the fragment arguments, binds the layout by hand, and draws a Google map with a pin at the
 * address's coordinates. setupUI reads the arguments, observes the view model's result and error
 * streams, and asks for the map, which arrives later in onMapReady. showAddress fills the text
 * fields and the pin. Save copies the name and remark fields back into the same address object,
 * then calls addAddress or updateAddress depending on isEdit. binding must be set in onCreateView
 * before setupUI runs, and mapUtil must be set in setupUI before onMapReady or showAddress use it.
 */
package feature.delivery

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.or.cafe_amazon.MainApplication
import com.or.cafe_amazon.R
import com.or.cafe_amazon.feature.delivery_address_map.DeliveryAddressMapActivity
import com.or.cafe_amazon.model.delivery.DeliveryAddress
import com.or.cafe_amazon.utility.custom.view.CustomMapFragment
import app.binding.DetailScreenBinding
import app.coupon.BundleUtils
import app.dialog.DecideDialog
import app.dialog.showLoadingDialog
import app.permission.BaseFragment
import app.login3.setDebouncedClickListener as debouncedClickListener
import app.login3.gone
import app.login3.visible
import app.viewmodel.obtainViewModel
import app.widget.addTextChangedCallback
import app.widget.loadResourceAsBitmap
import app.widget.textValue
import di.AppComponent
import preference.MapUtils

/**
 * Implements OnMapReadyCallback so that setupUI can pass the fragment itself to getMapAsync and
 * receive the map in onMapReady.
 */
class DeliveryAddressDetailFragment : BaseFragment(), OnMapReadyCallback {

    companion object {
        const val NONE = 0
    }

    /**
     * Assigned from the application component in setupUI; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapUtil: MapUtils
    /**
     * Assigned only at the end of onCreateView, and only when every required view was found.
     */
    lateinit var binding: DetailScreenBinding

    /**
     * Read from the "is_edit" argument, defaulting to false; it picks addAddress or updateAddress
     * on save and decides whether the delete button is shown.
     */
    var isEdit = false
    /**
     * Stays null until onMapReady, so every map call here uses ?. and is skipped before the map
     * exists.
     */
    var googleMap: GoogleMap? = null
    @JvmField
    var address: DeliveryAddress? = null

    /**
     * Created on first access, which happens when setupUI registers its observers.
     */
    val viewModel: DeliveryAddressViewModel by lazy {
        obtainViewModel(DeliveryAddressViewModel::class.java)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires. The picker's result
     * is delivered to a DeliveryResultCallback built with this fragment and the integer 3.
     */
    private val addressPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DeliveryResultCallback(this, 3)
    )

    /**
     * Runs once the asynchronous map request made in setupUI completes.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(map: GoogleMap) {
        // Stored so that showAddress can later move the camera and draw the pin.
        googleMap = map

        // Turns off the compass, zoom buttons, map toolbar and my-location button, so the map
        // shows only the pin.
        map.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false

        // Each listener here is a separate DeliveryResultCallback instance holding this
        // fragment and its own integer.
        googleMap?.setOnMapLoadedCallback(DeliveryResultCallback(this, 0))

        // Keeps the scroll view from taking over touches while the map is being dragged
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapLayout) as? CustomMapFragment
        // The soft cast leaves the touch listener unset if mapLayout does not hold a
        // CustomMapFragment, whereas setupUI hard-casts the same container to SupportMapFragment.
        mapFragment?.touchListener = object : CustomMapFragment.MapTouchListener {
            override fun onMapTouch() {
                // Called for each touch the map reports; it stops the NestedScrollView from
                // intercepting that gesture.
                binding.nestedScroll.requestDisallowInterceptTouchEvent(true)
            }
        }

        // Each camera move is reported to a DeliveryResultCallback built with this fragment and
        // the integer 1.
        googleMap?.setOnCameraMoveListener(DeliveryResultCallback(this, 1))

        // Marker taps go to a DeliveryResultCallback built with this fragment and the integer 2.
        googleMap?.setOnMarkerClickListener(DeliveryResultCallback(this, 2))

        // Sets the starting camera; showAddress later moves the camera to the address itself.
        mapUtil.moveToBangkok(googleMap)
    }

    /**
     * Opens DeliveryAddressMapActivity with the current address as the "delivery_address" extra. A
     * null address is passed on as a null extra.
     */
    fun launchAddressPicker() {
        val intent = Intent(requireContext(), DeliveryAddressMapActivity::class.java)
        intent.putExtra("delivery_address", address)
        // The null second argument means no launch options; the result returns through
        // addressPickerLauncher.
        addressPickerLauncher.launch(intent, null)
    }

    /**
     * Resolves a readable address from the coordinates through mapUtil, stores it on the address,
     * fills the form, and redraws the pin. With a null address the coordinates fall back to 0.0,
     * 0.0, so the lookup still runs and tvAddress shows its result, while the edit fields get
     * empty strings.
     */
    fun showAddress() {
        val lat = address?.latitude ?: 0.0
        val lng = address?.longitude ?: 0.0
        // The lookup result replaces any addrInfo the address already held.
        val addrInfo = mapUtil.getAddress(context, lat, lng)
        address?.addrInfo = addrInfo
        // The value named phone is the address name; it goes into etTitle, and save reads etTitle
        // back into name.
        val phone = address?.name ?: ""
        // This reads back the addrInfo that was just assigned, so with a non-null address etInfo
        // and tvAddress show the same text.
        val addr = address?.addrInfo ?: ""
        val remark = address?.remark ?: ""
        binding.tvAddress.text = addrInfo
        binding.etTitle.setText(phone)
        binding.etInfo.setText(addr)
        binding.etRemark.setText(remark)
        // Keeps the switch image in step with the address's isDefault flag.
        updateDefaultToggle()
        val coordinates = LatLng(lat, lng)
        mapUtil.moveCamera(googleMap, coordinates)
        // A pin at the address; tapping it opens the picker (DeliveryResultCallback.onMarkerClick).
        googleMap?.clear()
        // The clear() just before this removes any earlier pin, so repeated calls leave exactly
        // one marker.
        googleMap?.addMarker(MarkerOptions().position(coordinates))
        // Hides the progress overlay only after the form and the map have been filled.
        binding.progress.gone()
    }

    /**
     * Shows the "on" switch image only when isDefault is exactly true; a null address or a false
     * flag shows "off".
     */
    fun updateDefaultToggle() {
        if (address?.isDefault == true) {
            binding.btnToggleDefault.loadResourceAsBitmap(R.drawable.ic_switch_on)
        } else {
            binding.btnToggleDefault.loadResourceAsBitmap(R.drawable.ic_switch_off)
        }
    }

    /**
     * Builds DetailScreenBinding by hand: it looks up each required child view in turn, and each
     * lookup runs only if the previous one succeeded. id always holds the view currently being
     * looked up, so the exception names the first one missing. For example, if btnSave is absent,
     * id is R.id.btnSave and the message carries its resource name.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delivery_address_detail, group, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btnDelete
        // btnDelete is the first lookup; if it is missing, id still holds its initial value,
        // R.id.btnDelete.
        val btnDelete = ViewBindings.findChildViewById<Button>(view, R.id.btnDelete)
        if (btnDelete != null) {
            id = R.id.btnSave
            val btnSave = ViewBindings.findChildViewById<Button>(view, R.id.btnSave)
            if (btnSave != null) {
                id = R.id.btnToggleDefault
                val btnToggleDefault = ViewBindings.findChildViewById<ImageView>(view, R.id.btnToggleDefault)
                if (btnToggleDefault != null) {
                    id = R.id.etInfo
                    val etInfo = ViewBindings.findChildViewById<EditText>(view, R.id.etInfo)
                    if (etInfo != null) {
                        id = R.id.etRemark
                        val etRemark = ViewBindings.findChildViewById<EditText>(view, R.id.etRemark)
                        if (etRemark != null) {
                            id = R.id.etTitle
                            val etTitle = ViewBindings.findChildViewById<EditText>(view, R.id.etTitle)
                            if (etTitle != null) {
                                id = R.id.groupMap
                                val groupMap = ViewBindings.findChildViewById<CardView>(view, R.id.groupMap)
                                if (groupMap != null) {
                                    id = R.id.header
                                    val header = ViewBindings.findChildViewById<ImageView>(view, R.id.header)
                                    if (header != null) {
                                        id = R.id.imageView1
                                        val imageView1 = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView1)
                                        if (imageView1 != null) {
                                            id = R.id.imageView2
                                            val imageView2 = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView2)
                                            if (imageView2 != null) {
                                                id = R.id.imageView3
                                                val imageView3 = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView3)
                                                if (imageView3 != null) {
                                                    id = R.id.imageView4
                                                    val imageView4 = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView4)
                                                    if (imageView4 != null) {
                                                        id = R.id.line1
                                                        val line1 = ViewBindings.findChildViewById<View>(view, R.id.line1)
                                                        if (line1 != null) {
                                                            id = R.id.line3
                                                            val line3 = ViewBindings.findChildViewById<View>(view, R.id.line3)
                                                            if (line3 != null) {
                                                                id = R.id.line4
                                                                val line4 = ViewBindings.findChildViewById<View>(view, R.id.line4)
                                                                if (line4 != null) {
                                                                    id = R.id.linearLayout7
                                                                    val linearLayout7 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout7)
                                                                    if (linearLayout7 != null) {
                                                                        id = R.id.mapLayout
                                                                        val mapLayout = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.mapLayout)
                                                                        if (mapLayout != null) {
                                                                            id = R.id.nestedScroll
                                                                            val nestedScroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScroll)
                                                                            if (nestedScroll != null) {
                                                                                id = R.id.progress
                                                                                val progress = ViewBindings.findChildViewById<FrameLayout>(view, R.id.progress)
                                                                                if (progress != null) {
                                                                                    id = R.id.textView5
                                                                                    val textView5 = ViewBindings.findChildViewById<TextView>(view, R.id.textView5)
                                                                                    if (textView5 != null) {
                                                                                        id = R.id.tvAddress
                                                                                        val tvAddress = ViewBindings.findChildViewById<TextView>(view, R.id.tvAddress)
                                                                                        if (tvAddress != null) {
                                                                                            id = R.id.tvWarning
                                                                                            val tvWarning = ViewBindings.findChildViewById<TextView>(view, R.id.tvWarning)
                                                                                            if (tvWarning != null) {
                                                                                                // The layout's root must be a ConstraintLayout, or
                                                                                                // this cast throws ClassCastException.
                                                                                                val root = view as ConstraintLayout
                                                                                                // The argument order must match
                                                                                                // DetailScreenBinding's constructor, and several
                                                                                                // arguments share a type. ImageView appears for
                                                                                                // btnToggleDefault, header and imageView1 to
                                                                                                // imageView4, and View for line1, line3 and line4,
                                                                                                // so swapping two of them still compiles.
                                                                                                binding = DetailScreenBinding(
                                                                                                    root,
                                                                                                    btnDelete,
                                                                                                    btnSave,
                                                                                                    btnToggleDefault,
                                                                                                    etInfo,
                                                                                                    etRemark,
                                                                                                    etTitle,
                                                                                                    groupMap,
                                                                                                    header,
                                                                                                    imageView1,
                                                                                                    imageView2,
                                                                                                    imageView3,
                                                                                                    imageView4,
                                                                                                    line1,
                                                                                                    line3,
                                                                                                    line4,
                                                                                                    linearLayout7,
                                                                                                    mapLayout,
                                                                                                    nestedScroll,
                                                                                                    progress,
                                                                                                    textView5,
                                                                                                    tvAddress,
                                                                                                    tvWarning
                                                                                                )
                                                                                                // Returns only after binding is assigned, so later
                                                                                                // code can use binding safely.
                                                                                                return root
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    /**
     * Reads the arguments and dependencies, wires the observers and listeners, and requests the
     * map. It uses binding, so it relies on onCreateView having run first.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        val application = MainApplication.getApplicationComponent() as AppComponent
        val preferenceHelper = application.preferenceHelperProvider.get()
        // Set before getMapAsync below, so mapUtil is already assigned when onMapReady calls
        // moveToBangkok.
        mapUtil = application.mapUtilProvider.get()
        // Null when no arguments were given or the key is absent; the rest of the fragment treats
        // a null address through ?. calls.
        address = arguments?.getParcelable("delivery_address")
        isEdit = arguments?.getBoolean("is_edit") ?: false
        // Both observers are ResultObserver instances tied to this fragment; the integers 0 and 1
        // tell them apart.
        viewModel.addressResult.observe(this, ResultObserver(this, 0))
        viewModel.errorEvent.observe(this, ResultObserver(this, 1))

        // The map is requested on every start, including after recreation from saved state.
        // Hard cast: mapLayout must already hold a SupportMapFragment here, otherwise it throws.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapLayout) as SupportMapFragment
        // Leads to onMapReady being called on this fragment once the map is ready.
        mapFragment.getMapAsync(this)

        // Validates the name field on each text change. A blank name disables save, swaps in the
        // disabled button shape, colours line3 red and shows tvWarning; any other text reverses
        // all four.
        binding.etTitle.addTextChangedCallback {
            val text = binding.etTitle.text
            // isNullOrBlank treats whitespace-only input such as "  " as empty, so such a name
            // cannot be saved.
            if (text.isNullOrBlank()) {
                binding.btnSave.isEnabled = false
                binding.btnSave.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_button_disable)
                binding.line3.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
                binding.tvWarning.visible()
            } else {
                binding.btnSave.isEnabled = true
                binding.btnSave.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.shape_button_positive)
                binding.line3.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_dark))
                binding.tvWarning.gone()
            }
        }

        // The debounced listener lets rapid repeat taps through only once. It shows a loading
        // dialog, copies etTitle into name and etRemark into remark, and sends the same address
        // object to the view model.
        binding.btnSave.debouncedClickListener {
            childFragmentManager?.let { it.showLoadingDialog() }
            val phone = binding.etTitle.textValue()
            val remark = binding.etRemark.textValue()
            // With a null address these assignments are skipped, and null is still passed to
            // addAddress or updateAddress.
            address?.name = phone
            address?.remark = remark
            if (!isEdit)
                viewModel.addAddress(address)
            else
                viewModel.updateAddress(address)
        }

        // Builds a confirmation dialog for deleting the address. The callback is stored in the
        // static DecideDialog.actionCallback before the dialog is shown, so whichever DecideDialog
        // handles it sees the most recently assigned callback.
        binding.btnDelete.debouncedClickListener {
            val title = getString(R.string.delete_address_title)
            val content = getString(R.string.delete_address_detail)
            val action = getString(R.string.confirm)
            val callback = RetryLoadingCallback(this)
            val dialog = DecideDialog()
            DecideDialog.actionCallback = callback
            // The dialog reads its icon, title, content, footer and action label from these
            // argument keys; the footer is set to null.
            val bundle = BundleUtils.create("icon", R.drawable.ic_popup_question, "title", title)
            bundle.putString("content", content)
            bundle.putString("footer", null)
            bundle.putString("action_label", action)
            dialog.arguments = bundle
            dialog.show(childFragmentManager)
        }

        // A tap on the switch image is handled by an ActionClickListener built with this fragment.
        binding.btnToggleDefault.setOnClickListener(ActionClickListener(this))

        // The delete button is visible only when an existing address is being edited; otherwise it
        // is gone and takes no layout space.
        if (isEdit) binding.btnDelete.visibility = View.VISIBLE else binding.btnDelete.gone()
        binding.nestedScroll.requestFocus()

    }
}
