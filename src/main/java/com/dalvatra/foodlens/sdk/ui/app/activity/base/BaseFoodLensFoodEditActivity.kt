/*
 * An abstract screen for editing one custom food: it loads a Nutrition object into a name field
 * and two groups of tagged rows, then on the complete button validates the input, writes the rows
 * back into the same object and passes it to the subclass's insertCustomFood or updateCustomFood.
 * isCreate, which is derived from supportBundle.nutritionList, picks between insert and update.
 * Each row's tag must be a String naming a ColumnInfo constant. initDefaultColumn and
 * initStringColumn fill the rows, and saveNutrition reads them back. endEditing hides the keyboard
 * on navigation, back, stop, destroy and after a save, and the keyboard listener is enabled in
 * onStart and disabled in onStop.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity.base

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition.ColumnInfo
import com.dalvatra.foodlens.sdk.ui.util.KeyBoardListener
import com.dalvatra.foodlens.sdk.ui.util.KeyboardUtil

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import android.view.ViewGroup

abstract class BaseFoodLensFoodEditActivity : AbstractToolbarActivity() {
    /**
     * Created in onCreate from rootView, then switched on in onStart and off in onStop.
     */
    private var keyBoardListener: KeyBoardListener? = null
    /**
     * Starts empty for a new food and is replaced by the first bundle entry when editing.
     * saveNutrition changes this same instance in place, and it is the object handed to insert or
     * update.
     */
    private var nutrition = Nutrition.create("")
    /**
     * These lazy lookups resolve on first access, so they must not be read before the content view
     * exists.
     */
    private val layout_default: ViewGroup by lazy { findViewById(R.id.layout_default) }
    private val layout_extensions: ViewGroup by lazy { findViewById(R.id.layout_extensions) }
    private val btn_add_nutrition: View by lazy { findViewById(R.id.btn_add_nutrition) }
    private val btn_complete: View by lazy { findViewById(R.id.btn_complete) }

    /**
     * True when the bundle holds no nutrition list or an empty one. It also gates the
     * duplicate-name check in saveNutrition.
     */
    protected val isCreate
        get() = supportBundle.nutritionList == null || supportBundle.nutritionList!!.isEmpty()

    @LayoutRes
    override fun getContentViewId(): Int = R.layout.foodlens_activity_food_edit

    override fun getToolbarTitle(): String = resources.getString(R.string.foodlens_add_custom_food)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getToolbar() != null) {
            // Hides the keyboard before the activity closes.
            getToolbar()!!.setNavigationOnClickListener {
                endEditing()
                finish()
            }
        }
        keyBoardListener = KeyBoardListener(this, rootView)
        if (supportBundle.nutritionList != null && !supportBundle.nutritionList!!.isEmpty()) {
            nutrition = supportBundle.nutritionList!!.first()
        }
        val edittext_name = findViewById<EditText>(R.id.edittext_name)
        edittext_name.setText(nutrition.foodname)
        // The range includes childCount, and getChildAt returns null for that extra index, so the
        // safe call skips it. A row whose tag is not a ColumnInfo name makes valueOf throw.
        for (f in 0..layout_default.childCount) {
            val v = layout_default.getChildAt(f)
            v?.also {
                when (ColumnInfo.valueOf(v.tag as String)) {
                    // manufacturer and unit are the only text columns; every other column is
                    // treated as numeric.
                    ColumnInfo.manufacturer, ColumnInfo.unit -> initStringColumn(
                        v,
                        ColumnInfo.valueOf(v.tag as String)
                    )
                    else -> initDefaultColumn(v, ColumnInfo.valueOf(v.tag as String))
                }

            }
        }
        // The extension rows are filled the same way while still hidden, so saveNutrition also
        // writes back their loaded values.
        for (f in 0..layout_extensions.childCount) {
            val v = layout_extensions.getChildAt(f)
            v?.also {
                when (ColumnInfo.valueOf(v.tag as String)) {
                    ColumnInfo.manufacturer, ColumnInfo.unit -> initStringColumn(
                        v,
                        ColumnInfo.valueOf(v.tag as String)
                    )
                    else -> initDefaultColumn(v, ColumnInfo.valueOf(v.tag as String))
                }
            }
        }
        btn_add_nutrition.setOnClickListener { v ->
            v.visibility = View.GONE
            layout_extensions.visibility = View.VISIBLE
        }
        edittext_name.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // Moves the cursor to the end of the existing name when the field gains focus.
                    edittext_name.setSelection(edittext_name.length())
                }
            }
        KeyboardUtil.showSafeKeyboard(edittext_name)
        btn_complete.setOnClickListener {
            // A null return means validation passed and the nutrition object was updated.
            // Otherwise the string is a message to show, and nothing is saved.
            val message = saveNutrition()
            if (message == null) {
                if (isCreate) {
                    insertCustomFood(nutrition)
                } else {
                    updateCustomFood(nutrition)
                }
                // The activity is not finished here, so closing the screen after a save is left to
                // the subclass.
                endEditing()
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBackPressed() {
        // Hides the keyboard before the default back handling runs.
        endEditing()
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        if (keyBoardListener != null) {
            keyBoardListener!!.enable()
        }
    }

    override fun onDestroy() {
        endEditing()
        super.onDestroy()
    }

    override fun onStop() {
        endEditing()
        if (keyBoardListener != null) {
            keyBoardListener!!.disable()
        }
        super.onStop()
    }

    abstract fun insertCustomFood(nutrition: Nutrition)
    abstract fun updateCustomFood(nutrition: Nutrition)
    override fun getDisableBackButton(): Boolean = true

    private fun initDefaultColumn(view: View, columnInfo: ColumnInfo?) {
        // A null column hides the row. The lookups below still run on it.
        view.visibility = if (columnInfo == null) View.GONE else View.VISIBLE
        val textview = view.findViewById<TextView>(R.id.textview)
        if (textview != null) {
            // A missing label resource makes getString throw. For example, a null columnInfo
            // becomes resource id 0, and the catch then hides the whole row.
            try {
                val name = textview.resources.getString(
                    columnInfo?.res
                        ?: 0
                )
                // Hyphens are removed before the label is parsed as HTML, so markup in the string
                // resource renders. String columns instead use plain text with trimming.
                textview.text =
                    HtmlCompat.fromHtml(name.replace("-", ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
            } catch (e: Exception) {
                view.visibility = View.GONE
            }
        }
        val edittext = view.findViewById<EditText>(R.id.edittext)
        if (edittext != null) {
            val hintRes = columnInfo?.hintRes ?: 0
            // When the column has no hint resource, the hint falls back to "0".
            val hint = if (hintRes == 0) "0" else edittext.resources.getString(hintRes)
            edittext.hint = hint
            val code = nutrition.getValue(columnInfo)
            // Zero or negative values leave the field empty so the hint shows. Any other value is
            // formatted with at most two decimals and a dot separator, for example 3.0f gives "3"
            // and 2.5f gives "2.5".
            edittext.setText(if (code <= 0f) null else DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(code))
        }
        val textview_unit = view.findViewById<TextView>(R.id.textview_unit)
        if (textview_unit != null) {
            textview_unit.text = columnInfo?.rawUnit
            // The unit label is hidden when rawUnit is null or empty.
            textview_unit.visibility = (if (columnInfo?.rawUnit.isNullOrEmpty()) View.GONE else View.VISIBLE)
        }
    }

    private fun initStringColumn(view: View, columnInfo: ColumnInfo?) {
        view.visibility = if (columnInfo == null) View.GONE else View.VISIBLE
        val textview = view.findViewById<TextView>(R.id.textview)
        if (textview != null) {
            try {
                textview.text = textview.resources.getString(columnInfo?.res
                    ?: 0).replace("-", "").trim()
            } catch (e: Exception) {
                view.visibility = View.GONE
            }
        }
        val edittext = view.findViewById<EditText>(R.id.edittext)
        if (edittext != null) {
            val hintRes = columnInfo?.hintRes ?: 0
            val hint = if (hintRes == 0) "0" else edittext.resources.getString(hintRes)
            edittext.hint = hint
            // String columns show their stored text with no formatting.
            edittext.setText(nutrition.getStringValue(columnInfo))
        }
        val textview_unit = view.findViewById<TextView>(R.id.textview_unit)
        if (textview_unit != null) {
            textview_unit.text = columnInfo?.rawUnit
            textview_unit.visibility = (if (columnInfo?.rawUnit.isNullOrEmpty()) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Checks run in a fixed order: a non-empty name, then a unique name (only when creating), then
     * a total-gram value. Only after all three pass are fields written, so a failed check leaves
     * nutrition untouched.
     */
    private fun saveNutrition(): String? {
        // Reads the text of the default-section field with the given tag
        val findView = { tag: String ->
            val view = layout_default.findViewWithTag<View>(tag)
            if (view != null) {
                // Only layout_default is searched, so the totalgram row must live in the default
                // section.
                val edittext = view.findViewById<EditText>(R.id.edittext)
                edittext?.text?.toString()
            } else {
                null
            }
        }
        val edittext_name = findViewById<EditText>(R.id.edittext_name)
        if ((edittext_name.text == null) || edittext_name.text!!.isEmpty()) {
            return resources.getString(R.string.foodlens_text_add_foodname)
        } else {
            if (isCreate) {
                if (supportBundle != null) {
                    val names = supportBundle.nameList
                    if (names != null) {
                        // Uses an exact, case-sensitive match against the bundle's existing names.
                        if (names.contains(edittext_name.text.toString())) {
                            return resources.getString(R.string.foodlens_text_exist_foodname)
                        }
                    }
                }
            }
        }
        val totalgram = findView("totalgram")
        // Only emptiness is checked here. Input such as "." passes and is later stored as 0 by
        // toFloat.
        if ((totalgram == null) || totalgram.isEmpty()) {
            return resources.getString(R.string.foodlens_message_require_total_gram)
        }
        nutrition.foodname = edittext_name.text.toString()
        for (f in 0..layout_default.childCount) {
            val v = layout_default.getChildAt(f)
            v?.also {
                val edittext = v.findViewById<EditText>(R.id.edittext)
                if (edittext != null) {
                    // A row's type is decided by inputType equal to TYPE_CLASS_TEXT, not by its
                    // tag. An empty text field stores null.
                    if (edittext.inputType == InputType.TYPE_CLASS_TEXT) {
                        nutrition.setStringValue(v.tag as String,
                            if ((edittext.text == null) || edittext.text!!.isEmpty()) null else edittext.text.toString()
                        )
                    } else {
                        nutrition.setValue(v.tag as String,
                            if ((edittext.text == null) || edittext.text!!.isEmpty()) 0F else toFloat(edittext.text.toString())
                        )
                    }
                    // This focus listener is reattached on every save and moves the cursor to the
                    // end when the field gains focus.
                    edittext.onFocusChangeListener =
                        OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                            if (hasFocus) {
                                edittext.setSelection(edittext.length())
                            }
                        }
                }
            }
        }
        for (f in 0..layout_extensions.childCount) {
            val v = layout_extensions.getChildAt(f)
            if (v != null) {
                val edittext = v.findViewById<EditText>(R.id.edittext)
                if (edittext != null) {
                    if (edittext.inputType == InputType.TYPE_CLASS_TEXT) {
                        nutrition.setStringValue(v.tag as String,
                            if ((edittext.text == null) || edittext.text!!.isEmpty()) null else edittext.text.toString()
                        )
                    } else {
                        nutrition.setValue(v.tag as String,
                            if ((edittext.text == null) || edittext.text!!.isEmpty()) 0F else toFloat(edittext.text.toString())
                        )
                    }
                    edittext.onFocusChangeListener =
                        OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                            if (hasFocus) {
                                edittext.setSelection(edittext.length())
                            }
                        }
                }
            }
        }
        return null
    }

    private fun endEditing() {
        // Hides the keyboard for whichever view has focus, then for the name field and every row's
        // input, so no field is left holding it.
        KeyboardUtil.hideKeyboard(currentFocus)
        KeyboardUtil.hideKeyboard(findViewById<EditText>(R.id.edittext_name))
        for (f in 0..layout_default.childCount) {
            val v = layout_default.getChildAt(f)
            v?.also { value ->
                val edittext = value.findViewById<EditText>(R.id.edittext)
                if (edittext != null) {
                    KeyboardUtil.hideKeyboard(edittext)
                }
            }
        }
        for (f in 0..layout_extensions.childCount) {
            val v = layout_extensions.getChildAt(f)
            v?.also { value ->
                val edittext = value.findViewById<EditText>(R.id.edittext)
                if (edittext != null) {
                    KeyboardUtil.hideKeyboard(edittext)
                }
            }
        }
    }

    private fun toFloat(input: String?): Float {
        // Null, empty, blank or a lone "." all give 0f. Other input is trimmed and parsed, so "
        // 4.5 " gives 4.5f, while text String.toFloat cannot parse throws NumberFormatException.
        return if (input == null || input.isEmpty() || input.trim() == "." || input.trim()
                .isEmpty()) {
            0f
        } else input.trim()
            .toFloat()
    }


}
