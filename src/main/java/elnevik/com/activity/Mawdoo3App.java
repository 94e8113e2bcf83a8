/*
 * Sets up the process-wide state the app needs before any screen runs. That covers the application
 * instance, fonts, ads, crash reporting, the Twitter and Facebook SDKs, the Realm database with
 * its fixed interest catalogue, the country list, analytics and a connectivity receiver. Static
 * fields hold flags and values shared across screens, such as the daily push topic read by
 * MainActivity. Screens reach the instance through getInstance, which returns null until onCreate
 * has run. They send analytics hits through one app tracker with the trackScreen and trackEvent
 * helpers.
 */
package elnevik.com.activity;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterConfig;

import io.fabric.sdk.android.Fabric;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import elnevik.com.R;
import elnevik.com.data.RealmDatabaseMigration;
import elnevik.com.data.RealmHelper;
import elnevik.com.fragments.CardFragment;
import elnevik.com.util.AnalyticsManager;
import elnevik.com.util.AppHelper;
import elnevik.com.util.FontHelper;
import elnevik.com.util.NetworkUtils;
import elnevik.com.util.PreferencesStore;

public class Mawdoo3App extends Application {
    public static CardFragment cardFragment;
    public static String defaultFilter = "all";
    /**
     * MainActivity subscribes to this push topic after loading a profile with daily notifications
     * on; an empty value turns that subscription off.
     */
    public static String dailyTopic = "daily";
    public static boolean interestsChanged = true;
    public static boolean debugMode;
    public static boolean shouldVerify = true;
    public static int interestCardsCount;
    private static Mawdoo3App instance;
    private PreferencesStore preferences;

    public static Mawdoo3App getInstance() {
        return instance;
    }

    /**
     * Creates the preferences store on first use and returns the same one afterwards.
     */
    public PreferencesStore getPreferences() {
        if (this.preferences == null) {
            this.preferences = new PreferencesStore(this);
        }
        return this.preferences;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded by the startup code.
        android.support.multidex.MultiDex.install(this);
        com.d.a.a_2.a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set first so the helpers called below can already reach the application
        // through getInstance.
        instance = this;
        initFonts();
        MobileAds.initialize(getApplicationContext());
        Fabric.with(this, new Crashlytics());
        Twitter.initialize(new TwitterConfig.Builder(this).logger(new DefaultLogger(Log.DEBUG)).twitterAuthConfig(new TwitterAuthConfig(getString(R.string.twitter_key), getString(R.string.twitter_secret))).debug(true).build());
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Realm.init has to come before initRealmAndCategories, which builds configurations and
        // opens the database, and before the country check, which reads it.
        Realm.init(this);
        initRealmAndCategories();
        // The country list is saved only when the database has none, so it is written on a first
        // start or after the database was recreated empty.
        if (!RealmHelper.getInstance().hasCountries()) {
            AppHelper.getInstance().saveCountries(this);
        }
        AnalyticsManager.initialize(this);
        AnalyticsManager.getInstance().getTracker(AnalyticsManager.TrackerTarget.APP);
        // The receiver is registered on the application, so it stays for the life of the process;
        // screens hook into it through setConnectivityListener.
        registerReceiver(new NetworkUtils(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onTrimMemory(int level) {
        // Memory callbacks go to Glide first so it can release its image caches before the default
        // handling.
        Glide.with(this).onTrimMemory(level);
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        Glide.with(this).onLowMemory();
        super.onLowMemory();
    }

    /**
     * Chooses how Realm treats an existing database, then rebuilds the interest catalogue. A
     * DynamicRealm opened with the default configuration, which uses the same default.realm file,
     * reads the stored schema version without checking it against the model classes. A stored
     * version of 11 or newer gets the migration to 14, so a database at 12 keeps its data.
     * Anything lower uses deleteRealmIfMigrationNeeded, so one at 9 is wiped and recreated at
     * version 14.
     */
    private void initRealmAndCategories() {
        long oldVersion = 1L;
        try {
            DynamicRealm realm = DynamicRealm.getInstance(new RealmConfiguration.Builder().build());
            oldVersion = realm.getVersion();
            Log.e("aaaaaaaaaa", "currentVersion " + oldVersion);
            realm.close();
        } catch (Exception exception) {
            // A probe that fails has found a database it can't open as it is: the migration config
            // keeps its data, where deleteRealmIfMigrationNeeded would wipe it.
            oldVersion = 11L;
            Log.e("aaaaaaaaaa", "probe failed", exception);
        }
        RealmConfiguration config;
        if (oldVersion >= 11L) {
            config = new RealmConfiguration.Builder().name("default.realm").schemaVersion(14).migration(new RealmDatabaseMigration()).build();
        } else {
            config = new RealmConfiguration.Builder().name("default.realm").schemaVersion(14).deleteRealmIfMigrationNeeded().build();
        }
        // Every later default Realm instance in the process opens the file with this
        // configuration.
        Realm.setDefaultConfiguration(config);
        // The catalogue is cleared and written again on every start, so edits to these entries
        // take effect on the next launch. Each entry gives an id from 1 to 22, a name and
        // description resource, a hex colour, then three drawables in the order plain, selected
        // and selected gray.
        RealmHelper.getInstance().clearInterests();
        RealmHelper.getInstance().saveInterest(1, getString(R.string.cooking_art), getString(R.string.cooking_desc), "#f7b916", R.drawable.cocking, R.drawable.cocking_selected, R.drawable.cocking_selected_gray);
        RealmHelper.getInstance().saveInterest(2, getString(R.string.around_the_world), getString(R.string.around_world_desc), "#50bba1", R.drawable.world, R.drawable.world_selected, R.drawable.world_selected_gray);
        RealmHelper.getInstance().saveInterest(3, getString(R.string.self_care), getString(R.string.self_care_desc), "#5a429a", R.drawable.care, R.drawable.care_selected, R.drawable.care_selected_gray);
        RealmHelper.getInstance().saveInterest(4, getString(R.string.money_business), getString(R.string.money_desc), "#3450a3", R.drawable.money, R.drawable.money_selected, R.drawable.money_selected_gray);
        RealmHelper.getInstance().saveInterest(5, getString(R.string.question_answer), getString(R.string.question_desc), "#93dedf", R.drawable.question, R.drawable.question_selected, R.drawable.question_selected_gray);
        RealmHelper.getInstance().saveInterest(6, getString(R.string.arts), getString(R.string.arts_desc), "#f3eb0c", R.drawable.art, R.drawable.art_selected, R.drawable.art_selected_gray);
        RealmHelper.getInstance().saveInterest(7, getString(R.string.nutrition), getString(R.string.nutri_desc), "#49b747", R.drawable.food, R.drawable.food_selected, R.drawable.food_selected_gray);
        RealmHelper.getInstance().saveInterest(8, getString(R.string.islam), getString(R.string.islam_desc), "#49b747", R.drawable.islam, R.drawable.islam_selected, R.drawable.islam_selected_gray);
        RealmHelper.getInstance().saveInterest(9, getString(R.string.marriage_love), getString(R.string.love_desc), "#ee1c25", R.drawable.love, R.drawable.love_selected, R.drawable.love_selected_gray);
        RealmHelper.getInstance().saveInterest(10, getString(R.string.miscellaneous), getString(R.string.miscellaneous_desc), "#aaaaaa", R.drawable.mix, R.drawable.mix_selected, R.drawable.mix_selected_gray);
        RealmHelper.getInstance().saveInterest(11, getString(R.string.animals_plants), getString(R.string.animals_desc), "#aeb83e", R.drawable.animal, R.drawable.animal_selected, R.drawable.animal_selected_gray);
        RealmHelper.getInstance().saveInterest(12, getString(R.string.education), getString(R.string.edu_desc), "#5163a3", R.drawable.education, R.drawable.education_selected, R.drawable.education_selected_gray);
        RealmHelper.getInstance().saveInterest(13, getString(R.string.family), getString(R.string.family_desc), "#f15b26", R.drawable.family, R.drawable.family_selected, R.drawable.family_selected_gray);
        RealmHelper.getInstance().saveInterest(14, getString(R.string.life_society), getString(R.string.life_soci_desc), "#794399", R.drawable.social, R.drawable.social_selected, R.drawable.social_selected_gray);
        RealmHelper.getInstance().saveInterest(15, getString(R.string.health), getString(R.string.health_desc), "#3a9eb6", R.drawable.health, R.drawable.health_selected, R.drawable.health_selected_gray);
        RealmHelper.getInstance().saveInterest(16, getString(R.string.entertaiment_games), getString(R.string.game_desc), "#f89a1e", R.drawable.game, R.drawable.game_selected, R.drawable.game_selected_gray);
        RealmHelper.getInstance().saveInterest(17, getString(R.string.sport), getString(R.string.sport_desc), "#92b746", R.drawable.sport, R.drawable.sport_selected, R.drawable.sport_selected_gray);
        RealmHelper.getInstance().saveInterest(18, getString(R.string.literature), getString(R.string.literature_desc), "#deba28", R.drawable.literature, R.drawable.literature_selected, R.drawable.literature_selected_gray);
        RealmHelper.getInstance().saveInterest(19, getString(R.string.sayings), getString(R.string.qouts_desc), "#f7b916", R.drawable.says, R.drawable.says_selected, R.drawable.says_selected_gray);
        RealmHelper.getInstance().saveInterest(20, getString(R.string.earth_science), getString(R.string.earth_desc), "#c6b936", R.drawable.gio, R.drawable.gio_selected, R.drawable.gio_selected_gray);
        RealmHelper.getInstance().saveInterest(21, getString(R.string.techno), getString(R.string.tech_desc), "#4b7fae", R.drawable.tech, R.drawable.tech_selected, R.drawable.tech_selected_gray);
        RealmHelper.getInstance().saveInterest(22, getString(R.string.stories), getString(R.string.story_desc), "#964298", R.drawable.story, R.drawable.story_selected, R.drawable.story_selected_gray);
    }

    /**
     * Loads one asset font and hands it to FontHelper under each of the four standard typeface
     * names, both as a loaded Typeface and by asset file name.
     */
    private void initFonts() {
        FontHelper.setDefaultFont(getApplicationContext(), "SERIF", "assets/fonts/droidarabcucfi.ttf");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "droidarabcucfi.ttf");
        FontHelper.replaceFont("DEFAULT", typeface);
        FontHelper.replaceFont("MONOSPACE", typeface);
        FontHelper.replaceFont("SERIF", typeface);
        FontHelper.replaceFont("SANS_SERIF", typeface);
        FontHelper.overrideFont(this, "DEFAULT", "droidarabcucfi.ttf");
        FontHelper.overrideFont(this, "MONOSPACE", "droidarabcucfi.ttf");
        FontHelper.overrideFont(this, "SERIF", "droidarabcucfi.ttf");
        FontHelper.overrideFont(this, "SANS_SERIF", "droidarabcucfi.ttf");
    }

    /**
     * Synchronized so concurrent callers reach AnalyticsManager one at a time; it asks for the
     * same APP tracker target requested in onCreate.
     */
    public synchronized Tracker getDefaultTracker() {
        return AnalyticsManager.getInstance().getTracker(AnalyticsManager.TrackerTarget.APP);
    }

    /**
     * The screen name stays set on the shared tracker, so later hits carry it until the next
     * trackScreen. dispatchLocalHits then asks Google Analytics to send queued hits now rather
     * than at its next scheduled dispatch.
     */
    public void trackScreen(String screenName) {
        Tracker tracker = getDefaultTracker();
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    /**
     * In this overload all three ints are string resource ids resolved with getString, so an id
     * that is not a string resource throws.
     */
    public void trackEvent(int category, int action, int label) {
        getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory(getString(category)).setAction(getString(action)).setLabel(getString(label)).build());
    }

    /**
     * Here only the label is a literal; category and action are still resource ids.
     */
    public void trackEvent(int category, int action, String label) {
        getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory(getString(category)).setAction(getString(action)).setLabel(label).build());
    }

    /**
     * Here the category is a literal and only the action is a resource id.
     */
    public void trackEvent(String category, int action, String label) {
        getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(getString(action)).setLabel(label).build());
    }

    /**
     * The listener goes into a static field of NetworkUtils, so it replaces any earlier one and is
     * held until the next call.
     */
    public void setConnectivityListener(NetworkUtils.ConnectivityListener listener) {
        NetworkUtils.connectivityListener = listener;
    }
}
