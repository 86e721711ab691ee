/*
 * Declares no members of its own beyond those of BaseCallback.
 */
package dralalio.launcher.categorization;

import app.launcher.BaseCallback;

public interface CategoryCallbacks extends BaseCallback {}
