package com.widget.dialog.core.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/** Adds a dialog to a fragment manager; the caller commits the returned transaction. */
class DialogLauncher(private val dialog: DialogFragment) {
    /**
     * Nothing shows until the caller commits; the tag is how the manager finds the dialog again.
     */
    fun show(manager: FragmentManager, tag: String): FragmentTransaction =
        manager.beginTransaction().add(dialog, tag)
}
