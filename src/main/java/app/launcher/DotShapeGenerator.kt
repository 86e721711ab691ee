/*
 * Builds a dot or diamond shape for a pattern, sized by what the size source measures for the
 * given item.
 */
package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import java.util.Random

class DotShapeGenerator(
        private val shape: AnyconsConfig.Dots.Shape,
        private val sizeSource: SizeSource
) : PatternGenerator {

    override suspend fun generate(data: Int, item: Function1<Any?, Any?>, iconSize: Int, random: Random): Any {
        // Only the measured size affects the result; data, iconSize and random are not used here.
        val size = sizeSource.measure(item).size
        return when (shape) {
            AnyconsConfig.Dots.Shape.DOT -> {
                DotShape(size)
            }
            AnyconsConfig.Dots.Shape.DIAMOND -> {
                DiamondShape(size)
            }
        }
    }

    companion object
}
