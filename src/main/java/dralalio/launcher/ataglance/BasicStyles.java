/*
 * Defines the built-in basic styles as public static constants, one per remote font. Each constant
 * pairs an identifier string with at-a-glance info obtained from AtAGlanceInfo.Companion.forFont
 * for its font, and with the font itself. All fourteen constants are then gathered into
 * remoteFontStyles in declaration order. Java runs static initializers top to bottom, so every
 * constant exists before that list is built, and the list has to stay below them.
 */
package dralalio.launcher.ataglance;

import dralalio.launcher.text.RemoteFont;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Built-in basic styles, each defined by a single font.
 */
public abstract class BasicStyles {

    /**
     * Each style takes three arguments: an identifier string that differs from every other
     * constant's, the info derived from the font, and the font. The font is constructed twice with
     * identical arguments, once for forFont and once to be stored. Changing the font name or its
     * second argument therefore means editing both calls, or the info and the stored font will
     * disagree.
     */
    public static final BasicStyle.Serialized righteousBasicStyle = new BasicStyle.Serialized(
            "497DCCEC-048B-4E72-ACDA-01BF0CE29D0E",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("righteous", 4)),
            new RemoteFont("righteous", 4)
    );

    /**
     * The second RemoteFont argument differs from font to font (7 here, 4 for righteous). It is a
     * literal rather than a computed value, so each style must carry the value its own font needs.
     */
    public static final BasicStyle.Serialized tsukimiRoundedBasicStyle = new BasicStyle.Serialized(
            "6AD0AC36-640E-4918-9FCC-A6833C9CCE18",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("tsukimi-rounded", 7)),
            new RemoteFont("tsukimi-rounded", 7)
    );

    public static final BasicStyle.Serialized gamjaFlowerBasicStyle = new BasicStyle.Serialized(
            "814C949E-525F-45CF-A7A4-7C0588772F7C",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("gamja-flower", 4)),
            new RemoteFont("gamja-flower", 4)
    );

    public static final BasicStyle.Serialized manjariBasicStyle = new BasicStyle.Serialized(
            "DB91EE49-2E5C-4FC0-803E-36D64C7B041C",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("manjari", 1)),
            new RemoteFont("manjari", 1)
    );

    public static final BasicStyle.Serialized meriendaBasicStyle = new BasicStyle.Serialized(
            "15B95E0D-31B2-45AE-95A9-BDBA9E8F7535",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("merienda", 7)),
            new RemoteFont("merienda", 7)
    );

    /**
     * Unlike the other styles, molle passes the string "italic" as its second RemoteFont argument
     * instead of a number, so it goes through a different RemoteFont constructor. Keep both of its
     * calls on the same overload.
     */
    public static final BasicStyle.Serialized molleBasicStyle = new BasicStyle.Serialized(
            "1FFD6C67-DFF0-4497-A5E5-547A6D2976AC",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("molle", "italic")),
            new RemoteFont("molle", "italic")
    );

    public static final BasicStyle.Serialized montserratBasicStyle = new BasicStyle.Serialized(
            "A8AD16F3-B5B5-40AB-A00C-93D598EEF128",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("montserrat", 4)),
            new RemoteFont("montserrat", 4)
    );

    public static final BasicStyle.Serialized lexendBasicStyle = new BasicStyle.Serialized(
            "F61980A5-C0FA-42A8-8360-922A34C8529A",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("lexend", 3)),
            new RemoteFont("lexend", 3)
    );

    public static final BasicStyle.Serialized manropeBasicStyle = new BasicStyle.Serialized(
            "65C627B1-16D3-47A2-897A-19CBFAC2114B",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("manrope", 2)),
            new RemoteFont("manrope", 2)
    );

    public static final BasicStyle.Serialized nunitoBasicStyle = new BasicStyle.Serialized(
            "850060CF-9B47-4F79-8F7A-60105A388F14",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("nunito", 4)),
            new RemoteFont("nunito", 4)
    );

    public static final BasicStyle.Serialized albertSansBasicStyle = new BasicStyle.Serialized(
            "C6976252-BF3E-48B3-9C9A-716966D3A138",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("albert-sans", 3)),
            new RemoteFont("albert-sans", 3)
    );

    public static final BasicStyle.Serialized slacksideOneBasicStyle = new BasicStyle.Serialized(
            "6C576F47-E009-4523-941E-D2979E5FBF04",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("slackside-one", 4)),
            new RemoteFont("slackside-one", 4)
    );

    public static final BasicStyle.Serialized patrickHandBasicStyle = new BasicStyle.Serialized(
            "AF6537C2-B385-4659-AEBB-6B9379C039D6",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("patrick-hand", 4)),
            new RemoteFont("patrick-hand", 4)
    );

    /**
     * This is the last constant and also the last entry of remoteFontStyles. The list names each
     * field explicitly, so a new style needs both a field here and an entry there, or it will be
     * missing from the list.
     */
    public static final BasicStyle.Serialized nothingYouCouldDoBasicStyle = new BasicStyle.Serialized(
            "66E9D742-4C77-4F67-B41C-AE16CB439D3A",
            ((AtAGlanceInfo.Companion) null).forFont(new RemoteFont("nothing-you-could-do", 4)),
            new RemoteFont("nothing-you-could-do", 4)
    );

    /** The styles above in the order they are listed (the at-a-glance registry registers them). */
    public static final List<BasicStyle.Serialized> remoteFontStyles = CollectionsKt.listOf(new BasicStyle.Serialized[]{
            righteousBasicStyle,
            tsukimiRoundedBasicStyle,
            gamjaFlowerBasicStyle,
            manjariBasicStyle,
            meriendaBasicStyle,
            molleBasicStyle,
            montserratBasicStyle,
            lexendBasicStyle,
            manropeBasicStyle,
            nunitoBasicStyle,
            albertSansBasicStyle,
            slacksideOneBasicStyle,
            patrickHandBasicStyle,
            nothingYouCouldDoBasicStyle
    });
}
