/*
 * Callback that receives the adapter position and Grade of a tapped row.
 */
package app.camera.list;

public interface ItemClickListener {
    void onItemClick(int position, Grade grade);
}
