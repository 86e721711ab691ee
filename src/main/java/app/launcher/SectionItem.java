package app.launcher;

/**
 * One section of the side scrollbar: the list position its first item sits at (-1 when it has
 * none on the current screen), what the scrollbar shows for it (a letter or an icon), and, for
 * sections of the home feed, which kind of section it is.
 */
public class SectionItem {
    public final int index;
    public final SizeSpec content;
    public final SizeSpec sizeSpec;
    public final int caseId;

    public SectionItem(int index, SizeSpec content, int caseId) {
        this.index = index;
        this.content = content;
        this.sizeSpec = content;
        this.caseId = caseId;
    }

    public SectionItem(int index, SizeSpec content) {
        this(index, content, 0);
    }
}
