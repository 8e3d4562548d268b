@file:JvmName("DeclarationFragmentViews")

package kotlinx.android.synthetic.main.declaration_fragment

import unnamed.R

/*
 * The views of layout declaration_fragment by id, as the Kotlin synthetic properties gave them on the fragment that shows it.
 */

val androidx.fragment.app.Fragment.cbReuseTnc: android.widget.CheckBox
    get() = requireView().findViewById<android.widget.CheckBox>(R.id.cbReuseTnc)!!

val androidx.fragment.app.Fragment.containerReuseTNC: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.containerReuseTNC)!!

val androidx.fragment.app.Fragment.tvTncReuseText: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvTncReuseText)!!
