package common

import app.launcher.Navigator
import app.launcher.ThemeHost

/**
 * What the theme manager is to the rest of the launcher: the theme state its presenters and
 * controllers take ([Navigator]) and the theme host the popups' client, the menus, the app list
 * and the details sheet are handed ([ThemeHost]).
 */
interface ThemeComponent : Navigator, ThemeHost
