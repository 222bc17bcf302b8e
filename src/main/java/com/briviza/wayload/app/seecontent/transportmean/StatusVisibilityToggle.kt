package com.briviza.wayload.app.seecontent.transportmean

/**
 * Lambda qui bascule la visibilité du statut.
 *
 * Inverse l'état courant via [setStatusVisibleState].
 */
class StatusVisibilityToggle(
    private val setStatusVisibleState: (Boolean) -> Unit,
    private val statusVisibleState: Boolean,
) : () -> Unit {
    override fun invoke() {
        // The captured value never changes, so repeated calls pass the same negation.
        setStatusVisibleState(!statusVisibleState)
    }
}
