/*
 * Shared helpers for Koin lookup, string case conversion, resource loading, data-binding bridges,
 * an IME "done" listener and a horizontal swipe modifier. The helpers do not call each other or
 * share state. The swipe modifier ties a swipeable state to the measured width, runs a callback
 * once a swipe settles at either edge, and then snaps back to the centre.
 */
@file:JvmName("ExtensionsKt")

package com.briviza.wayload.utils

import android.content.ComponentCallbacks
import android.graphics.drawable.Drawable
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.annotation.DimenRes
import androidx.compose.animation.core.snap
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.briviza.wayload.R
import com.briviza.wayload.WayOverSizeApplication
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves T from the component's Koin scope and calls initiate(param) before returning, so the
 * caller always gets an instance already primed with param.
 */
inline fun <K, reified T : Injectable<K>> ComponentCallbacks.byInject(param: K): T {
    return getKoinScope()
        .get<T>()
        .also { it.initiate(param) }
}

/**
 * Uppercases the first character of every hyphen-separated segment after the first, so
 * "way-over-size" becomes "wayOverSize". An empty segment, such as one made by a double or
 * trailing hyphen, throws on s[0].
 */
fun String.camelCase(): String =
    split('-').reduce { acc, s -> acc + s[0].toString().uppercase() + s.slice(IntRange(1, s.length - 1)) }

fun String.capitalize(): String = replaceFirstChar { it.titlecase() }

@Composable
fun fontDimensionResource(@DimenRes id: Int): TextUnit {
    val context = LocalContext.current
    val resources = context.resources
    // getDimension returns pixels, and dividing by scaledDensity turns them back into sp. A
    // dimension declared as 16sp therefore yields 16.sp at any font scale.
    return (resources.getDimension(id) / resources.displayMetrics.scaledDensity).sp
}

fun loadDrawable(resourceId: Int): Drawable {
    // Falls back to ic_airplane when the lookup yields null. The !! assumes that fallback
    // resolves.
    return WayOverSizeApplication.applicationContext().getDrawable(resourceId)
        ?: WayOverSizeApplication.applicationContext().getDrawable(R.drawable.ic_airplane)!!
}

@Composable
fun <T> ObservableField<T>.observeAsState(): MutableState<T?> {
    // The state is seeded with the current value and kept in sync by the callback.
    // DisposableEffect removes the callback when the composable leaves composition, so the
    // listener does not outlive it.
    val state = remember { mutableStateOf(get()) }
    DisposableEffect(state) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (sender == null) return
                state.value = (sender as ObservableField<T>).get()
            }
        }
        addOnPropertyChangedCallback(callback)
        onDispose {
            removeOnPropertyChangedCallback(callback)
        }
    }
    return state
}

fun <T> ObservableField<T>.onChange(callback: (T?) -> Unit) {
    // Unlike observeAsState, this listener is never removed, and it reads get() from the receiver
    // rather than from sender.
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            callback(get())
        }
    })
}

fun AutoCompleteTextView.onDone(callback: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback.invoke()
        }
        // Returning false leaves the action unconsumed, so the default handling still runs after
        // the callback.
        return@setOnEditorActionListener false
    }
}


@OptIn(ExperimentalMaterialApi::class)
fun Modifier.swipeableLeftRight(onLeft: () -> Unit, onRight: () -> Unit) =
    composed {
        // 1. remember the size of the composable and the swipeable state
        val sizePx = rememberSaveable { mutableStateOf(0f) }
        val swipeableState = rememberSwipeableState(
            initialValue = SwipeDirection.Initial,
            animationSpec = snap()
        )
        // Fall back to a width of 1 until the composable has been measured
        val anchors = remember(sizePx.value) {
            // The anchors are 0 for Left, half the width for Initial and the full width for Right.
            // A width of 1080 gives 0, 540 and 1080. Before measurement, the value 1 gives 0, 0.5
            // and 1, which keeps the three anchors distinct.
            if (sizePx.value == 0f) 1f
            else sizePx.value
        }

        val scope = rememberCoroutineScope()

        // This effect exists only while an animation runs. When the animation ends, the branch
        // leaves composition and onDispose reads the settled value.
        if (swipeableState.isAnimationRunning) {
            DisposableEffect(Unit) {
                onDispose {
                    when (swipeableState.currentValue) {
                        SwipeDirection.Left -> {
                            onLeft.invoke()
                        }
                        SwipeDirection.Right -> {
                            onRight.invoke()
                        }
                        else -> {
                            // When the swipe settles back at Initial, no callback runs and no snap
                            // is needed.
                            return@onDispose
                        }
                    }
                    // Snapping back to Initial lets the same element be swiped again.
                    scope.launch {
                        swipeableState.snapTo(SwipeDirection.Initial)
                    }
                }
            }
        }
        // 2. Use this to remember the size of the composable
        val onSizeChange: (IntSize) -> Unit = remember(sizePx) {
            { intSize ->
                sizePx.value = intSize.width.toFloat()
            }
        }
        Modifier
            .onSizeChanged(onSizeChange)
            .swipeable(
                state = swipeableState,
                anchors = mapOf(
                    0f to SwipeDirection.Left,
                    (anchors / 2) to SwipeDirection.Initial,
                    anchors to SwipeDirection.Right,
                ),
                orientation = Orientation.Horizontal,
                thresholds = { _, _ ->
                    FractionalThreshold(0.3f)
                },
            )
    }
