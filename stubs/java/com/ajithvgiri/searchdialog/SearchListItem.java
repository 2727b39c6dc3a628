// Stand-in for the com.ajithvgiri.searchdialog library, which no registry serves. Written from its
// callers in this project (only the members they call): one entry of a SearchableDialog.
package com.ajithvgiri.searchdialog;

public class SearchListItem {

    final int id;
    final String title;

    public SearchListItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
