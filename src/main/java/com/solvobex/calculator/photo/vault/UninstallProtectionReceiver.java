package com.solvobex.calculator.photo.vault;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin that uninstall protection turns on: while it is active the app cannot be
 * uninstalled.
 */
public class UninstallProtectionReceiver extends DeviceAdminReceiver {
}
