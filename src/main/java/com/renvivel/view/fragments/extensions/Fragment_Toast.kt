/*
 * Shows a long toast from any thread by posting it to the host activity's UI thread.
 */
package com.renvivel.view.fragments.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.toastMessage(message: String?) {
    requireActivity().runOnUiThread {
        Toast.makeText(requireContext(), message,Toast.LENGTH_LONG).show()
    }
}
