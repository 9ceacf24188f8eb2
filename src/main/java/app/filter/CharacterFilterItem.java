package app.filter;

import app.base.CharacterCategory;

/**
 * One entry of the filter sheet: a radical, stroke count, letter, Joyo grade or JLPT level, or the
 * header above a group of them. The label is both what is shown and the value that filters.
 */
public class CharacterFilterItem {
    public String label = "";
    public CharacterCategory category;
    /** The group an entry belongs to, e.g. a radical's stroke count. */
    public String key = "";
    /** The text of a header row. */
    public String headerText = "";
    public boolean isHeader;
}
