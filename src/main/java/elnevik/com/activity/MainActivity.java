/*
 * Hosts the main tabbed screen for a logged-in user and sends anyone else to the login screen. On
 * creation it adds five tab fragments to one container and keeps all but the current one hidden.
 * It swaps them by hide and show when a bottom navigation item is selected, and anonymous users
 * are refused bookmarks, cached articles and notifications. Network calls fill the unread badge,
 * stamp the last visit and then reload the profile. A Notification event from EventBus reloads the
 * badge count, and launch extras route to the screen they ask for.
 */
package elnevik.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import elnevik.com.fragments.BookmarksFragment;
import elnevik.com.fragments.HomeFragment;
import elnevik.com.fragments.NotificationsFragment;
import elnevik.com.fragments.SettingsFragment;
import elnevik.com.model.Notification;
import elnevik.com.model.response.Meta;
import elnevik.com.model.response.notifications.NotificationCountResponse;
import elnevik.com.model.response.user.UserData;
import elnevik.com.model.response.user.UserResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.network.UserAuthManager;
import elnevik.com.util.AppHelper;
import elnevik.com.util.BottomNavigationHelper;
import elnevik.com.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds the badge inflated by the latest showNotificationBadge call. It is null until the
     * first call, then kept so the old badge can be removed before a new one is added.
     */
    View notificationBadgeView;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;
    HomeFragment homeFragment;
    SettingsFragment settingsFragment;
    NotificationsFragment notificationsFragment;
    BookmarksFragment bookmarksFragment;
    CachedArticlesFragment cachedArticlesFragment;
    /**
     * The tab fragment now shown. Every switch hides this one first, so it has to point at one of
     * the five fragments added in initFragments.
     */
    Fragment currentFragment;
    private UserData userData;
    final FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initFragments makes the tabs anew, so the ones a recreated activity saved are not restored.
        super.onCreate(null);
        if (UserAuthManager.getInstance().isUserLoggedIn()) {
            // commit only schedules these transactions, so they run after setContentView below has
            // created the container they are added to.
            initFragments();
            EventBus.getDefault().register(this);
            setContentView(R.layout.activity_main);
            ButterKnife.bind(this);
            // Home is marked checked to match initFragments, which leaves the home fragment as the
            // visible one.
            bottomNavigation.getMenu().findItem(R.id.action_home).setChecked(true);
            BottomNavigationHelper.disableShiftMode(bottomNavigation);
            bottomNavigation.setOnNavigationItemSelectedListener(this);
            loadNotificationCount();
            updateLastVisit();
            handleLoginExtras(getIntent());
            return;
        }
        // Without a logged-in user, the login screen is started and this activity finishes, so
        // none of the tab state above is created.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent delivered to a running instance can carry the same extras, so it is routed
        // the same way as at creation.
        handleLoginExtras(intent);
        super.onNewIntent(intent);
    }

    /**
     * Asks the server for the unseen notification count and shows it on the badge. Nothing is sent
     * unless both a stored user and a stored token exist. Errors and network failures leave the
     * badge as it was.
     */
    private void loadNotificationCount() {
        if (!(RealmHelper.getInstance().getUser() == null || RealmHelper.getInstance().getToken() == null)) {
            String uid = RealmHelper.getInstance().getUser().getUid();
            String authToken = "Bearer " + RealmHelper.getInstance().getToken().getToken();
            ApiClient.getInstance().getApiInterface().getNotSeenNotificationsCount(authToken, uid).enqueue(new NetworkCallback<NotificationCountResponse>() {
                @Override
                public void onSuccess(Response<NotificationCountResponse> response) {
                    int count = response.body().getData().getCount();
                    // Zero hides the badge, and any positive count is shown capped at two digits:
                    // 7 shows as "7", while 150 becomes 99 and shows as "99".
                    if (count > 0) {
                        if (count >= 100) {
                            count = 99;
                        }
                        MainActivity.this.showNotificationBadge(String.valueOf(count));
                        return;
                    }
                    MainActivity.this.hideNotificationBadge();
                }

                @Override
                public void onError() {
                }

                @Override
                public void onNetworkFailure() {
                }
            });
        }
    }

    /**
     * Records this visit on the server and loads the user profile only after that call succeeds,
     * so a failed visit call also skips the profile refresh.
     */
    private void updateLastVisit() {
        String authToken = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        String uid = RealmHelper.getInstance().getUser().getUid();
        ApiClient.getInstance().getApiInterface().setLastVisit(authToken, uid).enqueue(new NetworkCallback<Meta>() {
            @Override
            public void onSuccess(Response<Meta> response) {
                MainActivity.this.loadUserInfo();
            }

            @Override
            public void onError() {
            }

            @Override
            public void onNetworkFailure() {
            }
        });
    }

    /**
     * Fetches the user profile, keeps it in userData and stores its visit count locally. It
     * subscribes to the daily push topic when the user opted in and the topic name is not empty.
     */
    private void loadUserInfo() {
        String authToken = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        String uid = RealmHelper.getInstance().getUser().getUid();
        ApiClient.getInstance().getApiInterface().getUserInfoByUid(authToken, uid).enqueue(new NetworkCallback<UserResponse>() {
            @Override
            public void onSuccess(Response<UserResponse> response) {
                // Any exception while reading the body, such as a missing body or data, is printed
                // and dropped. userData keeps whatever was assigned before the failure.
                try {
                    MainActivity.this.userData = response.body().getData();
                    RealmHelper.getInstance().updateVisitsCount(MainActivity.this.userData.getVerifyCount());
                    if (MainActivity.this.userData.getOptDailyNotification() && !Mawdoo3App.dailyTopic.isEmpty()) {
                        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(Mawdoo3App.dailyTopic);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onError() {
                // A server error clears the cached profile, while a network failure keeps the
                // previous one.
                MainActivity.this.userData = null;
            }

            @Override
            public void onNetworkFailure() {
            }
        });
    }

    /**
     * EventBus calls this whenever a Notification is posted. The reload is skipped when offline
     * and is moved onto the main thread, since its success path changes views.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onNewNotificationEvent(Notification notification) {
        if (NetworkUtils.isConnected()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.loadNotificationCount();
                }
            });
        }
    }

    /**
     * Puts the count badge on the second item view of the bottom navigation by reaching into its
     * internal menu view. The previous badge is removed first so only one stays attached, and a
     * fresh one is inflated each time.
     */
    private void showNotificationBadge(String notificationCount) {
        android.support.design.internal.BottomNavigationMenuView bottomNavigationMenuView = (android.support.design.internal.BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        android.support.design.internal.BottomNavigationItemView itemView = (android.support.design.internal.BottomNavigationItemView) bottomNavigationMenuView.getChildAt(1);
        itemView.removeView(this.notificationBadgeView);
        View badge = LayoutInflater.from(this).inflate(R.layout.notification_badge, bottomNavigationMenuView, false);
        this.notificationBadgeView = badge;
        ((TextView) badge.findViewById(R.id.tvNotificationCount)).setText(notificationCount);
        itemView.addView(badge);
    }

    /**
     * Only hides the badge: it stays attached until showNotificationBadge next removes and
     * replaces it.
     */
    private void hideNotificationBadge() {
        if (this.notificationBadgeView != null) {
            this.notificationBadgeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result on to the fragment the manager returns for the main container, then
        // runs the default handling.
        getSupportFragmentManager().findFragmentById(R.id.frameLayout_main_container).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Acts once on the bundle stored under LOGIN_EXTRA_BUNDLE. The extra is removed so a later
     * call on the same intent does nothing. The flags are checked in order (notification, card
     * page, interest, comment reply, search), and the first one set picks the single screen
     * opened.
     */
    private void handleLoginExtras(Intent intent) {
        if (intent.getBundleExtra("LOGIN_EXTRA_BUNDLE") != null) {
            Bundle bundle = intent.getBundleExtra("LOGIN_EXTRA_BUNDLE");
            intent.removeExtra("LOGIN_EXTRA_BUNDLE");
            if (bundle.getBoolean("OPEN_BY_NOTIFICATION", false)) {
                AppHelper.getInstance().openNotificationIntent(this, bundle.getBundle("NotificationData"));
            } else if (bundle.getBoolean("OPEN_BY_CARD_PAGE", false)) {
                Intent cardIntent = new Intent(this, CardPageActivity.class);
                cardIntent.putExtra("OPEN_BY_NOTIFICATION", true);
                cardIntent.putExtra("card_id", bundle.getString("card_id"));
                startActivity(cardIntent);
            } else if (bundle.getBoolean("OPEN_BY_INTEREST", false)) {
                Intent interestIntent = new Intent(this, FollowUnfollowActivity.class);
                // The interest id travels as a string: an id of 7 becomes "7", and a missing id
                // falls back to 1 and becomes "1".
                interestIntent.putExtra("interestId", String.valueOf(bundle.getInt("interestId", 1)));
                interestIntent.putExtra("interestName", bundle.getString("interestName"));
                startActivity(interestIntent);
            } else if (bundle.getBoolean("OPEN_BY_COMMENT_REPLY", false)) {
                Intent commentReplyIntent = new Intent(this, CommentReplyActivity.class);
                commentReplyIntent.putExtra("CommentData", bundle.getSerializable("CommentData"));
                startActivity(commentReplyIntent);
            } else if (bundle.getBoolean("OPEN_BY_SEARCH_PAGE", false)) {
                startActivity(new Intent(this, SearchingActivity.class).putExtra("SEARCH_QUERY", bundle.getString("SEARCH_QUERY")));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no fragment in the container, the activity just finishes. On the home tab, back
        // works as usual. On any other tab, back returns to home, and setSelectedItemId runs
        // onNavigationItemSelected to do the switch.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout_main_container) == null) {
            finish();
        } else if (this.currentFragment instanceof HomeFragment) {
            super.onBackPressed();
        } else {
            this.bottomNavigation.setSelectedItemId(R.id.action_home);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_bookmarks:
                // An anonymous user is redirected and false is returned before setChecked below,
                // so the tab is not selected and the visible fragment stays the same.
                if (AppHelper.getInstance().redirectIfAnonymous()) {
                    return false;
                }
                this.bookmarksFragment.refresh();
                this.fragmentManager.beginTransaction().hide(this.currentFragment).show(this.bookmarksFragment).commit();
                this.currentFragment = this.bookmarksFragment;
                Mawdoo3App.getInstance().trackScreen(getString(R.string.bookmarks_screen));
                break;
            case R.id.action_cached:
                if (AppHelper.getInstance().redirectIfAnonymous()) {
                    return false;
                }
                this.cachedArticlesFragment.refresh();
                this.fragmentManager.beginTransaction().hide(this.currentFragment).show(this.cachedArticlesFragment).commit();
                this.currentFragment = this.cachedArticlesFragment;
                Mawdoo3App.getInstance().trackScreen(getString(R.string.downloaded_screen));
                break;
            case R.id.action_home:
                // Selecting home while already on it shows the trending list instead of switching.
                // Either way, the home fragment then updates its screen name.
                if (this.currentFragment instanceof HomeFragment) {
                    ((HomeFragment) this.currentFragment).showTrendingList();
                } else {
                    this.fragmentManager.beginTransaction().hide(this.currentFragment).show(this.homeFragment).commit();
                    this.currentFragment = this.homeFragment;
                }
                ((HomeFragment) this.currentFragment).updateScreenName();
                break;
            case R.id.action_notifications:
                if (AppHelper.getInstance().redirectIfAnonymous()) {
                    return false;
                }
                // The badge is hidden when the notifications tab opens, and the list is reloaded
                // before the fragment is shown.
                hideNotificationBadge();
                this.notificationsFragment.reloadNotifications();
                this.fragmentManager.beginTransaction().hide(this.currentFragment).show(this.notificationsFragment).commit();
                Mawdoo3App.getInstance().trackScreen(getString(R.string.notification));
                this.currentFragment = this.notificationsFragment;
                break;
            case R.id.action_settings:
                this.fragmentManager.beginTransaction().hide(this.currentFragment).show(this.settingsFragment).commit();
                this.currentFragment = this.settingsFragment;
                Mawdoo3App.getInstance().trackScreen(getString(R.string.settings));
                break;
            default:
                break;
        }
        // Returning false stops the view from selecting the item itself, so this setChecked is
        // what marks the new tab. The early returns above leave the old tab checked.
        item.setChecked(true);
        return false;
    }

    /**
     * Creates the five tab fragments and adds each to the same container in its own transaction.
     * Four are hidden at once; home is added last without a hide, so it is the only visible one
     * and starts as currentFragment.
     */
    private void initFragments() {
        this.homeFragment = new HomeFragment();
        this.settingsFragment = new SettingsFragment();
        this.notificationsFragment = new NotificationsFragment();
        this.bookmarksFragment = new BookmarksFragment();
        this.cachedArticlesFragment = new CachedArticlesFragment();
        this.currentFragment = this.homeFragment;
        this.fragmentManager.beginTransaction().add(R.id.frameLayout_main_container, this.settingsFragment, "settingsFragment").hide(this.settingsFragment).commit();
        this.fragmentManager.beginTransaction().add(R.id.frameLayout_main_container, this.notificationsFragment, "notificationsFragment").hide(this.notificationsFragment).commit();
        this.fragmentManager.beginTransaction().add(R.id.frameLayout_main_container, this.bookmarksFragment, "bookmarksFragment").hide(this.bookmarksFragment).commit();
        this.fragmentManager.beginTransaction().add(R.id.frameLayout_main_container, this.cachedArticlesFragment, "cachedArticlesFragment").hide(this.cachedArticlesFragment).commit();
        this.fragmentManager.beginTransaction().add(R.id.frameLayout_main_container, this.homeFragment, "homeFragment").commit();
    }
}
