/*
 * Connects data-binding layout attributes to Android views: it fills RecyclerViews, colours and
 * labels status views, picks asset icons, and sets up dropdowns, spinners and visibility. Each
 * list attribute makes a BindingRecyclerViewAdapter the first time it runs. That adapter uses the
 * item layout as its view type, so onCreateViewHolder inflates that layout. On later runs it only
 * redraws. Icon choice works by comparing the upper-cased asset type text, and the GenericTrailer
 * case depends on a string resource read from the view's context.
 */
package com.briviza.wayload.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.briviza.wayload.R
import com.briviza.wayload.businesslogic.ExpirationState
import com.briviza.wayload.model.local.Asset
import com.briviza.wayload.model.local.AssetStatusEnum
import com.briviza.wayload.model.local.AssetTypeEnum
import com.briviza.wayload.model.remote.LoadedMsnApiEntity
import com.briviza.wayload.model.vmentities.AssetCategoryVM
import com.briviza.wayload.model.vmentities.CategoryViewModel
import com.briviza.wayload.model.vmentities.JigItemVM
import com.briviza.wayload.model.vmentities.M2MNotificationState
import com.briviza.wayload.model.vmentities.ScannedItemVM
import com.briviza.wayload.model.vmentities.TransportMeanItemVM
import java.util.Locale
import timber.log.Timber

@BindingAdapter("jigs")
fun setJigs(recyclerView: RecyclerView, jigs: ObservableArrayList<JigItemVM>) {
    // The first call gives the adapter the observable list object itself. Later calls do not pass
    // the new argument in; they only redraw the list the adapter already holds. Content changes
    // show only while the same list instance is kept.
    if (recyclerView.adapter == null) {
        recyclerView.adapter = object: BindingRecyclerViewAdapter<JigItemVM>(){
            // The returned layout id is both the view type and the layout that the adapter
            // inflates for every row.
            override fun getItemViewType(position: Int): Int {
                return R.layout.item_load_jig
            }

        }.also {
            it.setItem(jigs)
        }
    } else {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}

@BindingAdapter("transport_mean")
fun setTransportMean(recyclerView: RecyclerView, jigs: ObservableArrayList<TransportMeanItemVM>) {
    if (recyclerView.adapter == null) {
        recyclerView.adapter = object: BindingRecyclerViewAdapter<TransportMeanItemVM>(){
            override fun getItemViewType(position: Int): Int {
                return R.layout.item_load_transport_mean
            }

        }.also {
            it.setItem(jigs)
        }
    } else {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}

@BindingAdapter("unload_jigs")
fun setUnloadJigs(recyclerView: RecyclerView, jigs: ObservableArrayList<JigItemVM>) {
    if (recyclerView.adapter == null) {
        recyclerView.adapter = object: BindingRecyclerViewAdapter<JigItemVM>(){
            override fun getItemViewType(position: Int): Int {
                return R.layout.item_unload_jig
            }

        }.also {
            it.setItem(jigs)
        }
    } else {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}

@BindingAdapter("unload_transport")
fun setUnloadTransport(recyclerView: RecyclerView, jigs: ObservableArrayList<TransportMeanItemVM>) {
    if (recyclerView.adapter == null) {
        recyclerView.adapter = object: BindingRecyclerViewAdapter<TransportMeanItemVM>(){
            override fun getItemViewType(position: Int): Int {
                return R.layout.item_unload_transport_mean
            }

        }.also {
            it.setItem(jigs)
        }
    } else {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}

@BindingAdapter("scanned_item")
fun setScannedItem(recyclerView: RecyclerView, items: ObservableArrayList<ScannedItemVM>) {
    if (recyclerView.adapter == null) {
        recyclerView.adapter = object: BindingRecyclerViewAdapter<ScannedItemVM>(){
            override fun getItemViewType(position: Int): Int {
                return R.layout.item_scanned_jigs
            }

        }.also {
            it.setItem(items)
        }
    } else {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}

@BindingAdapter("deleted_jigs")
fun setDeletedJigs(recyclerView: RecyclerView, jigs: ObservableArrayList<JigItemVM>) {
    if (recyclerView.adapter == null) {
        recyclerView.adapter = object: BindingRecyclerViewAdapter<JigItemVM>(){
            override fun getItemViewType(position: Int): Int {
                return R.layout.item_deleted_jig
            }

        }.also {
            it.setItem(jigs)
        }
    } else {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}

@BindingAdapter("deleted_transport_mean")
fun setDeletedTransportMean(recyclerView: RecyclerView, jigs: ObservableArrayList<TransportMeanItemVM>) {
    if (recyclerView.adapter == null) {
        recyclerView.adapter = object: BindingRecyclerViewAdapter<TransportMeanItemVM>(){
            override fun getItemViewType(position: Int): Int {
                return R.layout.item_deleted_transport_mean
            }

        }.also {
            it.setItem(jigs)
        }
    } else {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}

@BindingAdapter("loaded_msn")
fun setLoadedMsn(recyclerView: RecyclerView, lists: ObservableArrayList<LoadedMsnApiEntity>?) {
    // A null list leaves the RecyclerView untouched.
    lists?.let {
        it.let { list ->
            if (recyclerView.adapter == null) {
                Timber.d("loaded_msn ${recyclerView.adapter?.itemCount}")
                recyclerView.adapter = object: BindingRecyclerViewAdapter<LoadedMsnApiEntity>(){
                    override fun getItemViewType(position: Int): Int {
                        return R.layout.item_loaded_msn
                    }

                }.also {
                    it.setItem(list)
                }
            } else {
                (recyclerView.adapter as BindingRecyclerViewAdapter<LoadedMsnApiEntity>).setItem(it)
            }
        }
    }
}

@BindingAdapter("categoryList")
fun setCategoryList(recyclerView: RecyclerView, categories: ObservableArrayList<CategoryViewModel>) {
    if (recyclerView.adapter == null) {
        recyclerView.adapter = object: BindingRecyclerViewAdapter<CategoryViewModel>(){
            override fun getItemViewType(position: Int): Int {
                return R.layout.item_category
            }

        }.also {
            it.setItem(categories)
        }
    } else {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}

@BindingAdapter("assetStatusColorAndText")
fun setStatus(textView: TextView, entry: AssetStatusEnum?) {
    // With a null status the text and tint are not changed, so the view keeps whatever it showed
    // before. The status field is used as a string resource and the color field as a color
    // resource.
    entry?.let {
        textView.setText(it.status)
        textView.backgroundTintList =
            ColorStateList.valueOf(textView.resources.getColor(it.color, null))
    }
}

@BindingAdapter("assetIcon")
fun setAssetIcon(imageView: ImageView, entry: Asset?) {
    when {
        // Both sides are upper-cased with the default locale, so matching ignores case. For
        // example, "jig" becomes "JIG" and matches the Jig branch. A null asset or null type
        // matches no branch and falls through to the default icon.
        entry?.type?.uppercase(Locale.getDefault()) == "Vessel".uppercase(Locale.getDefault())
        -> imageView.setImageResource(R.drawable.ic_boat)

        entry?.type?.uppercase(Locale.getDefault()) == "Jig".uppercase(Locale.getDefault())
        -> imageView.setImageResource(R.drawable.ic_jig)

        entry?.type?.uppercase(Locale.getDefault()) == "Trailer".uppercase(Locale.getDefault())
        -> imageView.setImageResource(R.drawable.ic_trailer)

        // Beluga and any unmatched type share the airplane icon.
        entry?.type?.uppercase(Locale.getDefault()) == "Beluga".uppercase(Locale.getDefault())
        -> imageView.setImageResource(R.drawable.ic_airplane)

        // This is checked last, so if the GenericTrailer string equals one of the literal types
        // above, that earlier branch wins.
        entry?.type?.uppercase(Locale.getDefault()) == imageView.context.getString(AssetTypeEnum.GenericTrailer.type).uppercase(Locale.getDefault())
        -> imageView.setImageResource(R.drawable.ic_generic_trailers)

        else -> imageView.setImageResource(R.drawable.ic_airplane)
    }
}

/**
 * Both attributes must be bound together for the adapter to be called. The adapter supplies the
 * suggestions and the listener handles the picked entry.
 */
@BindingAdapter("adapter", "listener")
fun setSearchItemAdapter(
    autoCompleteTextView: AutoCompleteTextView,
    adapter: ArrayAdapter<String>,
    listener: AdapterView.OnItemClickListener
) {
    autoCompleteTextView.setAdapter(adapter)
    autoCompleteTextView.onItemClickListener = listener
}

@BindingAdapter(value = ["isVisible"])
fun setVisibility(view: View, isVisible: Boolean?) {
    // Null and false both give GONE, which removes the view from layout instead of only hiding it.
    view.visibility = if (isVisible == true) View.VISIBLE else View.GONE
}

@BindingAdapter("assetTypeEnabled")
fun setEnabled(textView: TextView, entry: Asset?) {
    val trailerType = textView.context.getString(AssetTypeEnum.GenericTrailer.type)
    // The view is disabled only for the GenericTrailer type, compared without case. A null asset
    // or null type gives false from equals, so the view stays enabled.
    textView.isEnabled = !entry?.type.equals(trailerType, ignoreCase = true)
}

@SuppressLint("ClickableViewAccessibility")
@BindingAdapter("touchListener")
fun setTouchListener(self: AppCompatAutoCompleteTextView, value: Boolean) {
    // The listener is installed even when value is false, but it then does nothing.
    self.setOnTouchListener { _, _ ->
        if (value) {
            self.showDropDown()
        }
        // Returning false leaves the touch unconsumed, so the field still takes focus and normal
        // text input after the dropdown opens.
        false
    }
}

@BindingAdapter("items")
fun setSectionSpinnerItems(spinner: Spinner, items: ObservableArrayList<String>) {
    // Each call builds a new ArrayAdapter over the given list, so the spinner is re-populated
    // every time the binding runs.
    spinner.adapter = ArrayAdapter(
        spinner.context,
        R.layout.support_simple_spinner_dropdown_item,
        items
    )
}

/**
 * Uses the same type-to-icon mapping as the ImageView adapter but returns the drawable id, for
 * callers without a binding. A null type gives the airplane icon.
 */
fun setAssetIcon(context: Context, assetType: String?) : Int{
    return when {
        assetType?.uppercase(Locale.getDefault()) == "Vessel".uppercase(Locale.getDefault())
        -> R.drawable.ic_boat

        assetType?.uppercase(Locale.getDefault()) == "Jig".uppercase(Locale.getDefault())
        -> R.drawable.ic_jig

        assetType?.uppercase(Locale.getDefault()) == "Trailer".uppercase(Locale.getDefault())
        -> R.drawable.ic_trailer

        assetType?.uppercase(Locale.getDefault()) == "Beluga".uppercase(Locale.getDefault())
        -> R.drawable.ic_airplane

        assetType?.uppercase(Locale.getDefault()) == context.getString(AssetTypeEnum.GenericTrailer.type).uppercase(Locale.getDefault())
        -> R.drawable.ic_generic_trailers

        else -> R.drawable.ic_airplane
    }
}

@BindingAdapter(value = ["asset"])
fun setAsset(recyclerView: RecyclerView, assets: ObservableArrayList<AssetCategoryVM>) {
    if (recyclerView.adapter == null) {
        recyclerView.adapter = object: BindingRecyclerViewAdapter<AssetCategoryVM>(){
            override fun getItemViewType(position: Int): Int {
                return R.layout.item_asset
            }

        }.also {
            it.setItem(assets)
        }
    } else {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}

@BindingAdapter(value = ["expirationColor"])
fun setExpirationColor(view: TextView, expirationState: ExpirationState) {
    // The state cannot be null here. Its color is a resource id resolved against the view's theme
    // through ContextCompat.
    view.setTextColor(ContextCompat.getColor(view.context, expirationState.state.color))
}

@BindingAdapter(value = ["notificationColor"])
fun setNotificationColor(view: ImageView, notificationState: M2MNotificationState?) {
    // A null state leaves the current background in place. Otherwise the background is replaced by
    // the state's drawable resource.
    notificationState?.let {
        view.background = ContextCompat.getDrawable(view.context, it.resource)
    }
}
