/*
 * Shows two note texts inside a LinearLayout. Each constructor inflates the note layout into it
 * and binds the two TextViews, and setNoteText then fills both from string resources chosen by one
 * flag.
 */
package com.teldevio.oneui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.R

class ExistingConnectionNoteView : LinearLayout {

    /**
     * Nullable until bound; setNoteText skips a view that findViewById did not find.
     */
    private var note1View: TextView? = null
    private var note2View: TextView? = null

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
         // Inflating with a root and no attach flag attaches the note layout to this view.
         val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.layout_existing_connection_note, this)
        bindViews()
    }

    /**
     * Runs after the layout is inflated and again from onFinishInflate, so the note views are bound.
     */
    private fun bindViews() {

        note1View = findViewById(R.id.note1)
        note2View = findViewById(R.id.note2)
    }

    /**
     * True selects the secondary box migration and a la carte migration strings, false the
     * pre-to-post note and its bill note.
     */
    fun setNoteText(isSecondaryBox: Boolean){
        note1View?.text = context.getString( if(isSecondaryBox) R.string.secondary_box_migration_note else R.string.pre_to_post_note)
        note2View?.text = context.getString(if(isSecondaryBox)R.string.ala_carte_migration_note  else R.string.pre_to_post_note_bill)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }


}
