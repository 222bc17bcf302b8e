/*
 * Wraps add, remove and replace fragment transactions. Each is posted to the activity's UI thread
 * and runs on the given FragmentManager, or on parentFragmentManager when none is given. commit
 * schedules the transaction rather than running it at once, so runOnCommit is the hook for work
 * that must follow it.
 */
package com.renvivel.view.fragments.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.addFragment(location: Int, fragment: Fragment, fragmentManager: FragmentManager? = null, runOnCommit: () -> Unit = {}) {
    requireActivity().runOnUiThread {
        val fm = fragmentManager ?: parentFragmentManager
        // The fragment's class simple name is used as its tag.
        fm.beginTransaction().add(location,fragment, fragment::class.simpleName)
            .runOnCommit { runOnCommit() }
            .commit()
    }
}


/**
 * Removes the receiver fragment itself, not a fragment passed in.
 */
fun Fragment.popFragment(fragmentManager: FragmentManager? = null, runOnCommit: () -> Unit = {}) {
    requireActivity().runOnUiThread {
        val fm = fragmentManager ?: parentFragmentManager
        fm.beginTransaction().remove(this)
            .runOnCommit { runOnCommit() }
            .commit()
    }
}



/**
 * Unlike addFragment, replace removes the fragments already in location before adding the new one.
 */
fun Fragment.switchToFragment(location: Int, fragment: Fragment, fragmentManager: FragmentManager? = null, runOnCommit: () -> Unit = {}) {
    requireActivity().runOnUiThread {
        val fm = fragmentManager ?: parentFragmentManager
        fm.beginTransaction()
            .replace(location, fragment, fragment::class.simpleName)
            .runOnCommit { runOnCommit() }
            .commit()
    }
}
