/*
 * Gives the search list layout's four views three times over, as extensions on Activity, Fragment
 * and Dialog, and Kotlin picks the one whose receiver matches the calling scope. The Activity and
 * Dialog forms search the whole window, while the Fragment form searches only the fragment's own
 * root from requireView(). Each read repeats the lookup, and a missing id ends in
 * NullPointerException from !!.
 */
@file:JvmName("BtsSearchList")

package kotlinx.android.synthetic.main.bts_search_list

import unnamed.R

/*
 * The views of layout bts_search_list by id, as the Kotlin synthetic properties gave them on the activity, fragment or dialog that shows it.
 */

val android.app.Activity.edSearch: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edSearch)!!

/**
 * requireView() throws IllegalStateException before onCreateView has returned a view or after
 * onDestroyView, so this can't be read outside that span.
 */
val androidx.fragment.app.Fragment.edSearch: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.edSearch)!!

val android.app.Dialog.edSearch: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edSearch)!!

val android.app.Activity.rvSearchList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSearchList)!!

val androidx.fragment.app.Fragment.rvSearchList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSearchList)!!

val android.app.Dialog.rvSearchList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSearchList)!!

/**
 * Text typed by the user is reached through the layout's editText, which TextInputLayout exposes
 * as nullable, so reads go through editText?.text.
 */
val android.app.Activity.tilSearchView: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilSearchView)!!

val androidx.fragment.app.Fragment.tilSearchView: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilSearchView)!!

val android.app.Dialog.tilSearchView: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilSearchView)!!

val android.app.Activity.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!

val androidx.fragment.app.Fragment.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = requireView().findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!

val android.app.Dialog.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!
