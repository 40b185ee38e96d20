/*
 * Hosts a React Native root component in an Android activity, with Fabric rendering set by the
 * build's new-architecture flag.
 */
package com.allatix.samopomich

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {
  override fun getMainComponentName(): String {
    // Must match the name registered with AppRegistry in JavaScript, or no component is found at
    // startup.
    return "Samopomi"
  }

  override fun createReactActivityDelegate(): ReactActivityDelegate =
    DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
}
