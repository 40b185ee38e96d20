/*
 * Sets up the React Native host for the app process, with one package, the JS entry module
 * "index", and Hermes as the engine. The host is built with the Application as its context.
 * onCreate initializes SoLoader before React starts loading native libraries.
 */
package com.allatix.samopomich

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {
  override val reactNativeHost: ReactNativeHost =
    object : DefaultReactNativeHost(this) {
      override fun getPackages(): List<ReactPackage> = listOf(MainReactPackage())

      override fun getJSMainModuleName(): String = "index"

      // Off, so the JS bundle is loaded from the app's assets (index.android.bundle).
      override fun getUseDeveloperSupport(): Boolean = false

      // Off, so DefaultNewArchitectureEntryPoint.fabricEnabled stays false for MainActivity.
      override val isNewArchEnabled: Boolean = false

      override val isHermesEnabled: Boolean = true
    }

  override fun onCreate() {
    super.onCreate()
    // SoLoader must be ready before the host creates any React instance.
    SoLoader.init(this, false)
  }
}
