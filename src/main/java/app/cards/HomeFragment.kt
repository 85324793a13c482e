/*
 * Builds the home screen: on view creation it wires a day/night toggle, fills a ViewPager with tab
 * pages chosen by feature flags (a different set on TV devices), links the TabLayout to it, and
 * attaches listeners for tab scaling, app bar scrolling, search, history and language. The page
 * list is kept in `fragments`, which `execute` later uses to pass the call on to the page being
 * shown. Two fields remember the last selected tab and its label so the old label can be scaled
 * back. A guided tour runs once, guarded by a stored flag, and each setup step has its own
 * NullPointerException catch so one failing step doesn't skip the rest.
 */
package app.cards

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.model.store.SettingsStore
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.`fun`.ui.main.history.HistoryActivity
import com.quarinex.`fun`.ui.search.SearchActivity
import com.quarinex.pro.R

import kotlinx.android.synthetic.main.fragment_home.view.*

import app.base.BaseFragment
import app.callback.Executable
import app.dialogs.AppHelper
import app.foryou.ForYouFragment
import app.home.series.SeriesFragment
import app.livetv.LiveTvFragment
import app.selretor.MainExploreFragment
import app.movie.viewmodel.ProjectFragment
import app.lorvelio.LorveLioFragment
import app.priletia.PrileTiaFragment
import app.listener.AnimeBoxFragment
import app.collection.MyCollectionFragment
import adapter.DetailsHomeFragment
import explore.ExploreTabFragment
import sworld.genre.SwGenreFragment
import app.adapter.TabPagerAdapter
import image.ImageLoader
import core.AppContextHolder
import util.KeyboardUtils
import androidx.core.content.ContextCompat as IconResources
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence

/**
 * Implements Executable so a host can call execute on it, and supplies its layout through
 * getLayoutId.
 */
class HomeFragment : BaseFragment(), Executable {

    /**
     * Assigned only inside the tab-building block of onViewCreated; if that block throws first, it
     * stays uninitialized, which execute checks. It is the same list handed to TabPagerAdapter, so
     * index i is pager position i.
     */
    lateinit var fragments: List<Fragment>
    /**
     * Last vertical offset the app bar reported, starting at 0; each new offset is compared with
     * it to tell the scroll direction.
     */
    var lastAppBarOffset = 0

    /**
     * Label view currently scaled to 1.1; it is scaled back to 1.0 when a different tab is
     * selected.
     */
    var selectedTabView: View? = null
    /**
     * Lets onTabSelected ignore repeat calls for the tab already handled, including the manual
     * call made during setup.
     */
    var selectedTab: TabLayout.Tab? = null

    /**
     * Replaced by the stored "firstrun" value; because it is also the default for that read, a
     * fresh install with no stored key shows the tour.
     */
    var firstRun = true

    /**
     * Steps run in the order written; the tab listener has to be added after setupWithViewPager
     * has made the tabs, because it reads the selected tab right away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        try {

            // The toggle's selected state mirrors the current night mode, and only in night mode
            // is the logo tinted with textColorSecondary.
            if (KeyboardUtils.isNightMode(requireActivity())) {
                requireView().day_night.isSelected = true
                requireView().logo.setColorFilter(IconResources.getColor(requireContext(), R.color.textColorSecondary))
            }
            else {
                requireView().day_night.isSelected = false
            }

            requireView().day_night.setOnClickListener(object:View.OnClickListener {
                override fun onClick(v:View) {
                    // Each tap flips both the applied night mode in KeyboardUtils and the value in
                    // SettingsStore, so the stored setting stays in step with the applied one.
                    if (KeyboardUtils.isNightMode(requireActivity())) {
                        KeyboardUtils.setNightMode(false)
                        SettingsStore.setNightMode(false)
                    }
                    else {
                        KeyboardUtils.setNightMode(true)
                        SettingsStore.setNightMode(true)
                    }
                }
            })
        }
        catch (exception:NullPointerException) {

        }

        try {
            // The device's current mode type picks which of the two tab sets below is built.
            val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // TV devices get their own tab set. PrileTia appears only here, the selretor tab uses its
            // own "MainSelretorTvIsEnable" flag, and Explore, collection and profile tabs are always
            // added at the end.
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {

                // Pages and titles are added in lockstep, so the same index in both lists
                // describes one tab.
                val pages = ArrayList<Fragment>()
                val pageTitles = ArrayList<String>()

                // A disabled flag drops its tab entirely and shifts later positions; for example,
                // with HomeDetails off and Movie on, Movies becomes position 0.
                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("HomeDetailsIsEnable")) {
                    pages.add(DetailsHomeFragment())
                    pageTitles.add(getString(R.string.home))

                }

                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("MovieIsEnable")) {
                    pages.add(ProjectFragment())
                    pageTitles.add(getString(R.string.movies))

                }
                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("SeriesIsEnable")) {
                    pages.add(SeriesFragment())
                    pageTitles.add(getString(R.string.series))

                }
                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("LiveTvIsEnable")) {
                    pages.add(LiveTvFragment())
                    pageTitles.add(getString(R.string.live))

                }
                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("tlIsEnable")) {
                    pages.add(LorveLioFragment())
                    pageTitles.add(getString(R.string.today_live))
                }
                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("MainSelretorTvIsEnable")) {
                    pages.add(MainExploreFragment())
                    pageTitles.add(getString(R.string.selretorBox))
                }
                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("swIsEnable")) {
                    pages.add(SwGenreFragment())
                    pageTitles.add(getString(R.string.sworld))
                }

                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("PrileTiaIsEnable")) {
                    pages.add(PrileTiaFragment())
                    pageTitles.add(getString(R.string.megaBox))
                }

                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("NorravikIsEnable")) {
                    pages.add(AnimeBoxFragment())
                    pageTitles.add(getString(R.string.animeBox))
                }
                pages.add(ExploreTabFragment())
                pageTitles.add(getString(R.string.explore))

                pages.add(MyCollectionFragment())
                pageTitles.add(getString(R.string.mycollection))
                pages.add(app.profile.ProfileFragment())
                pageTitles.add(getString(R.string.more))
                // Assigned before the adapter is set so that execute indexes the same list the
                // pager shows.
                fragments = pages
                requireView().viewPager.adapter = TabPagerAdapter(childFragmentManager, pages, pageTitles)
                // A limit equal to the page count keeps every page alive once created, so none is
                // destroyed as the user moves across tabs.
                requireView().viewPager.offscreenPageLimit = fragments.size

                // Builds one tab per adapter page and keeps tab selection and paging in step.
                requireView().tabLayout.setupWithViewPager(requireView().viewPager)
            }
            else {
                // Phone set: no Explore, collection or profile tabs, the selretor tab reads
                // "MainSelretorIsEnable" instead of the TV flag, and some titles get a character
                // prefix.
                val pages = ArrayList<Fragment>()
                val pageTitles = ArrayList<String>()

                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("ForYouIsEnable")) {
                    pages.add(ForYouFragment())
                    // The title is prefixed with the character made from the code point by
                    // codePointToString.
                    pageTitles.add(codePointToString(0x26A1) + getString(R.string.foryou))

                }


                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("HomeDetailsIsEnable")) {
                    pages.add(DetailsHomeFragment())
                    pageTitles.add(getString(R.string.home))

                }

                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("MovieIsEnable")) {
                    pages.add(ProjectFragment())
                    pageTitles.add(getString(R.string.movies))
                }

                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("SeriesIsEnable")) {
                    pages.add(SeriesFragment())
                    pageTitles.add(getString(R.string.series))
                }

                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("LiveTvIsEnable")) {
                    pages.add(LiveTvFragment())
                    pageTitles.add(getString(R.string.live))
                }

                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("tlIsEnable")) {
                    pages.add(LorveLioFragment())
                    pageTitles.add(codePointToString(0x2B55) + getString(R.string.today_live))
                }
                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("MainSelretorIsEnable")) {
                    pages.add(MainExploreFragment())
                    pageTitles.add(codePointToString(0x1F483 ) + getString(R.string.selretorBox))
                }

                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("swIsEnable")) {
                    pages.add(SwGenreFragment())
                    pageTitles.add(getString(R.string.sworld))
                }

                if (ImageLoader.getFeatures(AppContextHolder).isEnabled("NorravikIsEnable")) {
                    pages.add(AnimeBoxFragment())
                    pageTitles.add(codePointToString(0x1F3AD) + getString(R.string.animeBox))
                }
                fragments = pages

                requireView().viewPager.adapter = TabPagerAdapter(childFragmentManager, pages, pageTitles)
                requireView().viewPager.offscreenPageLimit = fragments.size
                // Opens at position 1, whose page depends on the flags: with ForYou and
                // HomeDetails both on it is Home, but with ForYou off it is whichever enabled page
                // comes second.
                requireView().viewPager.currentItem = 1

                requireView().tabLayout.setupWithViewPager(requireView().viewPager)
            }
        }
        catch (exception: NullPointerException) {

        }

        try {
            // The language button opens the dialog built by AppHelper for the host activity.
            requireView().lang.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    AppHelper.showLanguageDialog(requireActivity())
                }
            })
        }
        catch(exception:NullPointerException) {

        }


        try {
            val listener = object : TabLayout.OnTabSelectedListener {

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // deselection of tab
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // selection of tab: scale up the new tab's label and reset the previous one
                    if (tab != selectedTab) {
                        selectedTab = tab
                        // On the first selection selectedTabView is still null, so the ?. chain
                        // skips the reset.
                        selectedTabView?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.start()

                        val tabLayoutView = tab.view
                        // Clipping is turned off so the label scaled to 1.1 can draw past the
                        // tab's bounds instead of being cut off.
                        tabLayoutView.clipChildren = false
                        tabLayoutView.clipToPadding = false
                        // The second child of the tab's view is the one scaled up and then
                        // remembered for the next reset.
                        tabLayoutView.getChildAt(1).animate()?.scaleX(1.1f)?.scaleY(1.1f)?.start()

                        selectedTabView = tabLayoutView.getChildAt(1)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // reselection of tab
                }
            }

            requireView().tabLayout.addOnTabSelectedListener(listener)
            // The listener is called once by hand so the selected tab starts scaled. With no tabs,
            // getTabAt returns null, and !! throws a NullPointerException that the catch below
            // absorbs.
            listener.onTabSelected(requireView().tabLayout.getTabAt(requireView().tabLayout.selectedTabPosition)!!)
        }
        catch (exception:NullPointerException) {
        }

        // on app bar layout scrolled vertically
        try {
            // Compares each offset with the last one to decide nav bar visibility; for example,
            // moving from -120 to -80 calls setNavBarVisible(true), and from -80 to -150 calls it
            // with false. Equal offsets make no call, and when the host isn't MainActivity the
            // stored offset is not updated.
            requireView().appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (activity is MainActivity) {
                    if (lastAppBarOffset != verticalOffset) {


                        (activity as MainActivity).setNavBarVisible(verticalOffset > lastAppBarOffset)
                        lastAppBarOffset = verticalOffset
                    }
                }
            })
        }
        catch(exception:NullPointerException) {
        }


        try {
            // The search row and the search icon both open SearchActivity through two identical
            // listener objects; all three screens start through ActivityHelper, not through this
            // fragment.
            requireView().llSearch.setOnClickListener(SearchClickListener)
            requireView().search.setOnClickListener(SearchIconClickListener)
            requireView().history.setOnClickListener(HistoryClickListener)

        }
        catch (exception:NullPointerException) {

        }


        try {
            val settings = PreferenceManager.getDefaultSharedPreferences(context)

            // Reads the stored flag with the field's current value as the default.
            firstRun = settings.getBoolean("firstrun", firstRun)
            if (firstRun) {
                val sequence = TapTargetSequence(requireActivity())
                // With continueOnCancel(true), dismissing one target moves the tour on to the next
                // one instead of ending it.
                sequence.continueOnCancel(true)


                // Targets are shown in the order added: search, history, lang, day_night. Only the
                // search target omits transparentTarget(true).
                val searchTarget: TapTarget = TapTarget.forView(requireView().search, getString(R.string.search), getString(R.string.search_desc))
                searchTarget.targetCircleColor(R.color.blue)
                searchTarget.titleTextSize(22)
                searchTarget.titleTextColor(R.color.white)
                searchTarget.descriptionTextColor(R.color.white)
                searchTarget.descriptionTextSize(14)
                sequence.target(searchTarget)

                val historyTarget: TapTarget = TapTarget.forView(requireView().history, getString(R.string.history), getString(R.string.history_desc))
                historyTarget.targetCircleColor(R.color.blue)
                historyTarget.titleTextColor(R.color.white)
                historyTarget.transparentTarget(true)
                historyTarget.titleTextSize(22)
                historyTarget.descriptionTextColor(R.color.white)
                historyTarget.descriptionTextSize(14)
                sequence.target(historyTarget)

                val langTarget: TapTarget = TapTarget.forView(requireView().lang, getString(R.string.translate), getString(R.string.translate_desc))
                langTarget.targetCircleColor(R.color.blue)
                langTarget.titleTextColor(R.color.white)
                langTarget.transparentTarget(true)
                langTarget.titleTextSize(22)
                langTarget.descriptionTextColor(R.color.white)
                langTarget.descriptionTextSize(14)
                sequence.target(langTarget)

                val dayNightTarget: TapTarget = TapTarget.forView(requireView().day_night, getString(R.string.day_night_switch), getString(R.string.day_night_switch_desc))
                dayNightTarget.targetCircleColor(R.color.blue)
                dayNightTarget.titleTextColor(R.color.white)
                dayNightTarget.transparentTarget(true)
                dayNightTarget.titleTextSize(22)
                dayNightTarget.descriptionTextColor(R.color.white)
                dayNightTarget.descriptionTextSize(14)
                sequence.target(dayNightTarget)

                // All callbacks of this listener are empty, so nothing happens on a step, a cancel
                // or the finish.
                sequence.listener(ShowcaseSequenceListener())
                sequence.start()


                // The flag is written right after start(), not when the tour ends, so leaving
                // partway through still marks the tour as seen; apply() writes in the background.
                PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean("firstrun", false)
                    .apply()
            }
        }
        catch(exception:NullPointerException) {
        }

    }

    // converts a Unicode code point (e.g. an emoji) to a string
    fun codePointToString(codePoint: Int): String {
        // Character.toChars yields one char for code points up to 0xFFFF and a surrogate pair
        // above, so 0x26A1 gives one char and 0x1F3AD gives two; an invalid code point throws
        // IllegalArgumentException.
        val chars = Character.toChars(codePoint)
        return String(chars)
    }


    /**
     * Stateless singletons with no reference to the fragment; each click only starts the target
     * activity.
     */
    object SearchClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ActivityHelper.startActivity(SearchActivity::class.java)
        }
    }
    object SearchIconClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ActivityHelper.startActivity(SearchActivity::class.java)
        }
    }
    object HistoryClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ActivityHelper.startActivity(HistoryActivity::class.java)
        }
    }

    /**
     * Passed to the tour sequence; it reacts to none of its events.
     */
    class ShowcaseSequenceListener : TapTargetSequence.Listener {
        override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {}
        override fun onSequenceCanceled(lastTarget: TapTarget) {}
        override fun onSequenceFinish() {}
    }

    /**
     * Passes execute on to the page at the pager's current position, but only if that page
     * implements Executable and is added; returns early if fragments was never assigned.
     */
    override fun execute() {
        try {
            if (!::fragments.isInitialized) {
                return
            }
            // For example, with pages [ForYou, Home, Movies] and the pager on position 2,
            // ProjectFragment gets the call if it implements Executable; an index outside the list
            // throws IndexOutOfBoundsException, which the catch below absorbs.
            fragments[requireView().viewPager.currentItem].apply {
                if (this is Executable && isAdded) {
                   execute()
                }
            }
        }
        catch (exception: IndexOutOfBoundsException) {

        }
    }

    /**
     * The layout inflated for this fragment, whose views the synthetic view accessors above read.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }
}
