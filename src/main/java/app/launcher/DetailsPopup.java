/*
 * Builds and shows the options sheet for the item currently held in the loader's screen state. The
 * constructor sorts the options into three groups: options for the item itself, chosen by the
 * item's runtime type; options for the item's parent, a folder or a Niagara button; and a closing
 * customize group. Clicks are sent through the adapter to the AppOptionsBuilder, which can call
 * back into expandList. The constructor also sets up the title and edit-button actions.
 * refreshOnResume reloads the sheet when the loader has been marked dirty.
 */
package app.launcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.view.View;
import android.widget.TextView;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;

public final class DetailsPopup extends BasePopup {
    public static final DetailsPopupCompanion Companion = new DetailsPopupCompanion();
    public final ScreenNavigator screenNavigator;
    public final ItemEditor itemEditor;
    /**
     * Despite its name, this holds the CoroutineScopeHolder given to the constructor; nothing else
     * in this class reads it.
     */
    public final CoroutineScopeHolder itemType;
    /**
     * The options whose sort-key ordinal lies in [36, 41), kept after the constructor runs even
     * when the shown list replaces them with one entry.
     */
    public final ArrayList pinnedSections;
    public final AppOptionsBuilder detailsPresenter;
    public final DetailsAdapter adapter;
    /**
     * The same object as loader.screenState.currentItem(). It drives the title text and decides
     * whether the rename and edit-icon actions are wired.
     */
    public final AppItem itemDetails;

    public DetailsPopup(CoroutineScope2 scope, StyleCategoryLoader loader, HomeScrollPresenter screenPresenter,
                        ScreenNavigator screenNavigator, ApiClient2 apiClient,
                        ItemEditor itemEditor, CoroutineScopeHolder itemType, DetailsDeps job) {
        super(scope, loader, apiClient, loader.screenState.currentItem().label, false, 48);
        ArrayList list2;
        List list;

        this.screenNavigator = screenNavigator;
        this.itemEditor = itemEditor;
        this.itemType = itemType;
        itemDetails = loader.screenState.currentItem();
        // The presenter receives a callback bound to this popup's expandList, plus every
        // dependency carried in job. It must exist before the adapter and before any option is
        // created, because all options below are made through it.
        detailsPresenter = new AppOptionsBuilder(
                this, screenPresenter, loader, screenNavigator,
                new ExpandListFunction(0, this, DetailsPopup.class, "expandList", "expandList()V", 0, 0, 1),
                job.dispatcher, job.actions, job.proOffer, job.iterator,
                job.widgetLauncher, job.workerScope, job.theme, job.colors,
                job.breaker, job.icons, job.prefs, job.coroutineScope,
                job.context, job.eventBus, job.config, job.services,
                job.jobs, job.contentFactory, job.themeState, job.firstValue,
                job.session, job.handler, job.lifecycle, job.actionFactory, job.surveySteps
        );
        // Each adapter click is forwarded to the presenter's onDetailsClick with three arguments:
        // the item, an object and the clicked view.
        adapter = new DetailsAdapter(
                new AppDetailsActionHandler(3, this.detailsPresenter,
                        AppOptionsBuilder.class, "onDetailsClick",
                        "onDetailsClick(Lbitpit/launcher/details/DetailsItem;Ljava/lang/Object;Landroid/view/View;)V", 0, 0)
        );

        AppOptionsBuilder presenter = detailsPresenter;
        AppItem app = presenter.appItem;
        ItemProvider listItem = loader.screenState.parent;
        // The parent-options group stays empty unless the parent is a folder or a Niagara item.
        List valueList = CollectionsKt.emptyList();

        // For AppItem2, all options come from the presenter's addOptions. Every other branch
        // builds its own list instead.
        if (app instanceof AppItem2) {
            list2 = new ArrayList<>();
            list = list2;
            presenter.addOptions(app, list2);
        } else {
            if (app instanceof CheckItem) {
                CheckItem shortcut = (CheckItem) app;
                list2 = new ArrayList<>();
                // The prominent edit-popup entry is left out when the item sits inside a folder.
                // In that case the folder's own edit entry is added later, from the parent branch.
                if (shortcut.isWidgetType()) {
                    if (!(listItem instanceof FolderParentItem)) {
                        list2.add(presenter.createEditPopup(OptionType.EDIT_POP_UP_PROMINENT, shortcut));
                    }
                    list2.add(presenter.createAction(OptionType.EDIT_ICON_OR_NAME_PROMINENT));
                }
                presenter.addOptions(app, list2);
                // Items in the private space get no pin or remove entries. A pinned item with the
                // updated flag offers only removal from the app list. A pinned item without that
                // flag offers pin-to-app-list and removal from feeds. An unpinned item offers
                // pin-to-app-list only.
                if (!shortcut.isPrivateSpace) {
                    if (shortcut.isPinned2()) {
                        if (shortcut.hasFlagUpdated()) {
                            list2.add(presenter.createAction(OptionType.SHORTCUT_REMOVE_FROM_APP_LIST));
                        } else {
                            list2.add(presenter.createAction(OptionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST));
                            list2.add(presenter.createAction(OptionType.SHORTCUT_REMOVE_FROM_FEEDS));
                        }
                    } else {
                        list2.add(presenter.createAction(OptionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST));
                    }
                }
                list = list2;
            } else {
                if (app instanceof ClassSourceRecord) {
                    list2 = new ArrayList<>();
                    list = list2;
                    if (((BatchStore) job.eventBus).favorites.contains(app)) {
                        list2.add(presenter.createAction(OptionType.FAVORITES_EDIT));
                    }
                    ClassSourceRecord widgetItem = (ClassSourceRecord) app;
                    // App info needs media and a visible widget. Hidden widgets also skip the
                    // whole resize and edit block below.
                    if (widgetItem.hasMedia && !widgetItem.isHidden()) {
                        list2.add(presenter.createAction(OptionType.APP_INFO));
                    }
                    if (!widgetItem.isHidden()) {
                        if (widgetItem.isWidgetResizable()) {
                            list2.add(presenter.createAction(OptionType.WIDGET_RESIZE));
                        } else {
                            list2.add(presenter.createAction(OptionType.WIDGET_MOVE_AND_RESIZE));
                        }
                        int widgetId = widgetItem.appWidgetId;
                        AppWidgetManager appWidgetManager = ((WidgetHostManager) job.iterator).appWidgetManager;
                        AppWidgetProviderInfo widgetInfo;
                        // The widget manager may be null. Then no provider info is looked up and
                        // the edit entry is left out, the same as for a widget that cannot be
                        // reconfigured.
                        if (appWidgetManager != null) {
                            widgetInfo = appWidgetManager.getAppWidgetInfo(widgetId);
                        } else {
                            widgetInfo = null;
                        }
                        if (widgetInfo != null && ServiceLocator2.isReconfigurable(widgetInfo)) {
                            list2.add(presenter.createAction(OptionType.WIDGET_EDIT));
                        }
                    }
                    // Only widgets that are not resizable get the layout options. Two-column is
                    // further gated by the survey steps for the host; fill-screen and
                    // replace-clock are added unconditionally.
                    if (!widgetItem.isWidgetResizable()) {
                        if (job.surveySteps.isTwoColumnAllowed(host)) {
                            list2.add(presenter.createAction(OptionType.WIDGET_TWO_COLUMNS));
                        }
                        list2.add(presenter.createAction(OptionType.WIDGET_FILL_SCREEN));
                        list2.add(presenter.createAction(OptionType.WIDGET_REPLACE_CLOCK));
                    }
                    // Add and remove are offered for every widget, whether or not it is hidden.
                    list2.add(presenter.createAction(OptionType.WIDGET_ADD));
                    list2.add(presenter.createAction(OptionType.WIDGET_REMOVE));
                } else if (app instanceof FavoritesGroup) {
                    list = CollectionsKt.listOf(new LayoutTypeItem[]{
                            presenter.createAction(OptionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES),
                            presenter.createAction(OptionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST)});
                } else if (app instanceof WidgetGroup) {
                    list = CollectionsKt.listOf(new LayoutTypeItem[]{
                            presenter.createAction(OptionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES),
                            presenter.createAction(OptionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST)});
                } else if (!(app instanceof AssistActionItem) || ((AssistActionItem) app).actionType != 21) {
                    list = CollectionsKt.emptyList();
                } else {
                    java.util.List list3 = kotlin.collections.CollectionsKt.createListBuilder();
                    // Being on the HomeScreen changes the favorites choices. An item already in
                    // favorites gets edit, plus remove when on the home screen. An item not in
                    // favorites gets add only when off the home screen. If it is on the home
                    // screen but not in favorites, that state is logged as an error and no option
                    // is added.
                    boolean isSystemAppScreen = loader.currentScreen instanceof HomeScreen;
                    if (((BatchStore) job.eventBus).favorites.contains(app)) {
                        list3.add(presenter.createAction(OptionType.FAVORITES_EDIT));
                        if (isSystemAppScreen) {
                            list3.add(presenter.createAction(OptionType.FAVORITES_REMOVE));
                        }
                    } else if (!isSystemAppScreen) {
                        list3.add(presenter.createAction(OptionType.FAVORITES_ADD));
                    } else {
                        ErrorLogger.log(new IllegalStateException(
                                "Settings item is shown in home screen but isn't in favorites feed"));
                    }
                    list = kotlin.collections.CollectionsKt.build(list3);
                }
            }
        }
        if (listItem instanceof FolderParentItem) {
            AppItem parentItem = ((FolderParentItem) listItem).item;
            // The parent's edit popup is offered only when the parent item is draggable.
            if (parentItem.isDraggable()) {
                valueList = Collections.singletonList(presenter.createEditPopup(OptionType.EDIT_PARENT_POP_UP,
                        parentItem));
            }
        } else if (listItem instanceof NiagaraItem) {
            list2 = new ArrayList<>();
            valueList = list2;
            // Each of the three Niagara button options passes the same trailing arguments to
            // ActionFactory.create; only the type, icon and label differ.
            list2.add(ActionFactory.create(job.actionFactory, OptionType.NIAGARA_BUTTON_TAP_ACTION,
                    R.drawable.ic_ip_act_gesture_tap, R.string.app_option_fab_tap_action, null, 0, null, 1012));
            list2.add(ActionFactory.create(job.actionFactory, OptionType.NIAGARA_BUTTON_SWIPE_UP_ACTION,
                    R.drawable.ic_ip_act_gesture_swipe_up, R.string.app_option_fab_swipe_up_action, null, 0, null, 1012));
            list2.add(ActionFactory.create(job.actionFactory, OptionType.NIAGARA_BUTTON_ICON_TYPE,
                    R.drawable.ic_ip_app_dralalio_launcher, R.string.app_option_fab_use_niagara_icon, null, 0, null, 1012));
        }
        ArrayList customizeOptions = new ArrayList<>();
        // True for every item except an AssistActionItem with actionType 21. That one item never
        // gets the launcher-settings entry.
        boolean isRegularApp = (!(app instanceof AssistActionItem) || ((AssistActionItem) app).actionType != 21);
        // The divider is added only if at least one entry will follow it: the settings entry, the
        // pro entry or both.
        if (isRegularApp || ((SettingsHolder) job.colors).isEnabled()) {
            customizeOptions.add(new LayoutTypeItem(OptionType.LAUNCHER_DIVIDER,
                    IdGenerator.counter.getAndIncrement(), 3));
        }
        if (isRegularApp) {
            customizeOptions.add(presenter.createAction(OptionType.LAUNCHER_SETTINGS));
        }
        if (((SettingsHolder) job.colors).isEnabled()) {
            Object lazyValue = presenter.mostUsedLazy;
            // The promo title and summary come from the presenter's lazy value, so both getValue
            // calls return the same PromoText.
            customizeOptions.add(ActionFactory.create(job.actionFactory,
                    OptionType.LAUNCHER_PRO_SCREEN, R.drawable.ic_ip_act_niagara_pro,
                    0, ((PromoText) ((Lazy) lazyValue).getValue()).title,
                    0, ((PromoText) ((Lazy) lazyValue).getValue()).summary, 940));
        }

        // The order is fixed: item options first, then parent options, then the customize group.
        ArrayList completeOptions = (ArrayList) CollectionsKt.plus((ArrayList) CollectionsKt.plus(list, valueList), customizeOptions);
        // Options with an ordinal in [36, 41) are collected separately; when present, they and
        // the entry at 35 are taken out of the list and a single entry is appended instead.
        ArrayList<LayoutTypeItem> folderOptions = new ArrayList<>();
        for (Object obj : completeOptions) {
            int ord = ((LayoutTypeItem) obj).sortKey.ordinal();
            // For example, ordinals [12, 35, 37, 39, 50] give folderOptions [37, 39].
            if (36 <= ord && ord < 41) {
                folderOptions.add((LayoutTypeItem) obj);
            }
        }
        ArrayList result = completeOptions;
        if (!folderOptions.isEmpty()) {
            ArrayList<LayoutTypeItem> filtered = new ArrayList<>();
            for (Object obj : completeOptions) {
                LayoutTypeItem item = (LayoutTypeItem) obj;
                // The removal range starts at 35, one below the collection range. Continuing the
                // example, the filtered list is [12, 50], and the lazy suggestions entry is then
                // appended to make [12, 50, suggestions]. Entry 35 is dropped only when something
                // in [36, 41) was found.
                if (item.sortKey.ordinal() >= 35 && item.sortKey.ordinal() < 41) {
                    continue;
                }
                filtered.add((LayoutTypeItem) obj);
            }
            filtered.add((LayoutTypeItem) ((Lazy) presenter.suggestionsLazy).getValue());
            result = filtered;
        }
        pinnedSections = folderOptions;

        // The data must be in place before the adapter is attached to the RecyclerView, so the
        // first layout already shows the rows.
        adapter.dataSet.setItems(result);
        recyclerView.setAdapter(adapter);
        loadingView.setVisibility(0);
        View editButton = this.editButton;
        if (editButton != null) {
            editButton.setVisibility(0);
            // The coroutine runs in the popup's scope and receives the edit button and this popup.
            // The button is made visible first, then wired, and the click handler is set only when
            // the current item reports isSystemApp.
            LaunchDefaults.launch$default(this.scope, null, null, new LauncherSuspendLambda4(editButton, this, null, 14), 3, null);
            if (itemDetails.isSystemApp()) {
                editButton.setContentDescription(editButton.getContext().getString(R.string.app_options_edit_icon));
                editButton.setOnClickListener(new EditIconClick(this));
            }
        }

        TextView titleView = this.titleView;
        titleView.setEnabled(true);
        titleView.setText(itemDetails.label);
        // Tapping the title to rename is enabled only for pinned items. Otherwise the title shows
        // the label but has no click handler.
        if (itemDetails.isPinned()) {
            titleView.setContentDescription(titleView.getContext().getString(
                    R.string.app_options_rename, itemDetails.label));
            titleView.setOnClickListener(new RenameClick(this));
            titleView.setClickable(true);
            titleView.setFocusable(true);
        }
    }

    /**
     * Runs two spring animations on the view, both toward 1.0, sharing one spring (damping 0.25,
     * stiffness 200). Only the second is returned; the first keeps running without a handle.
     */
    public static final SpringAnimation createRevealAnimation(DetailsPopup popup, View revealView) {
        SpringForce interpolator = new SpringForce();
        interpolator.setDampingRatio(0.25f);
        interpolator.setStiffness(200.0f);

        float diameter = (float) Math.hypot(revealView.getHeight(), revealView.getWidth());
        float dpi = popup.host.getResources().getDisplayMetrics().density;
        float expandOffset = 350.0f;
        // The start velocity shrinks as the view grows. For example, a 300×400 px view has a
        // diagonal of 500 px; at density 2 that is 250 dp, so the velocity is 350 / 250 = 1.4.
        float effectiveExpand = expandOffset / (diameter / dpi);

        SpringAnimation scale = new SpringAnimation(
                (Object) revealView,
                (DialogSections) new ViewFloatProperty(8));
        // Because the same SpringForce object is set on both animations, changing it later affects
        // both.
        scale.setSpring(interpolator);
        scale.setStartVelocity(effectiveExpand);
        scale.animateToFinalPosition(1.0f);

        SpringAnimation alpha = new SpringAnimation(
                (Object) revealView,
                (DialogSections) new ViewFloatProperty(2));
        alpha.setSpring(interpolator);
        alpha.setStartVelocity(effectiveExpand);
        alpha.animateToFinalPosition(1.0f);

        return alpha;
    }

    /** Opens the sheet all the way, so every row of the list shows (ExpandListFunction). */
    public final void expandList() {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void refreshOnResume() {
        // The base refresh runs first. The flag is cleared as soon as the refresh coroutine is
        // launched, not when it finishes, so a second resume in between does not start another
        // refresh.
        super.refreshOnResume();
        StyleCategoryLoader loader = (StyleCategoryLoader) entry;
        if (loader.dirty) {
            LaunchDefaults.launch$default(scope, null, null, new RefreshAction(this, null, 0), 3, null);
            loader.dirty = false;
        }
    }
}
