// Stand-in for the kotlin-android-extensions compiler plugin, which Maven can't run: it gives the
// synthetic view properties of layout activity_personal that PersonalActivity.kt uses
// (`import kotlinx.android.synthetic.main.activity_personal.*`), each a findViewById on the Activity.
package kotlinx.android.synthetic.main.activity_personal

import android.app.Activity
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import cn.com.dordanor.beefrog.R

import com.flyco.tablayout.SlidingTabLayout

/**
 * Each getter calls findViewById on every read and throws NullPointerException when the view is
 * absent, whereas the plugin caches found views per Activity and yields null.
 */
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.mTitle: TextView get() = findViewById<TextView>(R.id.mTitle)!!
val Activity.mLeftImg: ImageView get() = findViewById<ImageView>(R.id.mLeftImg)!!
val Activity.tabs: SlidingTabLayout get() = findViewById<SlidingTabLayout>(R.id.tabs)!!
val Activity.mViewPager: ViewPager get() = findViewById<ViewPager>(R.id.mViewPager)!!
val Activity.radioButton1: RadioButton get() = findViewById<RadioButton>(R.id.radioButton1)!!
val Activity.radioButton2: RadioButton get() = findViewById<RadioButton>(R.id.radioButton2)!!
val Activity.radioButton3: RadioButton get() = findViewById<RadioButton>(R.id.radioButton3)!!
val Activity.radioButton4: RadioButton get() = findViewById<RadioButton>(R.id.radioButton4)!!
val Activity.line1: View get() = findViewById<View>(R.id.line1)!!
val Activity.line2: View get() = findViewById<View>(R.id.line2)!!
val Activity.line3: View get() = findViewById<View>(R.id.line3)!!
val Activity.line4: View get() = findViewById<View>(R.id.line4)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.refresh: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.refresh)!!
