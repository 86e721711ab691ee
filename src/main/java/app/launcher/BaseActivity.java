/*
 * Base class for the launcher's screens. It themes the activity before any view exists:
 * attachBaseContext gets a color and applies a color scheme, then wraps the context in the
 * resolved theme. onCreate installs the inflater factory, closes the screen when access is
 * blocked, and otherwise observes the view model's screen state, the shared events and the shared
 * refresh counter. The registry listens only between onResume and onPause. Activity results and
 * permission results go out to callbacks held in the shared view model and the permission holder.
 */
package app.launcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.OnBackPressedDispatcher;
import common.DialogUtils;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;
import common.HomeThemeResolver;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public abstract class BaseActivity extends AppCompatActivity implements CoroutineScope2, RegistryListener {
   /**
    * Each *Lazy field is a Kotlin Lazy built in the constructor; its getter casts and reads it, so
    * the object is made on first access and reused after that.
    */
   public final Object registryLazy;
   /**
    * Despite its name, this holds the color obtained in attachBaseContext, or null when none was
    * obtained, and onCreate passes it to applyPalette.
    */
   public Integer themeResId;
   public final Object permissionLazy;
   public final Object termsLazy;
   public final Object inputMethodManagerLazy;
   public final boolean registrationEnabled;
   /**
    * Created in onSupportContentChanged, so it exists only once content has been set; the
    * edge-to-edge code relies on that.
    */
   public androidx.core.view.WindowInsetsControllerCompat windowController;
   public final Object viewModelLazy;
   public final Object preferencesLazy;
   /**
    * Run once after super.onDestroy when set; null means nothing extra happens on destroy.
    */
   public ActionOwner destroyCallback;
   /**
    * While true, refresh-counter changes do not recreate this activity, and restart() does
    * nothing.
    */
   public boolean restarting;
   public final Object themeStateLazy;
   /**
    * True only when a color was obtained and the color scheme was applied with it.
    */
   public boolean customTheme;
   public final Object sharedViewModelLazy;

   public final BreakerHost getViewModel() {
      return (BreakerHost)((Lazy)this.viewModelLazy).getValue();
   }

   /**
    * Starts the home screen, limited to this app's package, with an extra that marks the launch as
    * coming from the app itself.
    */
   public final void launchHome() {
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.addCategory("android.intent.category.HOME");
      intent.setPackage("dralalio.launcher");
      // 536870912 is FLAG_ACTIVITY_SINGLE_TOP
      intent.setFlags(536870912);
      intent.putExtra("dralalio.launcher.launchedItself", true);

      // A failed start is not thrown to the caller; each case goes to the ErrorHandlerHost from
      // the Koin scope, with a null first argument.
      try {
         this.startActivity(intent);
      } catch (ActivityNotFoundException notFound) {
         ((ErrorReporter)((ErrorHandlerHost)AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null))).report(null, notFound);
      } catch (Exception failure) {
         ((ErrorReporter)((ErrorHandlerHost)AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null))).report(null, failure);
      }

   }

   /**
    * Subclasses return true to keep Escape from finishing the screen.
    */
   public boolean shouldStayOpen() {
      return false;
   }

   /** The screen type this activity shows; the view model's state names the one to be shown. */
   public abstract ActivityType getActivityType();

   /** The view group at the root of this activity's layout. */
   public abstract android.view.ViewGroup getRootView();

   /**
    * Maps the black-as-dark setting to mode 1 (on) or 0 (off) and lets
    * ThemeResolverCompanion.resolve choose the theme; subclasses may override it.
    */
   public int getThemeResId() {
      HomeThemeResolver resolver = ((ThemeManager)this.getSettings()).themeResolver;
      int mode = resolver.manager.getUseBlackAsDarkTheme() ? 1 : 0;
      return ThemeResolverCompanion.resolve(mode);
   }

   @Override
   public final void attachBaseContext(Context newBase) {
      // attachBaseContext runs before onCreate, so the lazies it reads must already exist; they
      // are built in the constructor.
      if (newBase == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      ContextInstaller.install(newBase);
      ThemeManager manager = (ThemeManager)this.getSettings();
      int color = DelayUtil.getWallpaperIdWithTimeout(manager.wallpaperManager, manager.scope, 100L);
      // -1 means no color was obtained
      this.customTheme = ((ThemeManager)this.getSettings()).applyColorScheme(newBase, color) && color != -1;
      Integer resolvedColor;
      if (color == -1) {
         resolvedColor = null;
      } else {
         resolvedColor = color;
      }

      this.themeResId = resolvedColor;
      // The theme is resolved after customTheme and themeResId are set, so an override of
      // getThemeResId can read them.
      super.attachBaseContext(new ContextThemeWrapper(newBase, this.getThemeResId()));
   }

   /**
    * When a subclass returns true, type-1 insets are hidden after content is set and while the
    * window has focus.
    */
   public boolean isEdgeToEdge() {
      return false;
   }

   public final Navigator getSettings() {
      return (Navigator)((Lazy)this.themeStateLazy).getValue();
   }

   public final ScreenNavigator getRegistry() {
      return (ScreenNavigator)((Lazy)this.registryLazy).getValue();
   }

   public final InputMethodManager getInputMethodManager() {
      return (InputMethodManager)((Lazy)this.inputMethodManagerLazy).getValue();
   }

   public final ActivityHost getSharedViewModel() {
      return (ActivityHost)((Lazy)this.sharedViewModelLazy).getValue();
   }

   public final SharedPreferences getPreferences() {
      return (SharedPreferences)((Lazy)this.preferencesLazy).getValue();
   }

   /**
    * True by default from the constructor; an override returning false keeps this activity out of
    * the registry's listeners.
    */
   public boolean isRegistrationEnabled() {
      return this.registrationEnabled;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // An inflater accepts only one factory and throws if a second one is set, so ours is
      // installed only when none exists; it must run before super.onCreate, which installs
      // AppCompat's own factory.
      LayoutInflater layoutInflater = this.getLayoutInflater();
      LayoutInflater.Factory factory = layoutInflater.getFactory();
      if (factory == null) {
         layoutInflater.setFactory2(new InflaterFactory(this));
      } else if (!(layoutInflater.getFactory2() instanceof InflaterFactory)) {
         AppLogger.INSTANCE.warn("The Activity's LayoutInflater already has a factory installed so we can not install ours");
      }
      super.onCreate(savedInstanceState);
      // The check runs on every create, but the result matters only for screens other than the two
      // exempt ones.
      boolean blocked = StartupCompanion.check(this.getPreferences());
      // HomeActivity and AccessDeniedActivity must still open while access is blocked; any other
      // screen shows a toast and finishes before any observer is added.
      if (!(this instanceof HomeActivity) && !(this instanceof AccessDeniedActivity)) {
         if (blocked || ((TermsAcceptanceManager)((Lazy)this.termsLazy).getValue()).isBelowMinAccessVersion()) {
            Toast.makeText((Context)this, R.string.terms_not_accepted, 0).show();
            this.finish();
            return;
         }
      }

      int freshStart;
      // 1 means a new instance and 0 means one restored from saved state.
      if (savedInstanceState == null) {
         freshStart = 1;
      } else {
         freshStart = 0;
      }

      // The palette is applied only without a custom theme, and then either always when
      // themeOverride is set, or when paletteFallback is set and the activity is restored; e.g.
      // themeOverride false, paletteFallback true, restored (0) applies it, but the same flags on
      // a fresh start (1) do not.
      if (!this.customTheme && (FeatureFlags.themeOverride || FeatureFlags.paletteFallback && freshStart == 0)) {
         DialogUtils.applyPalette(this.getSettings(), false, false, this.themeResId, null, 8);
      }

      // The state observer takes the view model as well as the activity, and both observers follow
      // this activity's lifecycle.
      AppCompatHost host = (AppCompatHost)this.getViewModel();
      ObservableState stateUpdates = host.stateUpdates;
      ScreenStateCallback stateCallback = new ScreenStateCallback(host, this);
      stateUpdates.observe(this, new ObserverAdapter(1, stateCallback));
      ObservableEvents events = ((SharedViewModelImpl)this.getSharedViewModel()).events;
      ActivityCallback eventCallback = new ActivityCallback(this, 0);
      events.observe(this, new ObserverAdapter(0, eventCallback));
      // A refresh asked for since this activity was made (ActivityHost.refresh: the open activities show changed settings)
      // recreates it once it shows, unless it ignores theme changes for now (restarting: the themes screen while it applies a theme).
      androidx.lifecycle.MutableLiveData<Integer> refreshes = ((SharedViewModelImpl)this.getSharedViewModel()).refreshes;
      // LiveData hands a new observer the current value when it becomes active; that value equals
      // made, so showing the activity does not recreate it, and only a later change does.
      Integer made = refreshes.getValue();
      refreshes.observe(this, count -> {
         if (!count.equals(made) && !this.restarting) {
            this.recreate();
         }
      });
      OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
      ActivityCallback backAction = new ActivityCallback(this, 1);
      // Kept in place for the activity's life (not tied to its starts), so an overlay's callback added later stays before it.
      dispatcher.addCallback(new BackCallback(true, backAction));
   }

   @Override
   public void onStart() {
      super.onStart();
      // When the view model's state names another screen type, the state is handed to
      // refreshIfChanged; a null state or type does nothing.
      CoroutineImpl state = ((AppCompatHost)this.getViewModel()).getState();
      ActivityType type;
      if (state != null) {
         type = state.type;
      } else {
         type = null;
      }

      if (type != null && type != this.getActivityType()) {
         CoreUtils.refreshIfChanged(this.getViewModel(), state, false, null, 4);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Paired with the removal in onPause, so the activity is a listener only while resumed.
      if (this.isRegistrationEnabled()) {
         this.getRegistry().listeners.add(this);
      }

   }

   @Override
   public void onPause() {
      // Removed before super.onPause, so no registry call reaches it once pausing has begun.
      if (this.isRegistrationEnabled()) {
         this.getRegistry().listeners.remove(this);
      }

      super.onPause();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      ActionOwner callback = this.destroyCallback;
      if (callback != null) {
         callback.run();
      }

   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // 111 is KEYCODE_ESCAPE
      if (keyCode != 111) {
         return super.onKeyDown(keyCode, event);
      } else {
         AppCompatHost host = (AppCompatHost)this.getViewModel();
         // Escape is always consumed; the screen finishes only when refreshIfChanged returns false
         // and shouldStayOpen is false.
         if (!CoreUtils.refreshIfChanged(host, null, true, this.getActivityType(), 1) && !this.shouldStayOpen()) {
            this.finish();
         }

         return true;
      }
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // Hides type-1 insets while the window has focus and shows them again when focus leaves,
      // e.g. when a dialog takes it.
      if (this.isEdgeToEdge()) {
         if (hasFocus) {
            this.windowController.hide(1);
         } else {
            this.windowController.show(1);
         }
      }

   }

   public final void restart() {
      // Finishes this instance and starts a new one of the same concrete class with the fade
      // animations.
      if (!this.restarting) {
         Intent intent = new Intent((Context)this, this.getClass());
         Bundle options = ActivityOptions.makeCustomAnimation((Context)this, R.anim.fade_in_delayed, R.anim.fade_out_from_top).toBundle();
         this.finish();
         this.startActivity(intent, options);
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Every pending request with a matching code gets the result, not just the first one, and
      // each is removed from its owner's list before its callback runs.
      ArrayList requests = ((SharedViewModelImpl)this.getSharedViewModel()).resultCallbacks.items;
      // walked backwards so that matched requests can be removed on the way
      for (int index = requests.size() - 1; index >= 0; --index) {
         ResultRequest request = (ResultRequest)requests.get(index);
         if (requestCode == request.requestCode) {
            request.owner.resultCallbacks.remove(request);
            request.callback.deliver(new ResultData(data, resultCode));
         }
      }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // An empty array leaves nothing to report, so nothing is delivered.
      if (permissions.length != 0) {
         if (permissions.length != grantResults.length) {
            String message = MessageBuilder.concatMixed(permissions.length, grantResults.length, "permissions size (", " != grantResults size (");
            throw new IllegalArgumentException(message.toString());
         } else {
            PermissionHolder2 holder = (PermissionHolder2)((Lazy)this.permissionLazy).getValue();
            if (permissions.length != grantResults.length) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            int count = permissions.length;
            for (int index = 0; index < count; ++index) {
               String permission = permissions[index];
               // A result of 0 counts as granted; e.g. permissions [A, B] with results [0, -1]
               // send (A, true), then (B, false), to every listener, newest first.
               boolean granted = grantResults[index] == 0;
               ArrayList listeners = holder.permissionListeners.items;
               for (int position = listeners.size() - 1; position >= 0; --position) {
                  ((PermissionListener)listeners.get(position)).onResult(this, permission, granted);
               }
            }

         }
      }
   }

   @Override
   public final void onSupportContentChanged() {
      super.onSupportContentChanged();
      Window window = this.getWindow();
      View decorView = this.getWindow().getDecorView();
      // Rebuilt every time content changes, so it always wraps the current decor view.
      this.windowController = new androidx.core.view.WindowInsetsControllerCompat(window, decorView);
      if (this.isEdgeToEdge()) {
         this.windowController.hide(1);
      }

   }

   public BaseActivity() {
      // Indices 0 to 7 choose what each LazyInitializer builds; SYNCHRONIZED makes the first read
      // from any thread build the value exactly once.
      this.themeStateLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 0));
      this.registryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 1));
      this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 2));
      this.preferencesLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 3));
      this.sharedViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 4));
      this.permissionLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 5));
      // created but not kept
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 6));
      this.termsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 7));
      // NONE skips locking; getSystemService needs the base context, so the read is deferred until
      // after attachBaseContext.
      this.inputMethodManagerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (InputMethodManager) this.getSystemService("input_method"));
      this.registrationEnabled = true;
   }
}
