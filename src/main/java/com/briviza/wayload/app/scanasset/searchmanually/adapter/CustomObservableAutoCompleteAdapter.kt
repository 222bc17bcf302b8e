/*
 * Filters a list of strings for an auto-complete field by case-insensitive substring match. On its
 * first pass the filter snapshots items into initialItems and matches every later query against
 * that snapshot. publishResults then empties the adapter and adds back the matches in sorted
 * order, or leaves it empty.
 */
package com.briviza.wayload.app.scanasset.searchmanually.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.databinding.ObservableArrayList
import java.util.Locale

class CustomObservableAutoCompleteAdapter(
    context: Context,
    layoutResource: Int,
    var items: ObservableArrayList<String>
) :
    ArrayAdapter<String>(context, layoutResource, items) {
    /**
     * Copied from items only while it is empty. If items was empty at the first pass, the copy is
     * retried on the next pass.
     */
    private var initialItems = ObservableArrayList<String>()

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredItems = FilterResults()

                if (initialItems.size == 0) {
                    initialItems.addAll(items)
                }
                // With no constraint, values stays null, so publishResults takes its clearing
                // branch.
                if (constraint != null) {
                    val filteredList = ArrayList<String>()
                    for (item in initialItems) {
                        if (item.lowercase(Locale.getDefault()).contains(
                                constraint.toString().lowercase(
                                    Locale.getDefault()
                                )
                            )
                        ) {
                            filteredList.add(item)
                        }
                    }
                    filteredItems.values = filteredList
                    filteredItems.count = filteredList.size
                }
                return filteredItems
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                if (results.values != null && (results.count) > 0) {
                    // sorted() uses natural String order, so uppercase sorts before lowercase:
                    // "Pallet B" comes before "pallet A".
                    val resultList = (results.values as ArrayList<String>).sorted()
                    clear()
                    for (item in resultList) {
                        add(item)
                    }
                    notifyDataSetChanged()
                } else {
                    // No matches also empties the adapter, so stale suggestions from the previous
                    // query are not kept.
                    clear()
                    notifyDataSetChanged()
                }
            }
        }
    }

}
