package app.launcher

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The search screen's rows for [query] after the matching [apps]: a keyword deep search first
 * ("yt cats" searches YouTube for cats), then the apps, the contacts whose name matches (while the
 * contacts permission is granted), the calculator's answer (the query source the app's module
 * binds) and the web section (WebSuggestionsSource): the selected web search engine's suggestions.
 * The rows before the web section are [shown] first.
 */
suspend fun searchRows(context: Context, query: String, apps: List<Any?>, shown: (List<Any?>) -> Unit): List<Any?> {
    val rows = ArrayList<Any?>()
    // The keyword is the first word, as the apps are matched with the blanks before it left out.
    deepSearchRow(context, query.trimStart())?.let { rows.add(it) }
    rows.addAll(apps)
    rows.addAll(contactRows(context, query))
    val calculator = KoinJavaComponent.get<QueryProviderBase>(QueryProviderBase::class.java)
    if (!calculator.isEmptyQuery(query)) {
        for (result in (calculator.observeQuery(query, query) as Flow<*>).first() as List<*>) {
            rows.add(TextRow(TextRowData(0, result.toString(), 0L, 0, 0)))
        }
    }
    // The rows so far show while the web engine is asked, which a slow network holds up to its timeout.
    shown(ArrayList(rows))
    rows.addAll(WebSuggestionsSource(context).rows(query))
    return rows
}

/**
 * The row of a deep search: the query's first word is one of the engines' keywords and a search
 * follows it after a space. Its tap opens the engine's address for the search, in the engine's
 * app when another app that is installed serves it.
 */
private fun deepSearchRow(context: Context, query: String): SearchActionRow? {
    // Any blank ends the keyword, also the full-width space of Chinese and Japanese keyboards (as between the words apps are matched by).
    val space = query.indexOfFirst { it.isWhitespace() }
    if (space <= 0) {
        return null
    }
    val deep = DeepSearchQuery(query.substring(0, space).lowercase(), query.substring(space + 1).trim())
    if (deep.query.isEmpty()) {
        return null
    }
    val engines = KoinJavaComponent.get<ServiceWrapper>(ServiceWrapper::class.java).engines
    val engine = engines.firstOrNull { it.key == deep.keyword } ?: return null
    val url = engine.urlTemplate.format(Uri.encode(deep.query))
    return SearchActionRow(context.getString(engine.labelRes) + ": " + deep.query) { view ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val app = engine.componentName.packageName
        if (app != context.packageName && isInstalled(context, app)) {
            intent.setPackage(app)
        }
        AndroidCompat.startActivityOrShowError(intent, context, view)
    }
}

private fun isInstalled(context: Context, packageName: String): Boolean = try {
    // A disabled app (one that came with the phone and was switched off) opens nothing: the browser does.
    context.packageManager.getApplicationInfo(packageName, 0).enabled
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/**
 * The contacts whose name matches [query] (the contacts provider's filter), in the phonebook's
 * order of names (their sort key), while the contacts permission is granted; a tap opens the contact.
 */
private suspend fun contactRows(context: Context, query: String): List<SearchActionRow> {
    if (query.isBlank() ||
        context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
    ) {
        return emptyList()
    }
    val contacts = ArrayList<Contact>()
    withContext(Dispatchers.IO) {
        val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(query.trim()))
        context.contentResolver.query(uri, arrayOf("_id", "lookup", "display_name"), null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY)
            ?.use { cursor -> SettingsDialogAction(contacts, false, 0).invoke(cursor) }
    }
    return contacts.map { contact ->
        SearchActionRow(contact.displayName) { view ->
            val uri = ContactsContract.Contacts.getLookupUri(contact.id, contact.lookupKey)
            AndroidCompat.startActivityOrShowError(Intent(Intent.ACTION_VIEW, uri), context, view)
        }
    }
}
