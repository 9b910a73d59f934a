/*
 * Turns per-section counts into start positions once, then maps sections and positions both ways,
 * returning -1 when out of range.
 */
package pl.meldetro.securephone.ui.contacts.common;

import android.widget.SectionIndexer;

/**
 * Sections given by their titles and sizes, in list order.
 */
public class ListIndexer implements SectionIndexer {

    private final String[] sections;
    private final int[] positions;
    private final int count;

    public ListIndexer(String[] sections, int[] counts) {
        this.sections = sections;
        positions = new int[counts.length];
        int position = 0;
        // Prefix sums: counts {2, 0, 3} give positions {0, 2, 2} and a total count of 5.
        for (int i = 0; i < counts.length; i++) {
            positions[i] = position;
            position += counts[i];
        }
        count = position;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= sections.length) {
            return -1;
        }
        return positions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= count) {
            return -1;
        }
        int section = 0;
        // Advances to the last section starting at or before position; with positions {0, 2, 2},
        // position 2 skips empty section 1 and gives 2.
        while (section + 1 < positions.length && positions[section + 1] <= position) {
            section++;
        }
        return section;
    }
}
