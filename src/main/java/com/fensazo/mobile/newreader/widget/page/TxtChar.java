/*
 * Holds one laid-out character: the char, its paragraph and its position in that paragraph, and
 * the box it occupies. All of these are fixed at construction. compareTo gives reading order, so
 * callers can order characters across paragraphs without looking at coordinates.
 */
package com.fensazo.mobile.newreader.widget.page;

/**
 * 页面上的一个字：字符、所在段落、在段落中的位置（段首缩进为负数）和它在页面上的方框
 */
public class TxtChar {

    private final char charData;
    private final int paragraphIndex;
    private final int charIndex;
    /**
     * The four box edges are stored exactly as given, and nothing here checks that left <= right
     * or top <= bottom.
     */
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public TxtChar(char charData, int paragraphIndex, int charIndex, int left, int top, int right, int bottom) {
        this.charData = charData;
        this.paragraphIndex = paragraphIndex;
        this.charIndex = charIndex;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public char getCharData() {
        return charData;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getCharIndex() {
        return charIndex;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    /**
     * 在章节中的先后：先比段落，再比段内位置
     */
    public int compareTo(TxtChar other) {
        // Paragraphs decide first: paragraph 2 index 40 against paragraph 3 index 0 returns -1. In
        // the same paragraph Integer.compare decides, so index 5 against index 7 is negative and
        // equal indexes give 0.
        if (paragraphIndex != other.paragraphIndex) {
            return paragraphIndex < other.paragraphIndex ? -1 : 1;
        }
        return Integer.compare(charIndex, other.charIndex);
    }
}
