@file:JvmName("FormatChars")

package app.launcher

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

/** Java can't name kotlinx-datetime's `char` (a Java keyword): adds the literal [c] to the format. */
fun appendSeparator(builder: DateTimeFormatBuilder, c: Char) = builder.char(c)
