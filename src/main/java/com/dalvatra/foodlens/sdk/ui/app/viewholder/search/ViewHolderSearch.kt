/*
 * Shows a search result's name, with the manufacturer appended in parentheses when it is present,
 * and colors the part that matches the current search text. A tap sends the item's id, name and
 * predictKey.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder.search

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.network.models.SearchItem
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

class ViewHolderSearch(viewGroup: ViewGroup) : SDKRecyclerViewHolder<SearchItem>(viewGroup, R.layout.foodlens_viewholder_search)
{
    private val tv_foodname by lazy { itemView.findViewById<TextView>(R.id.btn_foodname) }
    init{
        itemView.setOnClickListener{
            sendEvent(SDKHolderBundle().apply {
                // If item is null at click time, the bundle is sent with none of these fields set.
                item?.run {
                    id = item.id
                    foodName = item.foodName
                    predictKey = item.predictKey
                }
            })
        }
    }
    override fun onRefresh(item: SearchItem?) {
        super.onRefresh(item)
        item?.run {
            var name:String? = item.foodName
            if(!item.manufacturer.isNullOrEmpty()) name += "(${item.manufacturer})"
            val spannableString = SpannableString(name)
            viewHolderBundle.search?.let {
                var start = 0
                // Matching ignores case because both strings are lowercased; start becomes the
                // first match index, or -1 when there is none.
                name?.lowercase()?.let{
                    str->
                    start = str.indexOf(it.lowercase())
                }
                // Example: for "Cola(Acme)" and search "la", start is 2 and indices 2 up to 4 are
                // colored.
                if(start>=0) spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.foodlens_green)), start, start+it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tv_foodname.text = spannableString
        }
    }
}
