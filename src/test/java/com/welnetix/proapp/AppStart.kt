package com.welnetix.proapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start in its host, Robolectric (not a test; it asserts nothing): SplashActivity runs its
 * flow against the stand-ins as a returning user, and each screen is printed as it shows.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private fun texts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is RecyclerView) { view.measure(0, 0); view.layout(0, 0, 1920, 1080) }
        when (view) {
            is Spinner -> out += "[${view.selectedItem}]"
            is TextView -> view.text.toString().trim().takeIf { it.isNotEmpty() }?.let { out += it }
            is ViewGroup -> (0 until view.childCount).forEach { texts(view.getChildAt(it), out) }
        }
    }

    private fun print(activity: Activity) {
        val out = mutableListOf<String>()
        texts(activity.window.decorView, out)
        println("== ${activity.javaClass.simpleName}: ${out.joinToString(" | ")}")
    }

    private fun follow(from: Activity): Activity? {
        runCatching { TestEnv.waitFor("next screen", 15_000) { shadowOf(from).peekNextStartedActivity() != null } }.onFailure { return null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        val next = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        TestEnv.idleFor(2_000)
        return next
    }

    @Test
    fun start() {
        TestEnv.prepare()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        print(splash)
        val main = follow(splash) ?: return
        if (main is MainActivity) runCatching { TestEnv.waitFor("playlist") { main.allChannels.isNotEmpty() } }
        print(main)
        if (main !is MainActivity) return
        // the first channel of the grid opens the player
        main.binding.rvChannels.getChildAt(0)?.findViewById<View>(R.id.cardContainer)?.performClick() ?: return
        follow(main)?.let { print(it) }
    }
}
