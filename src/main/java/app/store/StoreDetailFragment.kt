/*
 * Shows one store's category strip, product menu and basket summary. setupUI takes the DAO and
 * preferences from the application component and reads the fragment arguments. It then observes
 * three view-model streams, attaches both adapters and requests the store load. onResume refreshes
 * the basket bar from productDao. binding is a lateinit set in onCreateView, so any code that
 * touches it before that throws.
 */
package app.store

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.w0_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.or.cafe_amazon.MainApplication
import com.or.cafe_amazon.R
import com.or.cafe_amazon.feature.store_detail.StoreDetailActivity
import com.or.cafe_amazon.model.delivery.DeliveryAddress
import com.or.cafe_amazon.model.store.Store
import app.cafe.model.ListFilter
import app.cafe.model.TravelMode
import app.binding.StoreDetailBinding
import app.dao.ProductDao
import app.dialog.LoadingDialogManager
import app.dialog.ProgressDialog
import app.login3.gone
import app.login3.setDebouncedClickListener
import app.login3.visible
import app.luckydraw.CallbackDispatcher
import app.permission.BaseFragment
import app.register2.fragmentViewModel
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import preference.HandlerHolder
import preference.UserPrefs
import product.CategoryAdapter
import product.ProductAdapter
import di.AppComponent
import java.util.Objects

class StoreDetailFragment : BaseFragment() {
    /**
     * Created on first access, so nothing asks for the view model before the fragment first uses
     * it.
     */
    val viewModel: StoreViewModel by lazy {
        fragmentViewModel(StoreViewModel::class.java)
    }
    /**
     * Comes from the is_add_menu argument and falls back to false when there are no arguments.
     */
    @JvmField
    var isAddMenu = false
    @JvmField
    var store: Store? = null
    lateinit var binding: StoreDetailBinding
    @JvmField
    var pendingCount = 0
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var productAdapter: ProductAdapter
    lateinit var productDao: ProductDao
    lateinit var preferenceUtil: UserPrefs
    @JvmField
    var selectedPosition = INITIAL_INDEX
    @JvmField
    var travelMode: TravelMode? = null
    @JvmField
    var deliveryAddress: DeliveryAddress? = null
    /**
     * Reuses the dialog shared through LoadingDialogManager, or creates and registers one.
     * Categories are then requested whatever happened to the dialog, with a null id when store is
     * unset.
     */
    fun showLoading() {
        childFragmentManager?.let {
            LoadingDialogManager.loadingDialog?.apply {
                // A dialog that is already added is dismissed and shown again through the manager,
                // not shown a second time.
                if (!isAdded) { show(it, "Loading") } else {
                    LoadingDialogManager.dismiss()
                    LoadingDialogManager.show(it, null)
                }
            } ?: run {
                // Stored in the manager so later calls reuse this instance instead of stacking new
                // dialogs.
                ProgressDialog().let { dlg ->
                    w0_2.a("content", null, dlg)
                    LoadingDialogManager.loadingDialog = dlg
                    dlg.show(it, "Loading")
                }
            }
        }
        viewModel.loadCategories(store?.storeId)
    }

    /**
     * True locks the app bar and hides both lists and the progress view behind the pre-order error
     * group. False reloads categories and restores the lists.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            if (binding.appBarLayout.layoutParams != null) {
                // The cast needs a CoordinatorLayout parent and throws a ClassCastException under
                // any other parent.
                val p = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                val appBarLayoutBehavior: AppBarLayout.Behavior = AppBarLayout.Behavior()
                // canDrag always returns false, so the user cannot drag the app bar while this
                // behavior is set.
                appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean { return false }
                })
                p.behavior = appBarLayoutBehavior
            }
            binding.categoryRecycler.gone()
            binding.rvMenu.gone()
            binding.groupPreOrderError.visible()
            binding.progress.gone()
        } else {
            viewModel.loadCategories(store?.storeId)
            binding.categoryRecycler.visible()
            binding.rvMenu.visible()
            binding.groupPreOrderError.gone()
        }
    }

    /**
     * Registered as a field initializer so registration happens while the fragment is created,
     * which the result API requires.
     */
    @JvmField
    val basketLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
        CallbackDispatcher(this),
    )

    override fun setupUI(savedInstanceState: Bundle?) {
        (MainApplication.applicationComponent as AppComponent).run {
            this@StoreDetailFragment.productDao = productDaoProvider.get()
            this@StoreDetailFragment.preferenceUtil = preferenceUtilProvider.get()
        }
        // getInt returns 0 for a missing key, so storeId is null only when there are no arguments.
        val storeId = arguments?.getInt("store_id")
        isAddMenu = arguments?.getBoolean("is_add_menu") ?: false
        // The safe cast gives null when the value is missing or of another type.
        travelMode = arguments?.getSerializable("travel_mode") as? TravelMode
        deliveryAddress = arguments?.getParcelable("delivery_address")
        // All three observers are tied to viewLifecycleOwner and are removed when the view is
        // destroyed. The index argument tells them apart.
        viewModel.storeLiveData.observe(viewLifecycleOwner, StoreDetailObserver(this, 0))
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, StoreDetailObserver(this, 1))
        viewModel.errorEvent.observe(viewLifecycleOwner, StoreDetailObserver(this, 2))
        binding.btnMoreDetail.setDebouncedClickListener {
            startActivity(Intent(requireContext(), StoreDetailActivity::class.java).apply {
                putExtra("store", store)
                putExtra("travel_mode", travelMode)
                putExtra("delivery_address", deliveryAddress)
            })
        }
        // The guest flag is read once here; a later change is not picked up until the view is
        // built again.
        categoryAdapter = CategoryAdapter(ProductsLoadedListener(this, preferenceUtil.isGuest))
        binding.categoryRecycler.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
        }
        productAdapter = ProductAdapter(ListFilter.Store, ProductAdapterListener(this))
        binding.rvMenu.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = productAdapter
        }

        // Runs after the observers are attached so the first result reaches them.
        viewModel.loadStore(storeId, deliveryAddress)
    }
    /**
     * Runs on every return to the screen, so basket changes made elsewhere show up. For example, a
     * quantity of 2 shows as "2 " plus the order string, and the price shows as "฿ " plus the DAO
     * total.
     */
    override fun onResume() {
        super.onResume()
        if (productDao.hasItems()) {
            productDao.getTotalQty().let {
                val price = productDao.getTotalPrice()
                binding.tvQty.text = "$it ${getString(R.string.order)}"
                binding.tvTotalPrice.text = "฿ $price"
                // Set again on each resume; it replaces the previous listener.
                binding.btnBasket.setDebouncedClickListener(OrderOrFinishAction(this))
                binding.groupBasket.visible()
            }
        } else {
            binding.groupBasket.gone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_store, container, false)
        // This assignment fills the lateinit that every other method reads.
        binding = StoreDetailBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        // Throws if the pager view is null.
        Objects.requireNonNull(binding.customSlidePager)
        // Removes the pending shared runnable so it cannot run against a destroyed view.
        HandlerHolder.runnable?.let { HandlerHolder.handler?.removeCallbacks(it) }
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
