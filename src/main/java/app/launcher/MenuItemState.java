/*
 * Holds one menu item's inflated attributes and writes them onto a live MenuItem. onClick handlers
 * are found by reflection on an owner object that the inflater finds once and caches, and action
 * views are built by reflective construction with the inflater's arguments. Attributes with no
 * base MenuItem setter go through SupportMenuItem when the item is one, otherwise through
 * AndroidCompat on API 26 and up, and are dropped on older platforms.
 */
package app.launcher;

import androidx.appcompat.view.menu.ActionMenuItem;

import androidx.core.internal.view.SupportMenuItem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.InflateException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.lang.reflect.Constructor;

// Attribute values of a menu item being inflated; applyToMenuItem copies them onto a MenuItem.
public final class MenuItemState {
	public final Menu menu;

	public final MenuInflater2 menuInflater;
	public int groupId;
	public int categoryOrder;
	/**
	 * Layout resource used as the action view only when positive and no actionViewClassName is
	 * set.
	 */
	public int actionViewId;
	/**
	 * Negative values leave the item's show-as-action setting untouched.
	 */
	public int showAsAction;
	public int alphabeticModifiers;
	public int numericModifiers;
	/**
	 * 0 means not checkable, 1 checkable, 2 or more checkable and also exclusively checkable, as
	 * tested in applyToMenuItem.
	 */
	public int checkableLevel;
	public int itemId;
	public ColorStateList iconTintList;
	public PorterDuff.Mode iconTintMode;
	public boolean visible;
	public boolean enabled;
	public CharSequence contentDescription;
	public char numericShortcut;
	public int iconResId;
	public boolean visibleOnCreate;
	public ActionProviderRef actionProvider;
	public boolean enabledOnCreate;
	public String actionViewClassName;
	public CharSequence title;
	public int itemOrder;
	public boolean checked;
	public int flags;
	public char alphabeticShortcut;
	public String onClickMethodName;
	public int order;
	public CharSequence titleCondensed;
	public boolean showIcon;
	public CharSequence tooltipText;

	/**
	 * Only the group, id, category, flags and on-create defaults are set here; visible, enabled
	 * and the other attributes keep Java defaults until assigned.
	 */
	public MenuItemState(MenuInflater2 popupMenuInflater, Menu menu) {
		this.menuInflater = popupMenuInflater;
		this.iconTintMode = null;
		this.iconTintList = null;
		this.menu = menu;
		this.groupId = 0;
		this.itemId = 0;
		this.categoryOrder = 0;
		this.flags = 0;
		this.visibleOnCreate = true;
		this.enabledOnCreate = true;
	}

	public final void applyToMenuItem(MenuItem item) {
		boolean actionViewApplied = false;
		Context context = menuInflater.context;
		item.setChecked(checked).setVisible(visible).setEnabled(enabled).
				setCheckable(checkableLevel >= 1).setTitleCondensed(titleCondensed).
				setIcon(iconResId);
		if (showAsAction >= 0) {
			item.setShowAsAction(showAsAction);
		}

		if (onClickMethodName != null) {
			// A restricted context rejects onClick with IllegalStateException before any
			// reflection runs.
			if (context.isRestricted()) {
				throw new IllegalStateException("The android:onClick attribute cannot "
						+ "be used within a restricted context");
			}

			// The owner is cached on the shared inflater, so later items with onClick reuse it
			// without searching again.
			if (menuInflater.realOwner == null) {
				menuInflater.realOwner = MenuInflater2.findRealOwner(context);
			}
			Object owner = menuInflater.realOwner;
			String methodName = onClickMethodName;
			MenuItemClickHandler clickHandler = new MenuItemClickHandler();
			clickHandler.owner = owner;
			Class<?> ownerClass = owner.getClass();
			try {
				// getMethod matches only public methods, inherited ones included, with exactly
				// MenuItemClickHandler.parameterTypes; any lookup failure becomes an
				// InflateException naming method and class, with the original as cause.
				clickHandler.method = ownerClass.getMethod(methodName, MenuItemClickHandler.parameterTypes);
			} catch (Exception e) {
				InflateException inflateException = new InflateException("Couldn't resolve menu item onClick handler "
						+ methodName + " in class " + ownerClass.getName());
				inflateException.initCause(e);
				throw inflateException;
			}
			item.setOnMenuItemClickListener(clickHandler);
		}

		if (checkableLevel >= 2) {
			if (item instanceof ActionMenuItem) {
				// Bit 4 marks the item as exclusively checkable.
				ActionMenuItem actionMenuItem = (ActionMenuItem) item;
				actionMenuItem.flags = actionMenuItem.flags & ~4 | 4;
			} else if (item instanceof MenuItemWrapper) {
				MenuItemWrapper wrapper = (MenuItemWrapper) item;
				SupportMenuItem wrappedItem = wrapper.wrappedItem;
				try {
					// The method is looked up once per wrapper and cached; getDeclaredMethod finds
					// it only when declared on the wrapped item's own class.
					if (wrapper.setExclusiveCheckableMethod == null) {
						wrapper.setExclusiveCheckableMethod = wrappedItem.getClass()
								.getDeclaredMethod("setExclusiveCheckable", boolean.class);
					}
					wrapper.setExclusiveCheckableMethod.invoke(wrappedItem, Boolean.TRUE);
				} catch (Exception e) {
					// The wrapped item may not support exclusive checking.
				}
			}
		}

		if (actionViewClassName != null) {
			// A class name wins over actionViewId whenever it is set, whatever newInstance
			// returns.
			View actionView = (View) newInstance(actionViewClassName, MenuInflater2.actionViewSignature, menuInflater.actionViewArgs);
			item.setActionView(actionView);
			actionViewApplied = true;
		}

		if (actionViewId > 0 && !actionViewApplied) {
			item.setActionView(actionViewId);
		}

		// Action providers are applied only to SupportMenuItem instances; other items ignore them.
		if (actionProvider != null && item instanceof SupportMenuItem) {
			((SupportMenuItem) item).setSupportActionProvider(actionProvider);
		}

		CharSequence contentDescription = this.contentDescription;
		// The description is passed even when null, so any previous value is replaced.
		if (item instanceof SupportMenuItem) {
			((SupportMenuItem) item).setContentDescription(contentDescription);
		} else if (Build.VERSION.SDK_INT >= 26) {
			AndroidCompat.setMenuItemContentDescription(item, contentDescription);
		}

		CharSequence tooltipText = this.tooltipText;
		if (item instanceof SupportMenuItem) {
			((SupportMenuItem) item).setTooltipText(tooltipText);
		} else if (Build.VERSION.SDK_INT >= 26) {
			AndroidCompat.setMenuItemTooltipText(item, tooltipText);
		}

		char alphabeticShortcut = this.alphabeticShortcut;
		int alphabeticModifiers = this.alphabeticModifiers;
		if (item instanceof SupportMenuItem) {
			((SupportMenuItem) item).setAlphabeticShortcut(alphabeticShortcut, alphabeticModifiers);
		} else if (Build.VERSION.SDK_INT >= 26) {
			AndroidCompat.setMenuItemAlphabeticShortcut(item, alphabeticShortcut, alphabeticModifiers);
		}

		char numericShortcut = this.numericShortcut;
		int numericModifiers = this.numericModifiers;
		if (item instanceof SupportMenuItem) {
			((SupportMenuItem) item).setNumericShortcut(numericShortcut, numericModifiers);
		} else if (Build.VERSION.SDK_INT >= 26) {
			AndroidCompat.setMenuItemNumericShortcut(item, numericShortcut, numericModifiers);
		}

		// Tint mode and tint list are each applied only when non-null, so an item keeps its own
		// tint otherwise.
		if (iconTintMode != null) {
			if (item instanceof SupportMenuItem) {
				((SupportMenuItem) item).setIconTintMode(iconTintMode);
			} else if (Build.VERSION.SDK_INT >= 26) {
				AndroidCompat.setMenuItemIconTintMode(item, iconTintMode);
			}
		}

		if (iconTintList != null) {
			if (item instanceof SupportMenuItem) {
				((SupportMenuItem) item).setIconTintList(iconTintList);
			} else if (Build.VERSION.SDK_INT >= 26) {
				AndroidCompat.setMenuItemIconTintList(item, iconTintList);
			}
		}
	}

	/**
	 * Loads the class through the context's class loader without initializing it, then calls the
	 * public constructor matching the exact signature; any exception, including one thrown by the
	 * constructor, yields null.
	 */
	public final Object newInstance(String className, Class<?>[] constructorSignature, Object[] arguments) {
		try {
			Class<?> clazz = Class.forName(className, false, menuInflater.context.getClassLoader());
			Constructor<?> constructor = clazz.getConstructor(constructorSignature);
			constructor.setAccessible(true);
			return constructor.newInstance(arguments);
		} catch (Exception exception) {
			return null;
		}
	}
}
