/*
 * Contract that both generators shown here implement; generate may suspend.
 */
package app.launcher

import java.util.Random

interface PatternGenerator {
    suspend fun generate(data: Int, item: Function1<Any?, Any?>, iconSize: Int, random: Random): Any?
}
