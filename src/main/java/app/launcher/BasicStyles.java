/*
 * A fixed catalogue of "basic" at-a-glance styles. Each style has a constant id string and an
 * AtAGlanceInfo with category "basic" plus its own style key. Each also has a remote font, or null
 * for the system style. Some styles add a float. allStyles gathers every style into one list for
 * callers that enumerate them.
 */
package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceInfo;
import dralalio.launcher.ataglance.BasicStyle;
import dralalio.launcher.text.RemoteFont;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class BasicStyles {

	/**
	 * Null font: this style uses no remote font.
	 */
	public static final BasicStyle.Serialized systemStyle = new BasicStyle.Serialized(
			"0C54E42B-3D68-44E5-BCCD-C71B006C050A",
			new AtAGlanceInfo("basic", "system"),
			null
	);

	/**
	 * The optional fourth argument is a float, given here and for the pixel, antique, line-surface
	 * and glitch styles only.
	 */
	public static final BasicStyle.Serialized thinStyle = new BasicStyle.Serialized(
			"8351ECA5-58E8-44A4-943B-41B6D4F1E238",
			new AtAGlanceInfo("basic", "minimal_thin"),
			new RemoteFont("albert-sans", 3),
			1.06f
	);

	public static final BasicStyle.Serialized minimalRoundStyle = new BasicStyle.Serialized(
			"5E7F18BB-9F85-427B-A286-8D0A1C1E29C2",
			new AtAGlanceInfo("basic", "minimal_round"),
			new RemoteFont("montserrat", 4)
	);

	public static final BasicStyle.Serialized serifStyle = new BasicStyle.Serialized(
			"ECE98692-A0F9-485F-ADC1-30092BF04842",
			new AtAGlanceInfo("basic", "minimal_serif"),
			new RemoteFont("lexend", 3)
	);

	public static final BasicStyle.Serialized cozyStyle = new BasicStyle.Serialized(
			"3DA726F7-7B03-497D-B5B9-76D3B4A416CC",
			new AtAGlanceInfo("basic", "cozy"),
			new RemoteFont("gamja-flower", 4)
	);

	/**
	 * Unlike the others, this font's second argument is the string "italic" rather than an int.
	 */
	public static final BasicStyle.Serialized bottomHeavyStyle = new BasicStyle.Serialized(
			"95207634-50E1-4DDD-95D5-177BD4C981A1",
			new AtAGlanceInfo("basic", "bottom_heavy"),
			new RemoteFont("molle", "italic")
	);

	public static final BasicStyle.Serialized imperfectStyle = new BasicStyle.Serialized(
			"35B577D0-FB53-44A0-9F50-485F08D0F614",
			new AtAGlanceInfo("basic", "imperfect"),
			new RemoteFont("slackside-one", 4)
	);

	public static final BasicStyle.Serialized scribbleStyle = new BasicStyle.Serialized(
			"FF47F146-F141-44F8-B4B5-5A6514BAA331",
			new AtAGlanceInfo("basic", "scribble"),
			new RemoteFont("nothing-you-could-do", 4)
	);

	public static final BasicStyle.Serialized pixelStyle = new BasicStyle.Serialized(
			"9DA51C13-B1A5-44BE-BC77-98E9C5800DE1",
			new AtAGlanceInfo("basic", "pixel"),
			new RemoteFont("press-start-2p", 4),
			0.9f
	);

	public static final BasicStyle.Serialized antiqueStyle = new BasicStyle.Serialized(
			"0CF07BA9-6480-4020-B4D4-A8E006FA0CDB",
			new AtAGlanceInfo("basic", "antique"),
			new RemoteFont("pirata-one", 4),
			1.63f
	);

	public static final BasicStyle.Serialized lineSurfaceStyle = new BasicStyle.Serialized(
			"836DE9D0-6733-43F2-BA1B-F58649CA41E8",
			new AtAGlanceInfo("basic", "line_surface"),
			new RemoteFont("monoton", 4),
			1.19f
	);

	public static final BasicStyle.Serialized glitchStyle = new BasicStyle.Serialized(
			"248841E7-15DF-4EF2-9244-127C5A89A644",
			new AtAGlanceInfo("basic", "glitch"),
			new RemoteFont("rubik-glitch", 4),
			0.9f
	);

	/**
	 * Holds all twelve styles, but antique and line-surface come before pixel, so list order
	 * differs from declaration order. It must stay declared last, because static fields initialise
	 * top to bottom and an earlier position would capture nulls.
	 */
	public static final List<BasicStyle.Serialized> allStyles = CollectionsKt.listOf(new BasicStyle.Serialized[]{
			systemStyle,
			thinStyle,
			minimalRoundStyle,
			serifStyle,
			cozyStyle,
			bottomHeavyStyle,
			imperfectStyle,
			scribbleStyle,
			antiqueStyle,
			lineSurfaceStyle,
			pixelStyle,
			glitchStyle
	});
}
