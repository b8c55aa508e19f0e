package com.selriren.lafzikar;

/**
 * fragment listeners with only one abstract method
 */
public interface FragmentListener {
    /**
     * Called when an item is clicked
     *
     * @param position the clicked item position
     */
    void OnItemClick(int position);
}
