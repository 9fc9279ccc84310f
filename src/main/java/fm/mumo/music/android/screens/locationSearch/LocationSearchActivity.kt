/*
 * Runs a screen where the user searches for a city by name, or asks to use the device location,
 * and then picks a result. User input goes to the presenter: typed text, list taps, and a granted
 * location permission. The presenter sends back view states, either through the observed viewState
 * or through updateViewState. Both rebind the layout, and updateViewState also resubmits the city
 * list. A LocationPermissionManager subclass turns each permission or GPS outcome into either a
 * presenter call or a dialog that leads to settings.
 */
package fm.mumo.music.android.screens.locationSearch

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fm.mumo.music.R
import fm.mumo.music.android.screens.AlertDialogCustom
import fm.mumo.music.android.screens.adapter.AdapterGeneric
import fm.mumo.music.android.screens.locationSearch.viewState.LocationSearchViewState
import fm.mumo.music.android.screens.locationSearch.viewState.ViewHolderLocationSearchViewState
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.databinding.ActivityLocationSearchBinding
import fm.mumo.music.infra.location.LocationPermissionManager
import fm.mumo.music.injection.CompatPlayerActivityComponent
import fm.mumo.music.utils.extensions.hideKeyboardAndClearFocus
import fm.mumo.music.utils.extensions.observeValue
import fm.mumo.music.utils.extensions.setStatusBar
import fm.mumo.music.utils.extensions.setToolbar

import javax.inject.Inject

import org.jetbrains.anko.onClick

class LocationSearchActivity : MvpActivity<LocationSearchPresenter>(), LocationSearchView {

    /**
     * Set by injection in assignDependencies. Every call through it uses ?., so calls are silently
     * skipped while it is still null.
     */
    @set:Inject override var presenter: LocationSearchPresenter? = null

    /**
     * Assigned in setupRadioListAdapter during onCreate. Calling updateViewState before that would
     * throw, because it reads this lateinit property.
     */
    private lateinit var adapterCityList: AdapterGeneric<ViewHolderLocationSearchViewState>
    private lateinit var locationPermissionManager: LocationPermissionManager
    /**
     * Nullable, yet the helpers below use viewBinding?.x!! and will throw if the binding or that
     * view is missing.
     */
    private var viewBinding: ActivityLocationSearchBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before the other setup steps, since each of them reaches views only through
        // viewBinding.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_location_search)
        setupLocationPermissionManager()
        setupViewBinding()
        setupObservers()
        initComponents()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code is passed on, so the manager works out the outcome from that code
        // alone.
        locationPermissionManager.checkRequestPermissionResult(requestCode)
    }

    private fun setupLocationPermissionManager() {
        // There are three outcomes. If GPS is off, a dialog leads to the GPS settings. If
        // permission is allowed, the presenter is told. If permission is denied with
        // do-not-ask-again, a dialog leads to the permission settings.
        locationPermissionManager = object: LocationPermissionManager(this@LocationSearchActivity) {
            override fun gpsProviderIsDisabled() {
                showDialogLocationPermission(::goToGpsProviderSettings, R.string.title_enable_gps, R.string.body_enable_gps)
            }

            override fun locationPermissionIsAllowed() {
                presenter?.onLocationPermissionGranted()
            }

            override fun locationPermissionIsDeniedDoNotAskAgain() {
                showDialogLocationPermission(
                        ::goToPermissionSettings,
                        R.string.title_location_permission_denied,
                        R.string.body_location_permission_denied
                )
            }
        }
    }

    /**
     * The confirm button runs onClickConfirmFunction, so the same dialog serves both settings
     * destinations.
     */
    private fun showDialogLocationPermission(onClickConfirmFunction: () -> Unit, titleResource: Int, bodyResource: Int) {
        AlertDialogCustom
                .builder(onClickConfirmFunction)
                .setTextLabels(titleResource, bodyResource)
                .setTextButtons(R.string.button_go_to_settings, R.string.button_not_now)
                .show(this)
    }

    private fun setupViewBinding() {
        viewBinding?.apply {
            lifecycleOwner = this@LocationSearchActivity
            // Gives the layout its own reference to the presenter, so bound views can call it
            // directly.
            presenter = this@LocationSearchActivity.presenter
        }
    }

    private fun setupObservers() {
        // The observation is tied to this activity's lifecycle, and every emitted state is rebound
        // through renderViewState.
        presenter?.viewState?.apply { observeValue(this@LocationSearchActivity, ::renderViewState) }
    }

    private fun initComponents() {
        setupContentRoot()
        setupToolbar()
        setupInputRadioSearchName()
        setupCurrentLocationButton()
        setupRadioListAdapter()
        setupRadioList()
    }

    private fun setupContentRoot() {
        // Tapping the background dismisses the keyboard and takes focus off the search field.
        viewBinding?.clContentRootLocationSearch?.onClick {
            hideKeyboardAndClearFocus(viewBinding?.inputSearchLocationSearch!!)
        }
    }

    private fun setupToolbar() {
        setStatusBar()
        setToolbar(viewBinding?.tbLocationSearch!!, true, true)
    }

    private fun setupInputRadioSearchName() {
        // Every text change, including clearing the field, is passed to the presenter unchanged.
        viewBinding?.inputSearchLocationSearch?.onTextChanged { charSequence -> presenter?.onCitySearchNameTextChange(charSequence) }
    }

    private fun setupCurrentLocationButton() {
        viewBinding?.btnUseCurrentLocation?.onClick { locationPermissionManager.checkLocationPermission() }
    }

    private fun setupRadioListAdapter() {
        adapterCityList = AdapterGeneric(R.layout.vh_item_location_search, ::onItemCitySearchSelected)
        // When a submitted list removes or moves items, the list jumps back to position 0. For
        // example, narrowing ten results to three shows the top of the new list instead of keeping
        // an old scroll offset.
        adapterCityList.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                scrollRadioListToTop()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                scrollRadioListToTop()
            }
        })
    }

    private fun scrollRadioListToTop() { viewBinding?.rcLocationSearched?.scrollToPosition(0) }

    private fun setupRadioList() {
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding?.rcLocationSearched?.apply {
            layoutManager = manager
            adapter = adapterCityList
            addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dy > 0 means scrolling toward the end of the list. Only that direction hides
                    // the keyboard, and scrolling back up leaves it open.
                    if (dy > 0) hideKeyboardAndClearFocus(viewBinding?.inputSearchLocationSearch!!)
                }
            })
        }
    }

    private fun onItemCitySearchSelected(view: View, item: ViewHolderLocationSearchViewState) {
        // The keyboard is closed before the presenter handles the selected city.
        hideKeyboardAndClearFocus(viewBinding?.inputSearchLocationSearch!!)
        presenter?.itemCitySearchSelected(item)
    }

    private fun renderViewState(viewState: LocationSearchViewState) { viewBinding?.viewState = viewState }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the toolbar home item, which acts as back. Other items return
        // false without reaching super.
        return (item.itemId == android.R.id.home).also { if(it) onBackPressed() }
    }

    override fun assignDependencies() { CompatPlayerActivityComponent.init(this).inject(this) }

    override fun attachViewToPresenter() { presenter?.onAttachView(this, firstStart) }

    /**
     * Rebinds the layout first and then hands cityList to the adapter. Its data observer may then
     * scroll the list to the top.
     */
    override fun updateViewState(viewState: LocationSearchViewState) {
        renderViewState(viewState)
        adapterCityList.submitList(viewState.cityList)
    }

    /**
     * Lets the presenter close the screen through the normal back handling.
     */
    override fun onBack() { onBackPressed() }
}
