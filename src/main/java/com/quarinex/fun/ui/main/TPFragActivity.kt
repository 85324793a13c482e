/*
 * Hosts one of several screens in a single container, choosing the fragment from a key in the
 * launching intent. onCreate reads a title, a fragment key and a data string from the intent
 * extras and shows the title. It then maps the key to a fragment and, where that fragment needs
 * it, packs the data string into the fragment's argument bundle. The fragment is added to
 * R.id.flContainer only on first creation. The system back press and the toolbar back icon share
 * one click listener.
 */
package com.quarinex.`fun`.ui.main

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.collection.MyCollectionFragment
import app.detail.MxPubFragment
import app.discovery.DisFragment
import app.listener.AnimeBoxFragment as AnimeFragment
import app.priletia.PrileTiaFragment as MegaFragment
import episodes.HotListFragment
import explore.ExploreTabFragment
import app.fragment.BackClickListener
import app.selretor.MainExploreFragment
import mxlist.MxListFragment
import app.sling.SlingFragment
import app.dorrirel.SoftFragment
import app.sworld.list.SwListFragment
import thirdparty.tplive.TpLiveFragment
import zee.list.ZeeListFragment
import com.quarinex.pro.R

class TPFragActivity : BaseActivity() {
    private lateinit var title: String
    private lateinit var frag: String
    /**
     * Raw "param_data" string, which each branch reads differently: as an integer for MxList, as
     * "pubpath@pubid" for MxSunBox, and unchanged for several others.
     */
    private lateinit var data: String
    private lateinit var fragment: Fragment
    override fun getLayoutId() = R.layout.activity_frag

    /**
     * Forwards the system back press to the back icon, so it runs the listener set at the end of
     * onCreate.
     */
    override fun onBackPressed() {
        findViewById<ImageView>(R.id.ivBack).performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three extras are required; if any is missing, onCreate returns here before the
        // title, fragment or back listener are set.
        title = intent.getStringExtra("param_title") ?: return
        frag = intent.getStringExtra("param_frag") ?: return
        data = intent.getStringExtra("param_data") ?: return

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title

        when(frag) {
            "MxList" -> fragment = MxListFragment().apply {
                setArguments(Bundle().apply {
                    // data must be a decimal integer string, so "3" gives type 3; anything else
                    // makes toInt throw NumberFormatException.
                    putInt("type", data.toInt())
                })
            }

            "SwList" -> fragment = SwListFragment().apply {
                setArguments(Bundle().apply {
                    putString("type", "star-plus")
                })
            }

            "PlusList" -> fragment = DisFragment()
            "MegaBox" -> fragment = MegaFragment()
            "MxSunBox" -> fragment = MxPubFragment().apply {
                setArguments(Bundle().apply {
                    // data has the form "pubpath@pubid"
                    val split = data.split("@").toTypedArray()
                    // Needs at least one '@': "news/top@42" gives pubpath "news/top" and pubid
                    // "42". With no '@', split[1] is out of range, and parts after a second '@'
                    // are dropped.
                    putString("pubid", split[1])
                    putString("pubpath", split[0])
                })
            }

            "HotList" -> fragment = HotListFragment().apply {
                setArguments(Bundle().apply {
                    putString("url", data)
                })
            }

            "tpLive" -> fragment = TpLiveFragment().apply {
                setArguments(Bundle().apply {
                    putString("type", data)
                })
            }
            "AnimeBox" -> fragment = AnimeFragment()
            "SoftLiv" -> fragment = SoftFragment().apply {
                setArguments(Bundle().apply {
                    putString("type", data)
                })
            }

            "Selretor" -> fragment = MainExploreFragment()
            "Collection" -> fragment = MyCollectionFragment() // MyCollection
            "Explore" -> fragment = ExploreTabFragment() // Explore
            "ZeeList" -> fragment = ZeeListFragment().apply {
                setArguments(Bundle().apply {
                    putString("type", data)
                })
            }

            "LiveDom" -> fragment = SlingFragment() // LiveDom
            else -> fragment = MegaFragment()
        }


        // On recreation the fragment manager restores the fragment added earlier, and adding again
        // would stack a duplicate; the fragment built above then goes unused.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.flContainer, fragment).commit()
        }

        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener(BackClickListener)
    }
}
