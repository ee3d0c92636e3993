/*
 * Shows and edits the portion of one food through three linked fields: a unit quantity, grams and
 * kcal. The food and its index come from supportBundle when the view is created, or later through
 * setData. initUI and refreshUI fill the fields from the food's nutrition multiplied by its
 * quantity. Pressing Done in one field, or picking a row in the quantity dialog, runs
 * refreshQuantityFormat, which rewrites the other two fields. Each accepted change writes the new
 * quantity onto the held Food2 and reports it through bundleEventListener, along with the index
 * and this class's simple name as changeCode.
 */
package com.dalvatra.foodlens.sdk.ui.app.fragment.volumetabs

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.fragment.common.BaseFragment
import com.dalvatra.foodlens.sdk.ui.app.model.Quantity
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderQuantity
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.util.KeyboardUtil
import com.dalvatra.foodlens.sdk.ui.util.ObjectUtils
import com.dalvatra.foodlens.sdk.ui.util.UnitTokenizer
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.NonHeaderProvider
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.OnSDKRecyclerViewHolderEventListener
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewAdapter
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

import java.util.Locale

import kotlin.math.roundToInt

/**
 * Receives dialog row picks through OnSDKRecyclerViewHolderEventListener and new foods through
 * FoodDataListener.setData.
 */
class DetailInputFragment : BaseFragment(), OnSDKRecyclerViewHolderEventListener, FoodDataListener {

    /**
     * Tags that tell refreshQuantityFormat which field drives the recalculation; they are also
     * prefixed to prevWords, so the same number typed into a different field still counts as new.
     */
    private val FORMAT_UNIT = "unit"
    private val FORMAT_GRAM = "gram"
    private val FORMAT_KCAL = "kcal"

    /**
     * Position of the current food, echoed back as foodIndex in every emitted SDKBundle.
     */
    private var index = 0
    private var currentFood2: Food2? = null
    private var unit: String? = null

    /**
     * Resolved from the current view on every access; requireView throws if read before
     * onCreateView.
     */
    private val et_unit01: EditText get() = requireView().findViewById(R.id.et_unit01)
    private val et_unit02: EditText get() = requireView().findViewById(R.id.et_unit02)
    private val et_unit03: EditText get() = requireView().findViewById(R.id.et_unit03)
    private val tv_food_unit: TextView? get() = requireView().findViewById(R.id.tv_food_unit)
    private val lo_gram_view: View get() = requireView().findViewById(R.id.lo_gram_view)

    private val lo_detail_input: View get() = requireView().findViewById(R.id.lo_detail_input)

    private val textview_serving_size: TextView get() = requireView().findViewById(R.id.textview_serving_size)

    /**
     * Replaced by a new Dialog on every quantity-button tap; kept so a row pick and onDestroyView
     * can dismiss it.
     */
    private var mBottomSheetDialog: Dialog? = null

    /**
     * Holds the last accepted field and value, so the same text in the same field is not
     * applied again.
     */
    private var prevWords = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.foodlens_fragment_detail_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds index and food from the fragment's bundle; setData may replace both later.
        val mBundle = supportBundle
        index = mBundle.foodIndex
        currentFood2 = mBundle.food2

        // Tapping a field shows the keyboard through KeyboardUtil and moves the cursor to the end,
        // so typing appends to the current value.
        et_unit01.setOnClickListener {
            KeyboardUtil.showSafeKeyboard(it, false)
            et_unit01.setSelection(et_unit01.length())
        }

        et_unit02.setOnClickListener {
            KeyboardUtil.showSafeKeyboard(it, false)
            et_unit02.setSelection(et_unit02.length())
        }

        et_unit03.setOnClickListener {
            KeyboardUtil.showSafeKeyboard(it, false)
            et_unit03.setSelection(et_unit03.length())
        }


        view.findViewById<View>(R.id.btn_show_quantity)
            .setOnClickListener {
                hideKeyBoard()
                val v = ArrayList<Quantity>()
                // settings bottom dialog
                mBottomSheetDialog = Dialog(requireContext(), R.style.MaterialDialogSheet2).apply {
                    setContentView(R.layout.foodlens_dialog_quantity)
                    setCancelable(true)
                    window!!.run {
                        setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setGravity(Gravity.CENTER)
                    }
                    (findViewById<View>(R.id.quantity_list) as RecyclerView).apply {
                        // The first label is the localized manual-input entry, which
                        // setQuantityDialogAction compares against; every other label is turned
                        // into a number there.
                        v.clear()
                        for (i in arrayOf(
                            this@apply.context.getString(R.string.foodlens_text_manual_input_comment),
                            "1/4",
                            "1/2",
                            "3/4",
                            "1",
                            "1.5",
                            "2",
                            "3",
                            "4",
                            "5",
                            "6",
                            "7",
                            "8",
                            "9",
                            "10",
                        )) {
                            v.add(Quantity(i))
                        }
                        setHasFixedSize(true)
                        itemAnimator = DefaultItemAnimator()
                        // A grid with a span count of 1 lays the rows out as a single vertical
                        // column.
                        layoutManager =
                            GridLayoutManager(context, 1).apply { orientation = RecyclerView.VERTICAL }
                        adapter = object : SDKRecyclerViewAdapter(NonHeaderProvider(v)) {
                            override fun onCreateViewHolder(
                                parent: ViewGroup,
                                viewType: Int
                            ): SDKRecyclerViewHolder<*> {
                                // Each row reports its pick back to this fragment through the
                                // SDKHolderBundle overload of onRecyclerViewHolderEvent.
                                return ViewHolderQuantity(parent).apply {
                                    setListener(this@DetailInputFragment)
                                }
                            }
                        }
                    }
                    findViewById<View>(R.id.btn_close)!!
                        .setOnClickListener {
                            this@apply.cancel()
                        }
                }
                mBottomSheetDialog?.show()
            }

        initContents()

        initUI()
    }

    /**
     * Null arguments are ignored and leave the dialog open; a bundle with a null quantity throws
     * at the force-unwrap before anything is applied.
     */
    override fun onRecyclerViewHolderEvent(arguments: SDKHolderBundle?, holder: SDKRecyclerViewHolder<*>) {
        arguments?.run {
            val q: String = quantity!!
            setQuantityDialogAction(q)

            mBottomSheetDialog?.dismiss()
        }
    }

    /**
     * Re-reads the current food and re-registers the Done listeners each time the fragment
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        initContents()

        initUI()
    }

    override fun onPause() {
        super.onPause()
        hideKeyBoard()
    }

    override fun onDestroyView() {
        mBottomSheetDialog?.dismiss()
        mBottomSheetDialog = null
        super.onDestroyView()
    }


    /**
     * Hides the keyboard on every visibility change, in both directions.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        hideKeyBoard()
    }

    /**
     * Hides the keyboard only when a food that is not equal to the current one arrives; a null
     * food keeps the current food and index but still requests a layout pass.
     */
    override fun setData(food2: Food2?, index: Int) {
        if(currentFood2 != food2) hideKeyBoard()
        food2?.let {
            this.currentFood2 = it
            this.index = index
            initContents()

            initUI()
        }
        view?.requestLayout()
    }

    /**
     * Totals are per-unit nutrition times quantity: totalGram 150, calories 200 and quantity 1.5
     * give fields of 1.5, 225.0 and 300. If ObjectUtils.isEmpty reports the nutrition as empty,
     * grams and kcal are 0 and the label falls back to the portion text.
     */
    private fun initUI() {
        var foodUnit: String? = ""
        val qty = currentFood2?.quantity ?: 0f
        val nutrition = currentFood2?.nutrition ?: Nutrition()
        // In the empty case, also() sets foodUnit as a side effect while the expression still
        // yields 0f.
        val totalGram =
            if (ObjectUtils.isEmpty(nutrition)) 0f
                .also { foodUnit = resources.getString(R.string.foodlens_portion_text) }
            else {
                foodUnit = getFoodUnit2(nutrition.unit ?: "")
                nutrition.totalGram * qty
            }
        val calories =
                if (ObjectUtils.isEmpty(nutrition)) 0f else nutrition.calories * qty

        // Falls back to the portion text whenever ObjectUtils.isEmpty rejects foodUnit.
        tv_food_unit?.text = foodUnit.takeUnless(ObjectUtils::isEmpty)
            ?: getString(R.string.foodlens_portion_text)
        // The gram row is hidden when the unit itself is g or ml, ignoring case.
        lo_gram_view.visibility =
            if (foodUnit.equals("g", ignoreCase = true) || foodUnit.equals("ml", true)) View.GONE else View.VISIBLE

        Log.d("Nutrition", "intUI totalGram : $totalGram, calories : $calories, quantity : $qty")
        refreshUI(qty, totalGram, calories)

        // Text that isUnsignedFloat rejects is not applied, and neither is text ending in '.', so
        // "2." waits for more digits. The listener returns false, so the IME's default Done
        // handling still runs.
        et_unit01.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!ObjectUtils.isUnsignedFloat(et_unit01.text.toString())) return@OnEditorActionListener false
                val text: String = et_unit01.text.toString()
                if (text[text.length - 1] == '.') return@OnEditorActionListener false
                // Typing "2" and pressing Done twice applies it only once, because prevWords
                // already holds "unit2"; "gram2" would still be applied.
                if (!prevWords.equals(FORMAT_UNIT + text, ignoreCase = true)) {
                    prevWords = FORMAT_UNIT + text
                    refreshQuantityFormat(FORMAT_UNIT,  text.toFloat())
                }
            }
            return@OnEditorActionListener false
        })

        et_unit02.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!ObjectUtils.isUnsignedFloat(et_unit02.text.toString())) return@OnEditorActionListener false
                val text: String = et_unit02.text.toString()
                if (text[text.length - 1] == '.') return@OnEditorActionListener false
                if (!prevWords.equals(FORMAT_GRAM + text, ignoreCase = true)) {
                    prevWords = FORMAT_GRAM + text
                    refreshQuantityFormat( FORMAT_GRAM, text.toFloat())
                }
            }

            false
        })

        et_unit03.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!ObjectUtils.isUnsignedFloat(et_unit03.text.toString())) return@OnEditorActionListener false
                val text: String = et_unit03.text.toString()
                if (text[text.length - 1] == '.') return@OnEditorActionListener false
                if (!prevWords.equals(FORMAT_KCAL + text, ignoreCase = true)) {
                    prevWords = FORMAT_KCAL + text
                    refreshQuantityFormat( FORMAT_KCAL, text.toFloat())
                }
            }
            return@OnEditorActionListener false
        })

        // If the header with its spaces removed equals the unit, the unit is dropped; otherwise it
        // is appended after a space. With a header "1 serving", unit "g" and totalGram 150, the
        // line reads "1 serving g (150.0g)".
        val h = getString(R.string.foodlens_one_serving_size)
        var unit: String = run {
            val unit = nutrition.unit
            unit?.let { if (h.replace(" ", "") == it) "" else " $it" }
        } ?: ""
        // Uses the default locale, unlike refreshUI's Locale.US, so the decimal separator here
        // follows the device.
        val o = String.format("%s%s (%.1fg)", h, unit, nutrition.totalGram)
        textview_serving_size.text = o
    }


    /**
     * Returns the first entry of R.array.unitlist that appears as a substring of the input, so the
     * array order decides which of two overlapping units wins; empty input or no match gives the
     * portion text.
     */
    private fun getFoodUnit(foodunit: String): String {
        if(ObjectUtils.isEmpty(foodunit))
            return resources.getString(R.string.foodlens_portion_text)

        val unitList = resources.getStringArray(R.array.unitlist);
        unitList.forEach {
            if (foodunit.contains(it))
                return it
        }
        return resources.getString(R.string.foodlens_portion_text)
    }

    /**
     * Returns null for empty input, the unit of the first token from UnitTokenizer otherwise, and
     * the portion text when the tokenizer yields nothing.
     */
    private fun getFoodUnit2(foodunit: String): String? {
        if (ObjectUtils.isEmpty(foodunit)) return null
        var g: String? = resources.getString(R.string.foodlens_portion_text)
        UnitTokenizer.tokenizeString(foodunit).takeUnless {
            ObjectUtils.isEmpty(it)
        }?.run {
            g = this[0].unit
        }

        return g
    }

    /**
     * Gives a food with an empty unit the portion text as its unit before the UI reads it.
     */
    private fun initContents() {
        currentFood2?.let {
            it.unit = it.unit
            if (ObjectUtils.isEmpty(it.unit)) {
                it.unit = resources.getString(R.string.foodlens_portion_text)
            }
        }
    }

    /**
     * The manual-input row only opens the keyboard on the unit field and changes no values.
     * Fractions are mapped by hand because toFloat cannot parse "1/4"; every other label is parsed
     * with toFloat.
     */
    private fun setQuantityDialogAction(action: String) {
        val comment_action = requireContext().getString(R.string.foodlens_text_manual_input_comment)

        if (action.equals(comment_action, ignoreCase = true)) {
            KeyboardUtil.showSafeKeyboard(et_unit01, false)
            et_unit01.setSelection(et_unit01.length())
        } else {
            val alidValue = when {
                action.equals("1/4", ignoreCase = true) -> 1f / 4f
                action.equals("1/2", ignoreCase = true) -> 1f / 2f
                action.equals("3/4", ignoreCase = true) -> 3f / 4f
                else -> action.toFloat()
            }

            // Clearing prevWords means the next Done in any field is applied even if its text
            // matches the last typed value.
            prevWords = ""
            refreshQuantityFormat(FORMAT_UNIT, alidValue)
        }
    }

    /**
     * Derives the other two values from the one entered. In gram mode, with totalGram 200,
     * calories 300 and an input of 50, the quantity is 0.25 and kcal is 75. If the driving total
     * is 0, the quantity becomes 1. An unrecognized format keeps the current quantity and sends -1
     * for grams and kcal.
     */
    private fun refreshQuantityFormat(format: String, inputValue: Float) {
        val nutrition = currentFood2?.nutrition
        // Empty nutrition leaves both the food and the fields untouched.
        if (ObjectUtils.isEmpty(nutrition)) return
        val totalGram = nutrition!!.totalGram
        val calories = nutrition.calories
        var modifyQuantity: Float = currentFood2!!.quantity
        var modifyGram = -1f
        var modifyKcal = -1f
        if (format.equals(FORMAT_UNIT, ignoreCase = true)) {
            modifyQuantity = inputValue
            modifyGram = modifyQuantity * totalGram
            modifyKcal = modifyQuantity * calories
        }
        else if (format.equals(FORMAT_GRAM, ignoreCase = true)) {
            modifyQuantity = if (totalGram > 0f) inputValue / totalGram else 1f
            modifyKcal = modifyQuantity * calories
            modifyGram = inputValue
        } else if (format.equals(FORMAT_KCAL, ignoreCase = true)) {
            modifyQuantity = if (calories > 0f) inputValue / calories else 1f
            modifyGram = modifyQuantity * totalGram
            modifyKcal = inputValue
        }

        Log.d("Nutrition", "intUI totalGram : $modifyGram, calories : $modifyKcal, quantity : $modifyQuantity")
        updateFoodNutrition(modifyQuantity, modifyGram, modifyKcal)

        refreshUI(modifyQuantity, modifyGram, modifyKcal)
    }


    /**
     * Writes only the quantity back to the food, then notifies bundleEventListener, if one is set,
     * with the index, the food and this class's simple name as changeCode.
     */
    private fun updateFoodNutrition(
        modifyQuantity: Float,
        modifyGram: Float,
        modifyKcal: Float,
    ) {
        currentFood2?.quantity = modifyQuantity

        bundleEventListener?.onBundleEvent(SDKBundle().apply {
            this.foodIndex = this@DetailInputFragment.index
            this.food2 = currentFood2
            this.changeCode = DetailInputFragment::class.java.simpleName
        })

    }



    /**
     * Locale.US keeps '.' as the decimal separator, so the Done handlers can read the text back
     * with toFloat. Kcal is rounded to a whole number, so 74.6 is shown as "75".
     */
    private fun refreshUI(quantity: Float, amount: Float, kcal: Float) {
        et_unit01.setText(String.format(Locale.US, "%.1f", quantity))
        et_unit02.setText(String.format(Locale.US, "%.1f", amount))
        et_unit03.setText(String.format(Locale.US, "%d", kcal.roundToInt()))
    }


    /**
     * The field getters call requireView, so this returns early whenever no view exists.
     */
    private fun hideKeyBoard() {
        if (view == null)
            return

        KeyboardUtil.hideKeyboard(et_unit01)
        KeyboardUtil.hideKeyboard(et_unit02)
        KeyboardUtil.hideKeyboard(et_unit03)
    }

    /**
     * Id-based holder events are ignored; only the SDKHolderBundle overload acts on a pick.
     */
    override fun onRecyclerViewHolderEvent(id: Int, holder: SDKRecyclerViewHolder<*>) {
    }
}
