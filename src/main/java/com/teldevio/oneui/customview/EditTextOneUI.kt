/*
 * Builds a labelled text input from an inflated layout holding an edit field, a label, an icon and
 * an error text. The init block reads the styled attributes once to set input type, editability,
 * label, hint, font and icon. It also stores four margins, which onAttachedToWindow later writes
 * into the parent's layout params. Every public method looks up its child view by id on each call
 * instead of caching it, so they only work after init has inflated the layout. Focus on the field
 * shows the label, and losing focus hides it.
 */
package com.teldevio.oneui.customview

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.ui_components.AirtelTextView
import unnamed.FontManager
import unnamed.R
import unnamed.getDimensionPx
import unnamed.hide
import unnamed.show

class EditTextOneUI(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Receives this layout itself, since inflating with attachToRoot true returns the root.
     */
    private lateinit var rootView: View
    /**
     * Font passed to FontManager in init; nothing shown here changes it from the default.
     */
    private var fontName: String = "nunito_regular.ttf"
    private val defaultFontName = "nunito_regular.ttf"

    private var allowEdit: Boolean = true

    /**
     * Margins in pixels; each defaults to the dp_12 dimension when its attribute is absent.
     */
    private var marginStart: Float = 0f
    private var marginEnd: Float = 0f
    private var marginTop: Float = 0f
    private var marginBottom: Float = 0f



    init {
        inflateLayout()

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.EditTextOneUI)
        var dp12 = context.getDimensionPx(R.dimen.dp_12)
        marginStart = typedArray.getDimension(R.styleable.EditTextOneUI_android_layout_marginStart, dp12.toFloat())
        marginEnd = typedArray.getDimension(R.styleable.EditTextOneUI_android_layout_marginEnd, dp12.toFloat())
        marginTop = typedArray.getDimension(R.styleable.EditTextOneUI_android_layout_marginTop, dp12.toFloat())
        marginBottom = typedArray.getDimension(R.styleable.EditTextOneUI_android_layout_marginBottom, dp12.toFloat())
        // Resource id of the icon, with -1 meaning none was given; it is checked below before the
        // image is set.
        val drawable = typedArray.getResourceId(R.styleable.EditTextOneUI_icon, -1)
        allowEdit = typedArray.getBoolean(R.styleable.EditTextOneUI_allow_edit, true)
        val labelText = typedArray.getString(R.styleable.EditTextOneUI_label)
        val hintText = typedArray.getString(R.styleable.EditTextOneUI_hint)
        // Any value other than 1 falls back to a numeric field
        if (typedArray.getInt(R.styleable.EditTextOneUI_input_type, 1) == 1) {
            findViewById<EditText>(R.id.ed_field).inputType = InputType.TYPE_CLASS_TEXT
        } else {
            findViewById<EditText>(R.id.ed_field).inputType = InputType.TYPE_CLASS_NUMBER
        }
        // When allow_edit is false the field can take neither focus nor clicks, so the focus
        // listener below never fires for it.
        findViewById<EditText>(R.id.ed_field).isFocusable = allowEdit
        findViewById<EditText>(R.id.ed_field).isEnabled = allowEdit
        findViewById<EditText>(R.id.ed_field).isClickable = allowEdit

        setLabel(labelText)
        findViewById<EditText>(R.id.ed_field).hint = hintText

        FontManager.applyFontName(
            findViewById<EditText>(R.id.ed_field),
            this.fontName,
            context
        )

        if (drawable != -1) {
            findViewById<ImageView>(R.id.iv_icon).setImageResource(drawable)
        }

        findViewById<EditText>(R.id.ed_field).setOnFocusChangeListener{ v, hasFocus ->
            if (hasFocus) {
                findViewById<AirtelTextView>(R.id.tv_label).show()
            } else {
                findViewById<AirtelTextView>(R.id.tv_label).hide()
            }
        }

        // Recycle only after the last attribute read; the typed array must not be touched
        // afterwards.
        typedArray.recycle()
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // getDimension gives float pixels and toInt truncates, so a 31.5 px margin becomes 31 px.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = marginEnd.toInt()
        layoutParams.marginStart = marginStart.toInt()
        layoutParams.topMargin = marginTop.toInt()
        layoutParams.bottomMargin = marginBottom.toInt()

        setLayoutParams(layoutParams)
    }
    fun setMaxLength(maxLength: Int) {
        // Replaces any existing filters with this one length limit.
        findViewById<EditText>(R.id.ed_field).filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.edittext_oneui, this, true)
    }
    fun setTextChangeListener(textChangeListener: TextWatcher) {
        findViewById<EditText>(R.id.ed_field).addTextChangedListener(textChangeListener)
    }

    /**
     * Must get the same watcher instance that was added, or nothing is removed.
     */
    fun removeTextChangeListener(textChangeListener: TextWatcher) {
        findViewById<EditText>(R.id.ed_field).removeTextChangedListener(textChangeListener)
    }

    fun setIconClickHandler(clickhandler: () -> Unit) {
        findViewById<ImageView>(R.id.iv_icon).setOnClickListener { clickhandler() }
    }

    fun setText(text: String) {
        findViewById<EditText>(R.id.ed_field).setText(text)
    }

    fun getText(): String {
        return findViewById<EditText>(R.id.ed_field).text.toString()
    }

    /**
     * A null label clears the text instead of failing.
     */
    fun setLabel(label: String?) {
        findViewById<AirtelTextView>(R.id.tv_label).text = label ?: ""
    }

    fun setError(error: String?) {
        findViewById<AirtelTextView>(R.id.tv_error).text = error ?: ""
    }
}
