/*
 * Callback run when a RonaldAlertDialog button is clicked, before the dialog dismisses.
 */
package com.velmerex.rclank.dialog;

public interface RonaldAlertDialogListener {
    void OnClick();
}
