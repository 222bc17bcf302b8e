/*
 * Generic RecyclerView adapter that binds every item to the `item` variable of a data-binding
 * layout. Subclasses return a layout id from getItemViewType, and onCreateViewHolder inflates that
 * id. setItem swaps the list, redraws it and emits true on dataUpdated so observers know new data
 * arrived.
 */
package com.briviza.wayload.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.briviza.wayload.BR
import io.reactivex.subjects.PublishSubject

abstract class BindingRecyclerViewAdapter<T> :
    RecyclerView.Adapter<BindingRecyclerViewAdapter.BindingViewHolder<T>>() {

    /**
     * Holds the caller's list reference rather than a copy, so changes made to that list appear
     * after a notify.
     */
    var itemList = emptyList<T>()

    /**
     * Emits true on each setItem call.
     */
    val dataUpdated = PublishSubject.create<Boolean>()

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setItem(list: List<T>) {
        itemList = list
        notifyDataSetChanged()
        dataUpdated.onNext(true)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        // viewType here is the layout resource id.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BindingViewHolder(binding)
    }

    // The view type is the layout resource inflated for the item
    abstract override fun getItemViewType(position: Int): Int

    class BindingViewHolder<T>(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: T) {
            binding.setVariable(BR.item, item)
            // Applies the binding at once so a recycled row never shows the previous item's
            // values.
            binding.executePendingBindings()
        }
    }

}
