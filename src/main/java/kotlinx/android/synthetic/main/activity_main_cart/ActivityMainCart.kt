/*
 * Exposes the cart screen's views as activity properties, each looked up by id every time it is
 * read. Unlike the other layouts here, R comes from the cart module's package, so these ids are
 * that module's resource ids.
 */
@file:JvmName("ActivityMainCart")

package kotlinx.android.synthetic.main.activity_main_cart

import com.cyvobex.ecaf_cart.R

/*
 * The views of layout activity_main_cart by id, as the Kotlin synthetic properties gave them on the activity that shows it.
 */

val android.app.Activity.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!

val android.app.Activity.drawerLayout: androidx.drawerlayout.widget.DrawerLayout
    get() = findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout)!!

/**
 * Typed only as View, so a caller that needs a more specific view class has to cast it.
 */
val android.app.Activity.navigation: android.view.View
    get() = findViewById<android.view.View>(R.id.navigation)!!

val android.app.Activity.planDetailsRv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.planDetailsRv)!!

val android.app.Activity.userNameTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.userNameTv)!!

val android.app.Activity.userNumberTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.userNumberTv)!!

val android.app.Activity.addressTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.addressTv)!!

val android.app.Activity.versionTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.versionTv)!!
