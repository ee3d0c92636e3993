/*
 * Runs a food search screen. Typing in the search field schedules a delayed server lookup whose
 * results fill the list, and an empty query shows the stored recent searches instead. One
 * RecyclerView serves both modes: updateSearchList and updateRecentSearchList swap its adapter and
 * toggle the recent-title label. Tapping a result or a recent entry moves it to the front of a
 * JSON list kept in SDKPreference, hides the keyboard and hands a Food to the hosting
 * BaseFoodLensSearchActivity. prevSearchKeyword pairs replies with queries, so only the reply for
 * the latest query is shown.
 */
package com.dalvatra.foodlens.sdk.ui.app.fragment.search

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.activity.base.AbstractToolbarActivity
import com.dalvatra.foodlens.sdk.ui.app.activity.base.BaseFoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.app.model.RecentSearch
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.app.viewholder.search.ViewHolderRecentSearch
import com.dalvatra.foodlens.sdk.ui.app.viewholder.search.ViewHolderSearch
import com.dalvatra.foodlens.sdk.ui.define.Defines
import com.dalvatra.foodlens.sdk.ui.network.FoodLensServer
import com.dalvatra.foodlens.sdk.ui.network.models.Food
import com.dalvatra.foodlens.sdk.ui.network.models.SearchItem
import com.dalvatra.foodlens.sdk.ui.network.models.SearchList
import com.dalvatra.foodlens.sdk.ui.util.KeyBoardListener
import com.dalvatra.foodlens.sdk.ui.util.KeyboardUtil
import com.dalvatra.foodlens.sdk.ui.util.ObjectUtils
import com.dalvatra.foodlens.sdk.ui.util.ResolutionUtil
import com.dalvatra.foodlens.sdk.ui.util.SDKPreference
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.NonHeaderProvider
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.OnSDKRecyclerViewHolderEventListener
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewAdapter
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the listener on both row types, so one callback routes clicks for search
 * results and for recent entries.
 */
class SearchFoodFragment : Fragment(), OnSDKRecyclerViewHolderEventListener {
    private lateinit var pref: SDKPreference
    private var prevSearchKeyword: String = ""

    /**
     * Rebuilt on each non-empty search in onSearch. call holds the pending request and is cleared
     * when that request completes or fails.
     */
    private var server: FoodLensServer? = null
    private var call : Call<SearchList>? = null
    /**
     * Replaced on every edit because a cancelled Timer cannot schedule again. Swapping it gives a
     * debounce in which only the last edit within EDIT_DELAY milliseconds reaches onSearch.
     */
    private var EditTimer = Timer()
    private val EDIT_DELAY: Long = 350
    private var keyBoardListener: KeyBoardListener? = null

    companion object {
        /**
         * checkLimitOfRecentList trims one entry whenever the size reaches this value, so adding
         * to a 9-entry list leaves 9 stored.
         */
        private const val RECENT_LIMIT = 10
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.foodlens_fragment_search_food, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses activity!!, so the fragment must be attached when its view is created.
        keyBoardListener = KeyBoardListener(activity!!, view)

        // pref is lateinit and every recent-list helper reads it, so it must be set before
        // initRecentSearchList runs below.
        pref = SDKPreference.from(context)

        initContents()
        initRecentSearchList()
        // Builds the hint from a one-character placeholder that carries the icon span, then a
        // space, then the hint text.
        val spannableString = SpannableStringBuilder()
        spannableString.append("i") // 아이콘 자리 텍스트
        spannableString.setSpan(
            CenterImageSpan(ContextCompat.getDrawable(context!!, R.drawable.foodlens_svg_icon_search)?.apply {
                // Sizes the icon to the default text size on both axes and tints it the same grey
                // as the hint text.
                setBounds(0, 0, resources.getDimensionPixelOffset(R.dimen.foodlens_default_text_size), resources.getDimensionPixelOffset(R.dimen.foodlens_default_text_size))
                colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context!!, R.color.foodlens_text_999), PorterDuff.Mode.SRC_ATOP)
            }),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.append(" ")
        spannableString.append(resources.getString(R.string.foodlens_search_hint))
        // Shrinks the hint from its last '(' to the end to 0.8 size. The hint resource needs a '('
        // because lastIndexOf returns -1 otherwise, and setSpan rejects a negative start.
        spannableString.setSpan(RelativeSizeSpan(0.8f), spannableString.lastIndexOf("("), spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.foodlens_text_999)), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 전체 텍스트 색상 설정
        view.findViewById<EditText>(R.id.et_search).hint = spannableString

        view.findViewById<EditText>(R.id.et_search).addTextChangedListener(object :  TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Cancels and replaces the timer so each keystroke restarts the EDIT_DELAY wait.
                EditTimer.cancel()
                EditTimer = Timer()
                EditTimer.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the search is posted to the
                        // UI thread. A detached fragment has a null activity, and the search is
                        // then dropped.
                        activity?.runOnUiThread { onSearch(s) }
                    }
                }, EDIT_DELAY)
                // The clear button shows only while text is present. INVISIBLE keeps its layout
                // space.
                view.findViewById<RelativeLayout>(R.id.btn_delete).visibility = if (s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        })

        view.findViewById<EditText>(R.id.et_search).setOnKeyListener { v, keyCode, event ->
            var handled = false
            // Enter or key code 84 hides the keyboard and consumes the event. Any other key
            // returns false and the EditText handles it.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 84) {
                KeyboardUtil.hideKeyboard(view.findViewById<EditText>(R.id.et_search), false)
                handled = true
            }
            handled
        }
        view.findViewById<RelativeLayout>(R.id.btn_delete).setOnClickListener {
            // Clearing the text fires afterTextChanged, which after the delay runs onSearch on
            // empty text and brings the recent list back.
            view.findViewById<EditText>(R.id.et_search).setText("")
        }
    }

    /**
     * Routes by holder type and ignores events with null arguments. For recent rows, the bundle's
     * isDeleteMode decides between removing the entry and selecting it.
     */
    override fun onRecyclerViewHolderEvent(arguments: SDKHolderBundle?, holder: SDKRecyclerViewHolder<*>) {
        if (holder is ViewHolderSearch) {
            arguments?.let {
                onItemClickHandler(holder.item as SearchItem)
            }
        } else if (holder is ViewHolderRecentSearch) {
            arguments?.let {
                if(it.isDeleteMode) {
                    deleteItemInRecentList(holder.item)
                }else {
                    onRecentItemHandler(holder.item as RecentSearch)
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // On becoming visible it enables the keyboard listener and opens the keyboard on the
        // search field; on hiding it undoes both. view may still be null here, hence the safe
        // calls.
        if(isVisibleToUser) {
            keyBoardListener?.enable()
            KeyboardUtil.showSafeKeyboard(view?.findViewById<EditText>(R.id.et_search))
        }else{
            keyBoardListener?.disable()
            KeyboardUtil.hideKeyboard(view?.findViewById<EditText>(R.id.et_search))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the timer stops a pending debounce from calling onSearch after the view is
        // gone.
        EditTimer.cancel()
        keyBoardListener?.disable()
        KeyboardUtil.hideKeyboard(view?.findViewById<EditText>(R.id.et_search))
    }

    fun onSearch(keyword: Editable){
        try{
            // Drops a trailing character through getSearchString, then trims whitespace at both
            // ends. For example, "  rice " becomes "rice".
            val key = getSearchString(keyword.toString())
                .trimEnd()
                .trimStart()

            // An empty query resets prevSearchKeyword so any late reply is discarded, then shows
            // the recent list again.
            if (key.isEmpty()) {
                prevSearchKeyword = ""
                updateRecentSearchList()
                return
            }

            // Recorded before the request is sent, so onResponse can tell whether a reply still
            // matches the latest query.
            prevSearchKeyword = key

            // Builds a new client for every search. Earlier requests are left to finish, and their
            // replies are filtered in onResponse.
            server = FoodLensServer(context!!, supportBundle.serverInfoProvider, 1000)
            call = server?.api?.searchFoodbyName(key)
            call?.enqueue(object : Callback<SearchList> {
                override fun onResponse(call: Call<SearchList>, response: Response<SearchList>) {
                    this@SearchFoodFragment.call = null
                    // Reads the "key" query parameter from the request behind this reply. If the
                    // parameter is absent, first() throws and the captured key is used instead.
                    val searchedKey = try {
                        call.request().url.queryParameterValues("key").first()
                    }catch (e: Exception) {
                        key
                    }

                    // Only a reply whose key equals the latest query updates the list. For
                    // example, typing "ap" then "app" discards the "ap" reply even if it arrives
                    // last. A null body or null list leaves the adapter unchanged.
                    if (prevSearchKeyword == searchedKey) {
                        response.body()?.let { body ->
                            body.list?.let { updateSearchList(it, keyword.toString()) }
                        }
                    }

                    view?.findViewById<RecyclerView>(R.id.recyclerview)?.let {
                        // If no adapter was ever set, an empty search adapter is installed, so the
                        // list has one even when the reply was discarded.
                        if (it.adapter == null) {
                            updateSearchList(arrayListOf(), keyword.toString())
                        }

                        it.adapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailure(call: Call<SearchList>, t: Throwable) {
                    Log.d("SearchActivity", "SearchActivity fail : " + t.message)
                    this@SearchFoodFragment.call = null
                }
            })
        } catch (e: Exception) {
            Log.e("TAG", "Search Error: ${e.cause}")
        }
    }

    /**
     * Hides the recent title and gives the shared list a fresh adapter over list. Every bound row
     * receives key in the search field of its arguments.
     */
    private fun updateSearchList(list: ArrayList<SearchItem>, key: String) {
        view?.findViewById<TextView>(R.id.title_recent)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter =
            object: SDKRecyclerViewAdapter(object: NonHeaderProvider(list) {
                override fun onBindArguments(viewType: Int, arguments: SDKHolderBundle?) {
                    arguments?.apply {
                        // Sets search before the base bind runs, so the holder sees the current
                        // query.
                        search = key
                    }
                    super.onBindArguments(viewType, arguments)
                }

            }) {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SDKRecyclerViewHolder<*> {
                    return ViewHolderSearch(parent).apply {
                        setListener(this@SearchFoodFragment)
                    }
                }
            }
    }

    private fun initContents() {
        view!!.findViewById<RecyclerView>(R.id.recyclerview).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                var imm: InputMethodManager =
                    getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    view!!.findViewById<RecyclerView>(R.id.recyclerview).getWindowToken(),
                    0
                )
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    private fun initRecentSearchList() {
        view!!.findViewById<RecyclerView>(R.id.recyclerview).setHasFixedSize(true)
        // With clipToPadding off, the 20dp bottom padding lets the last row scroll clear of the
        // edge rather than sit under it.
        view!!.findViewById<RecyclerView>(R.id.recyclerview).clipToPadding = false
        view!!.findViewById<RecyclerView>(R.id.recyclerview).setPadding(0, 0, 0, ResolutionUtil.convertDpToPixel(getContext(), 20f).toInt())
        view!!.findViewById<RecyclerView>(R.id.recyclerview).itemAnimator = DefaultItemAnimator()

        // A GridLayoutManager with one span lays rows out as a plain vertical list.
        val linearLayoutManager: LinearLayoutManager = GridLayoutManager(getContext(), 1)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = linearLayoutManager

        view?.findViewById<TextView>(R.id.title_recent)!!.visibility = if(ObjectUtils.isEmpty(getRecentList())) View.GONE else View.VISIBLE

        updateRecentSearchList()
    }

    /**
     * Decodes the stored JSON on each call, so callers get a fresh list whose changes persist only
     * through saveRecentSearchList. A missing or empty stored value yields an empty mutable list.
     */
    private fun getRecentList(): MutableList<RecentSearch> {
        val recentKeyWords = pref.recentKeyWords
        if (ObjectUtils.isEmpty(recentKeyWords)) {
            return arrayOf<RecentSearch>().toMutableList()
        }
        return Gson().fromJson<MutableList<RecentSearch>>(recentKeyWords, object : TypeToken<MutableList<RecentSearch>>() {}.type)
    }

    /**
     * Removes the first entry equal to item, saves and redraws. A null item does nothing.
     */
    private fun deleteItemInRecentList(item: RecentSearch?) {
        item?.let {
            val recentList = getRecentList()
            recentList.remove(it)

            saveRecentSearchList(recentList)

            updateRecentSearchList()
        }
    }

    /**
     * Moves a pick to the front of the stored list, first removing entries with the same id and
     * food name so a repeat pick is not duplicated. A SearchItem is converted to a RecentSearch,
     * while a RecentSearch is reinserted as is. If both are given, each is handled in turn, then
     * the size limit is applied.
     */
    private fun updateRecentSearchKeyword(searchItem: SearchItem?, recentSearch: RecentSearch? = null) {
        searchItem?.let {
            val recentList = getRecentList()

            try {
                // filter copies the matches, so removing from recentList inside forEach does not
                // touch the collection being iterated.
                recentList.filter { recent -> recent.id == it.id && recent.foodname == it.foodName }
                    .toTypedArray()
                    .forEach { recent ->
                        recentList.remove(recent)
                    }
            }catch(ignore: Exception) {
            }

            recentList.add(0, RecentSearch(it.id, it.foodName, it.predictKey, it.manufacturer, 0))

            saveRecentSearchList(recentList)
        }

        recentSearch?.let {
            val recentList = getRecentList()

            try {
                recentList.filter { recent -> recent.id == it.id && recent.foodname == it.foodname }
                    .toTypedArray()
                    .forEach { recent ->
                        recentList.remove(recent)
                    }
            }catch(ignore: Exception) {
            }

            try {
                recentList.add(0, it)

                saveRecentSearchList(recentList)
            }catch(ignore: Exception){

            }
        }

        checkLimitOfRecentList()
    }

    /**
     * Reloads the saved list and drops its last, oldest entry once the size reaches RECENT_LIMIT.
     * Each call removes at most one entry.
     */
    private fun checkLimitOfRecentList() {
        val recentList = getRecentList()

        if(recentList.size >= RECENT_LIMIT) {
            val list = recentList.toMutableList()
            list.removeAt(list.size - 1)
            saveRecentSearchList(list)
        }
    }

    /**
     * Overwrites the whole stored value; every change to the recent list goes through here.
     */
    private fun saveRecentSearchList(list: List<RecentSearch>) {
        val json = Gson().toJson(list)
        pref.recentKeyWords = json
    }

    /**
     * Chooses the list's mode. Stored recents get the recent adapter and a visible title; with no
     * recents, an empty search adapter is installed and the title is hidden.
     */
    private fun updateRecentSearchList() {
        val empty = ObjectUtils.isEmpty(getRecentList())
        if (empty.not()) {
            view?.findViewById<TextView>(R.id.title_recent)!!.visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter =
                object: SDKRecyclerViewAdapter(NonHeaderProvider(getRecentList().toList())) {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SDKRecyclerViewHolder<*> {
                        return ViewHolderRecentSearch(parent).apply {
                            setListener(this@SearchFoodFragment)
                        }
                    }
                }
        } else {
            view?.findViewById<TextView>(R.id.title_recent)!!.visibility = View.GONE
            updateSearchList(arrayListOf(), "")

            view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter?.notifyDataSetChanged()
        }
    }

    // 마지막 글자가 받침 없는 한글 음절이 아니면(자모만 입력된 상태) 검색어에서 제외
    private fun getSearchString(search: String): String {
        // Empty input returns empty, which onSearch treats as a cleared query.
        if (search.isEmpty()){
            return ""
        }

        val lastChar = search[search.length - 1]
        // Offsets the last character from 0xAC00. A character below that value wraps to a large
        // Char, fails the range check, and the text is returned unchanged.
        val last = (lastChar.toInt() - 0xAC00).toChar()
        var searchString = search
        if (0.toChar() <= last && last <= 11172.toChar()) {

            // Splits the offset with 28 and 21 into three parts. For example, an offset of 1 gives
            // initial 0x1100, medial 0x1161 and final 0x11A8.
            var initial = (((last.code / 28) / 21) + 0x1100).toChar()
            var final = ((last.code % 28) + 0x11A7).toChar()
            var medial = (((last.code / 28) % 21) + 0x1161).toChar()

            // check counts the parts that differ from 0x11A7. For offset 1 all three differ, check
            // is 3, and the text is kept.
            var check = 0
            if (initial != 0x11A7.toChar())
                check += 1
            if (medial != 0x11A7.toChar())
                check += 1
            if (final != 0x11A7.toChar())
                check += 1

            // Only a count below 2 drops the last character, and a one-character string then
            // becomes empty.
            if (check < 2) {
                if (search.length > 1)
                    searchString = search.substring(0, search.length - 1)
                else
                    searchString = ""
            }
        }
        return searchString
    }

    /**
     * Moves the entry to the front of the recent list and hides the keyboard. It then passes the
     * host a Food built from the entry with the RECENT add type. A host that is not a
     * BaseFoodLensSearchActivity receives nothing, and the screen stays open.
     */
    private fun onRecentItemHandler(recentSearch: RecentSearch) {
        updateRecentSearchKeyword(null, recentSearch)

        var imm: InputMethodManager =
            getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            view!!.findViewById<EditText>(R.id.et_search).getWindowToken(),
            0
        )

        val activity = getActivity()

        when(activity) {
            is BaseFoodLensSearchActivity -> {
                activity.finish(Food(recentSearch.id, 0, recentSearch.foodname, recentSearch.key), Defines.FoodAddType.RECENT)
            }
        }
    }

    /**
     * Follows the same flow for a server result: hide the keyboard, record the item as a recent
     * search, and pass the host a Food with the SEARCH add type.
     */
    private fun onItemClickHandler(searchItem: SearchItem) {
        var imm: InputMethodManager =
            getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            view!!.findViewById<EditText>(R.id.et_search).getWindowToken(),
            0
        )

        updateRecentSearchKeyword(searchItem)

        val activity = getActivity()

        when(activity) {
            is BaseFoodLensSearchActivity -> {
                activity.finish(Food(searchItem.id, 0, searchItem.foodName, searchItem.predictKey), Defines.FoodAddType.SEARCH)
            }
        }
    }

    /**
     * Falls back to a new default SDKBundle when the host is not an AbstractToolbarActivity or has
     * no bundle. onSearch reads the server info from it.
     */
    private val supportBundle: SDKBundle get() {
        val activity = getActivity()
        return if(activity is AbstractToolbarActivity) {
            activity.supportBundle ?: SDKBundle()
        }else SDKBundle()
    }

    /**
     * Ignores holder events identified by id.
     */
    override fun onRecyclerViewHolderEvent(id: Int, holder: SDKRecyclerViewHolder<*>) {
    }

    // 커스텀 ImageSpan 클래스
    class CenterImageSpan(drawable: Drawable?) : ImageSpan(drawable!!, DynamicDrawableSpan.ALIGN_BOTTOM) {

        /**
         * Draws the icon itself rather than relying on bottom alignment, placing it at x and
         * lifting it above the line's bottom.
         */
        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int,
                          y: Int, bottom: Int, paint: Paint) {
            val drawable = drawable
            val fontMetrics = paint.fontMetricsInt

            // 폰트 descent의 절반만큼 아이콘을 위로 올림
            val fontSize = fontMetrics.descent / 2

            // For example, with bottom 60, drawable bottom 36 and descent 8, transY = 60 - 36 - 4
            // = 20.
            val transY = bottom - drawable.bounds.bottom - fontSize

            // Saving and restoring the canvas keeps the translation from carrying over to text
            // drawn later.
            canvas.save()
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
