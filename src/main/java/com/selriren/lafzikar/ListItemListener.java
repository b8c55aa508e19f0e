/*
 * Callback contract reporting the position of a clicked list item.
 */
package com.selriren.lafzikar;

public interface ListItemListener {
    void onItemClick(int position);
}
