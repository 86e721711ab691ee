package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/**
 * Writes one element of a joined list. Kind 7 writes an Anycons option under its serialized name
 * (ActionTask's kind 7 does the same); other kinds write the element's text.
 */
class ElementFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(element: Any?): CharSequence =
        if (kind == 7) (element as AnyconsConfig.AnyconsVariant).serialized else element.toString()
}
