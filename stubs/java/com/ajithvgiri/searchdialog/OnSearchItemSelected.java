// Stand-in for the com.ajithvgiri.searchdialog library, which no registry serves. Written from its
// callers in this project: told which entry of a SearchableDialog was tapped.
package com.ajithvgiri.searchdialog;

public interface OnSearchItemSelected {

    /** position is the item's index in the list given to the SearchableDialog, not in the filtered list. */
    void onClick(int position, SearchListItem item);
}
