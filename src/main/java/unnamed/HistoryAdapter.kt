/*
 * Shows AsleepLogEntity records in a RecyclerView, one row per entry. setItems replaces the list
 * and triggers a full rebind; RecyclerView then reads getItemCount and calls onBindViewHolder for
 * each visible position, which fills the date, message and data text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat

class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    
    /**
     * Assigning this field directly does not notify the view; setItems does.
     */
    @JvmField
    var items = listOf<AsleepLogEntity>()
    
    class HistoryViewHolder(@JvmField val binding: ItemAsleepLogBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AsleepLogEntity) {
            // A new formatter is built on every bind and uses the default locale.
            val dateFormat = SimpleDateFormat(StringDecoder.decode(282850436, 714749860, -887661392, byteArrayOf(), false))
            val dateStr = dateFormat.format(item.createdAt)
            binding.dateView.text = dateStr
            binding.messageView.text = item.message
            binding.dataView.text = item.data
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = ItemAsleepLogBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return HistoryViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(items[position])
    }
    
    override fun getItemCount() = items.size
    
    fun setItems(newItems: List<AsleepLogEntity>) {
        items = newItems
        notifyDataSetChanged()
    }
}
