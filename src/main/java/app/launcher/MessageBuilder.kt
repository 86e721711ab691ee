/*
 * Loose top-level helpers, compiled into one JVM facade class, sharing no state beyond the
 * sequence array and DEFAULT_ID. Several functions map small integer codes, starting at 1, to
 * names or flags through nested inequality checks; unknown codes fall back to the string "null" or
 * throw NullPointerException. String helpers append their arguments in order to a new or given
 * StringBuilder. The helpers that take blocks create a child Section for each block, run the block
 * on it, read the child's ref, and only then set a value on the parent's ref.
 */
@file:JvmMultifileClass
@file:JvmName("MessageBuilder")

package app.launcher

import common.setMessage
import android.content.Context

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import androidx.media3.common.util.Util.intToStringMaxRadix as check

/**
 * Holds 1 through 29 in order. copySequence returns a prefix of it, so valid counts run from 0 to
 * 29.
 */
val sequence = intArrayOf(
    1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
    12, 13, 14, 15, 16, 17, 18,
    19, 20, 21, 22, 23, 24,
    25, 26, 27, 28, 29
)

val DEFAULT_ID = IdValue(1)

/**
 * Copies the map before wrapping it, so later changes to the argument do not show through the
 * read-only view. The keys and values themselves are shared.
 */
fun unmodifiableCopy(map: HashMap<*, *>): Map<*, *> {
    return Collections.unmodifiableMap(HashMap(map))
}

fun concatStrings(first: String, second: String): String {
    return first + second
}

/**
 * Codes 1 to 4 give OK, TRANSIENT_ERROR, FATAL_ERROR and INVALID_PAYLOAD. Any other code,
 * including 0 or negatives, yields the text "null" rather than a null reference.
 */
fun describeStatus(code: Int): String {
    if (code != 1) {
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    return "null"
                } else
                    return "INVALID_PAYLOAD"
            }
            return "FATAL_ERROR"
        }
        return "TRANSIENT_ERROR"
    }
    return "OK"
}

fun buildLongString(value: Long, prefix: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

/**
 * 1, 2 and 3 give SUSPEND, DROP_OLDEST and DROP_LATEST; other values give the string "null".
 */
fun overflowModeName(mode: Int): String {
    if (mode != 1) {
        if (mode != 2) {
            if (mode != 3) {
                return "null"
            } else
                return "DROP_LATEST"
        }
        return "DROP_OLDEST"
    }
    return "SUSPEND"
}

/**
 * Appends to the caller's builder, which keeps the added text, and returns the builder's whole
 * contents, not just the two arguments.
 */
fun appendBoth(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * Unlike describeStatus, an unknown code throws NullPointerException. For example, 3 returns
 * "Unsupported version" while 5 throws.
 */
fun describeError(code: Int): String {
    if (code != 1) {
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    throw NullPointerException()
                } else
                    return "Invalid checksum"
            }
            return "Unsupported version"
        }
        return "Incomplete file"
    }
    return "Invalid header"
}

/**
 * The parent ref is fetched first but set only after the block returns. The entry therefore stores
 * whatever ref value the block left on the fresh child.
 */
fun addEntry(section: Section, name: String, block: (Section) -> Unit) {
    val ref = section.getRef()
    val child = section.newSection()
    block.invoke(child)
    val childRef = child.getRef()
    val valueRef = ValueRef(childRef.value)
    ref.setValue(SectionEntry(name, valueRef))
}

/**
 * Zero is rejected with NullPointerException before any comparison. Otherwise this is a plain
 * equality test, so (2, 2) gives true.
 */
fun isSameKind(kind: Int, other: Int): Boolean {
    if (kind == 0) {
        throw NullPointerException()
    }
    return kind == other
}

/**
 * Adds the given label to the builder and returns a new entry built from text, which has not been
 * added.
 */
fun createAndAttach(builder: PreferenceScreenBuilder, label: PrefEntry, text: String): PrefEntry {
    builder.add(label)
    return PrefEntry(text)
}

/**
 * Puts run in argument order, so if both keys are equal the second value wins.
 */
fun putPair(firstValue: Int, map: IconCache2, firstKey: String, secondValue: Int, secondKey: String) {
    map.put(firstKey, firstValue)
    map.put(secondKey, secondValue)
}

fun sectionValueOf(section: Section): SectionValue {
    return SectionValue(section.getRef().value)
}

/**
 * The exception is returned, not thrown, so the caller has to throw it.
 */
fun castFailure(obj: Any): ClassCastException {
    obj.javaClass
    return ClassCastException()
}

fun concatMixed(first: Int, second: Int, prefix: String, separator: String): String {
    val sb = StringBuilder(prefix)
    sb.append(first)
    sb.append(separator)
    sb.append(second)
    return sb.toString()
}

/**
 * Calls check on each value in order and discards every result.
 */
fun checkValues(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    check(first)
    check(second)
    check(third)
    check(fourth)
    check(fifth)
}

/**
 * Same order as putPair, except that the first value may be null.
 */
fun putEntries(map: IconCache2, firstKey: String, firstValue: Int?, secondValue: Int, secondKey: String) {
    map.put(firstKey, firstValue)
    map.put(secondKey, secondValue)
}

fun singletonMap(type: Class<*>, value: IntValue): HashMap<Class<*>, IntValue> {
    val hashMap = HashMap<Class<*>, IntValue>()
    hashMap[type] = value
    return hashMap
}

fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * If either operand is zero, this throws NullPointerException. Otherwise it returns the plain
 * difference: 5 and 3 give 2, 3 and 5 give -2, and overflow wraps.
 */
fun subtractChecked(left: Int, right: Int): Int {
    val result: Int
    if (left != 0 && right != 0) {
        result = left - right
    } else {
        throw NullPointerException()
    }
    return result
}

/**
 * At most count elements are formatted through ElementFormatter(7), and joinTo then adds its
 * default "..." marker if more remain. A negative count means no limit.
 */
fun joinWithSeparator(list: List<*>, builder: StringBuilder, separator: String, prefix: String, count: Int) {
    val formatter = ElementFormatter(7)
    list.joinTo(builder, separator, prefix, limit = count, transform = formatter)
}

/**
 * Sets the message from textRes with arg, then separately loads and returns the text of resultRes.
 */
fun setTextAndGet(context: Context, textRes: Int, target: DialogBuilder, arg: Int, resultRes: Int): CharSequence {
    target.setMessage(context.getText(textRes), arg)
    return context.getText(resultRes)
}

/**
 * 1 and 2 count as enabled and 3 and 4 do not; any other value throws NullPointerException.
 */
fun isEnabledState(state: Int): Boolean {
    if (state != 1 && state != 2) {
        if (state != 3) {
            if (state != 4) {
                throw NullPointerException()
            }
            return false
        }
        return false
    }
    return true
}

fun registerDefault(registry: StepRegistry) {
    registry.registerDefault(NoopStep(StepHandler()))
}

/**
 * 1 to 4 give ENABLED, READ_ONLY, WRITE_ONLY and DISABLED; other values give "null".
 */
fun toEnabledName(state: Int): String {
    if (state != 1) {
        if (state != 2) {
            if (state != 3) {
                if (state != 4) {
                    return "null"
                } else
                    return "DISABLED"
            }
            return "WRITE_ONLY"
        }
        return "READ_ONLY"
    }
    return "ENABLED"
}

/**
 * Each entry in blocks runs on its own child, in array order, and its ref value is collected. The
 * final block gets one more child, whose value becomes the first argument of the alternatives.
 * With an empty array the list is empty, but the final block still runs.
 */
fun collectResults(section: Section, blocks: Array<(Section) -> Unit>, block: (Section) -> Unit) {
    val arrayList = ArrayList<ValueRef>(blocks.size)
    for (item in blocks) {
        val child = section.newSection()
        item.invoke(child)
        val ref = child.getRef()
        arrayList.add(ValueRef(ref.value))
    }
    val child = section.newSection()
    block.invoke(child)
    val ref = child.getRef()
    val valueRef = ValueRef(ref.value)
    section.getRef().setValue(SectionAlternatives(valueRef, arrayList))
}

fun concatThree(first: String, second: String, third: String): String {
    return first + second + third
}

/**
 * 1 and 3 are valid and 2 and 4 are not; any other value throws NullPointerException.
 */
fun isValidMode(mode: Int): Boolean {
    if (mode != 1) {
        if (mode != 2) {
            if (mode != 3) {
                if (mode != 4) {
                    throw NullPointerException()
                } else
                    return false
            }
            return true
        }
        return false
    }
    return true
}

fun newBuilder(text: String): StringBuilder {
    return StringBuilder().append(text)
}

/** Sets the dialog's title from textRes and returns the text of resultRes (the message its callers set next). */
fun setTextCheck(context: Context, textRes: Int, target: DialogBuilder, resultRes: Int): CharSequence {
    target.setTitle(context.getText(textRes))
    return context.getText(resultRes)
}

/**
 * 1 gives EXPONENTIAL, 2 gives LINEAR, and anything else gives "null".
 */
fun toInterpolatorName(policy: Int): String {
    if (policy != 1) {
        if (policy != 2) {
            return "null"
        }
        return "LINEAR"
    }
    return "EXPONENTIAL"
}

/**
 * A count of 3 gives [1, 2, 3]. A negative count throws when the array is created, and a count
 * above 29 makes arraycopy throw.
 */
fun copySequence(count: Int): IntArray {
    var result: IntArray = IntArray(count)
    System.arraycopy(sequence, 0, result, 0, count)
    return result
}

/**
 * The style's serialized form is appended whatever the list holds; the returned flag depends only
 * on the list.
 */
fun appendStyleAndCheckEmpty(style: AnyconsStyle, builder: StringBuilder, list: List<*>): Boolean {
    builder.append(style.serialized)
    return list.isEmpty()
}

/**
 * Zero throws NullPointerException. Any other value, negatives included, is decremented, so
 * Int.MIN_VALUE wraps to Int.MAX_VALUE.
 */
fun decrement(value: Int): Int {
    if (value == 0) {
        throw NullPointerException()
    }
    return value - 1
}

fun addWrapped(section: Section, text: String) {
    section.getRef().setValue(Wrapped(text))
}
