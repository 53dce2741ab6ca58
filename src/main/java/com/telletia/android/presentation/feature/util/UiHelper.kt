/*
 * Shows toasts and AlertDialogs built from an Alert model, and hides the soft keyboard, all
 * through the Context given at construction. Each alert method switches on the model's type: Toast
 * shows a toast, AlertDialog builds a dialog, and any other type shows nothing. Text comes from
 * the model's message, a string resource id, or from messageStr when that id is null. Every method
 * returns true except alertYesNoWithTitle, which returns false when a resource message is set.
 */
package com.telletia.android.presentation.feature.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.telletia.android.domain.model.Alert
import com.telletia.android.presentation.feature.R

/**
 * Handler for common UI presentations and behaviors
 */
class UiHelper(private val context: Context) {

    /**
     * Becomes true when alert(model) opens a dialog and false when that dialog's OK button is
     * pressed; no other method touches it.
     */
    private var isShowing = false

    fun isShowing() = isShowing

    private fun _alert(model: Alert,
                       onYesListener: DialogInterface.OnClickListener?,
                       onDismissListener: DialogInterface.OnDismissListener?,
                       isModal: Boolean): Boolean {
        when (model.type) {
            Alert.Type.Toast ->
                if (model.message == null) {
                    Toast.makeText(context, model.messageStr, Toast.LENGTH_SHORT).show()
                } else {
                    // The toast is short here, and the resource id is shown as is, without
                    // messageParam, unlike in alert(model).
                    Toast.makeText(context, model.message!!, Toast.LENGTH_SHORT).show()
                }
            Alert.Type.AlertDialog -> {
                // When isModal is true the dialog is not cancelable, so back or an outside tap
                // cannot close it. The OK listener may be null, and OK then just closes the
                // dialog.
                val builder = AlertDialog.Builder(context).setTitle(model.title).setCancelable(!isModal).setPositiveButton(android.R.string.ok, onYesListener)
                if (onDismissListener != null) builder.setOnDismissListener(onDismissListener)

                if (model.message == null) builder.setMessage(model.messageStr).show()
                else builder.setMessage(model.message!!).show()
            }
            else -> { /*do nothing*/ }
        }
        // Returns true for every type, including the ones that show nothing.
        return true
    }

    fun alert(model: Alert, onYesListener: DialogInterface.OnClickListener, isModal: Boolean = false) = _alert(model, onYesListener, null, isModal)

    /**
     * Passes no OK listener, so the dismiss listener is the caller's only callback.
     */
    fun alertWithDismissListener(model: Alert, onDismissListener: DialogInterface.OnDismissListener,isModal: Boolean) = _alert(model, null, onDismissListener, isModal)

    fun alert(model: Alert): Boolean {
        when (model.type) {
            Alert.Type.Toast -> if (model.message == null) {
                Toast.makeText(context, model.messageStr, Toast.LENGTH_LONG).show()
            } else {
                // Formats the resource with messageParam: a resource "%s saved" with the param
                // "Note" gives "Note saved". Toasts in this method are long.
                val messageStr = context.getString(model.message!!, model.messageParam)
                Toast.makeText(context, messageStr, Toast.LENGTH_LONG).show()
            }
            Alert.Type.AlertDialog -> {
                // Set before the dialog is built, so isShowing() already reads true when this
                // returns; only the OK click below resets it.
                isShowing = true
                if (model.message == null) {
                    AlertDialog.Builder(context).setTitle(model.title)
                            .setMessage(model.messageStr)
                            .setPositiveButton(android.R.string.ok) { _, _ -> isShowing = false }
                            .show()
                } else {
                    AlertDialog.Builder(context).setTitle(model.title)
                            .setMessage(context.getString(model.message!!, model.messageParam))
                            .setPositiveButton(android.R.string.ok) { _, _ -> isShowing = false }
                            .show()
                }
            }
            else -> { /*do nothing*/ }
        }
        return true
    }

    fun alertDiscardChanges(onYesListener: DialogInterface.OnClickListener): Boolean {
        AlertDialog.Builder(context).setTitle(context.getString(R.string.feature_discard_changes))
                .setPositiveButton(android.R.string.ok) {di, i ->
                    di.dismiss()
                    // The dialog is dismissed before the caller's listener runs, so the listener
                    // sees it closed. Cancel has no listener and only closes the dialog.
                    onYesListener.onClick(di, i) }.setNegativeButton(android.R.string.cancel, null).show()
        return true
    }

    fun alertYesNo(model: Alert, onYesListener: DialogInterface.OnClickListener): Boolean {
        when (model.type) {
            Alert.Type.AlertDialog -> if (model.message == null)
                // The text goes into the title, not the message body, next to OK and Cancel.
                AlertDialog.Builder(context).setTitle(model.messageStr)
                        .setPositiveButton(android.R.string.ok, onYesListener)
                        .setNegativeButton(android.R.string.cancel, null).show()
            else
                AlertDialog.Builder(context).setTitle(model.message!!)
                        .setPositiveButton(android.R.string.ok, onYesListener)
                        .setNegativeButton(android.R.string.cancel, null).show()
            else -> { /*do nothing*/ }
        }
        return true
    }

    fun alertYesWithCustom(model: Alert, @StringRes customLabelRes: Int, onNoListener: DialogInterface.OnClickListener): Boolean {
        when (model.type) {
            Alert.Type.AlertDialog -> if (model.message == null)
                // OK only closes the dialog; the negative button, labelled by customLabelRes,
                // carries the callback.
                AlertDialog.Builder(context).setMessage(model.messageStr)
                        .setPositiveButton(android.R.string.ok, null)
                        .setNegativeButton(customLabelRes, onNoListener).show()
            else
                AlertDialog.Builder(context).setMessage(model.message!!)
                        .setPositiveButton(android.R.string.ok, null)
                        .setNegativeButton(customLabelRes, onNoListener).show()
            else -> { /*do nothing*/ }
        }
        return true
    }

    fun alertYesNoWithTitle(model: Alert, onYesListener: DialogInterface.OnClickListener): Boolean {
        // Only messageStr is supported here; with a resource message nothing is shown and false
        // tells the caller.
        if (model.message != null) {
            return false
        }
        when (model.type) {
            Alert.Type.AlertDialog ->
                AlertDialog.Builder(context).setMessage(model.messageStr).setTitle(model.title)
                        .setPositiveButton(android.R.string.ok, onYesListener)
                        .setNegativeButton(android.R.string.cancel, null).show()
            else -> { /*do nothing*/ }
        }
        return true
    }

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the focused view's window token, or a new View when nothing has focus.
        inputMethodManager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
        // Also sets the window so the keyboard stays hidden when it gains focus later.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
}
