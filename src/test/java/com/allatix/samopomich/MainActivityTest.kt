/*
 * Checks, under Robolectric, that the package's launcher activity starts a React root. It looks up
 * the launch intent through the package manager and builds and sets up that activity. It then
 * checks the root's module name, that the shared host has begun creating its context, that the
 * activity label equals app_name, and that the packaged bundle registers that component.
 */
package com.allatix.samopomich

import android.app.Activity
import android.view.ViewGroup
import com.facebook.react.ReactRootView
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  companion object {
    // React Native's native libraries cannot load on the JVM; SoLoader's test mode skips them.
    @BeforeClass @JvmStatic
    fun nativeLibrariesInTestMode() {
      SoLoader.setInTestMode()
    }
  }

  @Test
  fun launcherStartsReactRootRunningSamopomiFromTheCarriedBundle() {
    val application = RuntimeEnvironment.getApplication() as MainApplication
    // The !! fails the test with a NullPointerException if no launcher activity is declared.
    val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(activityClass, launch).setup().get()

    // The cast fails the test unless the content frame's first child is a ReactRootView.
    val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ReactRootView
    assertEquals("Samopomi", root.jsModuleName)
    assertTrue(application.reactNativeHost.reactInstanceManager.hasStartedCreatingInitialContext())
    val label = activity.packageManager.getActivityInfo(activity.componentName, 0).loadLabel(activity.packageManager)
    assertEquals(activity.getString(R.string.app_name), label)
    val bundle = activity.assets.open("index.android.bundle").bufferedReader().use { it.readText() }
    // Matches either single or double quotes around the component name.
    assertTrue(Regex("""registerComponent\(["']Samopomi["']""").containsMatchIn(bundle))
  }
}
