package elnevik.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.os.Parcel;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import elnevik.com.network.ApiClient;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import stub.server.StubServer;

/**
 * Drives the app under Robolectric as a phone would: starts the stand-in server and the launcher activity,
 * then clicks, types, goes back, and starts each activity and service that the app asks for.
 * The start (RunApp) and the tests share it.
 */
public class Phone {

    public static StubServer server;
    private static int port, tlsPort;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The data intent with which an outside activity that the app starts for result answers RESULT_OK. */
    public Intent outsideResult = new Intent();
    /** The intents that the app sent outside itself (share chooser, other apps), oldest first. */
    public final List<Intent> outside = new ArrayList<>();
    private int toastsShown;

    /** Starts a new stand-in server and points the app's http hosts at it. */
    public Phone() throws Exception {
        if (server != null) server.stop();
        Context app = RuntimeEnvironment.getApplication();
        server = new StubServer(app.getString(R.string.LOGIN), app.getString(R.string.PASSWORD));
        port = server.start(0);
        tlsPort = server.startTls(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // The https host that the server serves (tts.example, see TestApp) goes to its TLS port.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tlsPort));
        // The phone has Messenger, which takes shared text and images.
        ComponentName messenger = new ComponentName("com.facebook.orca", "com.facebook.orca.ShareActivity");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(messenger);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        send.addDataType("image/*");
        pm.addIntentFilterForActivity(messenger, send);
        // And one other app, which takes anything shared.
        ComponentName messages = new ComponentName("com.example.messages", "com.example.messages.ShareActivity");
        pm.addActivityIfNotPresent(messages);
        IntentFilter share = new IntentFilter(Intent.ACTION_SEND, "*/*");
        share.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(messages, share);
        // The phone's media player opens any stream it is given: a minute long, ready at once (Robolectric's plays nothing).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /** Starts the app from its launcher activity, as the home screen would. */
    public Phone launch() throws Exception {
        return launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public Phone launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(start(cls, intent));
        settle();
        return this;
    }

    /** Taps a link: the activity whose intent filter takes it starts with the link as its data. */
    public Phone open(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        return launch(view.setClassName(r.activityInfo.packageName, r.activityInfo.name));
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until the app is idle, starting what it asked for and handing results back. */
    @SuppressWarnings("unchecked")
    public void settle() throws Exception {
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 4; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean acted = false;
            Activity top = activity();
            ShadowActivity.IntentForResult started = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            Intent plain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // each start is logged in both lists
            Intent next = started != null ? started.intent : plain;
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (top != null && !top.isFinishing()) stack.get(stack.size() - 1).pause().stop();
                int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK; // the task is cleared first
                if ((next.getFlags() & newTask) == newTask) while (!stack.isEmpty()) stack.remove(stack.size() - 1).close();
                ActivityController<? extends Activity> c = start(cls, next);
                if (started != null) shadowOf(c.get()).setCallingActivity(new ComponentName(top, top.getClass()));
                c.get().getIntent().putExtra("phone.requestCode", started != null ? started.requestCode : -1);
                stack.add(c);
                acted = true;
            } else if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // The user allows what the app asks for.
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                System.out.println("(allowed: " + String.join(", ", names) + ")");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                top.onRequestPermissionsResult(shadowOf(top).getLastRequestedPermission().requestCode, names, new int[names.length]);
                acted = true;
            } else if (started != null && started.requestCode >= 0) {
                System.out.println("(outside the app, answered OK: " + next + ")");
                ReflectionHelpers.callInstanceMethod(Activity.class, top, "onActivityResult",
                        ReflectionHelpers.ClassParameter.from(int.class, started.requestCode),
                        ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                        ReflectionHelpers.ClassParameter.from(Intent.class, outsideResult));
                acted = true;
            } else if (next != null) {
                outside.add(next);
                System.out.println("(outside the app: " + next + ")");
                List<Intent> targets = targets(next);
                for (int i = 0; i < targets.size(); i++) System.out.println("(choose " + i + ": " + targets.get(i).getComponent() + ")");
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                Parcel copy = Parcel.obtain(); // the service gets its own copy of the intent, as across processes
                service.writeToParcel(copy, 0);
                copy.setDataPosition(0);
                service = Intent.CREATOR.createFromParcel(copy);
                copy.recycle();
                ServiceController<? extends Service> running = Robolectric.buildService(cls, service).create();
                if (running.get() instanceof IntentService) { // its work runs here, so that settle waits for what it starts
                    ReflectionHelpers.callInstanceMethod(IntentService.class, running.get(), "onHandleIntent",
                            ReflectionHelpers.ClassParameter.from(Intent.class, service));
                    running.destroy();
                } else running.startCommand(0, 1);
                acted = true;
            }
            acted |= popFinished();
            quiet = acted || !shadowOf(Looper.getMainLooper()).isIdle() || busy() > 0 ? 0 : quiet + 1;
            if (!acted) Thread.sleep(60);
        }
    }

    /** Starts an activity as Android does: one that finishes in onCreate is neither started nor resumed. */
    private static ActivityController<? extends Activity> start(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).create();
        return c.get().isFinishing() ? c : c.start().postCreate(null).resume().visible().topActivityResumed(true);
    }

    /** Requests and background tasks still running: the server's, the app's HTTP client's, AsyncTask's, Glide's image loads. */
    private static int busy() {
        int images = 0;
        Object jobs = ReflectionHelpers.getField(ReflectionHelpers.getField(Glide.get(RuntimeEnvironment.getApplication()), "engine"), "engineJobFactory");
        for (String pool : new String[]{"diskCacheService", "sourceService"}) {
            ThreadPoolExecutor loads = ReflectionHelpers.getField(jobs, pool);
            images += loads.getActiveCount() + loads.getQueue().size();
        }
        return server.busy.get() + http().dispatcher().runningCallsCount()
                + ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() + images;
    }

    /** The app's HTTP client. */
    private static OkHttpClient http() {
        Object handler = Proxy.getInvocationHandler(ApiClient.getInstance().getApiInterface());
        return (OkHttpClient) ReflectionHelpers.<Retrofit>getField(handler, "this$0").callFactory();
    }

    private boolean popFinished() {
        boolean popped = false;
        while (!stack.isEmpty() && activity().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Activity finished = done.get();
            done.close();
            popped = true;
            if (stack.isEmpty()) break;
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
            int requestCode = finished.getIntent().getIntExtra("phone.requestCode", -1);
            if (requestCode >= 0) {
                ShadowActivity s = shadowOf(finished);
                ReflectionHelpers.callInstanceMethod(Activity.class, back.get(), "onActivityResult",
                        ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                        ReflectionHelpers.ClassParameter.from(int.class, s.getResultCode()),
                        ReflectionHelpers.ClassParameter.from(Intent.class, s.getResultIntent()));
            }
            back.restart().start().resume();
        }
        return popped;
    }

    // ---- what the user does ----

    public View find(String id, int n) {
        List<View> hits = new ArrayList<>();
        for (View root : roots()) collect(root, id, hits);
        if (hits.size() <= n) throw new IllegalArgumentException("no view " + id + (n > 0 ? " #" + n : ""));
        return hits.get(n);
    }

    /** Taps a view; a disabled one takes no taps, as on a phone. */
    public void click(String id, int n) throws Exception {
        View v = find(id, n);
        if (v.isEnabled() && !v.performClick() && v.getParent() instanceof View) ((View) v.getParent()).performClick();
        settle();
    }

    public void longClick(String id, int n) throws Exception {
        find(id, n).performLongClick();
        settle();
    }

    public void type(String id, String text) throws Exception {
        ((EditText) find(id, 0)).setText(text);
        settle();
    }

    /** Presses the keyboard's action key (search, done) in a field. */
    public void enter(String id) throws Exception {
        TextView field = (TextView) find(id, 0);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** Taps the link whose text holds TEXT in a text view, as a finger would: down, then up, on a point inside it. */
    public void link(String id, String text) throws Exception {
        TextView view = (TextView) find(id, 0);
        Spanned shown = (Spanned) view.getText();
        for (ClickableSpan span : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
            int start = shown.getSpanStart(span), end = shown.getSpanEnd(span);
            if (!shown.subSequence(start, end).toString().contains(text)) continue;
            Layout layout = view.getLayout();
            int line = layout.getLineForOffset(start), px = 0;
            while (px < layout.getWidth() && !(layout.getOffsetForHorizontal(line, px) > start && layout.getOffsetForHorizontal(line, px) < end)) px++;
            float x = px + view.getTotalPaddingLeft() - view.getScrollX();
            float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop() - view.getScrollY();
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
            settle();
            return;
        }
        throw new IllegalArgumentException("no link " + text + " in " + id);
    }

    /** Picks the Nth target (from 0) of the last chooser that the app opened; the system starts it. */
    public void choose(int n) throws Exception {
        Intent chooser = null;
        for (Intent i : outside) if (Intent.ACTION_CHOOSER.equals(i.getAction())) chooser = i;
        if (chooser == null) throw new IllegalArgumentException("no chooser");
        RuntimeEnvironment.getApplication().startActivity(new Intent(targets(chooser).get(n)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
    }

    private static List<Intent> targets(Intent chooser) {
        List<Intent> targets = new ArrayList<>();
        if (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) return targets;
        targets.add(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        Parcelable[] more = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        if (more != null) for (Parcelable p : more) targets.add((Intent) p);
        return targets;
    }

    /** Lets time pass on the phone's clock, running what the app scheduled for then. */
    public void waitSeconds(int seconds) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    public void back() throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (d != null && d.isShowing()) d.dismiss();
        else if (popup != null && popup.isShowing()) popup.dismiss();
        else activity().onBackPressed();
        settle();
    }

    /** Leaves the app with the Home button, then comes back to it: the screen on top is stopped and started again. */
    public void home() throws Exception {
        leave();
        comeBack();
    }

    public void leave() throws Exception {
        stack.get(stack.size() - 1).pause().stop();
        settle();
    }

    public void comeBack() throws Exception {
        stack.get(stack.size() - 1).restart().start().resume();
        settle();
    }

    /** Turns the phone: the screen on top is made again from the state it saved. */
    public void rotate() throws Exception {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    public void menu(String id) throws Exception {
        int res = RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", "elnevik.com");
        for (View popup : popups()) {
            List<View> lists = new ArrayList<>();
            collectType(popup, ListView.class, lists);
            for (View v : lists) {
                ListView list = (ListView) v;
                for (int i = 0; i < list.getCount(); i++)
                    if (list.getItemAtPosition(i) instanceof MenuItem && ((MenuItem) list.getItemAtPosition(i)).getItemId() == res) {
                        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                        settle();
                        return;
                    }
            }
        }
        List<View> navs = new ArrayList<>();
        collectType(activity().getWindow().getDecorView(), BottomNavigationView.class, navs);
        if (!navs.isEmpty()) ((BottomNavigationView) navs.get(0)).setSelectedItemId(res);
        else shadowOf(activity()).clickMenuItem(res);
        settle();
    }

    public void refresh(String id) throws Exception {
        refresh(id, 0);
    }

    /** Pulls the Nth view with that id (pages of a pager each have one) to refresh. */
    public void refresh(String id, int n) throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) find(id, n);
        layout.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener l = ReflectionHelpers.getField(layout, "mListener");
        l.onRefresh();
        settle();
    }

    public void scroll(String id) throws Exception {
        scroll(id, 0);
    }

    /** Scrolls the Nth list with that id (pages of a pager each have one), or a picker wheel, to its end. */
    public void scroll(String id, int n) throws Exception {
        if (find(id, n) instanceof ScrollView) {
            find(id, n).scrollTo(0, ((ScrollView) find(id, n)).getChildAt(0).getHeight());
            settle();
            return;
        }
        RecyclerView list = (RecyclerView) find(id, n);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<RecyclerView.OnScrollListener> listeners = ReflectionHelpers.getField(list, "mScrollListeners");
        if (listeners != null) for (RecyclerView.OnScrollListener l : new ArrayList<>(listeners)) l.onScrolled(list, 0, 10);
        settle();
    }

    /** Picks the Nth item (from 0) of the popup list showing, as a tap on it would. */
    public void pick(int n) throws Exception {
        List<View> lists = new ArrayList<>();
        for (View root : popups()) collectType(root, ListView.class, lists);
        if (lists.isEmpty()) throw new IllegalArgumentException("no popup list");
        ListView list = (ListView) lists.get(lists.size() - 1);
        list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
        settle();
    }

    public void push(Map<String, String> data) throws Exception {
        // Firebase hands a message to the app's service that takes MESSAGING_EVENT.
        Context app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        Class<?> cls = Class.forName(app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        Object service = Robolectric.buildService((Class<? extends Service>) cls.asSubclass(Service.class)).create().get();
        Object message = Class.forName("com.google.firebase.messaging.RemoteMessage").getConstructor(Map.class).newInstance(data);
        cls.getMethod("onMessageReceived", message.getClass()).invoke(service, message);
        settle();
    }

    /** Drops or brings back the connection: offline, what Android reports changes and no host can be reached. */
    public void online(boolean connected) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Offline, the http hosts' proxy is a port that nothing listens on, so every request fails to connect.
        System.setProperty("http.proxyPort", String.valueOf(connected ? port : 1));
        System.setProperty("https.proxyPort", String.valueOf(connected ? tlsPort : 1));
        http().connectionPool().evictAll(); // nor through a connection kept open from before
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    public void shot(String file) throws Exception {
        View root = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // ---- what the user sees ----

    /** The current activity, then its visible views in order, one a line. */
    public String screen() {
        StringBuilder sb = new StringBuilder(activity().getClass().getSimpleName()).append('\n');
        for (View root : roots()) describe(root, "  ", sb);
        if (ShadowToast.shownToastCount() > toastsShown) sb.append("  toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        toastsShown = ShadowToast.shownToastCount();
        return sb.toString();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(activity().getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        roots.addAll(popups());
        return roots;
    }

    /** The windows of the current activity's popups showing (popup windows, list popups), oldest first. */
    private List<View> popups() {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(Phone.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> popups = new ArrayList<>();
        for (View v : ReflectionHelpers.<List<View>>getField(global, "mViews"))
            if (v.getLayoutParams() instanceof WindowManager.LayoutParams && ((WindowManager.LayoutParams) v.getLayoutParams()).token
                    == activity().getWindow().getDecorView().getWindowToken()) popups.add(v);
        return popups;
    }

    private void describe(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String line = idName(v) + " " + v.getClass().getSimpleName();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) line += " \"" + t.getText() + "\"";
            if (t.getHint() != null && t.getText().length() == 0) line += " hint=\"" + t.getHint() + "\"";
            if (t.getError() != null) line += " error=\"" + t.getError() + "\"";
        }
        if (v instanceof Checkable) line += ((Checkable) v).isChecked() ? " [checked]" : " [unchecked]";
        if (!v.isEnabled()) line += " [disabled]";
        if (v.isSelected()) line += " [selected]";
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null)
            line += " rows=" + ((RecyclerView) v).getAdapter().getItemCount();
        boolean shown = !idName(v).equals("-") || v instanceof TextView || v instanceof RecyclerView;
        if (shown) sb.append(indent).append(line).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), shown ? indent + "  " : indent, sb);
        }
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) return "-";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "-";
        }
    }

    private static void collect(View v, String id, List<View> hits) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (id.equals(idName(v))) hits.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, hits);
    }

    private static void collectType(View v, Class<?> type, List<View> hits) {
        if (type.isInstance(v)) hits.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectType(((ViewGroup) v).getChildAt(i), type, hits);
    }
}
