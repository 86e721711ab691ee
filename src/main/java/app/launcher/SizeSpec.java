package app.launcher;

import java.text.Normalizer;
import java.util.Locale;

/**
 * The section of the alphabetical app list an item falls in, which the side alphabet scroller
 * shows. A label's section is its first letter without accents (kept where the device's language
 * sorts the accented letter apart, as Swedish Å, Ä and Ö after Z), upper-cased in the device's
 * language; labels that start with anything else share the "#" section. Items outside the
 * alphabet (actions, widgets) have the default section.
 */
public class SizeSpec {
    public static final Companion Companion = new Companion();

    /**
     * The section of items that are not sorted into the alphabet.
     */
    public static final SizeSpec defaultSize = new SizeSpec("");
    public static final SizeSpec defaultSpec = defaultSize;

    public final String key;

    protected SizeSpec(String key) {
        this.key = key;
    }

    /**
     * The text section a label is listed under: "Éclair" gives "E", "7-Zip" and "" give "#".
     */
    public static SizeSpec of(String label) {
        if (label == null || label.isEmpty()) {
            return new TextSection("#");
        }
        // The device's language's letters (as the list sorts them), which the rules below ask.
        java.text.Collator letters = ItemComparator.collator(true);
        int first = label.codePointAt(0);
        // A Thai or Lao vowel written before its consonant (เ, แ, โ, ใ, ไ) is sorted by that consonant, whose section it takes.
        if (((first >= 0x0E40 && first <= 0x0E44) || (first >= 0x0EC0 && first <= 0x0EC4)) && label.length() > 1) {
            first = label.codePointAt(1);
        }
        // A letter the device's language writes with two (Czech and Slovak Ch, sorted after H) is a section of its own.
        if (first == label.codePointAt(0) && label.length() > 1 && Character.UnicodeScript.of(first) == Character.UnicodeScript.LATIN
                && Character.isLetter(label.charAt(1)) && letters instanceof java.text.RuleBasedCollator) {
            java.text.CollationElementIterator unit = ((java.text.RuleBasedCollator) letters).getCollationElementIterator(label);
            unit.next();
            if (unit.getOffset() == 2) {
                // A pair the language sorts as a letter written alone (Danish and Norwegian Aa as Å) is that letter's section.
                for (char mark = 0x300; mark < 0x370; mark++) {
                    String single = Normalizer.normalize(label.charAt(0) + String.valueOf(mark), Normalizer.Form.NFC);
                    if (single.length() == 1 && letters.compare(single, label.substring(0, 2)) == 0) {
                        return new TextSection(single.toUpperCase(Locale.getDefault()));
                    }
                }
                return new TextSection(label.substring(0, 2).toUpperCase(Locale.getDefault()));
            }
        }
        String letter = Normalizer.normalize(new String(Character.toChars(first)), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");
        // A letter the device's language sorts apart from its plain one (Swedish Å, Ä, Ö after Z) is a section of its own.
        if (!letter.isEmpty() && letters.compare(letter, new String(Character.toChars(first))) != 0) {
            letter = new String(Character.toChars(first));
        }
        // A katakana letter the device's language sorts as its hiragana (Japanese カ as か) shares that letter's section.
        int kana = letter.isEmpty() ? 0 : letter.codePointAt(0);
        if (kana >= 0x30A1 && kana <= 0x30F6 && letters.compare(letter, new String(Character.toChars(kana - 0x60))) == 0) {
            letter = new String(Character.toChars(kana - 0x60));
        }
        // A Latin letter the device's language sorts as a plain letter, alone or before another (English and German Æ as AE,
        // ß as ss), is listed among that letter's labels, under its section.
        if (letter.length() == 1 && letter.charAt(0) > 'z' && Character.UnicodeScript.of(letter.charAt(0)) == Character.UnicodeScript.LATIN) {
            char plain = 'a';
            while (plain < 'z' && letters.compare(letter, String.valueOf((char) (plain + 1))) >= 0) {
                plain++;
            }
            boolean sortedAsPlain = letters.compare(letter, String.valueOf(plain)) == 0;
            for (char second = 'a'; second <= 'z' && !sortedAsPlain; second++) {
                sortedAsPlain = letters.compare(letter, "" + plain + second) == 0;
            }
            if (sortedAsPlain) {
                letter = String.valueOf(plain);
            }
        }
        if (letter.isEmpty() || !Character.isLetter(letter.codePointAt(0))) {
            return new TextSection("#");
        }
        // Upper-cased as the device's language does (Turkish i to İ, as its collator sorts it).
        return new TextSection(letter.toUpperCase(Locale.getDefault()));
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof SizeSpec && o.getClass() == getClass() && key.equals(((SizeSpec) o).key));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
