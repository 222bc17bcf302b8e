/*
 * Shows a numeric keypad that builds a password digit by digit in a text view and hands the result
 * to a callback supplied by the caller. The digit buttons append characters, the erase button
 * removes the last one, and the reset button clears the text. The create button accepts only an
 * entry of exactly four characters. When it is accepted, the text is stored in passCreate and
 * passed to continuation inside the block given to popFragment with the parent fragment manager.
 * All listeners are wired in onViewCreated, because the view-backed properties can only resolve
 * once the layout exists.
 */
package com.renvivel.view.fragments.password

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renvivel.passport.application.activities.R
import com.renvivel.view.fragments.extensions.popFragment

/**
 * continuation receives the accepted four-character entry and is called only from the create
 * button's handler.
 */
class FragmentCreatePassword(val continuation: (data: String) -> Unit) : Fragment() {

    var prefs: SharedPreferences? = null
    private lateinit var passCreate: String

    /**
     * Each of these getters looks the view up again on every access through requireView. That call
     * throws if it runs before onCreateView has returned a view or after the view is destroyed.
     */
    private val txtPassword: TextView get() = requireView().findViewById(R.id.txtPassword)
    private val btnZero: Button get() = requireView().findViewById(R.id.btnZero)
    private val btnOne: Button get() = requireView().findViewById(R.id.btnOne)
    private val btnTwo: Button get() = requireView().findViewById(R.id.btnTwo)
    private val btnThree: Button get() = requireView().findViewById(R.id.btnThree)
    private val btnFour: Button get() = requireView().findViewById(R.id.btnFour)
    private val btnFive: Button get() = requireView().findViewById(R.id.btnFive)
    private val btnSix: Button get() = requireView().findViewById(R.id.btnSix)
    private val btnSeven: Button get() = requireView().findViewById(R.id.btnSeven)
    private val btnEight: Button get() = requireView().findViewById(R.id.btnEight)
    private val btnNine: Button get() = requireView().findViewById(R.id.btnNine)
    private val btnReset: Button get() = requireView().findViewById(R.id.btnReset)
    private val btnErase: Button get() = requireView().findViewById(R.id.btnErase)
    private val btnCreate: Button get() = requireView().findViewById(R.id.btnCreate)

    /**
     * Drops only the final character and does nothing when the text is empty, so repeated erases
     * stop at an empty field.
     */
    fun eraseLastCharacter() {
        val pass = txtPassword.text
        if (pass.isNotEmpty()) {
            txtPassword.text = pass.dropLast(1)
        }
    }

    fun initiateBtnOnClickListeners() {

        btnReset.setOnClickListener {
            txtPassword.text = ""
        }
        // Each digit button appends its single character with no length cap, so entries longer
        // than four are rejected only when create is pressed.
        btnZero.setOnClickListener {
            txtPassword.append("0")
        }
        btnOne.setOnClickListener {
            txtPassword.append("1")
        }
        btnTwo.setOnClickListener {
            txtPassword.append("2")
        }
        btnThree.setOnClickListener {
            txtPassword.append("3")
        }
        btnFour.setOnClickListener {
            txtPassword.append("4")
        }
        btnFive.setOnClickListener {
            txtPassword.append("5")
        }
        btnSix.setOnClickListener {
            txtPassword.append("6")
        }
        btnSeven.setOnClickListener {
            txtPassword.append("7")
        }
        btnEight.setOnClickListener {
            txtPassword.append("8")
        }
        btnNine.setOnClickListener {
            txtPassword.append("9")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_password_confirmation, container, false)
    }

    // The view lookups resolve only once the layout is inflated, so listeners are wired
    // here rather than earlier.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        btnErase.setOnClickListener {
            eraseLastCharacter()
        }
        initiateBtnOnClickListeners()
        btnCreate.setOnClickListener {
            // The length must be exactly four. For example, "123" or "12345" shows the toast and
            // leaves the fragment open.
            if (txtPassword.text.length != 4) Toast.makeText(
                requireContext(),
                "Please choose a 4 characters password",
                Toast.LENGTH_LONG
            ).show()
            else {
                passCreate = txtPassword.text.toString()
                popFragment(parentFragmentManager) {
                    continuation(passCreate)
                }
            }
        }
    }
}
