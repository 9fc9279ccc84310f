package fm.mumo.music.android.screens.widgets

import com.google.android.material.appbar.AppBarLayout

/**
 * The behaviour CustomAppBarLayout hands to its CoordinatorLayout; the layout sets its drag callback.
 */
class CustomAppBarBehavior : AppBarLayout.Behavior()
