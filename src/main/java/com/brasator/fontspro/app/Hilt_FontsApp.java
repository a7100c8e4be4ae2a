package com.brasator.fontspro.app;

import android.app.Application;

/**
 * Base of FontsApp in place of the class Hilt generates for @HiltAndroidApp. No Hilt code
 * generation runs here and nothing in the app is injected, so it is the plain Application.
 */
public abstract class Hilt_FontsApp extends Application {
}
